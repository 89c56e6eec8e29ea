package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Read count of one news id (getViewsList).
 */
public class NewsClickCountBean implements Serializable {
    private String id;
    private int views;

    public String getId() {
        return id;
    }

    public int getViews() {
        return views;
    }
}
