/*
 * Staggered-grid adapter for the featured-ad home list, where getType() of each FeaturedAdType
 * picks the kind of row. Type 0 becomes an AdsHomeTopVH header and every other type becomes an
 * AdsHomeSGVH cell. Both holders send internal clicks back to this adapter. When a type-0 holder
 * is attached, its StaggeredGridLayoutManager params are set to full span so the header stretches
 * across all columns.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdType;
import com.tornerex.bazhou.ui.adapter.ads.holder.AdsHomeSGVH;
import com.tornerex.bazhou.ui.adapter.ads.holder.AdsHomeTopVH;
import com.tornerex.bazhou.ui.adapter.ads.holder.BaseAdsVH;

public class AdsStaggeredGridAdapter extends BaseHolderAbsAdapter<FeaturedAdType, BaseAdsVH<FeaturedAdType>> {

    @Override
    public void onDestory() {
        super.setItemInternalClick(null);
        super.onDestory();
    }

    public AdsStaggeredGridAdapter(Context context) {
        super(context, null);
    }

    @Override
    public BaseAdsVH<FeaturedAdType> onCreateViewHolder(ViewGroup viewGroup, int position) {

        // The second argument is the view type returned by getItemViewType, not a list position.
        switch (position) {
            case 0:
                AdsHomeTopVH topVH = new AdsHomeTopVH(context, viewGroup);
                topVH.setInternalClick(this);
                return topVH;
        }
        AdsHomeSGVH sgvh = new AdsHomeSGVH(context, viewGroup);
        sgvh.setInternalClick(this);
        return sgvh;
    }

    @Override
    public AdsStaggeredGridAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public void onViewAttachedToWindow(BaseAdsVH<FeaturedAdType> holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 0) {//全屏显示最上层
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
