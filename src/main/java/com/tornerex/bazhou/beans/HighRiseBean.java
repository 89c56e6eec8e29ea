package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * The high-rise list (getHighRiseList).
 */
public class HighRiseBean implements Serializable {
}
