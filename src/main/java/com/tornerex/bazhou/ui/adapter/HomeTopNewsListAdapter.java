/*
 * Shows NewsItem rows with the item_news_24_cl layout through News24Holder. Each new holder is
 * given this adapter as its internal click handler.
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
import com.tornerex.bazhou.ui.adapter.holder.News24Holder;

import java.util.List;

public class HomeTopNewsListAdapter extends BaseHolderAbsAdapter<NewsItem, News24Holder> {
    public HomeTopNewsListAdapter(Context context, List<NewsItem> datas) {
        super(context, datas);
    }

    @Override
    public News24Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_24_cl, parent, false);
        News24Holder holder = new News24Holder(context, view);
        // Registers the adapter as the holder's internal click handler, so clicks inside the row
        // are routed through the adapter.
        holder.setInternalClick(HomeTopNewsListAdapter.this);
        return holder;
    }

    @Override
    public HomeTopNewsListAdapter setItemInternalClick(OnItemInternalClick itemClick) {
        super.setItemInternalClick(itemClick);
        return HomeTopNewsListAdapter.this;
    }

    @Override
    public void onBindViewHolder(News24Holder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
