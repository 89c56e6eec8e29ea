package com.briberen.generalibrary.ui.adapter;

import android.content.Context;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;

import java.util.List;

/**
 * An adapter whose holders show their item themselves (BaseRecylerHolder.setData). Binding a
 * position also asks for more items near the end of the list.
 */
public abstract class BaseHolderAbsAdapter<T, VH extends BaseRecylerHolder<T>> extends BaseRecylerAdapter<T, VH> {

    public BaseHolderAbsAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setData(getItem(position));
        if (holder instanceof IAndroidLittleLife) {
            addLife((IAndroidLittleLife) holder);
        }
        callLoadMore(position);
    }

    /**
     * A bound holder that follows the screen's life is handed here; an adapter that passes the
     * screen's resume, pause and destroy on keeps it.
     */
    protected void addLife(IAndroidLittleLife lifeInf) {
    }
}
