package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Live configuration (liveurl).
 */
public class LiveAdvance implements Serializable {
}
