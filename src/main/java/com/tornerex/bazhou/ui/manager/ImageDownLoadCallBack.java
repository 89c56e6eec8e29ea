/*
 * Callbacks that a download reports to: success as a bitmap or URL, or failure.
 */
package com.tornerex.bazhou.ui.manager;

import android.graphics.Bitmap;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();

    void onDownLoadSuccess(String url);
}
