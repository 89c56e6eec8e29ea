/*
 * Common base for the ad list holders: inflates the given layout without attaching it to the
 * parent, binds annotated views in initInject, and forwards taps on the whole item to the shared
 * internal click listener with the adapter position. onDestory undoes the binding.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;

public abstract class BaseAdsVH<T> extends BaseRecylerHolder<T> implements View.OnClickListener {

    /**
     * A count per holder; subclasses may override setCount to ignore it.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BaseAdsVH(Context context, ViewGroup parent, int layoutId) {
        super(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
        // Every holder forwards whole-item taps through onClick.
        itemView.setOnClickListener(this);
    }

    private Unbinder unbinder;

    @Override
    public void onDestory() {
        // Views are unbound before the parent teardown; the listener and unbinder are cleared
        // after it, so a later onClick does nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestory();
        internalClick = null;
        unbinder = null;
    }

    @Override
    protected void initInject() {
        unbinder = ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {
        if (internalClick != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the holder is being
            // removed; listeners receive it unchanged.
            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
        }
    }

}
