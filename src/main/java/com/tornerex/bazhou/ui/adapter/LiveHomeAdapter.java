/*
 * Feeds the live home list, where each item reports its own row type through getDataViewType.
 * onCreateViewHolder picks the layout and holder for that type and hands it the shared pairs,
 * fragment, activity and click listeners. These values are copied into holders when they are
 * created, so the setters need to run before the list creates its rows; rows created earlier keep
 * whatever was set at that time. Lifecycle calls on the adapter are forwarded to a
 * LittleLifeManager that gathers the receivers passed to addLife.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.util.LittleLifeManager;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.bazhou.ui.adapter.holder.LiveHomeAdvanceHolder;
import com.tornerex.bazhou.ui.adapter.holder.LiveHomeCountDownHolder;
import com.tornerex.bazhou.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.bazhou.ui.adapter.holder.LiveHomeTvItemHolder;
import com.tornerex.bazhou.ui.adapter.holder.OnlyTitleHolder;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播首页的适配器
 */
public class LiveHomeAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {
    /**
     * Collects the lifecycle receivers passed to addLife so that onResume, onPause and onDestory
     * can reach them.
     */
    private LittleLifeManager littleLifeManager = new LittleLifeManager();
    private BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    private BaseFragment fragment;

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handed by reference to the TV, countdown and live-row holders, so a later setPairs only
     * affects holders created after it.
     */
    private ArrayList<Pair<String, String>> pairs;

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    //item订阅/取消订阅的委托
    private OnItemInternalClick onItemSubscribeClick;

    public OnItemInternalClick getOnItemSubscribeClick() {
        return onItemSubscribeClick;
    }

    public void setOnItemSubscribeClick(OnItemInternalClick onItemSubscribeClick) {
        this.onItemSubscribeClick = onItemSubscribeClick;
    }

    private com.tornerex.bazhou.ui.adapter.holder.LiveHomeItemHolder.LiveItemClickListener listener;

    public void setListener(com.tornerex.bazhou.ui.adapter.holder.LiveHomeItemHolder.LiveItemClickListener listener) {
        this.listener = listener;
    }

    private com.tornerex.bazhou.ui.adapter.holder.LiveHomeTvItemHolder.LiveItemClickListener tvItemClickListener;

    public void setTvItemClickListener(LiveHomeTvItemHolder.LiveItemClickListener tvItemClickListener) {
        this.tvItemClickListener = tvItemClickListener;
    }

    public LiveHomeAdapter(Context context, List<IListShowData> datas) {
        super(context, datas);
    }

    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // A raw type because each branch assigns a different holder subclass.
        BaseAbsHolder baseAbsHolder = null;
        View view;
        switch (viewType) {
            // The top TV row gets tvItemClickListener, while live rows get listener. The two listener types
            // differ.
            case VIEWTYPE_TOP_TV:
                view = LayoutInflater.from(context).inflate(R.layout.item_tv, parent, false);
                LiveHomeTvItemHolder tvHolder = new LiveHomeTvItemHolder(context, view, tvItemClickListener, fragment);
                tvHolder.setPairs(pairs);
                tvHolder.setFragment(fragment);
                tvHolder.setActivity(activity);
                baseAbsHolder = tvHolder;
                break;
            case VIEWTYPE_ADVANCE://预约区块
                view = LayoutInflater.from(context).inflate(R.layout.item_live_advance, parent, false);
                LiveHomeAdvanceHolder advanceHolder = new LiveHomeAdvanceHolder(context, view);
                advanceHolder.setInternalClick(onItemSubscribeClick);
                baseAbsHolder = advanceHolder;
                break;
            // The countdown reservation block receives pairs, fragment and activity, but no click
            // listener.
            case VIEWTYPE_ADVANCE_LIST:
                view = LayoutInflater.from(context).inflate(R.layout.item_live_home_count_down, parent, false);
                LiveHomeCountDownHolder holder = new LiveHomeCountDownHolder(context, view);
                holder.setPairs(pairs);
                holder.setFragment(fragment);
                holder.setActivity(activity);
                baseAbsHolder = holder;
                break;
            case VIEWTYPE_TITLE://标题
                view = LayoutInflater.from(context).inflate(R.layout.item_live_title, parent, false);
                baseAbsHolder = new OnlyTitleHolder(context, view);
                break;
            // Any view type not matched above also falls through to this row; an item reporting
            // type 7 gets the live child layout.
            case VIEWTYPE_LIVE:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_live_home_child, parent, false);
                LiveHomeItemHolder homeItemHolder = new LiveHomeItemHolder(context, view, listener, fragment);
                homeItemHolder.setInternalClick(onItemSubscribeClick);
                homeItemHolder.setPairs(pairs);
                homeItemHolder.setFragment(fragment);
                homeItemHolder.setActivity(activity);
                baseAbsHolder = homeItemHolder;
                break;
        }
        return baseAbsHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must match one of the VIEWTYPE constants for a dedicated holder; any other
        // value ends in the default live row.
        return data.get(position).getDataViewType();
    }

    @Override
    public void onBindViewHolder(BaseAbsHolder<IListShowData> holder, int position) {
        super.onBindViewHolder(holder, position);
        // 最后一项 -11，其余 0
        holder.setItemMode(position == (getItemCount() - 1) ? -11 : 0);
    }

    @Override
    protected void addLife(IAndroidLittleLife lifeInf) {
        // Receivers registered here are driven by the lifecycle methods below.
        littleLifeManager.addLifeInf(lifeInf);
    }

    @Override
    public void onResume() {
        // Each of these three forwards the same-named call to littleLifeManager, which the host
        // has to call for registered receivers to see the lifecycle change.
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

    //顶部的电视直播
    public static final int VIEWTYPE_TOP_TV = 1;

    //预约区块 title
    public static final int VIEWTYPE_ADVANCE = 2;

    //预约区块 ui
    public static final int VIEWTYPE_ADVANCE_LIST = 5;

    //预约下面的title
    public static final int VIEWTYPE_TITLE = 3;

    //正在直播和历史直播的区块
    public static final int VIEWTYPE_LIVE = 4;
}
