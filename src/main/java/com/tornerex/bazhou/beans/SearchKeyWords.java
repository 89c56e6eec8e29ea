package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Hot search words (getHotKeyword).
 */
public class SearchKeyWords implements Serializable {
}
