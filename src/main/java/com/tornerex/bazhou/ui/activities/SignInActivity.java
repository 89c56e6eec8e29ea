/*
 * Shows the user's sign-in state and lets them sign in for points. onCreate either asks for login
 * or calls onLoginSuc, which fetches the sign info and fills the state line. The button calls the
 * base class's addInvitation with type 1, and onInvitationEnd fetches the info again so the line
 * shows the new state. If login is not completed, the screen closes.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.SignInfo;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 签到赚积分：签到记录（getSignInfo：今日是否已签到、签到天数、积分），签到按钮加积分（addInvitation 1）；未登录时先登录
 */
public class SignInActivity extends BaseActivity {
    private TextView mState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_sign_in_title);
        mState = findViewById(R.id.sign_in_state);
        findViewById(R.id.sign_in_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type 1 and false to the base class; completion comes back through
                // onInvitationEnd.
                addInvitation(1, false);
            }
        });
        if (UserManager.getInstance().getUser() == null) {
            toLogin();
        } else {
            onLoginSuc();
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_sign_in);
    }

    @Override
    protected void onLoginSuc() {
        NetUtils.getNetAdapter().getSignInfo(getOwnerName(), UserManager.getInstance().getUser().getPhoneNumber(),
                UserManager.getInstance().getUser().getToken(), new AbsNetCallBack<SignInfo>(SignInfo.class) {
                    @Override
                    public void onSuc(SignInfo info) {
                        // The format arguments are, in order: the signed or unsigned text, the
                        // number of sign-in days, and the points.
                        mState.setText(getString(R.string.mine_txt_sign_state, getString(info.isSigned()
                                ? R.string.mine_txt_signed : R.string.mine_txt_unsigned), info.getSignDays(), info.getIntegral()));
                    }
                });
    }

    @Override
    protected void onLoginUnSuc() {
        finish();
    }

    @Override
    protected void onInvitationEnd(int type) {
        onLoginSuc();
    }
}
