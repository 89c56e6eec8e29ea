/*
 * Shows a set of channels as tabbed pages, one TvAdapter page per channel, with a sliding tab
 * strip bound to the pager. The channel list must be given through setData before initViews runs;
 * with no list the pager is built empty.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FChannel;
import com.tornerex.bazhou.ui.adapter.TvAdapter;

import java.util.ArrayList;

/**
 * 电视页：每个频道一页（频道的节目单）
 */
public class TvChannelFragment extends ColumnBaseFragment {
    private ArrayList<FChannel> channels;
    private TvFragment tvFragment;

    /**
     * The list is read only once, when the views are built, so setting it later does not change
     * the pages.
     */
    public void setData(ArrayList<FChannel> channels) {
        this.channels = channels;
    }

    public void setParentFragment(TvFragment tvFragment) {
        this.tvFragment = tvFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv_channel, container, false);
    }

    @Override
    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        SlidingTabLayout tabs = contentView.findViewById(R.id.tv_channel_tabs);
        ViewPager pager = contentView.findViewById(R.id.tv_channel_pager);
        pager.setAdapter(new TvAdapter(getChildFragmentManager(), getContext(),
                channels == null ? new ArrayList<FChannel>() : channels));
        // The tab strip is bound after the pager has its adapter, so it takes its tabs from the
        // adapter's pages.
        tabs.setViewPager(pager);
    }
}
