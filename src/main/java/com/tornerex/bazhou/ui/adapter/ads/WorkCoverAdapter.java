/*
 * Backs a list of image path strings: either an editable list that starts empty, or one fixed
 * image given at construction. Each holder is built with the single-image flag and reports
 * internal clicks back to this adapter. Before each base bind, the holder is given the current
 * item count. Clicks open an image viewer over all entries only in list mode.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.ui.adapter.ads.holder.WorkCoverVH;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Collections;

public class WorkCoverAdapter extends BaseHolderAbsAdapter<String, WorkCoverVH> {
    /**
     * Set only by the single-image constructor. It is passed to every holder and turns off the
     * click viewer.
     */
    private boolean isAddImg=false;
    public WorkCoverAdapter(Context context) {
        super(context, new ArrayList<String>());

    }
    public WorkCoverAdapter(Context context, String img) {
        super(context, Collections.singletonList(img));
        isAddImg=true;
    }
    @Override
    public WorkCoverVH onCreateViewHolder(ViewGroup parent, int viewType) {
        WorkCoverVH workCoverVH = new WorkCoverVH(parent,isAddImg);
        workCoverVH.setInternalClick(this);
        return workCoverVH;
    }

    @Override
    public void onBindViewHolder(WorkCoverVH holder, int position) {
        // The count is set before the base bind so the holder already has it while its content is
        // filled.
        holder.setCount(getItemCount());
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int addData(String data) {
        // The index is the last position, floored at 0: with 3 items the base call gets 2, and
        // with none it gets 0.
        return super.addData(data,Math.max(getItemCount()-1,0));
    }

    @Override
    public void onItemInternalClick(View v, View subView, int position) {
        super.onItemInternalClick(v, subView, position);
        if(!isAddImg)
        GlideUtil.lookImgs(context,getData(),position);
    }
    /**
     * A negative index is ignored. An index in range replaces that entry in place. Any larger
     * index falls through to addData, so index 5 with 3 items goes to position 2.
     */
    public void setData(String data, int index) {
        if (index>-1){
            if (index<getItemCount()){
                this.data.set(index, data);
                notifyItemChanged(index);
            }else {
                addData(data);
            }
        }
    }

    public void addSeletcIocn(){
        // Appends an empty-string entry only when there are fewer than 9 items and the list is empty
        // or the last one is not already empty. At most one such entry is ever added in a row.
        if (data.size()<9&&(data.isEmpty()||!data.get(data.size()-1).equals(""))){
            data.add("");
        }
    }
}
