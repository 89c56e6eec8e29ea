/*
 * Pages through NewsItem records for one channel, ten per request, in a RecyclerView with
 * pull-to-refresh and load-more. Refresh resets page to 1, and both refresh and load-more call
 * getData, which posts the paging form as JSON. On success, page 1 replaces the adapter's rows and
 * any page appends them. page advances only when rows come back. The shared onEnd closes whichever
 * indicator is showing.
 */
package com.tornerex.bazhou.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.home.ZSItemAdapter;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//政声更多
public class ZSListActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.common_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;


    /**
     * Next page to request, starting at 1; it advances only after a non-empty response, so the
     * next load-more asks again for a page that came back empty.
     */
    private int page=1;
    private LinearLayoutManager layoutManager;


    /**
     * From the "ex_id" extra, 0 if absent; sent as nodeId.
     */
    int channelId;
    ZSItemAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getIntent().getIntExtra("ex_id", 0);
        setStatusBarColor(getResources().getColor(R.color.white));
        setNavigationBarColor(getResources().getColor(R.color.white));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setLoadMoreEnabled(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RBaseItemDecoration(1));
        adapter = new ZSItemAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
        setTitle("政声");

    }
    @OnClick({R.id.title_top_back})
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_zs);
    }

    private void getData() {
        Map<String, Object> formData = new HashMap<>();
        Gson gson = new Gson();
        // The page size is fixed at 10, and current carries the page counter.
        formData.put("size", 10);
        formData.put("current", page);
        formData.put("isShow", 1);
        formData.put("nodeId", channelId);
        formData.put("pubTimeType", 1);
        String json = gson.toJson(formData);
        // The form is sent as a JSON body, e.g. size 10 and current 1 for the first page.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetUtils.getNetAdapter().getPoliticsMore(getOwnerName(), requestBody, new AbsNetCallBack<ListObjects<NewsItem>>(ListObjects.class) {
            @Override
            public void onSuc(ListObjects<NewsItem> result) {
                // On page 1 the old rows are dropped first; clean does not notify, and addDatas on
                // the now-empty list then sends a full refresh.
                if(page==1){
                    adapter.clean();
                }
                if(ListUtils.isListValued(result.getData())){
                    adapter.addDatas(result.getData());
                    // Example: after page 1 returns 10 rows, page becomes 2 and the next load-more
                    // asks for current 2.
                    page++;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both indicators are closed because the same callback serves refresh and
                // load-more.
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onRefresh() {
        // page is reset before fetching so that onSuc sees page 1 and replaces the list.
        page = 1;
        getData();
    }
}
