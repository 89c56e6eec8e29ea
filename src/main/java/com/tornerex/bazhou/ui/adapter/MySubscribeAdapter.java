/*
 * Shows the user's live-show bookings, one row per FSubscribe with its title, start time and
 * booking state, where both the state text and its colour follow isSubscribe(). Each bind stores
 * the row's item on the row view under adapter_item_data_key. A tap hands the row view, a null
 * child view and the adapter position to the adapter's onItemInternalClick, so a listener can read
 * the item back from the tag. remove deletes a row through the base class's removeByPostion.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FSubscribe;

import java.util.List;

/**
 * 我的预约：直播标题、开播时间和预约状态。点一行时，该行的 FSubscribe 放在 adapter_item_data_key 标签里交给点击监听
 */
public class MySubscribeAdapter extends BaseRecylerAdapter<FSubscribe, MySubscribeAdapter.SubscribeHolder> {

    public MySubscribeAdapter(Context context, List<FSubscribe> data) {
        super(context, data);
    }

    @Override
    public MySubscribeAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    public void remove(int position) {
        removeByPostion(position);
    }

    @Override
    public SubscribeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_subscribe, parent, false));
    }

    @Override
    public void onBindViewHolder(SubscribeHolder holder, int position) {
        FSubscribe item = getItem(position);
        // The tag is set on every bind because rows are recycled; without it a reused row would
        // still carry the item it showed before.
        holder.itemView.setTag(R.id.adapter_item_data_key, item);
        holder.title.setText(item.getLiveTitle());
        holder.time.setText(item.getLiveTime());
        holder.state.setText(item.isSubscribe() ? R.string.mine_txt_subscribe_on : R.string.mine_txt_subscribe_off);
        // A booked item shows mine_txt_subscribe_on in mine_text_light; an unbooked one shows
        // mine_txt_subscribe_off in mine_subscribe_on.
        holder.state.setTextColor(context.getResources().getColor(item.isSubscribe() ? R.color.mine_text_light : R.color.mine_subscribe_on));
    }

    class SubscribeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView time;
        TextView state;

        SubscribeHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_mine_subscribe_title);
            time = itemView.findViewById(R.id.item_mine_subscribe_time);
            state = itemView.findViewById(R.id.item_mine_subscribe_state);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The whole row is the click target, so no child view is passed; getAdapterPosition
            // gives RecyclerView.NO_POSITION (-1) while the row is being removed.
            onItemInternalClick(itemView, null, getAdapterPosition());
        }
    }
}
