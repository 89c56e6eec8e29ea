/*
 * Makes the TV live entry tappable as a whole row and passes the last bound item to the
 * LiveItemClickListener. The fragment is stored but never read here.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 直播页顶部的电视直播入口
 */
public class LiveHomeTvItemHolder extends BaseAbsHolder<IListShowData> implements View.OnClickListener {

    public interface LiveItemClickListener {
        void onTvItemClick(IListShowData item);
    }

    private LiveItemClickListener listener;
    protected BaseFragment fragment;
    private IListShowData item;

    public LiveHomeTvItemHolder(Context context, View itemView, LiveItemClickListener listener, BaseFragment fragment) {
        super(context, itemView);
        this.listener = listener;
        this.fragment = fragment;
        itemView.setOnClickListener(this);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setData(IListShowData data) {
        item = data;
    }

    @Override
    public void onClick(View v) {
        // If the row is tapped before setData, item is still null and the listener receives null.
        if (listener != null) {
            listener.onTvItemClick(item);
        }
    }
}
