/*
 * Shows chat messages and keeps them ordered by the date DateUtils reads from each item. setDatas
 * replaces the whole list, addDatas merges a batch and re-sorts, and addDatasToTop prepends
 * without sorting. Each of them refreshes the whole list view. The sort direction follows
 * setLiving, so it should be set before batches are merged.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.utils.DateUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ChatItem;
import com.tornerex.bazhou.ui.adapter.holder.ChatHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatRoomAdapter extends BaseHolderAbsAdapter<ChatItem, ChatHolder>{

    private boolean isLiving = false;

    /**
     * Compares by message date: newest first while living, oldest first otherwise. A null item on
     * either side compares as equal.
     */
    private Comparator<ChatItem> dyComparator = new Comparator<ChatItem>() {
        @Override
        public int compare(ChatItem chatItem, ChatItem n1) {
            int result = 0;
            if(chatItem != null && n1 != null){
                if (isLiving) {
                    result = DateUtils.getDataDate(n1).compareTo(DateUtils.getDataDate(chatItem));
                }else {
                    result = DateUtils.getDataDate(chatItem).compareTo(DateUtils.getDataDate(n1));
                }
            }
            return result;
        }
    };

    public ChatRoomAdapter(Context context, List<ChatItem> data) {
        super(context, data);
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false);
        return new ChatHolder(context, view);
    }

    public void setLiving(boolean living) {
        isLiving = living;
    }

    public void setDatas(List<ChatItem> data){
        if (this.data==null){
            this.data = new ArrayList<ChatItem>();
        }
        // The items are copied into the adapter's own list, so the caller's list object is not
        // kept.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addDatas(List<ChatItem> data){
        if (this.data==null){
            this.data = new ArrayList<>();
        }
        // Collections.sort is stable, so new items placed in front stay ahead of existing items
        // that have the same date.
        this.data.addAll(0,data);
        Collections.sort(this.data, dyComparator);
        notifyDataSetChanged();
    }
    public void addDatasToTop(List<ChatItem> data){
        if (this.data==null){
            this.data = new ArrayList<>();
        }
        // No sort here: the batch goes above the current items in the order given.
        this.data.addAll(0,data);
        notifyDataSetChanged();
    }
}
