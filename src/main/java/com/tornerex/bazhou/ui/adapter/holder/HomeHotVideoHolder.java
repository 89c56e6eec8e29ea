/*
 * Declares only the callback a page implements when a hot video is selected.
 */
package com.tornerex.bazhou.ui.adapter.holder;

/**
 * 首页的热门视频区块；选中后告诉页面
 */
public class HomeHotVideoHolder {

    public interface OnHotVideoSelectListener {
        void OnHotVideoSelect();
    }
}
