// Stand-in for the PictureSelector library (a media picker: device UI, not served by any registry here),
// written from its callers. create(...) starts a PictureSelectionModel for an activity or fragment;
// obtainMultipleResult reads the picks from a result intent (the list of LocalMedia under the extra
// "extra_result_media"), which is empty here because the stand-in picker never returns any.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel();
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result instanceof List ? (List<LocalMedia>) result : new ArrayList<LocalMedia>();
    }
}
