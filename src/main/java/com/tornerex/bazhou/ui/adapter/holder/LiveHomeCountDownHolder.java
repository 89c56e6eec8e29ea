/*
 * Binds one live reservation row: the time string and a subscribed or not-subscribed label, both
 * taken from an IAdvanceData item. setFragment only stores the fragment, and this class never
 * reads it.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.ui.datainf.IAdvanceData;
import com.tornerex.bazhou.ui.util.IListShowData;

/**
 * 直播预约的一项：预约时间和是否已预约
 */
public class LiveHomeCountDownHolder extends BaseAbsHolder<IListShowData> {
    private TextView time;
    private TextView state;
    protected BaseFragment fragment;

    public LiveHomeCountDownHolder(Context context, View itemView) {
        super(context, itemView);
        time = itemView.findViewById(R.id.live_advance_time);
        state = itemView.findViewById(R.id.live_advance_state);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setData(IListShowData data) {
        // Any other IListShowData type is skipped and leaves the row's previous text showing.
        if (data instanceof IAdvanceData) {
            IAdvanceData advance = (IAdvanceData) data;
            time.setText(advance.getTime());
            state.setText(advance.isSubscribe() ? R.string.home_advance_subscribed : R.string.home_advance);
        }
    }
}
