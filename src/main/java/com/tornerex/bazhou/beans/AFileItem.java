package com.tornerex.bazhou.beans;

/**
 * One anchor file (主播档案): the anchor's name, avatar, current work, intro and the url of the
 * anchor's home page json.
 */
public class AFileItem {
    private String anchorId;
    private String anchorName;
    private String anchorAvatar;
    private String anchorIntro;
    private String anchorInfoUrl;
    private String currentWork;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorIntro() {
        return anchorIntro;
    }

    public String getAnchorInfoUrl() {
        return anchorInfoUrl;
    }

    public String getCurrentWork() {
        return currentWork;
    }
}
