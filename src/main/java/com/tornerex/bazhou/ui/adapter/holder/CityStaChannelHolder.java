/*
 * Shows one district or county station: its logo and institution name, with the item stored under
 * adapter_item_data_key on both the row and the status view. One onClick serves both views. A tap
 * on status goes to the separately set subscribe listener, and any other tap goes to the base
 * internalClick. Either listener gets the row view, the tapped view and the adapter position.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FCityState;
import com.tornerex.bazhou.ui.utils.GlideUtil;

/**
 * 一个区县台（机构）：图标和名称，点击交给适配器；订阅按钮交给订阅的监听
 */
public class CityStaChannelHolder extends BaseRecylerHolder<FCityState> implements View.OnClickListener {
    private ImageView logo;
    private TextView name;
    private View status;
    /**
     * Kept apart from internalClick so subscribe taps reach their own listener; while it is null,
     * subscribe taps are ignored.
     */
    private OnItemInternalClick onSubscribeClick;

    public CityStaChannelHolder(Context context, View itemView) {
        super(context, itemView);
        logo = itemView.findViewById(R.id.city_channel_logo);
        name = itemView.findViewById(R.id.city_channel_name);
        status = itemView.findViewById(R.id.item_city_state_channel_status);
        itemView.setOnClickListener(this);
        status.setOnClickListener(this);
    }

    public void setOnItemInternalClick(OnItemInternalClick onSubscribeClick) {
        this.onSubscribeClick = onSubscribeClick;
    }

    @Override
    public void setData(FCityState data) {
        itemView.setTag(R.id.adapter_item_data_key, data);
        // Also tagged on status so the subscribe listener can read the item from the view it
        // receives.
        status.setTag(R.id.adapter_item_data_key, data);
        name.setText(data.getInstitutionName());
        if (!TextUtils.isEmpty(data.getInstitutionLogo())) {
            GlideUtil.getGlid(context, data.getInstitutionLogo()).into(logo);
        } else {
            // Cleared so a recycled row does not keep the previous station's logo.
            logo.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Compared by identity: only the status view itself goes to the subscribe listener.
        OnItemInternalClick click = v == status ? onSubscribeClick : internalClick;
        if (click != null) {
            click.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
