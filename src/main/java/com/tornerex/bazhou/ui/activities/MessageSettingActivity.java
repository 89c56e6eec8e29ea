/*
 * One tap clears the user's messages on the server through postCleanMessage, sending the phone
 * number as userId and the token. Login is checked on every tap, and a logged-out user is sent to
 * login instead. On a reported success the screen shows a toast and sets RESULT_OK but stays open.
 * A rejected request produces nothing here.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 消息设置：清空我的消息（clearMsgList）；清空后 RESULT_OK，消息中心重新加载第一页
 */
public class MessageSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_message_setting);
        findViewById(R.id.mine_clean_message).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_message_setting);
    }

    @Override
    public void onClick(View v) {
        // The check runs at tap time, so the screen itself opens without a login.
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getUser().getToken());
        NetUtils.getNetAdapter().postCleanMessage(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                if (result.isSuccess()) {
                    toast(R.string.mine_txt_clean_message_suc);
                    // The caller receives RESULT_OK when the user leaves this screen.
                    setResult(RESULT_OK);
                }
            }
        });
    }
}
