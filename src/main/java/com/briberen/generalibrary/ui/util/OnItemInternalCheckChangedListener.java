package com.briberen.generalibrary.ui.util;

import android.view.View;

/**
 * A check change of a view inside a list item.
 */
public interface OnItemInternalCheckChangedListener {
    void onItemInternalCheckedChanged(View parentView, View view, int position, boolean isChecked);
}
