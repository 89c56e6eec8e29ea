/*
 * Renders news items in one of two layouts, picked by whether the item has an image, and opens an
 * item on tap. ZSAdapter's holders use it as their nested tab list. A tap first reports a click
 * event with three fixed key/value labels to the tracker. It then passes the same labels as a map,
 * together with the item, to SkipUtil for navigation.
 */
package com.tornerex.bazhou.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ZSItemAdapter extends BaseAdapter<NewsItem>{
    @Override
    protected BaseViewHolder<NewsItem> getViewHoder(View item, Context context) {
        return new ViewHolder(item,item.getContext());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.item_zs2;
    }
    public class ViewHolder extends BaseViewHolder<NewsItem>{
        @BindView(R.id.normal_layout)
        RelativeLayout normalLayout;
        @BindView(R.id.item_common_frg_title)
        TextView title;
        @BindView(R.id.item_common_frg_time)
        TextView time;
        @BindView(R.id.item_common_frg_lable)
        TextView lable;
        @BindView(R.id.item_common_frg_img)
        CustomEXImageView img;
        @BindView(R.id.item_common_frg_type)
        ImageView news_type;
        @BindView(R.id.item_common_frg_play_length)
        TextView play_length;
        @BindView(R.id.newes_detail_click_count)
        TextView clickcount;
        @BindView(R.id.no_img_layout)
        RelativeLayout noImgLayout;
        @BindView(R.id.item_no_img_title)
        TextView noImgTitle;
        @BindView(R.id.item_no_img_time)
        TextView noImgTime;
        @BindView(R.id.newes_no_img_click_count)
        TextView noImgClick;
        @BindView(R.id.item_no_img_lable)
        TextView noImgLab;
        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            // The listener is set once and reads data when the tap happens, so it acts on the item
            // bound last.
            itemView.setOnClickListener(v->{
                NewsItem newsItem = data;
                ArrayList<Pair<String,String>> list = new ArrayList<>();
                list.add(new Pair("页面","首页"));
                list.add(new Pair("栏目","政声"));
                list.add(new Pair("行为类型","点击"));
                // Needs an Activity context, since the cast fails otherwise. The item title goes
                // to the tracker along with the labels.
                GridsumWebDissector.getInstance().trackEvent(((Activity)context),"",newsItem.getNewsTitle(),"",200,list);
                // The pairs are copied into a map so the skip step gets the same labels. The three
                // keys differ, so none is lost.
                HashMap<String,String> map = new HashMap<>();
                for(Pair pair:list){
                    map.put((String)pair.first,(String)pair.second);
                }
                SkipUtil.skipWithNewsItem(context,newsItem,map);
            });
        }

        @Override
        protected void setData(NewsItem data, int position) {
            super.setData(data, position);
            // An empty or null image path selects the text-only layout. The other layout is hidden
            // so a reused row never shows both.
            if (!TextUtils.isEmpty(data.getNewsImage())) {
                //有图片时使用普通布局
                normalLayout.setVisibility(View.VISIBLE);
                noImgLayout.setVisibility(View.GONE);
                title.setText(TextUtils.isEmpty(data.getNewsTitle()) ? "" : data.getNewsTitle());
                // An empty publish time gives an empty label. Otherwise the date comes from
                // DateUtils.getDataDate applied to the whole item.
                time.setText(TextUtils.isEmpty(data.getPubTime()) ? "" : DateUtils.formatDate(DateUtils.getDataDate(data), ""));
                clickcount.setVisibility(View.GONE);
                lable.setVisibility(View.GONE);
                // Audio items get the voice icon and video items the play icon. Every other type
                // hides the icon, so a reused row drops a stale one.
                if (data.getNewsType() == SkipUtil.NEWS_TYPE_AUDIO) {
                    news_type.setImageResource(R.mipmap.icon_home_voice);
                    news_type.setVisibility(View.VISIBLE);
                } else {
                    if (data.getNewsType() == SkipUtil.NEWS_TYPE_VIDEO) {
                        news_type.setImageResource(R.mipmap.icon_home_play);
                        news_type.setVisibility(View.VISIBLE);
                    } else {
                        news_type.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(data.getNewsMediaLength())){
                    play_length.setVisibility(View.GONE);
                    play_length.setText(data.getNewsMediaLength());
                }else{
                    play_length.setVisibility(View.GONE);
                }
                GlideUtil.loadImgSmall169Def(context,data.getNewsImage(),img);
                title.setLines(3);
                img.setVisibility(View.VISIBLE);
            } else {
                // The text-only layout shows just the title and time; click count and label are
                // hidden here too.
                normalLayout.setVisibility(View.GONE);
                noImgLayout.setVisibility(View.VISIBLE);
                noImgTitle.setText(TextUtils.isEmpty(data.getNewsTitle()) ? "" : data.getNewsTitle());
                noImgTime.setText(TextUtils.isEmpty(data.getPubTime()) ? "" : DateUtils.formatDate(DateUtils.getDataDate(data), ""));
                noImgClick.setVisibility(View.GONE);
                noImgLab.setVisibility(View.GONE);
            }
        }
    }
}
