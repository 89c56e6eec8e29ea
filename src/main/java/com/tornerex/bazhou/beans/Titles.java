/*
 * A day heading row placed between news items of the 24-hour list; it carries only its text and
 * the row kind that getDataViewType returns, which is 0 until setViewType is called.
 */
package com.tornerex.bazhou.beans;

import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * A day heading inside the 24-hour news list.
 */
public class Titles implements IListShowData {
    /** e.g. "05月12日" */
    private String dateString;
    private int viewType;

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getDataViewType() {
        return viewType;
    }
}
