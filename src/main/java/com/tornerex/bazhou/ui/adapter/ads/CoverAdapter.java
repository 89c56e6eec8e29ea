/*
 * Image-grid adapter over URL strings, where an empty string marks the trailing add-image slot.
 * New images are inserted ahead of that slot, and addSeletcIocn appends the slot when there is
 * room. Clicks open the list in an image viewer, unless the adapter was built from a single URL.
 * That single-URL case sets isAddImg, which is also passed to each CoverVH.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.ui.adapter.ads.holder.CoverVH;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Collections;

public class CoverAdapter extends BaseHolderAbsAdapter<String, CoverVH> {
    private boolean isAddImg = false;

    public CoverAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    public CoverAdapter(Context context, String imgUrl) {
        super(context, Collections.singletonList(imgUrl));
        isAddImg = true;
    }

    @Override
    public CoverVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        CoverVH vh = new CoverVH(viewGroup, isAddImg);
        vh.setInternalClick(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(CoverVH coverVH, int i) {
        coverVH.setCount(getItemCount());
        super.onBindViewHolder(coverVH, i);
    }

    @Override
    public int addData(String data) {
        // Inserts before the last item. With ["a",""] the count is 2, so "b" lands at index 1 and
        // gives ["a","b",""]. An empty list inserts at 0.
        return super.addData(data, Math.max(getItemCount() - 1, 0));
    }

    public void setData(String data, int index) {
        // A negative index is ignored; an index past the end falls through to addData.
        if (index > -1) {
            if (index < getItemCount()) {
                this.data.set(index, data);
                notifyItemChanged(index);
            } else {
                addData(data);
            }
        }
    }

    public void addSeletcIocn() {
        if (ListUtils.isListValued(data)) {
            // Capped at 9 entries, and no second slot is added when the last entry is already
            // empty. If data fails ListUtils.isListValued, one slot is added.
            if (data.size() < 9 && !(data.get(data.size() - 1)).equals("")) {
                data.add("");
            }
        } else {
            data.add("");
        }

    }
    @Override
    public void onItemInternalClick(View view, View internalView, int position) {
        super.onItemInternalClick(view, internalView, position);
        if (!isAddImg) {
            GlideUtil.lookImgs(view.getContext(), data, position);
        }
    }
}
