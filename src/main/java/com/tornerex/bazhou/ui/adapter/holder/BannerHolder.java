/*
 * Builds one banner page. createView makes a single centre-cropped ImageView and keeps it, and
 * UpdateUI loads the news image into that view, so createView must run before UpdateUI.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 轮播图的一页：新闻的图片
 */
public class BannerHolder implements Holder<NewsItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, NewsItem data) {
        // A null item or an empty image URL loads nothing and leaves whatever the view showed
        // before.
        if (data != null && !TextUtils.isEmpty(data.getNewsImage())) {
            GlideUtil.getGlid(context, data.getNewsImage()).into(imageView);
        }
    }
}
