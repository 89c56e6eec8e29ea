package com.tornerex.bazhou.beans;

import java.util.List;

/**
 * The start-page ad pictures: a list of channels, each holding its pictures and how long they show.
 */
public class AdPicItem {
    private List<ImageListItem> channel;

    public List<ImageListItem> getChannel() {
        return channel;
    }

    public static class ImageListItem {
        private List<ImageUr> imageList;
        private int showTime;

        public List<ImageUr> getImageList() {
            return imageList;
        }

        public int getShowTime() {
            return showTime;
        }
    }
}
