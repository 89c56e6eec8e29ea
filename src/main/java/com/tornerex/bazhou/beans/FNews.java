package com.tornerex.bazhou.beans;

/**
 * A news item's page (getNewsInfo), as the news detail shows it: the list entry's fields plus the
 * source and the HTML content. newsType as in NewsItem.
 */
public class FNews {
    private String newsId;
    private int newsType;
    private String newsTitle;
    private String newsImage;
    private String newsShareUrl;
    private String newsMediaUrl;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String pubTime;
    private String newsSource;
    /** the article, as HTML */
    private String newsContent;
    private int readCount;

    public String getNewsId() {
        return newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public String getNewsShareUrl() {
        return newsShareUrl;
    }

    public String getNewsMediaUrl() {
        return newsMediaUrl;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public int getReadCount() {
        return readCount;
    }
}
