/*
 * Reads the active network from ConnectivityManager and sorts it into one of three codes.
 */
package com.briberen.generalibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetModeUtil {
    public static final int NONE = -1;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    /**
     * -1 without a connected network, 1 on Wi-Fi, 2 on any other network (mobile data).
     */
    public static int GetNetype(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        // Only TYPE_WIFI gives WIFI; any other connected type, such as Ethernet, counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
