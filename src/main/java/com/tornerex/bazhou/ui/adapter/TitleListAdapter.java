/*
 * Lists plain strings, one title per row from item_skip_title. A tap passes the row view, the
 * clicked view (the row itself) and the row's adapter position to the adapter's
 * onItemInternalClick, so the listener gets a position rather than the string.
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

import java.util.List;

/**
 * One line of text a row. A tap goes to the internal click listener with the row's position.
 */
public class TitleListAdapter extends BaseRecylerAdapter<String, TitleListAdapter.TitleHolder> {

    public TitleListAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_skip_title, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        holder.title.setText(getItem(position));
    }

    /**
     * Non-static so onClick can call the enclosing adapter's onItemInternalClick.
     */
    class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;

        TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on unchanged.
            onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }
}
