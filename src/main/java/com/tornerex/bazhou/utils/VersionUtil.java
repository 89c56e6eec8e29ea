package com.tornerex.bazhou.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本号
 */
public class VersionUtil {

    /**
     * The installed versionCode of this app; 0 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
