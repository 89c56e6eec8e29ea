/*
 * Builds the featured home list from IListShowData items and picks a holder for each item by its
 * getDataViewType. Banner, live, date title and entry types get their own holders, and every other
 * value becomes a News24Holder. Listeners, the fragment and the pairs are copied into holders only
 * when they are created, so they must be set before the list shows. Live holders join a
 * LittleLifeManager, and the adapter's onResume, onPause and onDestory forward to it, so the host
 * must call them.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.LittleLifeManager;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.HomeListItem;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.ui.adapter.holder.HomeBannerHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeEntryHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeLiveHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeSpecialHolder;
import com.tornerex.bazhou.ui.adapter.holder.News24Holder;
import com.tornerex.bazhou.ui.fragment.CountryGreatFragment;
import com.tornerex.bazhou.ui.fragment.GreatestFragment;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选页的列表：轮播（1）、直播（3）、日期标题（6、7）、快捷入口（14），其余为新闻
 */
public class GreatestAdapter extends BaseRecylerAdapter<IListShowData, RecyclerView.ViewHolder> {
    /**
     * These values must match what items return from getDataViewType; any value not listed falls
     * through to the news layout.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_LIVE = 3;
    public static final int TYPE_DATE_TITLE = 6;
    public static final int TYPE_FIRST_DATE_TITLE = 7;
    public static final int TYPE_ENTRY = 14;

    private OnItemInternalClick activeClick;
    private Fragment fragment;
    private ArrayList<Pair<String, String>> pairs;
    private HomeSpecialHolder.OnSpecialSelectMoreListener specialListener;
    private HomeLiveHolder.OnLivePlayingListener playingListener;
    private HomeEntryHolder.OnEntryClickListener entryClickListener;
    private News24Holder.OnNewsItemClickListener itemClickListener;
    /**
     * Collects live holders so the screen's lifecycle calls reach their players.
     */
    private LittleLifeManager littleLifeManager = new LittleLifeManager();

    /**
     * The setters below can replace these listeners, but only holders created afterwards see the
     * new ones.
     */
    public GreatestAdapter(Context context, List<IListShowData> data,
                           HomeSpecialHolder.OnSpecialSelectMoreListener specialListener,
                           HomeLiveHolder.OnLivePlayingListener playingListener) {
        super(context, data);
        this.specialListener = specialListener;
        this.playingListener = playingListener;
    }

    public void setActiveClick(OnItemInternalClick activeClick) {
        this.activeClick = activeClick;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    public void setPlayingListener(HomeLiveHolder.OnLivePlayingListener playingListener) {
        this.playingListener = playingListener;
    }

    public void setSpecialListener(HomeSpecialHolder.OnSpecialSelectMoreListener specialListener) {
        this.specialListener = specialListener;
    }

    public void setEntryClickListener(HomeEntryHolder.OnEntryClickListener entryClickListener) {
        this.entryClickListener = entryClickListener;
    }

    public void setItemClickListener(News24Holder.OnNewsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDatass(List<IListShowData> datas) {
        setData(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so a new kind of item needs a case below or it is
        // drawn as news.
        return getItem(position).getDataViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_BANNER:
                // Banner clicks go to activeClick, which stays null here if setActiveClick was not
                // called first.
                return new HomeBannerHolder(context, inflater.inflate(R.layout.item_home_banner, parent, false)).setInternalClick(activeClick);
            case TYPE_LIVE:
                HomeLiveHolder liveHolder = new HomeLiveHolder(context, inflater.inflate(R.layout.item_home_live, parent, false));
                liveHolder.setPlayingListener(playingListener);
                // Player setup is left to the hosting fragment when it is one of these two types;
                // for any other fragment, or none, the player is not set up here.
                if (fragment instanceof GreatestFragment) {
                    ((GreatestFragment) fragment).initPlayer(liveHolder.player);
                } else if (fragment instanceof CountryGreatFragment) {
                    ((CountryGreatFragment) fragment).initPlayer(liveHolder.player);
                }
                // A live holder is registered once, when it is created; a recycled one is reused
                // without being added again.
                littleLifeManager.addLifeInf(liveHolder);
                return liveHolder;
            case TYPE_DATE_TITLE:
            // Both date types share one layout and TitleRow, so the item at those positions must
            // be a Titles.
            case TYPE_FIRST_DATE_TITLE:
                return new TitleRow(context, inflater.inflate(R.layout.item_home_date_title, parent, false));
            case TYPE_ENTRY:
                return new HomeEntryHolder(context, inflater.inflate(R.layout.item_home_entry, parent, false), entryClickListener);
            default:
                News24Holder newsHolder = new News24Holder(context, inflater.inflate(R.layout.item_news_24_cl, parent, false));
                newsHolder.setPairs(pairs);
                newsHolder.setItemClickListener(itemClickListener);
                return newsHolder;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseRecylerHolder) holder).setData(getItem(position));
        // callLoadMore gets the position on every bind, including when a row is bound again after
        // scrolling back.
        callLoadMore(position);
    }

    @Override
    public void onResume() {
        littleLifeManager.onResume();
    }

    @Override
    public void onPause() {
        littleLifeManager.onPause();
    }

    @Override
    public void onDestory() {
        littleLifeManager.onDestory();
    }

    /**
     * 轮播：点击交给 activeClick（条目数据放在 adapter_item_data_key 上，位置为轮播中的位置）
     */
    private static class TitleRow extends BaseRecylerHolder<Titles> {
        /**
         * Date heading row: it shows the Titles item's date string and has no click handling.
         */
        private TextView title;

        TitleRow(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.home_date_title);
        }

        @Override
        public void setData(Titles data) {
            title.setText(data.getDateString());
        }
    }
}
