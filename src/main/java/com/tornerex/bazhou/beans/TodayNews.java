package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Entry of the "today" page: its H5 url.
 */
public class TodayNews implements Serializable {
    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }
}
