/*
 * Gives every RecyclerView item a bottom offset only; the top, left and right offsets stay zero.
 */
package com.tornerex.bazhou.ui.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距：每项下方留出 space dp
 */
public class RBaseItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RBaseItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Screen density converts dp to pixels, rounded: space 8 at density 2.75 gives 22 px.
        outRect.set(0, 0, 0, Math.round(space * view.getResources().getDisplayMetrics().density));
    }
}
