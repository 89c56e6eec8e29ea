package com.tornerex.bazhou.ui.fragment;

/**
 * 文旅栏目（类型15）：栏目的新闻列表
 */
public class CultureTravelFragment extends NewsListFragment {
}
