/*
 * Grid adapter over FocusColumn items. Each holder is an RvGrideVH around a newly inflated
 * item_subscription_no_list view, with its internal clicks routed back through this adapter.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.adapter.ads.holder.RvGrideVH;

import java.util.List;

public class RvGridAdapter extends BaseHolderAbsAdapter<FocusColumn, RvGrideVH> {
    public RvGridAdapter(Context context, List<FocusColumn> data) {
        super(context, data);
    }

    @Override
    public RvGrideVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached to it, so RecyclerView can add the view
        // itself and apply the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_no_list, viewGroup, false);
        RvGrideVH vh = new RvGrideVH(context, view);
        vh.setInternalClick(this);
        return vh;
    }

    @Override
    public RvGridAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }
}
