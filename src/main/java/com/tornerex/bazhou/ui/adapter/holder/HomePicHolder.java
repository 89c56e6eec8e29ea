/*
 * Loads the image URL of one ImageUr into the grid cell's ImageView through GlideUtil.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ImageUr;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 图片格子里的一张图
 */
public class HomePicHolder extends BaseRecylerHolder<ImageUr> {
    public ImageView img;

    public HomePicHolder(Context context, View itemView) {
        super(context, itemView);
        img = itemView.findViewById(R.id.home_pic_img);
    }

    @Override
    public void setData(ImageUr data) {
        // A null item or an empty URL loads nothing and leaves the ImageView's current image in
        // place.
        if (data != null && !TextUtils.isEmpty(data.getImageUrl())) {
            GlideUtil.getGlid(context, data.getImageUrl()).into(img);
        }
    }
}
