/*
 * Binds a 24-hour news row showing title, publish time, an optional read count and an optional
 * image, and handles its tap. If the base holder's internalClick is set, the tap goes there with
 * the item attached as the row's tag. Otherwise the row opens the news itself through SkipUtil,
 * using the holder's extra pairs as parameters, and then notifies the optional item listener.
 * Views are looked up in initInject rather than in the constructor.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import java.util.HashMap;

/**
 * 24小时新闻的一行：标题、时间、阅读数和图片。点击交给适配器；没有适配器接收时自己打开新闻
 */
public class News24Holder extends BaseAbsHolder<NewsItem> implements View.OnClickListener {

    public interface OnNewsItemClickListener {
        void OnItemClick(NewsItem news);
    }

    private TextView title;
    private TextView time;
    private TextView readCount;
    private ImageView image;
    private NewsItem newsItem;
    private OnNewsItemClickListener itemClickListener;

    public News24Holder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        title = itemView.findViewById(R.id.news24_title);
        time = itemView.findViewById(R.id.news24_time);
        readCount = itemView.findViewById(R.id.news24_read_count);
        image = itemView.findViewById(R.id.news24_image);
    }

    public void setItemClickListener(OnNewsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setData(NewsItem data) {
        newsItem = data;
        title.setText(TextUtils.isEmpty(data.getNewsTitle()) ? "" : data.getNewsTitle());
        time.setText(TextUtils.isEmpty(data.getPubTime()) ? "" : data.getPubTime());
        // -1: 没有取到阅读数
        if (data.getReadCount() >= 0) {
            // Reached for counts of zero or more; for example, 12 is formatted with
            // home_read_count. Negative values take the GONE branch instead.
            readCount.setVisibility(View.VISIBLE);
            readCount.setText(context.getString(R.string.home_read_count, data.getReadCount()));
        } else {
            readCount.setVisibility(View.GONE);
        }
        // Hiding the image when there is no URL stops a recycled row from showing the previous
        // news picture.
        if (TextUtils.isEmpty(data.getNewsImage())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            GlideUtil.getGlid(context, data.getNewsImage()).into(image);
        }
    }

    @Override
    public void onClick(View v) {
        if (newsItem == null) {
            return;
        }
        if (internalClick != null) {
            // The item is stored under adapter_item_data_key so the receiver can read it from the
            // row view. This path returns before SkipUtil and the item listener run.
            itemView.setTag(R.id.adapter_item_data_key, newsItem);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The base holder's pairs become extra parameters; a later pair with the same key
        // overwrites an earlier one. If pairs is null, an empty map is passed.
        if (pairs != null) {
            for (Pair<String, String> pair : pairs) {
                map.put(pair.first, pair.second);
            }
        }
        SkipUtil.skipWithNewsItem(context, newsItem, map);
        // The listener is told only after navigation has been started, so it cannot prevent it.
        if (itemClickListener != null) {
            itemClickListener.OnItemClick(newsItem);
        }
    }
}
