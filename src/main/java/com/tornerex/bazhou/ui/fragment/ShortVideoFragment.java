/*
 * Shows a paged list of short videos in a pull-to-refresh RecyclerView and opens a player screen
 * when an item is tapped. onCreateView saves the cache's current channel id, replaces it with a
 * column id from the cache, and onDestroyView puts the saved id back. A refresh requests page 0,
 * and scrolling down near the end calls loadMore, which requests the next page while one remains.
 * Each response overwrites pageAll and currentPage, replaces or extends newsList, and ends in
 * onNetFinish, which clears isLoading, closes the refresh indicators and switches between the list
 * and the empty-state view.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.http.ParamsEditor;
import com.tornerex.bazhou.ui.activities.VideoPlayViewActivity;
import com.tornerex.bazhou.ui.adapter.ShortVideoAdapter;
import com.tornerex.bazhou.ui.adapter.VideoPlayAdapter;
import com.tornerex.bazhou.ui.adapter.holder.VideoPlayHolder;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShortVideoFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener,ShortVideoAdapter.OnVideoClickListener {

    private ShortVideoAdapter mAdapter;
    /**
     * Holds every item loaded so far across pages. Clicks and like toggles index into it, and the
     * adapter receives it after each page beyond the first.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    @BindView(R.id.common_frg_refreshlayout)
    protected CanRefreshLayout mRefreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.no_data)
    protected CustomFontTextView noDataView;

    /**
     * Set when getHotVideoList starts a request and cleared only in onNetFinish. loadMore does
     * nothing while it is true, so scroll events cannot stack page requests.
     */
    private boolean isLoading = false;
    /**
     * The cache's channel id as it was before onCreateView replaced it; onDestroyView writes it
     * back.
     */
    private String lastChannelId = "";
    /**
     * Zero-based index of the page last confirmed by the server. loadMore increments it before
     * requesting, and onError steps it back if that request fails.
     */
    private int currentPage = 0;
    /**
     * Total page count from the server. It stays 0 until the first non-empty response, so load
     * more remains off until then.
     */
    private int pageAll = 0;
    /**
     * Last visible position that triggered loadMore, so repeated scroll events that end at the
     * same position load only once.
     */
    private int lastLoadMoreIndex = 0;
    /**
     * Mute state reported by the adapter's listener below.
     */
    private boolean isMute = false;
    /**
     * Holder whose like button was last enlarged in shortVideoDoUp.
     */
    private VideoPlayHolder lastHolder = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_short_video, container, false);
        ButterKnife.bind(this, view);
        // Read before the next two lines overwrite the channel id; otherwise onDestroyView would
        // restore the column id instead of the previous channel.
        lastChannelId = Cache.getInstance().getCurrentChannelId();
        String columnId = Cache.getInstance().getCurrentColumnId("精选","精选");
        Cache.getInstance().setCurrentChannelId(columnId);
        // Called here because initView uses the views bound two lines above.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RBaseItemDecoration(0));
        mAdapter = new ShortVideoAdapter(getContext(),this);
        mAdapter.setFragment(this);
        mAdapter.setMuteChangeListener(new VideoPlayAdapter.OnMuteChangeListener() {
            @Override
            public void OnMuteChange(boolean isMuteFlag) {
                isMute = isMuteFlag;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load, which onRefresh handles by requesting page 0.
        mRefreshLayout.autoRefresh();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initView installs a LinearLayoutManager on this
                // RecyclerView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if (dy > 0) {
                    // Example: with 10 items loaded, a downward scroll that shows position 7 or
                    // later loads the next page, since 7 >= 10 - 3. Upward scrolls never load.
                    if(lastItemPosition >= newsList.size() - 3 && lastItemPosition != lastLoadMoreIndex)
                    {
                        lastLoadMoreIndex = lastItemPosition;
                        loadMore(0);
                    }
                }
            }
        });
    }

    /**
     * The pull-up gesture only closes its indicator, because pages are loaded by the scroll
     * listener instead.
     */
    @Override
    public void onLoadMore() {
        mRefreshLayout.loadMoreComplete();
    }

    /**
     * Only a toast value of 1 shows the "no more" message, and the scroll listener passes 0. When
     * no page is left, onNetFinish still runs so the indicators and the empty view are reset.
     */
    private void loadMore(int toast){
        if(!isLoading)
        {
            // Pages are zero-based. With pageAll 3, pages 0 to 2 are fetched and currentPage stops
            // at 2, which also disables load more in onNetFinish.
            if(currentPage + 1 < pageAll)
            {
                currentPage++;
                getHotVideoList(currentPage);
            }
            else
            {
                onNetFinish();
                if(toast == 1)
                    Toast.makeText(getContext(),"没有更多视频了",Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public void onRefresh() {
        // Does not check isLoading. A response with page index 0 replaces newsList.
        getHotVideoList(0);
    }

    /**
     * Sends site number, page index, a page size of 10 and the user id. The user id is an empty
     * string when there is no user or the user has no id.
     */
    private void getHotVideoList(final int page_index){
        isLoading = true;
        Map<String, Object> params = new ArrayMap<>();
        params.put("siteNumber","405");
        params.put("page",page_index);
        params.put("size",10);
        FUsers users = UserManager.getInstance().getUser();
        if(users != null && !TextUtils.isEmpty(users.getUserId()))
            params.put("userId",users.getUserId());
        else
            params.put("userId","");

        NetUtils.getNetAdapter().getShortVideos(getOwnerName(), params, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem(),page_index) {
            @Override
            public void onSuc(List<NewsItem> list) {
                // A null or empty list leaves newsList and both paging counters unchanged.
                if(ListUtils.isListValued(list))
                {
                    // The server's page values override the local ones, so later loads continue
                    // from the page index the response reports rather than from page_index.
                    pageAll = getPageResponse().getData().getPageAll();
                    currentPage = getPageResponse().getData().getPageIndex();
                    // Page 0 replaces the content. The adapter gets the response list, while later
                    // pages pass newsList, which holds every page so far. Example: after pages 0
                    // and 1 of ten items each, the adapter receives all 20.
                    if(currentPage == 0) {
                        newsList.clear();
                        newsList.addAll(list);
                        mAdapter.setData(list);
                    }
                    else {
                        newsList.addAll(list);
                        mAdapter.setData(newsList);
                    }
                }
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
                // loadMore has already incremented currentPage. If that page fails and no response
                // has changed currentPage since, it steps back so the next scroll retries the same
                // page. Example: at 1, loadMore sets 2, the request fails, and currentPage returns
                // to 1. Page 0 failures leave it alone.
                if(page_index > 0 && currentPage == page_index)
                    currentPage = page_index - 1;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onNetFinish is the only place isLoading is reset, so it must stay in this
                // callback or loadMore would never run again.
                onNetFinish();
            }
        });

    }

    private synchronized void onNetFinish() {
        isLoading = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // Example: with pageAll 3, load more stays enabled at currentPage 1 and is disabled at 2.
        mRefreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
        // The empty-state text appears only when the first page is current and nothing has been
        // loaded. Otherwise the list is shown.
        if(currentPage == 0 && newsList.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
        else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnVideoClick(int position) {
        // A tap with an empty newsList does nothing. Otherwise the whole list goes through the
        // cache, and the position and paging state go through the intent.
        if(ListUtils.isListValued(newsList)) {
            Cache.getInstance().setShortVideonList(newsList);
            Intent intent = new Intent(getContext(), VideoPlayViewActivity.class);
            intent.putExtra("jump_into_index", position);
            intent.putExtra("jump_into_page_index", currentPage);
            intent.putExtra("jump_into_pageAll_index", pageAll);
            startActivity(intent);
        }
    }

    @Override
    public void OnUpClick(int position, String newsId) {
    }

    @Override
    public void OnShareClick(int position, String newsId) {
    }

    @Override
    public void onDestroyView() {
        // Restores the channel id saved in onCreateView. The RecyclerView reference is dropped
        // after the superclass call.
        Cache.getInstance().setCurrentChannelId(lastChannelId);
        super.onDestroyView();
        mRecyclerView = null;
    }

    /**
     * Toggles the like state of a short video and updates the item view on success.
     */
    private void shortVideoDoUp(final int position, final String shortVideoId) {
        // Returns without a request when the id is empty or no user is logged in.
        if (TextUtils.isEmpty(shortVideoId)) {
            return;
        }
        if (!UserManager.isLoginS()) {
            return;
        }

        // findViewByPosition returns null for items that are not laid out. In that case only the
        // request is sent, with no immediate visual feedback.
        View viewItem = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (viewItem != null) {
            lastHolder = (VideoPlayHolder)mRecyclerView.getChildViewHolder(viewItem);
            if (lastHolder != null) {
                lastHolder.doUp.setDrawableEnlarge();
            }
        }

        ParamsEditor editor = new ParamsEditor();
        editor.put("dynamicId", shortVideoId);
        editor.put("fType", 3);
        editor.put("userId", UserManager.getInstance().getUser().getUserId());

        // The request parameters are encrypted with the user's token.
        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(), editor.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                if (singleResult.isSuccess()) {
                    SkipUtil.skipToAddUserOperate(getActivity(), getOwnerName(), 13, 4, "短视频点赞/取消点赞", shortVideoId, Cache.getInstance().getCurrentChannelId());
                    // Guards against a position beyond newsList, for example after a refresh
                    // shrank the list while the request was running.
                    if (newsList != null && newsList.size() > position) {
                        // The view is looked up again because the list may have scrolled or been
                        // rebound during the request.
                        View viewItem = mRecyclerView.getLayoutManager().findViewByPosition(position);
                        VideoPlayHolder itemHolder = null;
                        if (viewItem != null) {
                            itemHolder = (VideoPlayHolder)mRecyclerView.getChildViewHolder(viewItem);
                        }
                        final NewsItem newsItem = newsList.get(position);
                        // Toggles from the stored flag. Example: a liked item with count 5 drops
                        // to 4 and gets the normal icon and color; an unliked item with count 5
                        // rises to 6 and gets the pressed icon and red text.
                        if(newsItem.isDigg()){
                            newsList.get(position).setCountDigg(newsItem.getCountDigg()-1);
                            if (itemHolder != null) {
                                Drawable dw = getActivity().getResources().getDrawable(R.mipmap.icon_compere_btn_normal);
                                // Bounds are set to the drawable's minimum size so it is drawn at
                                // that size beside the text.
                                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                                itemHolder.doUp.setDrawables(dw, null, null, null);
                                itemHolder.doUp.setTextColor(getActivity().getResources().getColor(R.color.colorOpinionSelectNo));
                                itemHolder.doUp.setText(newsList.get(position).getCountDigg()+"");
                            }
                        } else {
                            newsList.get(position).setCountDigg(newsItem.getCountDigg()+1);
                            if (itemHolder != null) {
                                Drawable dw = getActivity().getResources().getDrawable(R.mipmap.icon_compere_btn_press);
                                dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                                itemHolder.doUp.setDrawables(dw, null, null, null);
                                itemHolder.doUp.setTextColor(getActivity().getResources().getColor(R.color.colorTxRedMain_));
                                itemHolder.doUp.setText(newsList.get(position).getCountDigg()+"");
                            }
                        }
                        // The flag is flipped only after the count branch has read the old value.
                        newsList.get(position).setDigg(!newsItem.isDigg());
                        // Pushes the changed list to the adapter so rebound rows show the new
                        // count and state.
                        mAdapter.updateData(newsList);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, int code) {
                super.onError(e, errorMsg, code);
            }
        });
    }
}
