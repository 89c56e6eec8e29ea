package com.tornerex.bazhou.beans;

import com.tornerex.bazhou.ui.datainf.ILiveHomeItem;

import java.io.Serializable;

/**
 * One live programme of a live list (getLiveArray, getLiveListPage).
 */
public class LiveItem implements Serializable, ILiveHomeItem {
    private String liveId;
    private String liveTitle;
    private String liveImage;
    private String liveUrl;
    private String liveTime;
    /** 1 live now, 0 not yet started */
    private int liveStatus;
    /** the reservation list of a programme not yet started (MySubscribeActivity) */
    private String subscribeUrl;

    public String getLiveId() {
        return liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    /** shown as a live row (LiveHomeAdapter.VIEWTYPE_LIVE) */
    @Override
    public int getDataViewType() {
        return 4;
    }

    @Override
    public String getDataDate() {
        return liveTime;
    }

    @Override
    public boolean isLiving() {
        return liveStatus == 1;
    }
}
