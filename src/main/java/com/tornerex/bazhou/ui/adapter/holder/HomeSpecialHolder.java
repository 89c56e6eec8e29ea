/*
 * Declares only the callback a page implements for the special block's "more" action.
 */
package com.tornerex.bazhou.ui.adapter.holder;

/**
 * 首页的专题区块；它的"更多"告诉页面切到专题栏目
 */
public class HomeSpecialHolder {

    public interface OnSpecialSelectMoreListener {
        void OnSpecialSelectMore();
    }
}
