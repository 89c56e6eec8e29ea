/*
 * Shows one message, whose time and content arrive as the string extras message_info_time and
 * message_info_content. If an extra is missing, setText gets null and that text shows empty.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.utils.TitleUtils;

/**
 * 消息详情：消息中心传来的内容（message_info_content）和时间（message_info_time）
 */
public class MessageInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_message_info);
        ((TextView) findViewById(R.id.mine_message_info_time)).setText(getIntent().getStringExtra("message_info_time"));
        ((TextView) findViewById(R.id.mine_message_info_content)).setText(getIntent().getStringExtra("message_info_content"));
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_message_info);
    }
}
