/*
 * Static helpers that adjust an activity's window for the status and navigation bars; each does
 * nothing or falls back on Android versions that lack the needed call.
 */
package com.tornerex.bazhou.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、导航栏工具
 */
public class StatusBarUtil {

    /**
     * Sets fitsSystemWindows on the root view of the activity's content.
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Skipped when no layout has been set yet, since then there is no root child.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and the window draws the bar
            // background itself, so the transparent colour below shows the content plainly instead
            // of a system tint.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets the content extend under the bar, and LAYOUT_STABLE keeps
            // insets steady while bars show or hide; OR-ing keeps the flags already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Older versions only have the translucent flag, which lays the content under a
            // semi-transparent bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark (true) or light status bar text. Returns false where the system can't change it
     * (below Android 6.0).
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (dark) {
            // The LIGHT_STATUS_BAR flag means a light bar and so dark icons and text; clearing it
            // gives light ones.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
        return true;
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The status bar colour only takes effect while the window draws system bar
            // backgrounds, hence the flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static void setNavigationBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }
}
