/*
 * Shows recently used services, one text entry per ServiceDataBean, using the same entry layout as
 * the service groups. Each bind sets a click listener that passes the bound bean to the
 * OnServiceItemClickListener given to the constructor; with a null listener, taps do nothing.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ServiceDataBean;

import java.util.List;

/**
 * 最近使用的服务，点一个交给 OnServiceItemClickListener。
 */
public class ServiceRecentlyUsedServiceAdapter extends BaseRecylerAdapter<ServiceDataBean, ServiceRecentlyUsedServiceAdapter.UsedHolder> {

    /**
     * Receives the tapped service bean itself rather than a position, so the caller needs no list
     * lookup.
     */
    public interface OnServiceItemClickListener {
        void onServiceItemClick(ServiceDataBean serviceBean);
    }

    private final OnServiceItemClickListener listener;

    public ServiceRecentlyUsedServiceAdapter(Context context, List<ServiceDataBean> data, OnServiceItemClickListener listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    public UsedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // setData casts the row view to TextView, so this layout's root must be a TextView.
        return new UsedHolder(context, LayoutInflater.from(context).inflate(R.layout.item_new_service_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(UsedHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * Non-static so the click handler can read the adapter's listener.
     */
    class UsedHolder extends BaseRecylerHolder<ServiceDataBean> {

        UsedHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setData(final ServiceDataBean data) {
            ((TextView) itemView).setText(data.getCommName());
            // The listener is replaced on every bind, so a recycled view reports the bean it now
            // shows, not the one it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onServiceItemClick(data);
                    }
                }
            });
        }
    }
}
