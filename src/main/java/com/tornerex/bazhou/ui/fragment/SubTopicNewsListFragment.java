/*
 * Shows one sub-topic's news in pages from its news list URL. The refresh starts as soon as the
 * view is created. A refresh asks for page 0, and load-more asks for the page after the last one
 * loaded. Each success edits the shared newsList in place and tells the adapter to redraw. The
 * topic must be set with setTopicData before the view is created, or no request is made.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.TopicSubBean;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.SubTopicNewsListAdapter;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题的一个子专题：分页列出它的新闻（newsListUrl），点击打开新闻
 */
public class SubTopicNewsListFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    private TopicSubBean topicData;
    private int indexInViewPager;
    private CanRefreshLayout refreshLayout;
    private SubTopicNewsListAdapter adapter;
    /**
     * newsList is the list handed to the adapter; onSuc changes this same object and then calls
     * notifyDataSetChanged.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    /**
     * Zero-based index of the last page loaded, set only on success.
     */
    private int page;

    public void setTopicData(TopicSubBean topicData) {
        this.topicData = topicData;
    }

    public void setIndexInViewPager(int indexInViewPager) {
        this.indexInViewPager = indexInViewPager;
    }

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_sub_topic_news;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.sub_topic_refresh);
        RecyclerView list = view.findViewById(R.id.can_content_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SubTopicNewsListAdapter(getContext(), newsList, null);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // A refresh starts each time the view is created, so a rebuilt view reloads from page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        getNews(0);
    }

    @Override
    public void onLoadMore() {
        getNews(page + 1);
    }

    private void getNews(final int toPage) {
        // With no topic or no URL, both indicators are closed and the list is left as it is.
        if (topicData == null || TextUtils.isEmpty(topicData.getNewsListUrl())) {
            refreshLayout.refreshComplete();
            refreshLayout.loadMoreComplete();
            return;
        }
        NetUtils.getNetAdapter().getNewsPage(getOwnerName(), topicData.getNewsListUrl(), toPage,
                new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
                    @Override
                    public void onSuc(List<NewsItem> list) {
                        // Page 0 clears the list first, so a refresh replaces the rows; later
                        // pages are added to the end.
                        if (toPage == 0) {
                            newsList.clear();
                        }
                        newsList.addAll(list);
                        page = toPage;
                        adapter.notifyDataSetChanged();
                        // With pageAll 4, page 3 gives 4 < 4, so load-more turns off on the last
                        // page.
                        refreshLayout.setLoadMoreEnabled(page + 1 < getPageResponse().getData().getPageAll());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both indicators are closed in onEnd, whichever of the two actions
                        // started the request.
                        refreshLayout.refreshComplete();
                        refreshLayout.loadMoreComplete();
                    }
                });
    }
}
