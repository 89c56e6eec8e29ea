/*
 * Pager adapter that shows one CommentAdsFragment per FocusColumn, with each page titled by its
 * sub-channel name. setData replaces the backing list and calls notifyDataSetChanged. getItem
 * builds each page fragment on demand and stores a weak reference to it by position, so
 * getFragmentByPos can reach a live page later. getItemData is the bounds-checked lookup that both
 * getItem and getPageTitle use.
 */
package com.tornerex.bazhou.ui.adapter.ads;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.fragment.ads.CommentAdsFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdsPageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<FocusColumn> list;
    /**
     * Weak references let FragmentStatePagerAdapter destroy off-screen pages without this map
     * keeping them alive. An entry is overwritten when the same position is rebuilt.
     */
    private SparseArray<WeakReference<CommentAdsFragment>> fragments;

    public AdsPageAdapter(FragmentManager fm) {
        super(fm);
        list = new ArrayList<>();
        fragments = new SparseArray<>();
    }

    public void setData(ArrayList<FocusColumn> data) {
        list.clear();
        if (ListUtils.isListValued(data)) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseFragment getItem(int position) {
        FocusColumn data = getItemData(position);
        CommentAdsFragment fragment = new CommentAdsFragment();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        // The column is passed under the "ADS_INFO" key. data is null when position is outside the
        // list.
        args.putSerializable("ADS_INFO", data);
        fragment.setArguments(args);
        fragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    public CommentAdsFragment getFragmentByPos(int position) {
        WeakReference<CommentAdsFragment> reference = fragments.get(position);
        // Null when that page was never built or its fragment has already been collected.
        return reference != null ? reference.get() : null;
    }

    public FocusColumn getItemData(int position) {
        if (ListUtils.isListValued(list, position)) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        FocusColumn data = getItemData(position);
        return data != null ? data.getSubChannelName() : super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }


}
