/*
 * Hot search words from getHotKeyword, kept in the order they arrive and read through getKeywords.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search words (getHotKeyword).
 */
public class SearchKeyWords implements Serializable {
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
