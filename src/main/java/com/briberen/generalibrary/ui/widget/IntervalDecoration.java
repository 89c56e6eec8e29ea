/*
 * Gives every RecyclerView item a fixed right and bottom gap through getItemOffsets, and can clear
 * the right gap for items the layout manager puts at the right edge. setInterval changes the gaps
 * after creation, and setIgnorFarRight returns the decoration so it can be chained after the
 * constructor.
 */
package com.briberen.generalibrary.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Leaves a gap right of (horizontal) and below (vertical) every item of a list. With
 * setIgnorFarRight(true), items in the far right column get no right gap.
 */
public class IntervalDecoration extends RecyclerView.ItemDecoration {
    private int horInterval;
    private int verInterval;
    private boolean ignorFarRight;

    public IntervalDecoration(int horInterval, int verInterval) {
        this.horInterval = horInterval;
        this.verInterval = verInterval;
    }

    public void setInterval(int horInterval, int verInterval) {
        this.horInterval = horInterval;
        this.verInterval = verInterval;
    }

    public IntervalDecoration setIgnorFarRight(boolean ignorFarRight) {
        this.ignorFarRight = ignorFarRight;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The left and top offsets stay 0, so the gap sits only after each item and the first
        // column and row get none before them.
        outRect.set(0, 0, horInterval, verInterval);
        if (ignorFarRight && isFarRight(view, parent, state)) {
            outRect.right = 0;
        }
    }

    private boolean isFarRight(View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // A grid item ends in the last column when its span index plus its span size reaches
            // the span count; e.g. span count 3, index 1, size 2 gives 1 + 2 = 3, so it is far
            // right.
            return lp.getSpanIndex() + lp.getSpanSize() == ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            return lp.isFullSpan() || lp.getSpanIndex() == ((StaggeredGridLayoutManager) manager).getSpanCount() - 1;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        }
        // Any other manager, a vertical LinearLayoutManager included, counts every item as far
        // right, so with the flag set no item gets a right gap.
        return true;
    }
}
