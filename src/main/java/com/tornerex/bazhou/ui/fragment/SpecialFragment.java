/*
 * Shows topic news for a channel URL in a two-column grid, loaded page by page, and opens the
 * tapped item after sending a tracking event. Every time the fragment becomes visible it triggers
 * a refresh, which resets mPageNo and calls getData. initData creates the adapter from the first
 * data, replaces or appends items, and advances mPageNo. onNetFinish clears mIsLoading and keeps
 * load more enabled only while mPageNo is below mPageAll.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.SpecialFrgAdapter;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专题使用的 fragment
 */
public class SpecialFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.common_frg_refreshlayout)
    protected CanRefreshLayout mRefreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView mRecyclerView;
    private SpecialFrgAdapter mAdapter;
    /**
     * Index of the next page to request. It is reset by onRefresh and advanced in initData after
     * each non-empty page.
     */
    private int mPageNo = 0;
    private boolean mIsLoading = false;
    /**
     * Taken only from the first non-empty response. Later responses do not change it.
     */
    private int mPageAll = 0;

    /**
     * Sends page, column and action pairs with the item title to the tracker, then copies the same
     * pairs into a map for SkipUtil, so both see the same values.
     */
    OnItemInternalClick itemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parentView, View view, int position) {


            ArrayList<Pair<String, String>> map = new ArrayList<>();
            map.add(new Pair<String, String>("页面", "首页"));
            map.add(new Pair<String, String>("栏目", tag));
            map.add(new Pair<String, String>("行为类型", "点击"));
            GridsumWebDissector.getInstance().trackEvent(SpecialFragment.this, "", ((NewsItem) mAdapter.getItem(position)).getNewsTitle(), "", 200, map);
            HashMap<String, String> mMap = new HashMap<>();

            for (Pair<String, String> element : map) {
                mMap.put(element.first, element.second);
            }

            SkipUtil.skipWithNewsItem(getActivity(), (NewsItem) mAdapter.getItem(position), mMap);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(new RBaseItemDecoration(0));
    }

    @Override
    protected boolean onFragmentShow(boolean show, boolean isCreate) {
        if (show) {
            // Reloads whenever the fragment becomes visible, not only on its first show.
            mRefreshLayout.autoRefresh();
        }
        return super.onFragmentShow(show, isCreate);
    }

    @Override
    public void onLoadMore() {
        // A pull gesture that arrives while a request is running is dropped, so pages are never
        // requested twice at once.
        if (mIsLoading) {
            return;
        }
        mIsLoading = true;
        getData();
    }

    @Override
    public void onRefresh() {
        if (mIsLoading) {
            return;
        }
        // Resetting before the request makes initData treat the response as page 0 and replace the
        // items.
        mPageNo = 0;
        mIsLoading = true;
        getData();
    }

    private void getData() {
        NetUtils.getNetAdapter().getNewsPage(getOwnerName(), channelUrl,
                mPageNo, new AbsListNetCallback<NewsItem>(null) {
                    @Override
                    public void onSuc(List<NewsItem> list) {
                        if (ListUtils.isListValued(list)) {
                            if (mPageAll == 0) {
                                mPageAll = getPageResponse().getData().getPageAll();
                            }
                            initData(list, getPageResponse().getData().getTemplate());
                        } else {
                            // An empty list goes to the empty onError, so mPageNo stays the same
                            // and the same page is requested again next time.
                            onError(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable error, String msg) {
                    }

                    @Override
                    public void onEnd() {
                        onNetFinish();
                    }
                });
    }

    private void initData(List<NewsItem> list, int template) {

        if (mAdapter == null) {
            // The adapter is created lazily with the first page and its template, so later
            // responses cannot change the template.
            mAdapter = new SpecialFrgAdapter(getActivity(), list, template).setItemInternalClick(itemClick);

            mRecyclerView.setAdapter(mAdapter);

        }
        mAdapter.setAct(isAct);
        if (mPageNo == 0) {
            mAdapter.setData(list);
        } else {
            mAdapter.addDatas(list);
        }
        // Example: after the first page mPageNo becomes 1. With mPageAll 3, load more stays
        // enabled until three pages have arrived.
        mPageNo++;
    }

    private synchronized void onNetFinish() {
        mIsLoading = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // With mPageAll still 0, because no data has arrived, load more stays off.
        mRefreshLayout.setLoadMoreEnabled(mPageNo < mPageAll);
    }

}
