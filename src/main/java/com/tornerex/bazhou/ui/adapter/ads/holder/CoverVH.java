/*
 * Shows one square cover thumbnail in a three-column picker. An empty string stands for the
 * add-more tile, shown with a fixed icon; a non-empty string is an image address loaded through
 * GlideUtil. In add mode the delete icon appears only on real images, otherwise it stays hidden.
 * Taps on the image and on the delete icon go to the internal click listener with the adapter
 * position.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.utils.GlideUtil;

public class CoverVH extends BaseAdsVH<String> {
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.img_view)
    View imgView;
    @BindView(R.id.img_delete)
    ImageView imgDelete;


    public CoverVH(ViewGroup parent, boolean isAddImg) {
        super(parent.getContext(), parent, R.layout.item_simple_img);
        this.isAddImg = isAddImg;
    }

    /**
     * Set after the first setData so the size is computed once per holder.
     */
    private boolean setLayoutParams = false;
    private boolean isAddImg;
    private int width;

    @Override
    public void setData(String t) {
        if (!setLayoutParams) {
            width = ScreenUtils.getScreenWidth(context);
            // Three squares per row after 70dp of spacing; at 1080px and density 3, (1080 - 210) /
            // 3 = 290px.
            width = (width - ScreenUtils.dip2px(context, 70)) / 3;
            ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            imgView.setLayoutParams(layoutParams);
            setLayoutParams = true;
        }
        if (img != null) {
            // t must be non-null; an empty string selects the add-more icon.
            if (!t.equals("")) {
                GlideUtil.showTrendsImage(t, img);
            } else {
                img.setImageResource(R.mipmap.icon_cover_more);
            }
        }
        if (isAddImg) {
            if (imgDelete != null) {
                imgDelete.setVisibility(t.equals("") ? View.GONE : View.VISIBLE);
            }
        } else {
            // Not in add mode: delete is never offered.
            imgDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Image and delete icon report to the same listener; the receiver tells them apart by the
     * clicked view.
     */
    @OnClick({R.id.img_delete, R.id.img})
    public void onViewClicked(View view) {
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
        }
    }

    // 不记录数量
    @Override
    public void setCount(int count) {
    }
}
