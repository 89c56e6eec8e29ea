package com.tornerex.bazhou.beans;

/**
 * A picture to upload: imageUrl is its local file path.
 */
public class ContentImage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
