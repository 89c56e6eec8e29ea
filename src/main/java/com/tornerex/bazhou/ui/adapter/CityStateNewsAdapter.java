/*
 * Shows NewsItem entries as city or state news rows from a single layout. Each holder is given
 * this adapter as its internal-click target. The setItemInternalClick override exists only so it
 * returns this type for chained setup calls.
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
import com.tornerex.bazhou.ui.adapter.holder.CityStaNewsHolder;

import java.util.List;

public class CityStateNewsAdapter extends BaseHolderAbsAdapter<NewsItem, CityStaNewsHolder> {
    public CityStateNewsAdapter(Context context, List<NewsItem> data) {
        super(context, data);
    }

    @Override
    public CityStaNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_state_news, parent, false);
        CityStaNewsHolder holder = new CityStaNewsHolder(context, view);
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public CityStateNewsAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }
}
