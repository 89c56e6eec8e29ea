/*
 * Shows one channel's news in a pull-to-refresh RecyclerView, loaded page by page. A refresh first
 * fetches the channel's icon entries, then the news page. Each news page is followed by a
 * read-count request, and the items reach the adapter only when that request ends. Page 0 replaces
 * the list with the icon header first, and later pages are appended. mPageNo, mIsLoading and
 * mPageAll are shared by these callbacks and decide whether load-more stays enabled. Taps on items
 * are sent to the analytics tracker and then handed to SkipUtil.
 */
package com.tornerex.bazhou.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.HomeIconBean;
import com.tornerex.bazhou.beans.NewsClickCountBean;
import com.tornerex.bazhou.beans.NewsIdBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.NewsListClickRequestBean;
import com.tornerex.bazhou.beans.NewsListClickVo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.BZCommonFrgAdapter;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BZCommonFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.common_frg_refreshlayout)
    protected CanRefreshLayout mRefreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView mRecyclerView;
    private BZCommonFrgAdapter mAdapter;
    private HomeIconBean homeIconBean;

    /**
     * Zero-based index of the page being requested. onLoadMore advances it before fetching, and an
     * empty or failed page steps it back.
     */
    private int mPageNo = 0;
    /**
     * Set by onRefresh and cleared in onNetFinish, so a refresh started while one is still running
     * is ignored.
     */
    private boolean mIsLoading = false;
    /**
     * Total page count reported by the server. It is read only while still 0, so the first
     * response that carries it fixes the value, and a refresh does not reset it.
     */
    private int mPageAll = 0;
    String channelId;
    private List<IListShowData> commonList = new ArrayList<>();
    /**
     * Copy of the latest page, which the read-count callback updates and then displays.
     */
    private List<NewsItem> newsItems;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_frg, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RBaseItemDecoration(1));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty id. Without any arguments the field stays null.
            channelId = bundle.getString("channelId", "");
        }

    }

    @Override
    protected boolean onFragmentShow(boolean firstShow, boolean byActivityStart) {
        // Loading is deferred until the page first becomes visible; later shows keep what is
        // already loaded.
        if (firstShow) {
            mRefreshLayout.autoRefresh();
        }
        return super.onFragmentShow(firstShow, byActivityStart);
    }


    /**
     * Builds three tracking pairs (page, the column from tag, and the action type) and sends them
     * with the item's title to the analytics tracker. The same pairs are then passed as a map to
     * SkipUtil for the screen it opens.
     */
    OnItemInternalClick itemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parentView, View view, int position) {
            NewsItem item = (NewsItem) mAdapter.getItem(position);
            ArrayList<Pair<String, String>> clumnList = new ArrayList<>();

            clumnList.add(new Pair<>("页面", "首页"));
            clumnList.add(new Pair<>("栏目", tag));
            clumnList.add(new Pair<>("行为类型", "点击"));

            GridsumWebDissector.getInstance().trackEvent(BZCommonFragment.this, "", item.getNewsTitle(), "", 200, clumnList);

            HashMap<String,String> customVars = new HashMap<>();

            for(Pair<String,String> pair:clumnList){
                customVars.put(pair.first,pair.second);
            }
            SkipUtil.skipWithNewsItem(getActivity(), item,customVars);
        }
    };


    @Override
    public void onLoadMore() {
        // The counter advances first; if the page comes back empty or fails, onError in getData
        // moves it back, so the next load-more asks for the same page.
        mPageNo++;
        getData();
    }

    @Override
    public void onRefresh() {
        if (mIsLoading)
            return;
        mPageNo = 0;
        mIsLoading = true;
        getIcon();

    }

    private void getIcon() {
        HashMap<String, Object> parameters = new HashMap<>();
        // Cleared before the request so a failed icon fetch leaves the refreshed list without a
        // stale header.
        homeIconBean = null;
        Gson gson = new Gson();
        parameters.put("size", 5);
        parameters.put("current", 1);
        parameters.put("nodeId",channelId);
        parameters.put("isShow",1);
        String route = gson.toJson(parameters);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);

        NetUtils.getNetAdapter().iconFind(getOwnerName(), body, new AbsNetCallBack<HomeIconBean>(HomeIconBean.class) {
            @Override
            public void onSuc(HomeIconBean bean) {
                homeIconBean = bean;

            }

            // The news page is requested from onEnd, not onSuc, so it does not depend on the icon
            // request having succeeded.
            @Override
            public void onEnd() {
                super.onEnd();
                getData();
            }

        });

    }

    private void getData() {
        NetUtils.getNetAdapter().getNewsPage(getOwnerName(), channelUrl, mPageNo, new AbsListNetCallback<NewsItem>(null) {
            @Override
            public void onSuc(List<NewsItem> list) {
                // An empty page is handled like a failure, so the page counter steps back.
                if (!ListUtils.isListValued(list)) {
                    onError(null, null);
                    return;
                }
                if (mPageAll == 0) mPageAll = getPageResponse().getData().getPageAll();

                //请求阅读数
                requestNewsClickCount(list,getPageResponse().getData().getTemplate());

            }

            @Override
            public void onError(Throwable e, String msg) {
                // Example: a load-more from page 2 to 3 returns nothing, so mPageNo goes back to 2
                // and the next load-more asks for 3 again. A failed page 0 stays at 0.
                if (mPageNo > 0) mPageNo--;
            }

            @Override
            public void onEnd() {
                // Clears the loading flag and stops the spinners when the news request ends,
                // although the items themselves appear later from the read-count callback.
                onNetFinish();
            }
        });
    }

    /**
     * The adapter is created on first use with that page's template; templates passed on later
     * calls are not applied to it.
     */
    private void initData(List<NewsItem> list, int template) {
        if (mAdapter == null) {
            mAdapter = new BZCommonFrgAdapter(getActivity(), null, template)
                    .setItemInternalClick(itemClick);
            mAdapter.setFragment(this);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setAct(isAct);
        }

        // Page 0 means a refresh: old rows are dropped, and the icon bean, if any, becomes the
        // first row ahead of the news items.
        if (mPageNo == 0) {
            mAdapter.clean();
            if (homeIconBean != null) {
                mAdapter.addData(homeIconBean);
            }
            mAdapter.addDatas(list);

        } else {
            mAdapter.addDatas(list);
        }

    }

    /**
     * Builds one id/type entry per item and posts them as JSON. When the answer ends, the page is
     * displayed through initData.
     */
    private void requestNewsClickCount(List<NewsItem> list, int template) {
        if (ListUtils.isListValued(list)) {
            newsItems = new ArrayList<>();
            newsItems.addAll(list);
            // The items and the page number are captured together, so the callback shows these
            // items as the page they were requested for even if mPageNo has changed since.
            final List<NewsItem> pageItems = newsItems;
            final int pageNo = mPageNo;
            List<NewsIdBean> beanList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof NewsItem) {
                    NewsItem item = list.get(i);
                    NewsIdBean bean = new NewsIdBean();
                    bean.setId(item.getUrlNewsId());
                    String type = "0";
                    // Live items send type "1" with the URL news id. Short videos send "0" with
                    // the plain news id. Article, audio and video items send "0" with the URL news
                    // id. Anything else sends "10" with the plain news id.
                    switch (item.getNewsType()) {
                        case SkipUtil.NEWS_TYPE_LIVE:
                            type = "1";
                            break;
                        case SkipUtil.NEWS_TYPE_SHORT_VIDEO:
                            type = "0";
                            bean.setId(item.getNewsId());
                            break;
                        case SkipUtil.NEWS_TYPE_ARTICLE:
                        case SkipUtil.NEWS_TYPE_AUDIO:
                        case SkipUtil.NEWS_TYPE_VIDEO:
                            type = "0";
                            break;
                        default:
                            type = "10";
                            bean.setId(item.getNewsId());
                            break;
                    }
                    bean.setType(type);
                    beanList.add(bean);
                } else {
                    NewsIdBean bean = new NewsIdBean();
                    String type = "10";
                    bean.setId("1");
                    bean.setType(type);
                    beanList.add(bean);
                }

            }

            if (ListUtils.isListValued(beanList)) {
                NewsListClickRequestBean bean = new NewsListClickRequestBean();
                bean.setNewsIds(beanList);
                String route = new Gson().toJson(bean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
                NetUtils.getNetAdapter().getViewsList(getOwnerName(), body, new AbsNetCallBack<NewsListClickVo>(NewsListClickVo.class) {
                    @Override
                    public void onSuc(NewsListClickVo bean) {
                        // Results are matched to items by position. A count is applied only when
                        // the returned id equals, ignoring case, the item's plain news id for
                        // short videos or its URL news id for every other type.
                        if (bean != null && ListUtils.isListValued(bean.getResult())) {
                            List<NewsClickCountBean> ids = bean.getResult();
                            for (int i = 0; i < ids.size(); i++) {
                                if (pageItems.get(i) instanceof NewsItem) {
                                    NewsItem item = (NewsItem) pageItems.get(i);
                                    if (item.getNewsType() == SkipUtil.NEWS_TYPE_SHORT_VIDEO) {
                                        if (ids.get(i).getId().equalsIgnoreCase(item.getNewsId())) {
                                            ((NewsItem) pageItems.get(i)).setReadCount(ids.get(i).getViews());
                                        }
                                    } else {
                                        if (ids.get(i).getId().equalsIgnoreCase(item.getUrlNewsId())) {
                                            ((NewsItem) pageItems.get(i)).setReadCount(ids.get(i).getViews());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Display is done in onEnd rather than onSuc, so it does not require the
                        // read-count request to have succeeded.
                        super.onEnd();
                        // Example: page 1 was requested, but a refresh reset mPageNo to 0 before
                        // this answer arrived. Setting it to 1 makes initData append these items,
                        // and then 0 is restored.
                        int currentPageNo = mPageNo;
                        mPageNo = pageNo;
                        initData(pageItems, template);
                        mPageNo = currentPageNo;
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                    }
                });
            }
        }
    }

    /**
     * Posts a click record for one id and type, and only logs the outcome.
     */
    private void initViewClickData(final String liveID, final int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", liveID);
        params.put("type", type);
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult bean) {
                JLog.e("initViewClickData", "GreatestFragment liveID = " + liveID + bean.isSuccess());
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable e, String msg) {
                super.onError(e, msg);
            }
        });
    }

    /**
     * Example: with mPageAll 3, load-more stays enabled on pages 0 and 1 (1<3, 2<3) and is
     * disabled on page 2 (3<3 is false). While mPageAll is still 0 it stays disabled.
     */
    private synchronized void onNetFinish() {
        mIsLoading = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        mRefreshLayout.setLoadMoreEnabled(mPageNo + 1 < mPageAll);
    }

}
