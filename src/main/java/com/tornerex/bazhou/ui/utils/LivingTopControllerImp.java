/*
 * Holds the title TextView above the player and sets its text; with a null view, setTitle does
 * nothing.
 */
package com.tornerex.bazhou.ui.utils;

import android.widget.TextView;

/**
 * 播放器上方的标题栏：显示正在播放的节目名
 */
public class LivingTopControllerImp {
    private final TextView titleView;

    public LivingTopControllerImp(TextView titleView) {
        this.titleView = titleView;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
