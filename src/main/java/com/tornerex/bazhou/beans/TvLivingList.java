package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * TV live list (getTvLivingList).
 */
public class TvLivingList implements Serializable {
}
