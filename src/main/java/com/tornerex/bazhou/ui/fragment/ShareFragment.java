/*
 * Lists news tips page by page from the tip URL getRebllionUrl returns. Everything else comes from
 * ApplyFragment.
 */
package com.tornerex.bazhou.ui.fragment;

import android.text.TextUtils;

import com.tornerex.bazhou.http.NetUtils;

/**
 * 新闻报料列表：首页栏目类型 10 给出的报料地址（BaseFragment.rebllionUrl），分页 x.json、x_1.json …
 * 其余（布局、刷新、发布按钮）同 ApplyFragment。
 */
public class ShareFragment extends ApplyFragment {

    @Override
    protected void requestList() {
        if (TextUtils.isEmpty(getRebllionUrl())) {
            // 首页栏目还没有给出报料地址
            showList(null, true);
            // With no URL, nothing is requested; an empty list is shown and onEnd is run by hand.
            listCallback().onEnd();
            return;
        }
        NetUtils.getNetAdapter().getRebellionPage(getOwnerName(), getRebllionUrl(), pageIndex - 1, listCallback());
    }
}
