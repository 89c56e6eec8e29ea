/*
 * List adapter whose holder class is fixed by the pageType given at construction: food, house,
 * scenic and roster pages each get their own BaseAdsVH subclass. Only HouseVH receives the
 * IHolderClick callbacks, so setHolderClick must run before holders are created for the house page
 * to see it. All other item clicks go through the adapter's internal-click path.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.adapter.ads.holder.BaseAdsVH;
import com.tornerex.bazhou.ui.adapter.ads.holder.FoodVH;
import com.tornerex.bazhou.ui.adapter.ads.holder.HouseVH;
import com.tornerex.bazhou.ui.adapter.ads.holder.RosterVH;
import com.tornerex.bazhou.ui.adapter.ads.holder.ScenicVH;

import java.io.Serializable;
import java.util.List;

public class CommentAdsAdapter extends BaseHolderAbsAdapter<Serializable, BaseAdsVH<Serializable>> {

    private final String pageType;
    protected IHolderClick holderClick;

    public CommentAdsAdapter(Context context, List<Serializable> data, String pageType) {
        super(context, data);
        this.pageType = pageType;
    }

    public void setHolderClick(IHolderClick holderClick) {
        this.holderClick = holderClick;
    }

    @Override
    public BaseAdsVH<Serializable> onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseAdsVH vh = null;
        // A pageType that matches none of the four cases creates no holder, so the count and click
        // setup below are skipped.
        switch (pageType) {
            case "classFood":
                vh = new FoodVH(viewGroup);
                break;
            case "classHouse":
                vh = new HouseVH(viewGroup, holderClick);
                break;
            case "classScenic":
                vh = new ScenicVH(viewGroup);
                break;
            case "classRoster":
                vh = new RosterVH(viewGroup);
                break;
        }
        if (vh != null) {
            // The count is taken when the holder is created, not each time it is bound.
            vh.setCount(getItemCount());
            vh.setInternalClick(this);
        }
        return vh;
    }

    public interface IHolderClick {
        void onPush(FeaturedAdItem item, int position);

        void onOut(FeaturedAdItem item, int position);

        void onDelete(FeaturedAdItem item, int position);
    }
}
