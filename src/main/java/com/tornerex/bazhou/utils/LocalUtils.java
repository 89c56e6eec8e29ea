package com.tornerex.bazhou.utils;

import android.os.Environment;

/**
 * 本地存储路径
 */
public class LocalUtils {

    /**
     * The external storage root, without a trailing '/'; "" when no storage is mounted.
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }
}
