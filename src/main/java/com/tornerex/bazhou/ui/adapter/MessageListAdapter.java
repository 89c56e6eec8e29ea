/*
 * Lists MessageInfo entries with their content, date and an unread dot, and reports taps through
 * OnItemClickListener. Each holder sets its click listener once, when it is created. The listener
 * field is read at tap time, so setListener also works for rows already on screen.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.MessageInfo;

import java.util.List;

/**
 * 消息列表：内容、时间，未读（status 0）的消息带红点；点一条交给 OnItemClickListener
 */
public class MessageListAdapter extends BaseRecylerAdapter<MessageInfo, MessageListAdapter.MessageHolder> {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MessageInfo messageInfo);
    }

    public MessageListAdapter(Context context, List<MessageInfo> data) {
        super(context, data);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        MessageInfo info = getItem(position);
        holder.content.setText(info.getContent());
        holder.time.setText(info.getDate());
        // Only status 0 shows the dot; INVISIBLE rather than GONE keeps its space, so the text
        // does not shift between read and unread rows.
        holder.unread.setVisibility(info.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    class MessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View unread;
        TextView content;
        TextView time;

        MessageHolder(View itemView) {
            super(itemView);
            unread = itemView.findViewById(R.id.item_mine_message_unread);
            content = itemView.findViewById(R.id.item_mine_message_content);
            time = itemView.findViewById(R.id.item_mine_message_time);
            // The listener is set once per holder rather than on every bind, and the item is
            // looked up when the tap happens.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so a recycled holder reports the message it shows
            // now; a null item is skipped.
            MessageInfo info = getItem(getAdapterPosition());
            if (listener != null && info != null) {
                listener.onItemClick(info);
            }
        }
    }
}
