package com.briberen.generalibrary.ui.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Makes the view 16:9: its height becomes 9/16 of its width (the screen width while the view
     * has not been laid out yet).
     */
    public static void resetTo169Size(View view) {
        int width = view.getWidth();
        if (width <= 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16);
        } else {
            lp.height = width * 9 / 16;
        }
        view.setLayoutParams(lp);
    }
}
