/*
 * Binds the header of a topic list: the item's title text and, when there is one, its image loaded
 * as a large 16:9 picture with a default. Both views are looked up in initInject.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 专题列表的头：专题图和标题
 */
public class TopicDetailTopHolder extends BaseAbsHolder<NewsItem> {
    protected CustomEXImageView img;
    protected CustomFontTextView title;

    public TopicDetailTopHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        img = itemView.findViewById(R.id.item_top_detail_top_img);
        title = itemView.findViewById(R.id.item_top_detail_top_title);
    }

    @Override
    public void setData(NewsItem data) {
        title.setText(data.getNewsTitle());
        // With no image URL, the view keeps whatever picture it currently holds.
        // loadImgLarge169Def is called only when a URL exists.
        if (!TextUtils.isEmpty(data.getNewsImage())) {
            GlideUtil.loadImgLarge169Def(context, data.getNewsImage(), img);
        }
    }
}
