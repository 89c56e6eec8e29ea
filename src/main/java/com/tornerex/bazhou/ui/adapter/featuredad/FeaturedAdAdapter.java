/*
 * Supplies RecyclerView holders for a list of IListShowData items, where only view type
 * VIEWTYPE_BANNER is handled: it inflates item_home_banner into a HomeBannerHolder. The activity
 * and pairs given through the setters are passed on to each holder as it is created, so both
 * setters should be called before the list starts building rows.
 */
package com.tornerex.bazhou.ui.adapter.featuredad;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.adapter.holder.BaseAbsHolder;
import com.tornerex.bazhou.ui.adapter.holder.HomeBannerHolder;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class FeaturedAdAdapter extends BaseHolderAbsAdapter<IListShowData, BaseAbsHolder<IListShowData>> {
    //轮播图
    public static final int VIEWTYPE_BANNER = 1;
    private BaseActivity activity;

    public FeaturedAdAdapter(Context context, List<IListShowData> dataList) {
        super(context, dataList);
    }


    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Label pairs passed unchanged to every banner holder; null until setPairs is called.
     */
    private ArrayList<Pair<String, String>> pairs;

    public void setPairs(ArrayList<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }

    @Override
    public BaseAbsHolder<IListShowData> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAbsHolder holder = null;
        switch (viewType) {
            case VIEWTYPE_BANNER:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
                holder = new HomeBannerHolder(context, view1);
                break;
        }

        // Activity and pairs are read only at creation time, so a later setter call reaches only
        // holders created after it, not rows already built.
        holder.setActivity(activity);
        holder.setPairs(pairs);

        return holder;
    }


}
