/*
 * A home-list block that groups several news items under one subtype. The row it gets is picked by
 * getDataViewType, which returns whatever setViewType stored, or 0 if it was never set.
 */
package com.tornerex.bazhou.beans;

import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.List;

/**
 * A block of the home list that holds several news (banner, express).
 */
public class HomeListItem implements IListShowData {
    /** 1 express, 2 headline */
    private int subType;
    private List<NewsItem> newsItemList;
    private int viewType;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public List<NewsItem> getNewsItemList() {
        return newsItemList;
    }

    /**
     * Stores the given list by reference without copying it, so later changes to that list show
     * here.
     */
    public void setNewsItemList(List<NewsItem> newsItemList) {
        this.newsItemList = newsItemList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
