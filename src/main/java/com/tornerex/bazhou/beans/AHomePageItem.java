package com.tornerex.bazhou.beans;

import java.util.List;

/**
 * An anchor's home page (getAHomePageList): the anchor's avatar and intro and the anchor's news.
 */
public class AHomePageItem {
    private String anchorAvatar;
    private String anchorIntro;
    private List<NewsItem> newsList;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorIntro() {
        return anchorIntro;
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }
}
