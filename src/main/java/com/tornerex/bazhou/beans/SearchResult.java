/*
 * Search hits reuse NewsItem, so each one carries the same type, media and share data.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a search (keywordOptionSearch).
 */
public class SearchResult implements Serializable {
    private List<NewsItem> newsList;

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
