package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.canyinghao.canrefresh.CanRefreshLayout;

/**
 * LinearLayout used as the content of a CanRefreshLayout: whether the content can still scroll is
 * asked of the screen set with setiScrollView (it knows which list inside is scrolled).
 */
public class CustomLinearLayout extends LinearLayout implements CanRefreshLayout.IScrollView {
    private CanRefreshLayout.IScrollView iScrollView;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setiScrollView(CanRefreshLayout.IScrollView iScrollView) {
        this.iScrollView = iScrollView;
    }

    @Override
    public boolean canScrollUp(MotionEvent ev) {
        return iScrollView != null ? iScrollView.canScrollUp(ev) : canScrollVertically(-1);
    }

    @Override
    public boolean canScrollDown(MotionEvent ev) {
        return iScrollView != null ? iScrollView.canScrollDown(ev) : canScrollVertically(1);
    }
}
