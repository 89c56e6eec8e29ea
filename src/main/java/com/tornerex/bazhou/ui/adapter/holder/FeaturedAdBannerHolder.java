/*
 * Builds one page of the featured ad banner. createView makes the centre-cropped ImageView that
 * UpdateUI later fills, so createView must run first.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 特色广告置顶轮播的一页：广告的封面图
 */
public class FeaturedAdBannerHolder implements Holder<FeaturedAdItem> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, FeaturedAdItem data) {
        if (data != null) {
            // The same default icon shows while the image loads and when loading fails; a null
            // item leaves the page unchanged.
            GlideUtil.getGlid(context, data.getImg()).placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3).into(imageView);
        }
    }
}
