package com.tornerex.bazhou.beans;

import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.List;

/**
 * One anchor dynamic (timeline entry) from getTimelineList. dynamics, sticky and viewType are set
 * by the list that shows it (CountryGreatFragment marks the first one sticky, view type 13).
 */
public class ADynamicsItem implements IListShowData {
    private String anchorName;
    private String anchorAvatar;
    /** "yyyy-MM-dd HH:mm:ss" */
    private String createTime;
    private String content;
    /** its pictures; a video dynamic has a cover instead */
    private List<String> images;
    private String videoCover;
    private int countDigg;
    private boolean dynamics;
    private boolean sticky;
    private int viewType;

    public void setDynamics(boolean dynamics) {
        this.dynamics = dynamics;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages() {
        return images;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public int getCountDigg() {
        return countDigg;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
