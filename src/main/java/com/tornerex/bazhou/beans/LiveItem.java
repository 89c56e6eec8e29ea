package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One live programme of a live list (getLiveArray, getLiveListPage).
 */
public class LiveItem implements Serializable {
}
