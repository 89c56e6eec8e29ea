package com.tornerex.bazhou.ui.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationsUtils {

    /**
     * Whether the user lets this app post notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
