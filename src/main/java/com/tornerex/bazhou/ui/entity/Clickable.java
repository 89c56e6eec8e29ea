/*
 * Forwards span clicks to a supplied listener and, only when isColor is true, restyles the text as
 * a red underlined link.
 */
package com.tornerex.bazhou.ui.entity;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tornerex.bazhou.R;

public class Clickable extends ClickableSpan {
    private final View.OnClickListener mListener;
    private Context context;
    private boolean isColor;

    public Clickable(Context context,View.OnClickListener listener,boolean isColor) {
        mListener = listener;
        this.context = context;
        this.isColor = isColor;
    }

    @Override
    public void onClick(View view) {
        // The listener is never null-checked, so a null one throws NullPointerException here on
        // click.
        mListener.onClick(view);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a super call, a false isColor leaves the paint untouched, with no default link
        // colour or underline.
        if(isColor){
            ds.setColor(context.getResources()
                    .getColor(R.color.colorRedMain_));
            // setFlags replaces the whole flag set rather than adding to it, so only the underline
            // flag remains.
            ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
