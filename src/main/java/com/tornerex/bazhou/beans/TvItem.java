package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One tab of the TV page.
 */
public class TvItem implements Serializable {
    private String title;
    /** drawable of the tab icon */
    private int normalImg;
    /** page kind, see TVPagerAdapter */
    private int type;
    /** list url of a replay page */
    private String url;
    /** channels of a TV or radio page */
    private ArrayList<FChannel> channel;

    public TvItem(String title, int normalImg, int type, String url, ArrayList<FChannel> channel) {
        this.title = title;
        this.normalImg = normalImg;
        this.type = type;
        this.url = url;
        this.channel = channel;
    }

    public String getTitle() {
        return title;
    }

    public int getNormalImg() {
        return normalImg;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<FChannel> getChannel() {
        return channel;
    }
}
