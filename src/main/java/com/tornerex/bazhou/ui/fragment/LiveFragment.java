/*
 * Shows a list of live items that plays inside the list rows, and records one view on the server
 * each time a row reports a live item click. The list comes in a single request from the column
 * URL, or from the living URL held in Cache when the column URL is empty. The items' subscribe
 * URLs are handed to setSubscribeUrl as they arrive. Tapping a row's subscribe control opens
 * MySubscribeActivity with that row's subscribe URL. Playback in the adapter is paused when the
 * page is hidden and released when the fragment is destroyed.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.beans.LiveItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.MySubscribeActivity;
import com.tornerex.bazhou.ui.adapter.LiveHomeAdapter;
import com.tornerex.bazhou.ui.adapter.holder.LiveHomeItemHolder;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.util.List;

/**
 * 直播栏目（类型4）：直播列表，在条目里播放，开始播放时记一次观看。
 * 作为首页的一页时用栏目地址，单独显示时用首页记下的直播地址。
 * 预告带着预约地址：取到时记下（我的预约读它），点预告打开预约页设提醒
 */
public class LiveFragment extends NewsListFragment implements LiveHomeItemHolder.LiveItemClickListener {

    @Override
    protected BaseRecylerAdapter createAdapter() {
        // The fragment is both the adapter's owner and its live-click listener, so row clicks come
        // back to onLiveItemClick.
        LiveHomeAdapter liveAdapter = new LiveHomeAdapter(getContext(), null);
        liveAdapter.setFragment(this);
        liveAdapter.setListener(this);
        liveAdapter.setOnItemSubscribeClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View parentView, View view, int position) {
                Intent intent = new Intent(getContext(), MySubscribeActivity.class);
                intent.putExtra(BaseActivity.EX_TYPE, 1);
                // The position indexes the inherited adapter field, which is this LiveHomeAdapter,
                // so the item is cast to LiveItem.
                intent.putExtra(BaseActivity.EX_URL, ((LiveItem) adapter.getItem(position)).getSubscribeUrl());
                startActivity(intent);
            }
        });
        return liveAdapter;
    }

    @Override
    protected void loadPage(int index) {
        // An empty or null channelUrl means the page is shown on its own rather than as a home
        // column, so the cached living URL is used instead.
        String url = TextUtils.isEmpty(channelUrl) ? Cache.getInstance().getLivingUrl() : channelUrl;
        NetUtils.getNetAdapter().getLiveArray(getOwnerName(), url, new AbsListNetCallback<LiveItem>(ListTypeUtils.LiveItem()) {
            @Override
            public void onSuc(List<LiveItem> list) {
                // Every item with a non-empty subscribe URL is passed on in list order, so with
                // several such items the last one is the final call.
                for (LiveItem item : list) {
                    if (!TextUtils.isEmpty(item.getSubscribeUrl())) {
                        setSubscribeUrl(item.getSubscribeUrl());
                    }
                }
                // Live data is one page: index 0 replaces the list, and with pageAll 1 the check 0
                // + 1 < 1 is false, so load-more stays off.
                showPage(list, 0, 1);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }
        });
    }

    @Override
    public void onLiveItemClick(LiveItem item) {
        // The view is keyed by the live id with type 1; the reply is not used.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", item.getLiveId());
        params.put("type", 1);
        NetUtils.getNetAdapter().addNewOrLivingClick(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
            }
        });
    }

    @Override
    protected void onFragmentUnShowed(boolean parentUnShow) {
        // The adapter is paused before the base class handles the hide.
        adapter.onPause();
        super.onFragmentUnShowed(parentUnShow);
    }

    @Override
    public void onDestroy() {
        // The adapter is only created in initViews, so it can still be null if the view was never
        // built.
        if (adapter != null) {
            adapter.onDestory();
        }
        super.onDestroy();
    }
}
