/*
 * Adapter for special-topic NewsItem lists, built on BaseHolderAbsAdapter. It inflates
 * item_special for every row and gives each SpecialFrgHolder the view type and this adapter as its
 * internal-click target.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.holder.SpecialFrgHolder;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.List;

public class SpecialFrgAdapter<T extends IListShowData> extends BaseHolderAbsAdapter<NewsItem, SpecialFrgHolder> {
    /**
     * The viewType argument is not stored; each holder gets its type in onCreateViewHolder
     * instead.
     */
    public SpecialFrgAdapter(Context context, List<NewsItem> data, int viewType) {
        super(context, data);
    }

    @Override
    public SpecialFrgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
        SpecialFrgHolder holder = new SpecialFrgHolder(context, view);
        holder.setType(viewType);
        holder.setInternalClick(this);
        return holder;
    }

    /**
     * Returns this adapter typed as SpecialFrgAdapter, so setup calls can be chained.
     */
    @Override
    public SpecialFrgAdapter setItemInternalClick(OnItemInternalClick internalClick) {
        super.setItemInternalClick(internalClick);
        return this;
    }

    public void setAct(boolean replay) {
    }
}
