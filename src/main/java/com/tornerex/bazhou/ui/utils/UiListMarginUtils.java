/*
 * Attaches one IntervalDecoration to a RecyclerView and keeps the view's right margin in step with
 * the horizontal gap. The first setter call creates the decoration and adds it to the given
 * RecyclerView; later calls only change its intervals, so one instance belongs with one
 * RecyclerView. Every setter then calls setFilterRightMagin with the horizontal gap, 0 for
 * vertical-only spacing.
 */
package com.tornerex.bazhou.ui.utils;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.widget.IntervalDecoration;

public class UiListMarginUtils {

    /**
     * Null until the first setter call; shared by all three setters.
     */
    private IntervalDecoration decoration;

    public UiListMarginUtils setMargin(Context context, RecyclerView recyclerView,
                            @DimenRes int residH, @DimenRes int residV){
        if(decoration != null){
            int h = context.getResources().getDimensionPixelOffset(residH);
            int v = context.getResources().getDimensionPixelOffset(residV);
            decoration.setInterval(h,v);
            setFilterRightMagin(h,recyclerView);
        }else {
            int h = context.getResources().getDimensionPixelOffset(residH);
            int v = context.getResources().getDimensionPixelOffset(residV);
            // Only this path calls setIgnorFarRight(false); the other two setters leave that
            // setting at the decoration's default.
            decoration = new IntervalDecoration(h,v).setIgnorFarRight(false);
            setFilterRightMagin(h,recyclerView);

            recyclerView.addItemDecoration(decoration);
        }
        return this;
    }

    public UiListMarginUtils setHorMargin(Context context, RecyclerView recyclerView,
                                       @DimenRes int resid){
        if(decoration != null){
            int h = context.getResources().getDimensionPixelOffset(resid);
            // Passing 0 as the vertical gap replaces any vertical spacing set by an earlier call.
            decoration.setInterval(h,0);
            setFilterRightMagin(h,recyclerView);
        }else {
            int h = context.getResources().getDimensionPixelOffset(resid);
            decoration = new IntervalDecoration(h,0);
            setFilterRightMagin(h,recyclerView);

            recyclerView.addItemDecoration(decoration);
        }
        return this;
    }

    public UiListMarginUtils setVerticalMargin(Context context, RecyclerView recyclerView,
                                          @DimenRes int resid){
        if(decoration != null){
            int v = context.getResources().getDimensionPixelOffset(resid);
            // A vertical-only update also zeroes any earlier horizontal gap and resets the right
            // margin using h of 0.
            decoration.setInterval(0,v);
            setFilterRightMagin(0,recyclerView);
        }else {
            int v = context.getResources().getDimensionPixelOffset(resid);
            decoration = new IntervalDecoration(0,v);
            setFilterRightMagin(0,recyclerView);

            recyclerView.addItemDecoration(decoration);
        }
        return this;
    }

    private void setFilterRightMagin(int h, RecyclerView recyclerView){
        // The cast requires the RecyclerView's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams)recyclerView.getLayoutParams();
        // Right margin becomes left margin minus the gap: left 16 px and gap 10 give 6, and gap 20
        // gives -4, which is clamped to 0.
        marginLayoutParams1.rightMargin = marginLayoutParams1.leftMargin - h;
        if(marginLayoutParams1.rightMargin < 0){
            marginLayoutParams1.rightMargin = 0;
        }
        // Setting the params again makes the changed margin take effect.
        recyclerView.setLayoutParams(marginLayoutParams1);
    }
}
