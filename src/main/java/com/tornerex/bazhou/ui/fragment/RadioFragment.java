package com.tornerex.bazhou.ui.fragment;

/**
 * 广播页：和电视页一样，每个广播频道一页
 */
public class RadioFragment extends TvChannelFragment {
}
