/*
 * An AppBarLayout behaviour whose own touch handling can be turned off. While setSkipTouch(true)
 * is in effect, both the intercept and touch callbacks return false without calling the base
 * behaviour, so drags on the app bar itself do not move it. With the flag false, its default, it
 * behaves like the base class.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomBehavior extends AppBarLayout.Behavior {
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBehavior() {
        super();
    }

    private boolean isSkipTouch;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (isSkipTouch) {
            return false;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (isSkipTouch) {
            return false;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    public void setSkipTouch(boolean isSkipTouch) {
        this.isSkipTouch = isSkipTouch;
    }
}
