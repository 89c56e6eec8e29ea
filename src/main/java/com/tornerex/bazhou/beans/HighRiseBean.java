/*
 * Serializable wrapper around the high-rise news list; getNewsList returns the stored list,
 * possibly null.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The high-rise list (getHighRiseList).
 */
public class HighRiseBean implements Serializable {
    private List<NewsItem> newsList;

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
