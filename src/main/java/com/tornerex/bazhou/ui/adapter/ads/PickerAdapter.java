package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.beans.IPicker;
import com.tornerex.bazhou.ui.adapter.ads.holder.PickerVH;

public class PickerAdapter<T extends IPicker> extends BaseHolderAbsAdapter<T, PickerVH<T>> {

    /**
     * -1 means nothing is selected.
     */
    private int defSelected = -1;
    private PickerVH lastPick;
    private OnItemSelectedListener listener;

    public PickerAdapter(Context context) {
        super(context, null);
    }

    public void setDefSelected(int defSelected) {
        this.defSelected = defSelected;
    }

    @Override
    public PickerVH<T> onCreateViewHolder(ViewGroup viewGroup, int i) {
        PickerVH holder = new PickerVH(viewGroup);
        holder.setInternalClick(this);
        return holder;
    }

    /**
     * The holder bound at defSelected becomes lastPick and its item is marked selected.
     */
    @Override
    public void onBindViewHolder(final PickerVH<T> holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (defSelected == position) {
            lastPick = holder;
            data.get(position).setSelected(true);
            holder.setSelect();
        } else {
            holder.cleanSelect();
        }
        // On click, the previous item is unselected and its row is bound again (lastPick's holder
        // may show another row by now) before the new item is selected. The position used is the
        // one captured at bind time.
        holder.setOnClickListener(v -> {
            // lastPick is non-null only after a bind at defSelected or an earlier click, so
            // defSelected is a valid index here.
            if (lastPick != null) {
                data.get(defSelected).setSelected(false);
                notifyItemChanged(defSelected);
            }
            data.get(position).setSelected(true);
            holder.setData(data.get(position));
            defSelected = position;
            lastPick = holder;
        });
    }

    public int getDefSelected() {
        return defSelected;
    }

    public interface OnItemSelectedListener {
        /**
         * @param position 选中下标
         * @return 是否执行
         */
        boolean onItemSelected(int position);
    }

}
