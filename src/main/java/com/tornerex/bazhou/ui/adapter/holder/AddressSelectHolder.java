/*
 * Shows one delivery address: the receiver, phone, address text and a selection icon taken from
 * the address status. The whole row is clickable and reports the click through the base holder's
 * doInternalClick. The three-argument setData runs the base handling first and then records the
 * selection flag passed in.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.AddrInfo;

public class AddressSelectHolder extends BaseAbsHolder<AddrInfo> {
    @BindView(R.id.item_addr_user_name)
    protected TextView tvUserName;
    @BindView(R.id.item_addr_user_phone)
    protected TextView tvUserPhone;
    @BindView(R.id.item_addr_addr)
    protected TextView tvAddr;
    @BindView(R.id.item_addr_sele)
    protected ImageView ivSelect;
    private boolean seletTemp;

    public AddressSelectHolder(Context context, View itemView) {
        super(context, itemView);
        // The listener is set on the whole row, so a tap anywhere on the item counts as selecting
        // that address.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doInternalClick(v);
            }
        });
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setData(AddrInfo data) {

        tvAddr.setText(data.getAddress());
        tvUserName.setText(data.getReceiver());
        tvUserPhone.setText(data.getPhone());
        // Status 1 shows the selected_on icon; 0 or any other value shows selected_off.
        ivSelect.setImageResource(data.getStatus()==1?R.mipmap.mine_control_selected_on:R.mipmap.mine_control_selected_off);

    }

    @Override
    public void setData(AddrInfo data, int position, boolean seleted) {
        super.setData(data, position, seleted);
        // The flag is only stored, after the base class has handled the data, position and
        // selection.
        if (seleted != this.seletTemp) {
            this.seletTemp = seleted;
        }
    }
}
