/*
 * Wires the five entry views of the home row to one click handler and reports which was tapped as
 * a 1-based type. Bound data is ignored, so the row shows only its layout.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 首页的快捷入口：1 民生诉求 2 有奖举报 3 重要公示 4 天天签到 5 今日巴州
 */
public class HomeEntryHolder extends BaseRecylerHolder<IListShowData> implements View.OnClickListener {

    public interface OnEntryClickListener {
        void OnEntryClick(int type);
    }

    /**
     * Order matters here. An id's index plus one is the type passed to the listener, so reordering
     * this array changes the type each view reports.
     */
    private static final int[] ENTRY_IDS = {R.id.home_entry_1, R.id.home_entry_2, R.id.home_entry_3,
            R.id.home_entry_4, R.id.home_entry_5};

    private OnEntryClickListener listener;

    public HomeEntryHolder(Context context, View itemView, OnEntryClickListener listener) {
        super(context, itemView);
        this.listener = listener;
        for (int id : ENTRY_IDS) {
            itemView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void setData(IListShowData data) {
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // Example: a tap on home_entry_3 matches index 2 and reports type 3. With no listener
            // set, every tap is dropped.
            if (ENTRY_IDS[i] == v.getId() && listener != null) {
                listener.OnEntryClick(i + 1);
            }
        }
    }
}
