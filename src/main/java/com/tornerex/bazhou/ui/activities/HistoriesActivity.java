/*
 * The same list screen as MyCollectionActivity, fed from the history store by overriding getKept.
 * Its title and empty text replace the ones the parent set.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;

import java.util.List;

/**
 * 历史记录：新闻详情打开过的新闻（CollectionUtils 的历史），最近的在前，点一条打开，同我的收藏
 */
public class HistoriesActivity extends MyCollectionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_history);
        ((TextView) findViewById(R.id.mine_list_empty)).setText(R.string.mine_txt_history_empty);
    }

    @Override
    protected List<String> getKept() {
        // MyCollectionActivity.onResume parses each string as FNews JSON, so history entries must
        // be stored in that form.
        return CollectionUtils.getInstance().getHistories();
    }
}
