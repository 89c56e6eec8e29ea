package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getViewsList, in request order.
 */
public class NewsListClickVo implements Serializable {
    private List<NewsClickCountBean> result;

    public List<NewsClickCountBean> getResult() {
        return result;
    }
}
