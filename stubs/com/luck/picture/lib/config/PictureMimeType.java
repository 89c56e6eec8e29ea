// Stand-in for the PictureSelector library's PictureMimeType, written from its callers: the kind of
// media a PictureSelectionModel picks.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
