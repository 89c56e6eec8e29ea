/*
 * Shows one special-topic news item as a title and an image, and reports taps on the whole row.
 * setData keeps the item. onClick attaches that item to the row view before calling the shared
 * internalClick callback with the adapter position.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

public class SpecialFrgHolder  extends BaseRecylerHolder<NewsItem> implements View.OnClickListener{

    @BindView(R.id.iv_item_special)
    protected CustomEXImageView img;

    @BindView(R.id.tv_item_special)
    protected CustomFontTextView title;

    private NewsItem mNewsItem;
    public SpecialFrgHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(NewsItem o) {
        // Kept so onClick can hand the currently shown item to the callback.
        this.mNewsItem = o;
        title.setText(TextUtils.isEmpty(o.getNewsTitle())?"":o.getNewsTitle());
        // When the image URL is empty, nothing is loaded and img is cleared.
        if(!TextUtils.isEmpty(o.getNewsImage())){
            GlideUtil.getGlideWithMid169DefNoFit(context,o.getNewsImage()).into(img);
        }else{
            img.setImageDrawable(null);
        }
    }


    /**
     * Does nothing when no internalClick has been set. The tag stored under adapter_item_data_key
     * is how the receiver gets the NewsItem back from itemView.
     */
    @Override
    public void onClick(final View v) {
        if(null!=internalClick){
            itemView.setTag(R.id.adapter_item_data_key,mNewsItem);
            internalClick.onItemInternalClick(itemView,v,getAdapterPosition());
        }
    }
}
