package com.briberen.generalibrary.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briberen.generalibrary.ui.util.OnItemInternalCheckChangedListener;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;

/**
 * A list item's holder. Its views are looked up in initInject, which the constructor calls, so a
 * subclass may use them right after super(...). Clicks and check changes inside the item go to
 * the listeners set here (usually the adapter).
 */
public abstract class BaseRecylerHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected OnItemInternalClick internalClick;
    protected OnItemInternalCheckChangedListener internalCheckChangedListener;
    /** the view type the adapter made this holder for */
    protected int type;
    /** a mode flag the adapter passes on to its holders */
    protected boolean isAct;

    public BaseRecylerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initInject();
    }

    protected void initInject() {
    }

    public abstract void setData(T data);

    public BaseRecylerHolder setInternalClick(OnItemInternalClick internalClick) {
        this.internalClick = internalClick;
        return this;
    }

    public BaseRecylerHolder setInternalCheckChangedListener(OnItemInternalCheckChangedListener internalCheckChangedListener) {
        this.internalCheckChangedListener = internalCheckChangedListener;
        return this;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAct(boolean act) {
        isAct = act;
    }

    /** The holder is dropped; subclasses release what they hold. */
    public void onDestory() {
    }
}
