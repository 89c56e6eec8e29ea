package com.tornerex.bazhou.beans;

import com.google.gson.JsonArray;

/**
 * Plain success answer; uploads also carry the stored picture or video paths.
 */
public class SingleResult {
    private boolean success;
    /** uploaded pictures: [{"imageUrl": ...}] */
    private JsonArray images;
    /** uploaded video */
    private String videoUrl;

    public boolean isSuccess() {
        return success;
    }

    public JsonArray getImages() {
        return images;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
