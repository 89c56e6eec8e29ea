/*
 * Builds the platform's column pages: one fragment per FocusColumn, ApplyFragment when the channel
 * type is "0" and ShareFragment otherwise, each titled with the column's channel name. If
 * setIs_mine(true) is called before a page is created, that fragment gets the argument "my" =
 * "my". Every created fragment is kept by position through a weak reference, so getFragmentByPos
 * can reach it without keeping it alive. setData replaces the list, and because getItemPosition
 * always answers POSITION_NONE, every page is then rebuilt.
 */
package com.tornerex.bazhou.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.fragment.ApplyFragment;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;
import com.tornerex.bazhou.ui.fragment.ShareFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 微平台的页面：栏目类型 0 民生诉求 → ApplyFragment，其余（2 新闻报料）→ ShareFragment。
 * 在"我的主页"里（setIs_mine(true)）每页只显示自己的内容（参数 my = "my"）。
 */
public class PlateFormPagerAdapter extends FragmentStatePagerAdapter {
    private List<FocusColumn> list;
    private boolean is_mine;
    private int topHeight;
    private SparseArray<WeakReference<ColumnBaseFragment>> fragmentWeaks = new SparseArray<>();

    public PlateFormPagerAdapter(FragmentManager fm, List<FocusColumn> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        FocusColumn column = list.get(position);
        // "0".equals(...) tolerates a null channel type; null, "2" or any other value gives a
        // ShareFragment.
        ColumnBaseFragment fragment = "0".equals(column.getChannelType()) ? new ApplyFragment() : new ShareFragment();
        // Only fragments created after setIs_mine(true) get the argument; pages already built keep
        // the arguments they had.
        if (is_mine) {
            Bundle bundle = new Bundle();
            bundle.putString("my", "my");
            fragment.setArguments(bundle);
        }
        fragment.setIndexInViewPager(position);
        // Replaces any earlier reference for the same position, so after a rebuild the lookup
        // reaches the new fragment.
        fragmentWeaks.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getChannelName();
    }

    public void setData(List<FocusColumn> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager discard and recreate every page on
        // notifyDataSetChanged, which setData relies on because it swaps the whole list.
        return POSITION_NONE;
    }

    public ColumnBaseFragment getFragmentByPos(int pos) {
        WeakReference<ColumnBaseFragment> weak = fragmentWeaks.get(pos);
        // Returns null both when no fragment was ever created for pos and when the fragment has
        // been garbage collected.
        return weak != null ? weak.get() : null;
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }
}
