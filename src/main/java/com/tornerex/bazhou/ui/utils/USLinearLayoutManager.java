/*
 * Passes each constructor straight to LinearLayoutManager but always reports that it cannot scroll
 * vertically, so a RecyclerView using it does not scroll its items vertically itself.
 */
package com.tornerex.bazhou.ui.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class USLinearLayoutManager extends LinearLayoutManager {
    public USLinearLayoutManager(Context context) {
        super(context);
    }

    public USLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public USLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
