/*
 * A list row holding a ConvenientBanner whose pages are NewsItems drawn by BannerHolder. setData
 * tags the row with its HomeListItem, rebuilds the pages from getNewsItemList() and resets the
 * page click listener. A page tap reaches internalClick with the row view, no child view, and the
 * page index in place of the row position, so the listener must read the row's item from the tag.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.HomeListItem;
import com.tornerex.bazhou.beans.NewsItem;

/**
 * 列表中的轮播行（item_home_banner，精选与城市页的列表和特色广告列表共用）：一组新闻的图片，点击某页时把页序号交给列表的点击监听
 */
public class HomeBannerHolder extends BaseAbsHolder<HomeListItem> {
    private ConvenientBanner<NewsItem> banner;

    /**
     * findViewById cannot carry the banner's generic type, so the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public HomeBannerHolder(Context context, View itemView) {
        super(context, itemView);
        banner = (ConvenientBanner<NewsItem>) itemView.findViewById(R.id.home_banner);
    }

    @Override
    public void setData(HomeListItem data) {
        itemView.setTag(R.id.adapter_item_data_key, data);
        // Pages are rebuilt on every bind so a recycled banner shows this row's news, not a former
        // row's.
        banner.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, data.getNewsItemList());
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (internalClick != null) {
                    // position here is the banner page index, not the row's adapter position; for
                    // example, tapping the third picture passes 2.
                    internalClick.onItemInternalClick(itemView, null, position);
                }
            }
        });
    }
}
