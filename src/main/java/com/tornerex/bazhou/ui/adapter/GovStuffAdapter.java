/*
 * Lists institutions, each with its logo, name, subscribe state and up to two of its news rows.
 * Each GovHolder puts the data behind a view in the view's tag and reports clicks on four views to
 * its internalClick. The holder's internalClick is the adapter itself, and setItemInternalClick on
 * the adapter registers the outside listener.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.GovItemBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.List;

/**
 * 政务机构列表：机构（li_all）、订阅按钮（item_city_state_channel_status）和它最新的两条新闻（li_one、li_two）。
 * 点击的 view 带着它的数据（adapter_item_data_key），自己作为第一个参数交给 itemInternalClick
 */
public class GovStuffAdapter extends BaseHolderAbsAdapter<GovItemBean, GovStuffAdapter.GovHolder> {

    public GovStuffAdapter(Context context, List<GovItemBean> data) {
        super(context, data);
    }

    @Override
    public GovHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GovHolder holder = new GovHolder(context, LayoutInflater.from(context).inflate(R.layout.item_gov_stuff, parent, false));
        // The holder reports clicks to the adapter rather than straight to an outside listener.
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public GovStuffAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    static class GovHolder extends BaseRecylerHolder<GovItemBean> implements View.OnClickListener {
        private View all, one, two;
        private ImageView logo;
        private TextView name, status, oneTitle, twoTitle;

        GovHolder(Context context, View itemView) {
            super(context, itemView);
            all = itemView.findViewById(R.id.li_all);
            one = itemView.findViewById(R.id.li_one);
            two = itemView.findViewById(R.id.li_two);
            logo = itemView.findViewById(R.id.gov_item_logo);
            name = itemView.findViewById(R.id.gov_item_name);
            status = itemView.findViewById(R.id.item_city_state_channel_status);
            oneTitle = itemView.findViewById(R.id.gov_item_news_1);
            twoTitle = itemView.findViewById(R.id.gov_item_news_2);
            all.setOnClickListener(this);
            one.setOnClickListener(this);
            two.setOnClickListener(this);
            status.setOnClickListener(this);
        }

        @Override
        public void setData(GovItemBean data) {
            // Only the whole row and the status view carry the GovItemBean; the two news rows
            // carry a NewsItem, set in showNews. A click handler reading the tag therefore gets a
            // different type depending on the view.
            all.setTag(R.id.adapter_item_data_key, data);
            status.setTag(R.id.adapter_item_data_key, data);
            name.setText(data.getInstitutionName());
            // The same status view shows subscribed or subscribe and also takes the subscribe
            // click.
            status.setText(data.isSubscibe() ? R.string.home_subscribed : R.string.home_subscribe);
            if (!TextUtils.isEmpty(data.getInstitutionLogo())) {
                GlideUtil.getGlid(context, data.getInstitutionLogo()).into(logo);
            } else {
                // Clearing the image keeps a recycled row from showing the previous institution's
                // logo.
                logo.setImageDrawable(null);
            }
            List<NewsItem> news = data.getNewsList();
            // The size checks choose the rows: one news item fills row one and hides row two, and
            // a null or empty list hides both.
            showNews(one, oneTitle, news != null && news.size() > 0 ? news.get(0) : null);
            showNews(two, twoTitle, news != null && news.size() > 1 ? news.get(1) : null);
        }

        private void showNews(View row, TextView title, NewsItem item) {
            // Hidden rows also get a null tag and empty text, so a recycled row keeps no stale
            // news item.
            row.setVisibility(item == null ? View.GONE : View.VISIBLE);
            row.setTag(R.id.adapter_item_data_key, item);
            title.setText(item == null ? "" : item.getNewsTitle());
        }

        @Override
        public void onClick(View v) {
            if (internalClick != null) {
                // The position is read at tap time, so a recycled holder reports the row it shows
                // now.
                internalClick.onItemInternalClick(v, v, getAdapterPosition());
            }
        }
    }
}
