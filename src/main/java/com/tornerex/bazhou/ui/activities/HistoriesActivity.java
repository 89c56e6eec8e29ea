package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.utils.TitleUtils;

/**
 * 历史记录：程序里没有记录浏览历史的地方，所以只显示空页
 */
public class HistoriesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_history);
        findViewById(R.id.mine_list).setVisibility(View.GONE);
        TextView empty = (TextView) findViewById(R.id.mine_list_empty);
        empty.setText(R.string.mine_txt_history_empty);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_mine_list);
    }
}
