package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One picture of a start-page ad.
 */
public class ImageUr implements Serializable {
    /** path relative to the image host */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
