/*
 * Text with icons beside it, such as a count with its icon: all four icons can be swapped in one
 * call, and the whole view can play a short scale pulse.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;

/**
 * 带图标的文字（如点赞数）：图标可整体替换，点击时可放大一下
 */
public class DrawableTextView extends CustomFontTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 图标需已设置好 bounds
     */
    public void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawables draws each icon at its own bounds and does not measure it, so an
        // icon with empty bounds does not show.
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 放大后还原
     */
    public void setDrawableEnlarge() {
        // Grows to 130% around the view's centre over 150 ms, then the single REVERSE repeat
        // shrinks it back, so the pulse lasts about 300 ms and ends at normal size.
        ScaleAnimation enlarge = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        enlarge.setDuration(150);
        enlarge.setRepeatCount(1);
        enlarge.setRepeatMode(Animation.REVERSE);
        startAnimation(enlarge);
    }
}
