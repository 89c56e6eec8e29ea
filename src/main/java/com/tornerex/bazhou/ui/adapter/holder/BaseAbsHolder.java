package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;

/**
 * Holder of this app's lists: besides the item it knows its position, whether it is selected and
 * a display mode the adapter sets (e.g. -11 for the last row), and reports clicks inside the item
 * to the adapter's internal-click listener.
 */
public abstract class BaseAbsHolder<T> extends BaseRecylerHolder<T> {
    protected int position;
    protected boolean seleted;
    protected int itemMode;

    public BaseAbsHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Shows data and keeps its position and selected state.
     */
    public void setData(T data, int position, boolean seleted) {
        this.position = position;
        this.seleted = seleted;
        setData(data);
    }

    public void setItemMode(int itemMode) {
        this.itemMode = itemMode;
    }

    public int getItemMode() {
        return itemMode;
    }

    /**
     * Reports a click on view (inside this item) with the item's adapter position.
     */
    protected void doInternalClick(View view) {
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
        }
    }
}
