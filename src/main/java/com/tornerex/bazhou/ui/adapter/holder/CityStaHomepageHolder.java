/*
 * Shows one news item on a station's home page: its title and its image loaded through Glide, with
 * both views looked up in the constructor; the holder sets no click handling of its own.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 区县台主页的一条新闻：大图和标题
 */
public class CityStaHomepageHolder extends BaseRecylerHolder<NewsItem> {
    private ImageView image;
    private TextView title;

    public CityStaHomepageHolder(Context context, View itemView) {
        super(context, itemView);
        image = itemView.findViewById(R.id.city_homepage_image);
        title = itemView.findViewById(R.id.city_homepage_title);
    }

    @Override
    public void setData(NewsItem data) {
        title.setText(data.getNewsTitle());
        if (!TextUtils.isEmpty(data.getNewsImage())) {
            GlideUtil.getGlid(context, data.getNewsImage()).into(image);
        } else {
            // Clearing the image when the URL is empty keeps a recycled row from showing an
            // earlier item's picture.
            image.setImageDrawable(null);
        }
    }
}
