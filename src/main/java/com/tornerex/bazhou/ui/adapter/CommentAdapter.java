/*
 * Shows the comments of a topic detail page, one row per FComment. Each holder is given the
 * adapter's data list and the adapter as its internal-click target. Both addData overloads create
 * the list on first use, return -1 for a null item, and return the index where the item landed.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.ui.adapter.holder.CommentHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseHolderAbsAdapter<FComment, CommentHolder> {
    public CommentAdapter(Context context, List<FComment> data) {
        super(context, data);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching keeps the item root's layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_detail_comment, parent, false);
        CommentHolder holder = new CommentHolder(context, view,data);
        holder.setInternalClick(this);
        return holder;
    }

    @Override
    public CommentAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    @Override
    public int addData(FComment data) {
        if (data!=null){
            if (this.data==null){
                this.data = new ArrayList<>();
            }
            // The current size is the appended item's index; for example, with 4 items the new one
            // lands at 4.
            int index = this.data.size();
            this.data.add(data);
            notifyItemInserted(index);
            notifyDataSetChanged();
            return index;
        }
        return -1;
    }

    @Override
    public int addData(FComment data, int position) {
        if (data==null){
            return -1;
        }
        if (this.data==null){
            this.data = new ArrayList<>();
        }
        int index = this.data.size();
        // Out-of-range positions append instead. With 3 items, position 5 or -1 adds at index 3
        // and returns 3, while position 1 inserts there and shifts later items down.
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
}
