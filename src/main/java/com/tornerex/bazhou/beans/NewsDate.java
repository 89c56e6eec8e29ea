package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One day of the 24-hour news, with the url of its list.
 */
public class NewsDate implements Serializable {
    /** the day, or "isStick" for the pinned list */
    private String newsDate;
    /** url of the news list of that day */
    private String newsListUrl;

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsListUrl() {
        return newsListUrl;
    }

    public void setNewsListUrl(String newsListUrl) {
        this.newsListUrl = newsListUrl;
    }
}
