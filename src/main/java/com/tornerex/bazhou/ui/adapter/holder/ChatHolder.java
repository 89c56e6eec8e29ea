package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ChatItem;

/**
 * One row of a live room's chat list: the time the message was sent.
 */
public class ChatHolder extends BaseAbsHolder<ChatItem> {
    private TextView time;

    public ChatHolder(Context context, View itemView) {
        super(context, itemView);
        time = itemView.findViewById(R.id.chat_time);
    }

    @Override
    public void setData(ChatItem data) {
        time.setText(data.getDataDate());
    }
}
