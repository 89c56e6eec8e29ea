/*
 * Carries one CMS news entry and adapts it to the 24-hour list and to sharing. The list reads
 * getDataViewType, which returns whatever setViewType stored (0 until it is set), and getDataDate,
 * which is pubTime; sharing reads the title and newsShareUrl. newsType drives the rest:
 * getItemMode maps it to the interface's mode constants, isLiving is true only for type 5, and
 * shouldShowMedia decides whether the play length is shown. Setters cover the fields a caller
 * rewrites after parsing, such as the image and page urls, the read and like counts, and the like
 * state.
 */
package com.tornerex.bazhou.beans;

import android.text.TextUtils;

import com.briberen.generalibrary.utils.IShares;
import com.tornerex.bazhou.ui.datainf.IHour24Data;

/**
 * One news entry of the CMS lists (columns, banners, 24-hour news, topics, short videos).
 * newsType: 1 article, 2 audio, 3 video, 4 topic, 5 live, 6 short video; other values are
 * pages of their own kind.
 */
public class NewsItem implements IHour24Data, IShares {
    /**
     * These are the only newsType codes the class branches on; 1, 4 and 6 fall to the default
     * case.
     */
    private static final int TYPE_AUDIO = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_LIVE = 5;

    private String newsId;
    /** id the statistics service knows the page under */
    private String urlNewsId;
    private int newsType;
    private String newsTitle;
    private String newsImage;
    private String newsUrl;
    private String newsShareUrl;
    private String newsMediaUrl;
    /** play length as shown, e.g. "03:25" */
    private String newsMediaLength;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String pubTime;
    private String lable;
    private int readCount;
    private int countDigg;
    /** true when the user has liked it */
    private boolean digg;
    /** true for items of the city station list, whose urls were joined to its domain */
    private boolean luzhouShow;
    /**
     * Row kind for the list, separate from newsType; it must be set with setViewType, because
     * getDataViewType returns it unchanged.
     */
    private int viewType;

    public String getNewsId() {
        return newsId;
    }

    public String getUrlNewsId() {
        return urlNewsId;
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

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsShareUrl() {
        return newsShareUrl;
    }

    public String getNewsMediaUrl() {
        return newsMediaUrl;
    }

    public String getNewsMediaLength() {
        return newsMediaLength;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getLable() {
        return lable;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCountDigg() {
        return countDigg;
    }

    public void setCountDigg(int countDigg) {
        this.countDigg = countDigg;
    }

    public boolean isDigg() {
        return digg;
    }

    public void setDigg(boolean digg) {
        this.digg = digg;
    }

    public boolean isLuzhouShow() {
        return luzhouShow;
    }

    public void setLuzhouShow(boolean luzhouShow) {
        this.luzhouShow = luzhouShow;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }

    @Override
    public String getDataDate() {
        return pubTime;
    }

    @Override
    public String getShareTitle() {
        return newsTitle;
    }

    @Override
    public String getShareUrl() {
        return newsShareUrl;
    }

    @Override
    public boolean isLiving() {
        return newsType == TYPE_LIVE;
    }

    /**
     * Example: newsType 3 gives NEWSMODE_VIDEO, while 1, 4, 6 and any unknown code give
     * NEWSMODE_NORMAL, so a new type needs its own case here to get its own mode.
     */
    @Override
    public int getItemMode() {
        switch (newsType) {
            case TYPE_LIVE:
                return NEWSMODE_LIVE;
            case TYPE_AUDIO:
                return NEWSMODE_AUDIO;
            case TYPE_VIDEO:
                return NEWSMODE_VIDEO;
            default:
                return NEWSMODE_NORMAL;
        }
    }

    @Override
    public String getDataMediaLength() {
        return newsMediaLength;
    }

    /**
     * True only for audio or video with a length string: a video whose newsMediaLength is null or
     * "" shows no length, and a live item never does.
     */
    @Override
    public boolean shouldShowMedia() {
        return (newsType == TYPE_AUDIO || newsType == TYPE_VIDEO) && !TextUtils.isEmpty(newsMediaLength);
    }
}
