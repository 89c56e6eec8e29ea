/*
 * Loads a column's news page by page into a refreshable list and opens a news item when it is
 * tapped. The first time the page is shown it starts a refresh, and onRefresh asks for page 0.
 * onLoadMore asks for the page after the last one shown. Each response goes to showPage, which
 * replaces the list or adds to it and turns load-more on or off from the page count. Subclasses
 * change where the data comes from by overriding loadPage, and the row style by overriding
 * createAdapter.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gridsum.tracker.GridsumWebDissector;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.HomeTopNewsListAdapter;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻列表栏目（类型2）：分页取栏目地址的新闻，第一次显示时刷新，点击打开新闻。
 * 其他只列出栏目内容的页面以它为基础，换掉取数据的方式或列表的样式
 */
public class NewsListFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    protected CanRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseRecylerAdapter adapter;
    /**
     * Zero-based index of the last page shown; it is only set in showPage, so a failed request
     * leaves it unchanged.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_column_list, container, false);
    }

    @Override
    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        refreshLayout = contentView.findViewById(R.id.column_refresh);
        recyclerView = contentView.findViewById(R.id.can_content_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // createAdapter is the subclass hook; the adapter it returns is kept in the shared adapter
        // field that showPage and the click handlers use.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a response reports a later page.
        refreshLayout.setLoadMoreEnabled(false);
    }

    protected BaseRecylerAdapter createAdapter() {
        return new HomeTopNewsListAdapter(getContext(), null).setItemInternalClick(itemClick);
    }

    @Override
    protected boolean onFragmentShow(boolean firstShow, boolean isReShow) {
        if (firstShow) {
            // Only the first show starts a refresh, so coming back to the page keeps the list
            // already loaded.
            refreshLayout.autoRefresh();
        }
        return super.onFragmentShow(firstShow, isReShow);
    }

    @Override
    public void onRefresh() {
        loadPage(0);
    }

    @Override
    public void onLoadMore() {
        // If page 2 was the last one shown, this asks for page 3.
        loadPage(page + 1);
    }

    /**
     * 取第 index 页（从0开始），交给 showPage
     */
    protected void loadPage(final int index) {
        NetUtils.getNetAdapter().getNewsPage(getOwnerName(), channelUrl, index, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<NewsItem> list) {
                // The template is passed on before the rows are set, so an override can change the
                // layout first.
                onTemplate(getPageResponse().getData().getTemplate());
                showPage(list, index, getPageResponse().getData().getPageAll());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onNetFinish closes both the refresh and the load-more indicators, whichever of
                // the two started the request.
                onNetFinish();
            }
        });
    }

    /**
     * 第0页替换列表，之后的页追加；还有下一页时才能加载更多
     */
    @SuppressWarnings("unchecked")
    protected void showPage(List<?> list, int index, int pageAll) {
        page = index;
        if (index == 0) {
            adapter.setData(list);
        } else {
            adapter.addDatas(list);
        }
        // With pageAll 3, index 0 gives 1 < 3 and turns load-more on, while index 2 gives 3 < 3
        // and turns it off; a pageAll of 0 always turns it off.
        refreshLayout.setLoadMoreEnabled(index + 1 < pageAll);
    }

    /**
     * 列表样式（服务器返回的 template），需要它的页面重写
     */
    protected void onTemplate(int template) {
    }

    protected void onNetFinish() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
    }

    /**
     * 点击条目：统计后按新闻类型打开
     */
    protected OnItemInternalClick itemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parentView, View view, int position) {
            // The click position is resolved against the adapter's current data, so items must be
            // NewsItem here.
            NewsItem item = (NewsItem) adapter.getItem(position);
            ArrayList<Pair<String, String>> pairs = new ArrayList<>();
            pairs.add(new Pair<>("页面", "首页"));
            pairs.add(new Pair<>("栏目", tag));
            pairs.add(new Pair<>("行为类型", "点击"));
            // The same page, column and action pairs are sent to the tracker and also passed to
            // the news screen.
            GridsumWebDissector.getInstance().trackEvent(NewsListFragment.this, "", item.getNewsTitle(), "", 200, pairs);
            HashMap<String, String> map = new HashMap<>();
            // The three keys are distinct, so the map keeps all three pairs.
            for (Pair<String, String> pair : pairs) {
                map.put(pair.first, pair.second);
            }
            SkipUtil.skipWithNewsItem(getContext(), item, map);
        }
    };
}
