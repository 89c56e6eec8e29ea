/*
 * Column page whose news list uses BZCommonFrgAdapter, set up with the shared click handler, this
 * fragment and the activity flag. The template the server gives is passed on to that adapter.
 */
package com.tornerex.bazhou.ui.fragment;

import com.briberen.generalibrary.ui.adapter.BaseRecylerAdapter;
import com.tornerex.bazhou.ui.adapter.BZCommonFrgAdapter;

/**
 * 通用栏目（类型7、11、34及其他）：栏目的新闻按服务器给的样式（template）列出，活动主推页首条用大图
 */
public class CommonFragment extends NewsListFragment {

    @Override
    protected BaseRecylerAdapter createAdapter() {
        BZCommonFrgAdapter commonAdapter = new BZCommonFrgAdapter(getContext(), null).setItemInternalClick(itemClick);
        commonAdapter.setFragment(this);
        commonAdapter.setAct(isAct);
        return commonAdapter;
    }

    /**
     * The cast holds because createAdapter always returns a BZCommonFrgAdapter.
     */
    @Override
    protected void onTemplate(int template) {
        ((BZCommonFrgAdapter) adapter).setmTemplate(template);
    }
}
