/*
 * Header row of the live page's reservation block. A tap anywhere on the row goes to
 * doInternalClick from BaseAbsHolder, and bound data is ignored.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 直播页"预约"区块的标题，点击交给预约的委托
 */
public class LiveHomeAdvanceHolder extends BaseAbsHolder<IListShowData> implements View.OnClickListener {

    public LiveHomeAdvanceHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(IListShowData data) {
    }

    @Override
    public void onClick(View v) {
        doInternalClick(v);
    }
}
