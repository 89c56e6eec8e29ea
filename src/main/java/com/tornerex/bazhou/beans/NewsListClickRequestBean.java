/*
 * Request body of getViewsList, filled by a caller through setNewsIds; the field name newsIds is
 * the JSON key.
 */
package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Body of getViewsList: {"newsIds": [{id, type}...]}.
 */
public class NewsListClickRequestBean implements Serializable {
    private List<NewsIdBean> newsIds;

    public void setNewsIds(List<NewsIdBean> newsIds) {
        this.newsIds = newsIds;
    }
}
