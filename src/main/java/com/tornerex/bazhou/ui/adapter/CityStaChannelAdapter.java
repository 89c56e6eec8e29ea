/*
 * Shows city or state channel rows built from FCityState items. Each holder gets two click routes:
 * the adapter itself as its general internal-click target, and a separate subscribe listener
 * passed straight through.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FCityState;
import com.tornerex.bazhou.ui.adapter.holder.CityStaChannelHolder;

import java.util.List;

public class CityStaChannelAdapter extends BaseHolderAbsAdapter<FCityState, CityStaChannelHolder> {

    /**
     * Read only when a holder is created, so setting it later leaves existing holders with the
     * earlier listener.
     */
    private OnItemInternalClick onSubscribeClick;

    public OnItemInternalClick getOnSubscribeClick() {
        return onSubscribeClick;
    }

    public void setOnSubscribeClick(OnItemInternalClick onSubscribeClick) {
        this.onSubscribeClick = onSubscribeClick;
    }

    public CityStaChannelAdapter(Context context, List<FCityState> data) {
        super(context, data);
    }

    @Override
    public CityStaChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_state_channel, parent, false);
        CityStaChannelHolder holder = new CityStaChannelHolder(context, view);
        holder.setInternalClick(this);
        holder.setOnItemInternalClick(onSubscribeClick);
        return holder;
    }

    @Override
    public CityStaChannelAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }
}
