/*
 * Shows a comment detail page where each item picks its own row kind through getDataViewType. The
 * value 301 selects the anchor dynamics layout, and every other value selects a comment row. Play
 * clicks from that top row go through a fixed forwarding listener to whichever playClick is set
 * when the click happens. Comment rows report to the adapter itself and receive the anchorId at
 * creation. Both addData overloads create the list on first use, return -1 for null, and return
 * the index where the item landed.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.adapter.holder.AnchorCommentDynamicsHolder;
import com.tornerex.bazhou.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.bazhou.ui.adapter.holder.CommentHolder;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {

    private String anchorId;
    /**
     * Matches the value an item returns from getDataViewType to request the anchor dynamics row.
     */
    public static final int TYPE_TOP = 301;

    private OnItemInternalClick playClick;
    /**
     * Holders keep this forwarder rather than playClick itself, so setPlayClick still takes effect
     * after holders exist. If no playClick is set, the click is dropped.
     */
    private OnItemInternalClick internalPlayClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View v, View subView, int position) {
            if (playClick!=null){
                playClick.onItemInternalClick(v,subView,position);
            }
        }
    };

    public OnItemInternalClick getPlayClick() {
        return playClick;
    }

    public void setPlayClick(OnItemInternalClick playClick) {
        this.playClick = playClick;
    }

    public CommentDetailAdapter(Context context, List<IListShowData> data) {
        super(context, data);
    }

    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAbsHolder holder;
        View view;
        if (viewType == TYPE_TOP){
            // Inflating with no parent means the layout_ attributes on the item root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_anchor_comment_dynamics, null);
            holder = new AnchorCommentDynamicsHolder(context, view,null);
            holder.setInternalClick(internalPlayClick);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_topic_detail_comment, null);
            holder = new CommentHolder(context, view,null);
            ((CommentHolder) holder).setAnchorId(anchorId);
            holder.setInternalClick(this);
        }
        return holder;
    }



    @Override
    public int getItemViewType(int position) {
        IListShowData data = getItem(position);
        if (data != null){
            return data.getDataViewType();
        }
        // With no item at the position, the base adapter's view type is used, and any value other
        // than 301 leads to a comment row.
        return super.getItemViewType(position);
    }

    @Override
    public CommentDetailAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    @Override
    public int addData(IListShowData data) {
        if (data!=null){
            if (this.data==null){
                this.data = new ArrayList<>();
            }
            // The current size is the appended item's index; with 2 items, for example, the new
            // one lands at 2.
            int index = this.data.size();
            this.data.add(data);
            notifyItemInserted(index);
            notifyDataSetChanged();
            return index;
        }
        return -1;
    }

    @Override
    public int addData(IListShowData data, int position) {
        if (data==null){
            return -1;
        }
        if (this.data==null){
            this.data = new ArrayList<>();
        }
        int index = this.data.size();
        // Positions outside the list, including one equal to its size, append instead. With 2
        // items, position 7 adds at index 2 and returns 2.
        if (position>=0&&position<index){
            this.data.add(position,data);
            index = position;
        }else {
            this.data.add(data);
        }

        notifyItemInserted(index);
        notifyDataSetChanged();
        return index;
    }

    /**
     * Read only when a comment holder is created, so the value must be set before those rows are
     * built.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
