// Stand-in for the PictureSelector library's LocalMedia, written from its callers: one picked or
// previewed picture or video (its path, the compressed copy's path if any, its type and width).
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String pictureType;
    private int width;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, String pictureType) {
        this.path = path;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** A compressed copy exists when its path is set. */
    public boolean isCompressed() {
        return compressPath != null && compressPath.length() > 0;
    }

    public int getWidth() {
        return width;
    }
}
