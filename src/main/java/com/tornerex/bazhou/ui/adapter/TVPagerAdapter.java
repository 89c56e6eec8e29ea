/*
 * Supplies the pages of a TV section's ViewPager. Each TvItem's type selects a TV channel page, a
 * radio page or a program playback page, each given the owning TvFragment as its parent. Every
 * page built in getItem is also recorded in fragmentList. destroyItem does nothing, so pages stay
 * in the FragmentManager until clear removes them all in one transaction. getTabView builds each
 * tab's label and icon from the same data list.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.TvItem;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;
import com.tornerex.bazhou.ui.fragment.ProgramBackFragment;
import com.tornerex.bazhou.ui.fragment.RadioFragment;
import com.tornerex.bazhou.ui.fragment.TvChannelFragment;
import com.tornerex.bazhou.ui.fragment.TvFragment;

import java.util.ArrayList;
import java.util.List;

public class TVPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * These are compared with TvItem.getType(); any other value falls back to a TV channel page.
     */
    public static final int TYPE_TV = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_BACK = 3;

    /**
     * Filled by copying the constructor argument, so later changes to the caller's list do not
     * reach the pager.
     */
    private List<TvItem> dataList = new ArrayList<>();

    private TvFragment parentFragment;
    private FragmentManager fm;
    private List<ColumnBaseFragment> fragmentList = new ArrayList<>();
    private FragmentTransaction mCurTransaction = null;

    public TVPagerAdapter(Context context, TvFragment parentF, FragmentManager fm, List<TvItem> data) {
        super(fm);
        this.fm = fm;
        if (data != null && data.size() > 0) {
            dataList.clear();
            dataList.addAll(data);
        }
        this.parentFragment = parentF;
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        ColumnBaseFragment fragment;
        // For example, a TvItem of type 3 builds a ProgramBackFragment that gets the item's URL
        // instead of its channel.
        switch (dataList.get(position).getType()) {
            case TYPE_TV: {
                fragment = new TvChannelFragment();
                ((TvChannelFragment) fragment).setData(dataList.get(position).getChannel());
                ((TvChannelFragment) fragment).setParentFragment(parentFragment);
                break;
            }
            case TYPE_VIDEO: {
                fragment = new RadioFragment();
                ((RadioFragment) fragment).setData(dataList.get(position).getChannel());
                ((RadioFragment) fragment).setParentFragment(parentFragment);
                break;
            }
            case TYPE_BACK: {
                fragment = new ProgramBackFragment();
                ((ProgramBackFragment) fragment).setQuestUrl(dataList.get(position).getUrl());
                ((ProgramBackFragment) fragment).setParentFragment(parentFragment);
                break;
            }
            default: {
                fragment = new TvChannelFragment();
                ((TvChannelFragment) fragment).setData(dataList.get(position).getChannel());
                ((TvChannelFragment) fragment).setParentFragment(parentFragment);
            }
                break;

        }
        // The page learns its slot index and is kept in fragmentList so clear can remove it later.
        fragment.setIndexInViewPager(position);
        fragmentList.add(fragment);
        return fragment;
    }

    /**
     * Left empty, so pages that leave the window are neither detached nor destroyed, unlike in the
     * base FragmentPagerAdapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the root layout parameters of tab_item are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item, null);
        ImageView tabIcon = view.findViewById(R.id.tab_img);
        TextView tabText = view.findViewById(R.id.tab_text);
        tabText.setText(dataList.get(position).getTitle());
        // getNormalImg is used as a drawable resource id.
        tabIcon.setImageDrawable(context.getResources().getDrawable(dataList.get(position).getNormalImg()));
        return view;
    }

    public void setData(List<TvItem> datas) {
        // Fills the pager only once: data is taken when the current list is empty and the new one
        // has items; otherwise the call is ignored.
        if ((dataList == null || dataList.size() == 0) && datas != null && datas.size() > 0) {
            dataList.clear();
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * The container argument is not used. Every recorded page is removed in a single transaction,
     * and allowing state loss lets this run after state has been saved.
     */
    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        for( int i=0;i<fragmentList.size();i++){
            Fragment frg = fragmentList.get(i);
            if (frg != null) {
                mCurTransaction.remove(frg);
            }
        }
        // Committing now means the fragments are gone when clear returns. The transaction is then
        // dropped so the next clear starts a new one.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }
}
