/*
 * Binds one news row in a topic list (small 16:9 image, title and publish time) and passes the
 * bound item to the listener when the row is tapped. Views are looked up in initInject.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 专题列表里的一条新闻：图、标题、时间；点击交给监听
 */
public class TopicDetailVideoHolder extends BaseAbsHolder<NewsItem> implements View.OnClickListener {

    public interface OnNewsItemClickListener {
        void OnItemClick(NewsItem item);
    }

    protected CustomEXImageView img;
    protected CustomFontTextView title;
    protected CustomFontTextView time;
    private OnNewsItemClickListener listener;
    private NewsItem item;

    public TopicDetailVideoHolder(Context context, View itemView, OnNewsItemClickListener listener) {
        super(context, itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        img = itemView.findViewById(R.id.item_relate_img);
        title = itemView.findViewById(R.id.item_relate_title);
        time = itemView.findViewById(R.id.item_relate_time);
    }

    @Override
    public void setData(NewsItem data) {
        item = data;
        title.setText(data.getNewsTitle());
        time.setText(data.getPubTime());
        // Unlike the header row, the image URL is passed here without an empty check, so
        // loadImgSmall169Def handles an empty URL.
        GlideUtil.loadImgSmall169Def(context, data.getNewsImage(), img);
    }

    @Override
    public void onClick(View v) {
        // A tap before binding, or with no listener, does nothing.
        if (listener != null && item != null) {
            listener.OnItemClick(item);
        }
    }
}
