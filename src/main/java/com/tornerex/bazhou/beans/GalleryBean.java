package com.tornerex.bazhou.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a gallery list page (getGalleryArray).
 */
public class GalleryBean implements Serializable {
    private String title;
    private List<ImageUr> imageList;

    public String getTitle() {
        return title;
    }

    public List<ImageUr> getImageList() {
        return imageList;
    }
}
