/*
 * Base for AdapterView adapters that subclasses give views. Count, item and id all come from the
 * list kept here, which is the caller's own list when one is given.
 */
package com.briberen.generalibrary.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter (ListView, GridView) over a list of items.
 */
public abstract class BaseAbstractAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;

    public BaseAbstractAdapter(Context context, List<T> datas) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.datas = datas != null ? datas : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
