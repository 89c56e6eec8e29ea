/*
 * Shows a paged vertical list of records for one channel, fetched as JSON from the server.
 * initViews wires the pull-to-refresh layout, list and adapter, and reads the channel id from the
 * fragment arguments. Refresh resets the page counter to 1 and reloads, while load-more reuses the
 * current counter; both go through getData. Its callback clears the adapter on page 1, appends the
 * records, advances the page only when records came back, and ends both loading indicators.
 */
package com.tornerex.bazhou.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.ListBean;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.home.ZSAdapter;
import com.tornerex.bazhou.ui.entity.ZSBean;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZSFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.IScrollView {
    /**
     * Next page to request, starting at 1; advanced only after a response that contains records.
     */
    private int page = 1;
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.common_refresh)
    protected CanRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private ZSAdapter adapter;
    /**
     * Sent as nodeId; stays null when the fragment has no arguments and becomes "" when the key is
     * missing.
     */
    String channelId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zs, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setLoadMoreEnabled(true);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ZSAdapter();
        recyclerView.setAdapter(adapter);

        Bundle args = getArguments();
        if (null != args) {
            channelId = args.getString("channelId", "");
        }
    }

    @Override
    protected boolean onFragmentShow(boolean isShow, boolean isFirst) {
        if (isShow) {
            // Runs on every show, not only the first, so each return to this fragment asks the
            // layout to refresh.
            refreshLayout.autoRefresh();
        }

        return super.onFragmentShow(isShow, isFirst);
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback treat the response as a first page and replace the
        // list instead of appending.
        page = 1;
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        Gson gsonRequest = new Gson();
        // With size 10, a page value of 3 asks for records 21 to 30.
        map.put("size", 10);
        map.put("current", page);
        map.put("isShow", 1);
        map.put("nodeId", channelId);
        map.put("pubTimeType", 1);
        String jsonStr = gsonRequest.toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        NetUtils.getNetAdapter().getPolitics(getOwnerName(), requestBody, new AbsNetCallBack<ListObject<ListBean<ZSBean>>>(ListObject.class) {
            @Override
            public void onSuc(ListObject<ListBean<ZSBean>> data) {
                // The old items are cleared only when the response arrives, so they stay visible
                // while a refresh is loading.
                if (page == 1) {
                    adapter.clean();
                }
                if (ListUtils.isListValued(data.getData().getRecords())) {
                    adapter.addDatas(data.getData().getRecords());
                    // On an empty page the counter stays put, so the next load-more asks for the
                    // same page again.
                    page++;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both completion calls are made because the callback cannot tell whether a
                // refresh or a load-more started the request.
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
            }
        });
    }
}
