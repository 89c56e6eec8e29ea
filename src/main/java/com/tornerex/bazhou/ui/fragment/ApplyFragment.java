/*
 * Paged list of FRebellion requests fetched with getWenzheng, with pull to refresh and load more.
 * onRefresh goes back to page 1 and onLoadMore goes forward while pageIndex is below pageAll. Each
 * response's callback remembers which page it asked for, so page 1 replaces the items and later
 * pages add to them. With the "my" argument, the request also carries the user's id and token;
 * when nobody is logged in, no request is made and the empty view shows. toJump starts login, and
 * a login that succeeds refreshes the "my" list.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.ListUtils;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FRebellion;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 民生诉求列表（ext/politick/list），分页加载；参数 my = "my" 时只列出自己的诉求并显示自己的发布按钮。
 */
public class ApplyFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener,
        CanRefreshLayout.OnLoadMoreListener {
    /**
     * Marks the login started by toJump, so onActivityResult knows when to refresh.
     */
    protected static final int CODE_REQUEST_LOGIN = 303;

    @BindView(R.id.rebllion_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout detail;
    @BindView(R.id.rebllion_list)
    protected RecyclerView rebllion_list;
    @BindView(R.id.video_container)
    protected AbsoluteLayout videoContainer;
    @BindView(R.id.iv_add)
    protected ImageView iv_add;
    @BindView(R.id.my_content_no)
    protected LinearLayout contentnoLayout;

    /**
     * Pages count from 1; pageAll starts at 1, so load more before the first response only ends
     * the spinner.
     */
    protected boolean isMine;
    protected int pageIndex = 1;
    protected int pageAll = 1;
    /**
     * The list shared with the adapter; it is final and changed in place by showList.
     */
    protected final List<FRebellion> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Android's two-line list row: text1 holds the title and text2 the creation time.
            View item = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FRebellion item = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                    TextUtils.isEmpty(item.getTitle()) ? item.getContent() : item.getTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_apply;
    }

    @Override
    protected void initViews(View contentView, @Nullable Bundle savedInstanceState) {
        // True only when the arguments hold "my" under the key "my"; no arguments means the public
        // list.
        isMine = getArguments() != null && "my".equals(getArguments().getString("my"));
        // 微平台里由外层的发布按钮调用 toJump，这里只在"我的"列表中显示自己的按钮
        iv_add.setVisibility(isMine ? View.VISIBLE : View.GONE);
        rebllion_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rebllion_list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // First load starts as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Example: with pageAll 3 and pageIndex 3, no request is made and load more just ends.
        if (pageIndex < pageAll) {
            pageIndex++;
            requestList();
        } else {
            refreshLayout.loadMoreComplete();
        }
    }

    protected void requestList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pageIndex", pageIndex);
        // "My" list with no user: items are cleared, both spinners end and the empty view shows,
        // with no request.
        if (isMine && !UserManager.isLoginS()) {
            showList(null, true);
            refreshLayout.refreshComplete();
            refreshLayout.loadMoreComplete();
            contentnoLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Credentials are added only for the "my" list, so the public list is requested without
        // them.
        if (isMine && UserManager.isLoginS()) {
            params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            params.put("token", UserManager.getInstance().getUser().getToken());
        }
        NetUtils.getNetAdapter().getWenzheng(getOwnerName(), params, listCallback());
    }

    protected AbsListNetCallback<FRebellion> listCallback() {
        // Taken now because pageIndex can change before the response comes back; index 1 is what
        // makes showList replace the list.
        final int index = pageIndex;
        return new AbsListNetCallback<FRebellion>(null) {
            @Override
            public void onSuc(List<FRebellion> list) {
                // pageAll stays as it was when the response carries no page data.
                if (getPageResponse() != null && getPageResponse().getData() != null) {
                    pageAll = getPageResponse().getData().getPageAll();
                }
                showList(list, index == 1);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The view fields can be null by the time a late response arrives, hence the
                // checks.
                if (refreshLayout != null) {
                    refreshLayout.refreshComplete();
                    refreshLayout.loadMoreComplete();
                }
                if (contentnoLayout != null) {
                    // After every request the empty view follows whether any items are left.
                    contentnoLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    /**
     * reset clears the list first; a null or empty list adds nothing, so a reset with null leaves
     * the list empty.
     */
    protected void showList(List<FRebellion> list, boolean reset) {
        if (reset) {
            items.clear();
        }
        if (ListUtils.isListValued(list)) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_add)
    public void onClick(View v) {
        toJump();
    }

    /**
     * 发布：未登录先登录；提交页（RebllionCommitActivity）不在本程序的构建里。
     */
    public void toJump() {
        // Only a logged-out user is sent to login, with a request code so the result can trigger a
        // refresh.
        if (!UserManager.isLoginS()) {
            startActivityForResult(new Intent(getContext(), LoginActivity.class), CODE_REQUEST_LOGIN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: the "my" list refreshes whenever a user is logged in on
        // return from the login request.
        if (requestCode == CODE_REQUEST_LOGIN && UserManager.isLoginS() && isMine) {
            onRefresh();
        }
    }
}
