/*
 * Builds the TV column as three pages: TV, radio and playback. On the first show it fetches the
 * channel lists from the column URL, then builds the pager and a row of equal-width tab views. The
 * TV and radio pages get the lists from the response, and the playback page gets the playback URL
 * from Cache. parentTitleClick walks the child fragment tree and pauses each TvLivingFragment it
 * finds.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.beans.TvItem;
import com.tornerex.bazhou.beans.TvLivingList;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.TVPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视栏目（类型3）：电视、广播、回看三页，频道来自栏目地址，回看用首页记下的回看地址
 */
public class TvFragment extends ColumnBaseFragment {
    private LinearLayout tabs;
    private ViewPager pager;
    private TVPagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tv, container, false);
    }

    @Override
    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        tabs = contentView.findViewById(R.id.tv_tabs);
        pager = contentView.findViewById(R.id.tv_pager);
    }

    @Override
    protected boolean onFragmentShow(boolean firstShow, boolean isReShow) {
        if (firstShow) {
            // Channels are fetched only on the first show; later shows keep the pages already
            // built.
            getChannels();
        }
        return super.onFragmentShow(firstShow, isReShow);
    }

    private void getChannels() {
        NetUtils.getNetAdapter().getTvLivingList(getOwnerName(), channelUrl, new AbsNetCallBack<TvLivingList>(TvLivingList.class) {
            @Override
            public void onSuc(TvLivingList result) {
                // The pages are always in this order: TV with the TV list, radio with the radio
                // list, and playback with the cached URL and no list.
                List<TvItem> items = new ArrayList<>();
                items.add(new TvItem("电视", R.drawable.home_tab_tv, TVPagerAdapter.TYPE_TV, null, result.getTvList()));
                items.add(new TvItem("广播", R.drawable.home_tab_radio, TVPagerAdapter.TYPE_VIDEO, null, result.getRadioList()));
                items.add(new TvItem("回看", R.drawable.home_tab_back, TVPagerAdapter.TYPE_BACK,
                        Cache.getInstance().getPlayBackUrl(), null));
                showPages(items);
            }
        });
    }

    private void showPages(List<TvItem> items) {
        // The pager adapter uses the child fragment manager, so the page fragments are children of
        // this fragment and can be found by pausePlayers.
        pagerAdapter = new TVPagerAdapter(getContext(), this, getChildFragmentManager(), items);
        pager.setAdapter(pagerAdapter);
        // Old tab views are removed first, so building the pages again does not add a second row
        // of tabs.
        tabs.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // A final copy of the index is needed so each click listener moves the pager to its
            // own page.
            final int position = i;
            View tab = pagerAdapter.getTabView(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives each of the three tabs an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * 首页的标题栏被点击（如去搜索）：停下正在播放的节目
     */
    public void parentTitleClick() {
        pausePlayers(getChildFragmentManager());
    }

    /**
     * Recursive search: each TvLivingFragment found is paused and not searched further, null
     * entries are skipped, and any other added fragment has its own child manager searched.
     */
    private static void pausePlayers(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TvLivingFragment) {
                ((TvLivingFragment) f).pausePlayer();
            } else if (f != null && f.isAdded()) {
                pausePlayers(f.getChildFragmentManager());
            }
        }
    }
}
