package com.tornerex.bazhou.ui.util;

import com.tornerex.bazhou.beans.NewsDate;

import java.util.Comparator;

/**
 * 24小时新闻的日期排序：新的日期在前
 */
public class NewsDateComparator implements Comparator<NewsDate> {

    /**
     * Dates are strings such as "2018-04-01"; a later one sorts first, a missing one last.
     */
    @Override
    public int compare(NewsDate o1, NewsDate o2) {
        String d1 = o1 == null ? null : o1.getNewsDate();
        String d2 = o2 == null ? null : o2.getNewsDate();
        if (d1 == null) {
            return d2 == null ? 0 : 1;
        }
        if (d2 == null) {
            return -1;
        }
        return d2.compareTo(d1);
    }
}
