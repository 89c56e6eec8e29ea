package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Dates of the news replay (getLookBackNewsDateObj).
 */
public class LookBackDateBean implements Serializable {
}
