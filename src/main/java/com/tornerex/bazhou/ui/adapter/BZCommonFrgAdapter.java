/*
 * Lays out a mixed feed of Serializable items as banner rows, large rows or small rows.
 * getItemViewType picks the row kind from several inputs: the row's position, the template value,
 * the isAct flag, and whether the first item is a HomeIconBean. onCreateViewHolder then inflates
 * the matching layout and builds either a banner holder or a common holder. The fragment, template
 * and isAct values are copied into holders or read when a type is chosen, so they should be set
 * before rows are created.
 */
package com.tornerex.bazhou.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.HomeIconBean;
import com.tornerex.bazhou.ui.adapter.holder.BZBannerHolder;
import com.tornerex.bazhou.ui.adapter.holder.BZCommonFrgHolder;
import com.tornerex.bazhou.ui.util.IListShowData;

import java.io.Serializable;
import java.util.List;

public class BZCommonFrgAdapter<T extends IListShowData> extends BaseHolderAbsAdapter<Serializable, BaseRecylerHolder<Serializable>> {

    public static final int VIEW_TYPE_SMALL = 0;
    public static final int VIEW_TYPE_LARGE = 1;
    public static final int VIEW_TYPE_ICON = 2;

    private Activity activity;
    private Fragment fragment;
    /**
     * Template code: only the value 1 switches rows after the first to the small layout, and any
     * other value keeps them large.
     */
    private int mTemplate;
    /**
     * When true, the row at position 1 is large. Each common holder also receives this flag at
     * creation.
     */
    private boolean isAct=false;

    public BZCommonFrgAdapter(Context context, List<Serializable> data) {
        super(context, data);
    }

    public BZCommonFrgAdapter(Context context, List<Serializable> data, int template) {
        super(context, data);
        mTemplate = template;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }
    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }

    public void setmTemplate(int mTemplate) {
        this.mTemplate = mTemplate;
    }

    public void setAct(boolean act) {
        isAct = act;
    }

    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecylerHolder holder;
        View view;
        // Any view type other than the three constants falls through to the large layout.
        switch (viewType){
            case VIEW_TYPE_SMALL:
                view = LayoutInflater.from(context).inflate(R.layout.item_common_frg_type_1, parent, false);
                break;
            case VIEW_TYPE_ICON:
                view = LayoutInflater.from(context).inflate(R.layout.item_bz_banner, parent, false);
                break;
            case VIEW_TYPE_LARGE:
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_common_frg_type_2, parent, false);
                break;
        }
        // Type 2 is VIEW_TYPE_ICON. The banner holder takes the fragment, so setFragment must run
        // before the first banner row is created.
        if (viewType==2){
            BZBannerHolder holder2 = new BZBannerHolder(context, view);
            holder2.setFragment(fragment);
            holder = holder2;
        }else {
            BZCommonFrgHolder holder2 = new BZCommonFrgHolder(context, view);
            // Common holders get their type so they can bind as small or large, and they get the
            // adapter as their internal-click target.
            holder2.setAct(isAct);
            holder2.setType(viewType);
            holder2.setInternalClick(this);
            holder = holder2;
        }
        return holder;
    }

    @Override
    public BZCommonFrgAdapter setItemInternalClick(OnItemInternalClick itemInternalClick) {
        super.setItemInternalClick(itemInternalClick);
        return this;
    }

    @Override
    public int getItemViewType(int position) {

        // Example with template 1 and a HomeIconBean first: position 0 is the banner, 1 is large,
        // and 2 onward are small. Without a HomeIconBean first, position 0 is large and 1 is small
        // unless isAct is set.
        if (position==0){
            if (getData().get(0) instanceof HomeIconBean){
                return VIEW_TYPE_ICON;
            }
            return VIEW_TYPE_LARGE;
        }else if (position==1){
            // A banner at position 0 makes the next row large whatever the template or isAct flag.
            if (getData().get(0) instanceof HomeIconBean){
                return VIEW_TYPE_LARGE;
            }
            if (isAct&&position==1){
                return VIEW_TYPE_LARGE;
            }
            if (mTemplate==1){
                return VIEW_TYPE_SMALL;
            }
            return VIEW_TYPE_LARGE;
        }else {
            if (isAct&&position==1){
                return VIEW_TYPE_LARGE;
            }
            if (mTemplate==1){
                return VIEW_TYPE_SMALL;
            }
            return VIEW_TYPE_LARGE;
        }
    }

}
