/*
 * Column page that fetches its news with getStateList from the column URL and shows it with
 * CityStateNewsAdapter.
 */
package com.tornerex.bazhou.ui.fragment;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.tornerex.bazhou.beans.FCityItem;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.CityStateNewsAdapter;

/**
 * 区县联播栏目（类型14）：区县台的新闻，一次取完
 */
public class CountryFragment extends NewsListFragment {

    @Override
    protected BaseRecylerAdapter createAdapter() {
        return new CityStateNewsAdapter(getContext(), null).setItemInternalClick(itemClick);
    }

    @Override
    protected void loadPage(int index) {
        // Whatever page index is asked for, the same channel URL is fetched, and its whole news
        // list is handed on as page 0 of 1.
        NetUtils.getNetAdapter().getStateList(getOwnerName(), channelUrl, new AbsNetCallBack<FCityItem>(FCityItem.class) {
            @Override
            public void onSuc(FCityItem item) {
                showPage(item.getNewsList(), 0, 1);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Runs after success and failure alike, so the page's loading state always ends.
                onNetFinish();
            }
        });
    }
}
