/*
 * Lists service groups, one row per ServiceBean with the group name and a container filled with
 * one text entry per ServiceDataBean from getCommList(). Each holder is created with this adapter
 * as its internal-click target. Tapping an entry first reports the row view, the tapped entry and
 * the row's adapter position to that target, then posts the tapped ServiceDataBean on the default
 * EventBus for any subscriber to handle.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ServiceBean;
import com.tornerex.bazhou.beans.ServiceDataBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 服务列表：每行一个服务分组（名称和它的服务）；点一个服务就把它作为事件发出，由服务页打开它的页面。
 */
public class NewServiceAdapter extends BaseRecylerAdapter<ServiceBean, NewServiceAdapter.ServiceGroupHolder> {

    public NewServiceAdapter(Context context, List<ServiceBean> data) {
        super(context, data);
    }

    @Override
    public NewServiceAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    @Override
    public ServiceGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_service, parent, false);
        // Wires the holder's internalClick to this adapter; the value returned by setInternalClick
        // is cast back to the holder type this adapter works with.
        return (ServiceGroupHolder) new ServiceGroupHolder(context, view).setInternalClick(this);
    }

    @Override
    public void onBindViewHolder(ServiceGroupHolder holder, int position) {
        holder.setData(getItem(position));
    }

    static class ServiceGroupHolder extends BaseRecylerHolder<ServiceBean> {
        private TextView name;
        private LinearLayout services;

        ServiceGroupHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        protected void initInject() {
            name = itemView.findViewById(R.id.service_group_name);
            services = itemView.findViewById(R.id.service_group_list);
        }

        @Override
        public void setData(ServiceBean data) {
            name.setText(data.getServiceName());
            // Clears entries left from an earlier bind; without this, each rebind of a recycled
            // row would append another copy of the entries.
            services.removeAllViews();
            // With a null list the row shows only the group name; an empty list gives the same
            // result through the loop below.
            if (data.getCommList() == null) {
                return;
            }
            for (final ServiceDataBean service : data.getCommList()) {
                // The entry is inflated with services as the parent, so it gets that container's
                // layout params, but it is not attached until addView below; the cast requires the
                // layout's root to be a TextView.
                TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_new_service_entry, services, false);
                item.setText(service.getCommName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (internalClick != null) {
                            // The position is the group row's position, not the entry's index
                            // within the group; v tells which entry was tapped.
                            internalClick.onItemInternalClick(itemView, v, getAdapterPosition());
                        }
                        // Posted even when no internal click target is set, so EventBus
                        // subscribers still get the tap.
                        EventBus.getDefault().post(service);
                    }
                });
                services.addView(item);
            }
        }
    }
}
