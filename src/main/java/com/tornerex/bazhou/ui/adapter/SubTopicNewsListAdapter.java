/*
 * Shows a sub-topic's news items as rows with a title, a formatted date and a read count. The list
 * given to the constructor or to setDataList is used directly, and a null list is tolerated:
 * getItemCount returns 0 and binding skips positions out of range. Tapping a row first opens the
 * item through SkipUtil, then reports it to the optional OnNewsItemClickListener.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubTopicNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsItem> dataList = new ArrayList<>();
    private OnNewsItemClickListener listener;

    private Context ctx;

    public SubTopicNewsListAdapter(Context ctx, List<NewsItem> datas, OnNewsItemClickListener listener) {
        this.ctx = ctx;
        this.dataList = datas;
        this.listener = listener;
    }

    /**
     * Delegates to the base class, so every row shares one view type and uses TopicNewsViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View movieItemWidget = LayoutInflater.from(ctx).inflate(R.layout.topic_news_item, parent, false);
        return new TopicNewsViewHolder(movieItemWidget);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a null list or a position past the current size; in that case the holder
        // keeps whatever it showed before.
        if (dataList != null && dataList.size() > position) {
            final NewsItem data = dataList.get(position);
            final TopicNewsViewHolder viewHolder = (TopicNewsViewHolder) holder;
            viewHolder.newsTitle.setText(data.getNewsTitle());
            // Visibility is set on every bind because the holder may be recycled.
            viewHolder.clickcount.setVisibility(View.VISIBLE);
            viewHolder.clickcount.setText(UIUtils.getReadingNumber(data.getReadCount()));
            viewHolder.newsTime.setText(DateUtils.formatDate(DateUtils.getDataDate(data), ""));
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens before the listener is told, and it gets an empty
                    // parameter map.
                    SkipUtil.skipWithNewsItem(ctx, data, new HashMap<String, String>());
                    if (listener != null) {
                        listener.OnItemClick(data);
                    }
                }
            });
        }

    }

    /**
     * Accepts null, which leaves the list showing no rows.
     */
    public void setDataList(List<NewsItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    /**
     * Looks up its views once at creation, so binding only sets text and listeners.
     */
    static class TopicNewsViewHolder extends RecyclerView.ViewHolder {
        CustomFontTextView newsTitle;
        CustomFontTextView newsTime;
        CustomFontTextView clickcount;
        LinearLayout layout;

        public TopicNewsViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.news_item_layout);
            newsTitle = itemView.findViewById(R.id.news_title);
            newsTime = itemView.findViewById(R.id.news_time);
            clickcount = itemView.findViewById(R.id.newes_detail_click_count);
        }
    }

    public interface OnNewsItemClickListener {
        void OnItemClick(NewsItem item);
    }
}
