package com.tornerex.bazhou.beans;

import java.util.List;

/**
 * The city stations (getStateList): the news of the county column.
 */
public class FCityItem {
    private List<NewsItem> newsList;

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
