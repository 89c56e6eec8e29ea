package com.tornerex.bazhou.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;

import java.util.ArrayList;

/**
 * Holder of this app's lists: besides the item it knows its position, whether it is selected, a
 * display mode the adapter sets (e.g. -11 for the last row), the screen it is shown in and the
 * tracking pairs (name, value) its clicks report; clicks inside the item go to the adapter's
 * internal-click listener.
 */
public abstract class BaseAbsHolder<T> extends BaseRecylerHolder<T> {
    protected int position;
    protected boolean seleted;
    protected int itemMode;
    protected Activity activity;
    protected ArrayList<Pair<String, String>> pairs;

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

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs;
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
