/*
 * Static helpers that read device facts: the system's ANDROID_ID, a local IPv4 address from the
 * network interfaces, and a value from the app's manifest meta-data. Each returns an empty string
 * rather than null when the value can't be had.
 */
package com.tornerex.bazhou.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 设备信息：设备id、本机ip、清单中的meta-data，交给统计SDK使用
 */
public class DeviceIdUtil {

    /**
     * ANDROID_ID; "" when the system has none.
     */
    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The first IPv4 address of an interface that is not the loopback; "" when there is none.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when no interfaces are found, hence the check.
            // Interfaces are walked in the order the system lists them, so when several are up,
            // the first one with an IPv4 address wins.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as the SocketException the interface listing may throw, ends the
            // search with the empty result.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The manifest meta-data value of key (e.g. "UMENG_CHANNEL"); "" when it is missing.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                Object value = info.metaData.get(key);
                // String.valueOf turns entries that are not strings into text: an integer
                // meta-data value of 100 comes back as "100".
                return value == null ? "" : String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
