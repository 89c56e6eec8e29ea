package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The popular block of the city home page.
 */
public class HomePopular implements Serializable {
    private List<NewsItem> newsList;

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
