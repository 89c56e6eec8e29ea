/*
 * Holds a list of items of type T for a RecyclerView and keeps the view in step with it: add and
 * remove methods change the list and then send the matching insert, remove or full-refresh
 * notification. Subclasses supply the row layout and a holder. onCreateViewHolder inflates that
 * layout, and onBindViewHolder hands the holder the item at its position. Each holder binds its
 * views with ButterKnife and forwards row clicks, with the item it last received, to one listener
 * shared by the adapter.
 */
package com.tornerex.bazhou.ui.activities.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public  abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * getData returns this same list, so changes made through that reference skip the notify calls
     * below.
     */
    List<T> list = new ArrayList<>();
    public List<T> getData() {
        return list;
    }
    /**
     * Only empties the list; the caller must notify the view, as removeFrom does right after
     * calling it.
     */
    public void clean(){
        list.clear();
    }
    public void addData(T data) {
        int size = list.size();
        list.add(data);
        // An empty list gets a full refresh; otherwise the new item sits at the old size, e.g.
        // adding to 3 items notifies an insert at 3.
        if (size == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemInserted(size);
    }

    public void addDatas(List<T> data) {
        int size = list.size();
        list.addAll(data);
        if (size == 0) {
            notifyDataSetChanged();
            return;
        }
        // The range starts at the old size: adding 4 items to 6 notifies positions 6 to 9.
        notifyItemRangeInserted(size, data.size());
    }

    public boolean removeByPostion(int postion) {

        // A position out of range, including any position on an empty list, returns false and
        // leaves the list as it is.
        if (postion < 0 || postion >= getItemCount()) {
            return false;
        }
        list.remove(postion);
        notifyItemRemoved(postion);
        return true;
    }

    /**
     * Removes every item from postion to the end. Position 0 goes through clean and then refreshes
     * the whole view.
     */
    public boolean removeFrom(int postion) {

        if (postion < 0 || postion >= getItemCount()) {
            return false;
        }
        if (postion == 0) {
            clean();
            notifyDataSetChanged();
            return true;
        }
        // Count of trailing items to drop: with 10 items and postion 7, size is 3 (positions 7, 8
        // and 9).
        int size = getItemCount() - postion;

        if (size == 1) {
            list.remove(postion);
            notifyItemRemoved(postion);
        } else {
            // The index stays at postion because each remove shifts the next item down; the loop
            // ends once the list has shrunk to postion items.
            for (int i = postion; i < getItemCount(); ) {
                list.remove(i);
            }
            notifyItemRangeRemoved(postion, size);
        }
        return true;
    }

    public void updataItem(int postion) {
        notifyItemRangeChanged(postion, 1);
    }

    public interface OnItemClickListener<T> {
        void itemClick(View v, T t);
    }

    /**
     * Every holder reads this at click time, so a listener set after rows exist still takes
     * effect.
     */
    protected OnItemClickListener onItemClickListnear;

    public void setOnItemClickLinear(OnItemClickListener onItemClickListener) {
        this.onItemClickListnear = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHoder(LayoutInflater.from(parent.getContext()).inflate(getContentLayout(), parent, false), parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    protected abstract int getContentLayout();

    protected abstract BaseViewHolder<T> getViewHoder(View view, Context context);

    public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        protected Context context;
        protected T data;

        public BaseViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
            // data is read when the click happens, so the click reports the item setData stored
            // last for this recycled holder, or null before setData has run.
            itemView.setOnClickListener(v -> {
                if (onItemClickListnear != null) {
                    onItemClickListnear.itemClick(v, data);
                }
            });
        }

        /**
         * An override should still store data here, or row clicks report a stale item.
         */
        protected void setData(T data, int postion) {
            this.data = data;
        }

        /**
         * Attaches a click to a child view that reports the position given here instead of the
         * item.
         */
        protected void setOnItemClickListener(View v, int postion) {
            v.setOnClickListener(v2 -> {
                if (onItemClickListnear != null) {
                    onItemClickListnear.itemClick(v2, postion);
                }
            });
        }
    }
}
