/*
 * Shows the logged-in user's own invitation code, which is their phone number. A code the user
 * types is sent to checkInvitationCode together with their phone number as userId and their token.
 * A successful check returns RESULT_OK and closes the screen. A rejected or failed check only
 * shows a toast, so the user can edit the code and try again. Without a login the screen closes at
 * once.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 我的邀请码：显示自己的邀请码（手机号），填写邀请人的邀请码后校验（checkCode）
 */
public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener {
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_invitation);
        // This check comes before any use of getUser, which the code below reads for the phone
        // number and token.
        if (!UserManager.isLoginS()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.mine_invitation_my_code)).setText(
                getString(R.string.mine_txt_my_code, UserManager.getInstance().getUser().getPhoneNumber()));
        input = findViewById(R.id.mine_invitation_input);
        findViewById(R.id.mine_invitation_submit).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_invitation_code);
    }

    @Override
    public void onClick(View v) {
        // Because of trim, a code made only of spaces counts as empty and shows the hint instead
        // of sending a request.
        String code = input.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast(R.string.mine_txt_code_hint);
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("invitationCode", code);
        // userId is the phone number, the same value shown as the user's own code.
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getUser().getToken());
        NetUtils.getNetAdapter().checkInvitationCode(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                // The reply's success flag decides the outcome. A reply with the flag false gets
                // the same toast as a network error.
                if (result.isSuccess()) {
                    toast(R.string.mine_txt_code_suc);
                    // A caller that started this screen for a result gets RESULT_OK only on a
                    // successful check.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(R.string.mine_txt_code_failed);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                toast(R.string.mine_txt_code_failed);
            }
        });
    }
}
