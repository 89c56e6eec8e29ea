/*
 * Column page that fetches its news with getHighRiseList from the column URL, in a single request.
 */
package com.tornerex.bazhou.ui.fragment;

import com.tornerex.bazhou.beans.HighRiseBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;

/**
 * 高层联播栏目（类型0）：栏目地址给出的新闻，一次取完
 */
public class HighRiseFragment extends NewsListFragment {

    @Override
    protected void loadPage(int index) {
        // The page index is ignored; the whole list is fetched every time.
        NetUtils.getNetAdapter().getHighRiseList(getOwnerName(), channelUrl, new AbsNetCallBack<HighRiseBean>(HighRiseBean.class) {
            @Override
            public void onSuc(HighRiseBean bean) {
                // Handed on as page 0 of 1.
                showPage(bean.getNewsList(), 0, 1);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }
        });
    }
}
