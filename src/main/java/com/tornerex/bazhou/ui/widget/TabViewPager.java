/*
 * A ViewPager whose finger swiping can be switched off, leaving page changes to code such as tab
 * clicks.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 由标签切换的ViewPager：可关闭手指左右滑动翻页
 */
public class TabViewPager extends ViewPager {
    private boolean scrollAble = true;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: pages change only through setCurrentItem, swipes are ignored.
     */
    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, the pager neither takes touches from its children nor handles its
        // own, so children still get taps and the pager never drags.
        return scrollAble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollAble && super.onTouchEvent(ev);
    }
}
