/*
 * Shows a shop's title and phone in a list row and hides the divider on the last row. Items that
 * are not ShopBean leave the row unchanged.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.ShopBean;

import java.io.Serializable;

public class RosterVH extends BaseAdsVH<Serializable> {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.line)
    View line;

    public RosterVH(ViewGroup container) {
        super(container.getContext(), container, R.layout.item_ads_roster);
    }

    @Override
    public void setData(Serializable o) {
        if (o instanceof ShopBean) {
            ShopBean bean = (ShopBean) o;
            tvName.setText(bean.getTitle());
            tvPhone.setText(bean.getPhone());
            // With 3 rows, only position 2 hides its divider.
            line.setVisibility(getCount() -1 == getAdapterPosition() ? View.GONE : View.VISIBLE);
        }
    }
}
