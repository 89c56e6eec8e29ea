/*
 * A home-list block holding the live rooms. setViewType stores the row type that getDataViewType
 * later reports, which is 0 by default.
 */
package com.tornerex.bazhou.beans;

import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.List;

/**
 * The live block of the home list.
 */
public class HomeLive implements IListShowData {
    private List<LiveItem> liveList;
    private int viewType;

    public List<LiveItem> getLiveList() {
        return liveList;
    }

    /**
     * Keeps the passed list itself, so later edits to it show up here.
     */
    public void setLiveList(List<LiveItem> liveList) {
        this.liveList = liveList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
