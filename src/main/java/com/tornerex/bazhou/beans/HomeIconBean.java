package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Header of a column page (column-icon/find): its entry icons and its banner news.
 */
public class HomeIconBean implements Serializable {
    private List<IconDta> data;
    private List<NewsItem> list;

    public List<IconDta> getData() {
        return data;
    }

    public List<NewsItem> getList() {
        return list;
    }

    /**
     * One entry icon. jumpUrl is "advert", "job", "video", an H5 url, or empty.
     */
    public static class IconDta implements Serializable {
        private String title;
        private String img;
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
