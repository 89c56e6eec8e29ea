/*
 * Shows one related news entry: title, label, thumbnail, an optional media length and an audio or
 * video badge. Taps on the whole row are forwarded to the base holder's doInternalClick.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.SkipUtil;

public class RelateHolder extends BaseAbsHolder<NewsItem> implements View.OnClickListener {
    @BindView(R.id.item_relate_img)
    protected CustomEXImageView img;
    @BindView(R.id.item_relate_title)
    protected CustomFontTextView title;
    @BindView(R.id.item_relate_state)
    protected CustomFontTextView state;
    @BindView(R.id.item_relate_time)
    protected CustomFontTextView play_length;
    @BindView(R.id.item_reate_img_media)
    protected ImageView news_type;

    /**
     * The row itself is the click target and this holder is its listener, so a tap anywhere on the
     * item reaches onClick.
     */
    public RelateHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each branch sets visibility explicitly, so when setData runs again on the same views nothing
     * from the previous item stays visible.
     */
    @Override
    public void setData(NewsItem date) {
        title.setText(date.getNewsTitle());
        state.setText(date.getLable());
        GlideUtil.loadImgSmall169Def(context, date.getNewsImage(), img);
        // TextUtils.isEmpty is true for both null and empty strings. For example, a length of
        // "03:20" shows the text, while null or "" hides it.
        if (!TextUtils.isEmpty(date.getNewsMediaLength())) {
            play_length.setVisibility(View.VISIBLE);
            play_length.setText(date.getNewsMediaLength());
        } else {
            play_length.setVisibility(View.GONE);
        }
        // Only the audio and video types get an icon; any other news type hides the badge.
        if (date.getNewsType() == SkipUtil.NEWS_TYPE_AUDIO) {
            //音频图标
            news_type.setImageResource(R.mipmap.icon_home_voice);
            news_type.setVisibility(View.VISIBLE);
        } else if (date.getNewsType() == SkipUtil.NEWS_TYPE_VIDEO) {
            //视频图标
            news_type.setImageResource(R.mipmap.icon_home_play);
            news_type.setVisibility(View.VISIBLE);
        } else {
            news_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        doInternalClick(v);
    }

    @Override
    public void onDestory() {
        super.onDestory();
    }
}
