/*
 * Shows one food listing in a list row. setData fills in the name, the price per person, a
 * category label chosen by the item's type, the address and the image. It hides the divider on the
 * last row and shows the edit button only to the user who posted the item. Data that is not a
 * FeaturedAdItem is ignored, so the row keeps what it showed before. onDestory detaches the edit
 * listener before the base cleanup.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.UserManager;

import java.io.Serializable;

/**
 * 美食
 */

public class FoodVH extends BaseAdsVH<Serializable> {

    @BindView(R.id.img_ads)
    ImageView imgAds;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_label_type)
    TextView tvLabelType;
    @BindView(R.id.tv_label_address)
    TextView tvLabelAddress;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.line)
    View line;

    /**
     * Indexed by type minus one, so types 1 to 5 each pick one label.
     */
    String[] labels = new String[]{"小吃快餐","烧烤","西餐","下午茶","火锅"};

    public FoodVH(ViewGroup container) {
        super(container.getContext(), container, R.layout.item_ads_food);
    }

    @Override
    public void setData(Serializable o) {
        if (o instanceof FeaturedAdItem) {
            FeaturedAdItem adItem = (FeaturedAdItem) o;
            tvName.setText(adItem.getTitle());
            // Type 2 shows labels[1]. Type 0 fails the second test and type 6 fails the first (6 -
            // 1 = 5 is not below 5), and both leave the text unchanged.
            if(adItem.getType()-1 < labels.length && adItem.getType() > 0)
                tvLabelType.setText(labels[adItem.getType()-1]);
            tvLabelAddress.setText(adItem.getAddress());
            tvPrice.setText(String.format("￥%s/人",adItem.getPrice()));
            GlideUtil.showTrendsImage(GlideUtil.addBaseUrl(adItem.getImg()), imgAds);
            // With 5 items, only the row at position 4 hides its divider.
            line.setVisibility(getAdapterPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            // The item's numeric user id is turned into a string, so the check compares text. With
            // no logged-in user, the button is hidden.
            if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUserId().equals(String.valueOf(adItem.getUserId()))) {
                imgEdit.setVisibility(View.VISIBLE);
            } else {
                imgEdit.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and captures this bind's adItem, so a recycled
            // row edits the item it currently shows.
            imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.openAdsEdit(context, adItem);
                }
            });

        }
    }

    @Override
    public void onDestory() {
        if (imgEdit != null) {
            // Dropping the listener releases its reference to the last bound item before the base
            // cleanup runs.
            imgEdit.setOnClickListener(null);
        }
        super.onDestory();
    }
}
