/*
 * Renders one NewsItem as a list row in one of two layouts. When the item has an image, it fills
 * normal_layout with title, date, read count, a media-type badge and a large or small picture.
 * Otherwise it fills no_img_layout with title, date, read count and label text. The bound item is
 * kept in mNewsItem so that a tap on the row can pass it to the adapter's internalClick callback,
 * with this class acting as the row's click listener. Data that is not a NewsItem is ignored,
 * leaving the row and mNewsItem as they were.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.UIUtils;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import java.io.Serializable;

public class BZCommonFrgHolder extends BaseRecylerHolder<Serializable> implements View.OnClickListener {
    @BindView(R.id.item_common_frg_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_common_frg_time)
    protected CustomFontTextView time;
    @BindView(R.id.item_common_frg_lable)
    protected CustomFontTextView lable;
    @BindView(R.id.item_common_frg_img)
    protected CustomEXImageView img;

    @BindView(R.id.item_common_frg_type)
    protected ImageView news_type;

    @BindView(R.id.item_common_frg_play_length)
    protected CustomFontTextView play_length;

    @BindView(R.id.newes_detail_click_count)
    protected CustomFontTextView clickcount;

    @BindView(R.id.normal_layout)
    protected RelativeLayout normalLayout;

    @BindView(R.id.no_img_layout)
    protected RelativeLayout noImgLayout;
    @BindView(R.id.item_no_img_title)
    protected CustomFontTextView noImgTitle;
    @BindView(R.id.item_no_img_time)
    protected CustomFontTextView noImgTime;
    @BindView(R.id.newes_no_img_click_count)
    protected CustomFontTextView noImgClick;
    @BindView(R.id.item_no_img_lable)
    protected CustomFontTextView noImgLab;

    /**
     * Item from the last NewsItem bind, or null before any; onClick attaches it to the row.
     */
    private NewsItem mNewsItem;
    public BZCommonFrgHolder(Context context, View itemView) {
        super(context, itemView);
        // Only itemView gets this listener here, so onClick receives the row itself as v.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(Serializable data) {
        if (data instanceof NewsItem) {
            mNewsItem = (NewsItem) data;
            // Whether the image is empty picks the layout. Both layouts live in the row and one is
            // hidden on each bind, so a recycled row can switch between them.
            if (!TextUtils.isEmpty(mNewsItem.getNewsImage())) {
                normalLayout.setVisibility(View.VISIBLE);
                noImgLayout.setVisibility(View.GONE);
                title.setText(TextUtils.isEmpty(mNewsItem.getNewsTitle()) ? "" : mNewsItem.getNewsTitle());

                // An empty pubTime gives empty text. Otherwise the date comes from
                // DateUtils.getDataDate on the whole item and is formatted with an empty pattern
                // argument.
                time.setText(TextUtils.isEmpty(mNewsItem.getPubTime())?"":
                        DateUtils.formatDate(DateUtils.getDataDate(mNewsItem), ""));

                //设置点击量
                clickcount.setVisibility(View.VISIBLE);
                clickcount.setText(UIUtils.getReadingNumber(mNewsItem.getReadCount()));

                //设置标签
                lable.setVisibility(View.GONE);
                //设置是不是影音模块
                if (mNewsItem.getNewsType() == SkipUtil.NEWS_TYPE_AUDIO) {
                    news_type.setImageResource(R.mipmap.icon_home_voice);
                    news_type.setVisibility(View.VISIBLE);
                } else if (mNewsItem.getNewsType() == SkipUtil.NEWS_TYPE_VIDEO) {
                    news_type.setImageResource(R.mipmap.icon_home_play);
                    news_type.setVisibility(View.VISIBLE);
                } else {
                    news_type.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mNewsItem.getNewsMediaLength())) {
                    play_length.setVisibility(View.GONE);
                    play_length.setText(mNewsItem.getNewsMediaLength());
                } else {
                    play_length.setVisibility(View.GONE);
                }

                // A getType() of 1 loads through loadImgLarge169Def. Any other value loads through
                // loadImgSmall169Def and fixes the title at three lines.
                if (getType() == 1) {//展示大图
                    GlideUtil.loadImgLarge169Def(context, mNewsItem.getNewsImage(), img);
                } else {//展示小图
                    GlideUtil.loadImgSmall169Def(context, mNewsItem.getNewsImage(), img);
                    title.setLines(3);
                }
                img.setVisibility(View.VISIBLE);
            } else {
                normalLayout.setVisibility(View.GONE);
                noImgLayout.setVisibility(View.VISIBLE);

                noImgTitle.setText(TextUtils.isEmpty(mNewsItem.getNewsTitle()) ? "" : mNewsItem.getNewsTitle());
                noImgTime.setText(TextUtils.isEmpty(mNewsItem.getPubTime())?"":DateUtils.formatDate(DateUtils.getDataDate(mNewsItem), ""));
                noImgClick.setVisibility(View.VISIBLE);
                noImgClick.setText(UIUtils.getReadingNumber(mNewsItem.getReadCount()));
                // When isAct is set, the label depends only on the news type: topics get "专题" and
                // everything else "大美巴州". Otherwise the item's own label is used, or empty text if
                // it has none.
                if (isAct) {
                    if (mNewsItem.getNewsType() == SkipUtil.NEWS_TYPE_TOPIC) {
                        noImgLab.setText("专题");
                    }else{
                        noImgLab.setText("大美巴州");
                    }
                } else {
                    noImgLab.setText(TextUtils.isEmpty(mNewsItem.getLable()) ? "" : mNewsItem.getLable());
                }
                noImgLab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until the adapter sets internalClick. The item is stored as a tag under
        // adapter_item_data_key before the callback so the listener can read it from the row.
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout update is
        // pending.
        if (internalClick != null) {
            itemView.setTag(R.id.adapter_item_data_key, mNewsItem);
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
