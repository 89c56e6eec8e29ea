package com.briberen.generalibrary.ui.util;

import android.view.View;

/**
 * A click on a view inside a list item: the item's view, the clicked view and the item's position.
 */
public interface OnItemInternalClick {
    void onItemInternalClick(View parentView, View view, int position);
}
