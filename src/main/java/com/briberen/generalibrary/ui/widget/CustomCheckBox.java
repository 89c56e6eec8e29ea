package com.briberen.generalibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * CheckBox whose state can also be set without telling its listener (e.g. when a list row is
 * bound to its item).
 */
public class CustomCheckBox extends CheckBox {
    private OnCheckedChangeListener listener;

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * @param notify false: the listener is not told of this change
     */
    public void setChecked(boolean checked, boolean notify) {
        if (notify) {
            setChecked(checked);
        } else {
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            super.setOnCheckedChangeListener(listener);
        }
    }
}
