/*
 * Pages live TV channels, building one TvLivingFragment per FChannel from that channel's live
 * programme list. Built pages are tracked by position through weak references for
 * getFragmentByPos. tvLivingFragment points at the most recently built page, which need not be the
 * one on screen. POSITION_NONE together with ids derived from each channel's programme list makes
 * setData rebuild pages instead of reusing one built for another channel.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.tornerex.bazhou.beans.FChannel;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;
import com.tornerex.bazhou.ui.fragment.TvLivingFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TvAdapter extends FragmentPagerAdapter {
    private boolean isParentShowing;
    private TvLivingFragment tvLivingFragment;
    private ArrayList<FChannel> channels;
    private SparseArray<WeakReference<ColumnBaseFragment>> fragmentWeaks;

    public TvAdapter(FragmentManager fm, Context context, ArrayList<FChannel> channels) {
        super(fm);
        this.channels = channels;
        fragmentWeaks = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        tvLivingFragment = new TvLivingFragment();
        tvLivingFragment.setChannelUrl(channels.get(position).getLiveProgrammeList());
        tvLivingFragment.setIndexInViewPager(position);
        // Weak references let the FragmentManager release a page, after which getFragmentByPos
        // returns null for that position.
        fragmentWeaks.put(position, new WeakReference<>(tvLivingFragment));
        return tvLivingFragment;
    }

    public ColumnBaseFragment getFragmentByPos(int pos) {
        WeakReference<ColumnBaseFragment> weak = fragmentWeaks.get(pos);
        if (weak != null) {
            return weak.get();
        }
        return null;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    public void setData(ArrayList<FChannel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getChannelName();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that every page is gone after notifyDataSetChanged, so each position is
        // built again.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // The id identifies the channel's programme list at this position, so cached fragments are
        // only reused for the same channel.
        int key = String.valueOf(channels.get(position).getLiveProgrammeList()).hashCode();
        // The position fills the upper 32 bits and the hash the lower 32. The hash is masked so a
        // negative value does not spread sign bits; for example, position 2 with hash -1 gives
        // 0x2FFFFFFFF.
        return ((long) position << 32) | (key & 0xffffffffL);
    }

    public void setParentShowing(boolean parentShowing) {
        isParentShowing = parentShowing;
    }

    public TvLivingFragment getTvLivingFragment() {
        return tvLivingFragment;
    }
}
