package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Live room dynamics (liveroom).
 */
public class LiveDynamic implements Serializable {
}
