/*
 * Lets a user post a text entry. publishClick checks the trimmed text, sends logged-out users to
 * log in, then posts the phone number, token and content through postAnchor. On a successful
 * result it returns RESULT_OK to the caller and closes; otherwise it stays open with the text
 * kept, so the user can try again.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 发布动态：写下内容后“发布”（sendAnchorTimeLine），成功后 RESULT_OK 返回
 */
public class ShareAnchorActivity extends BaseActivity {
    protected CustomFontTextView publish;
    protected CustomFontEditText content_ct;
    protected CustomFontTextView prompt;
    protected RecyclerView pic_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_share_anchor).setExit(true, getString(R.string.mine_txt_publish));
    }

    @Override
    protected void initInject() {
        // ButterKnife needs the content view set first, so it binds the annotated views only after
        // setContentView.
        setContentView(R.layout.activity_share_anchor);
        ButterKnife.bind(this);
    }

    public void publishClick(View view) {
        // Whitespace-only input counts as empty and is rejected before the login check, so a user
        // with nothing to post is never sent to log in.
        String content = content_ct.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.mine_txt_share_empty);
            return;
        }
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The user's phone number is sent as the userId, together with the session token.
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getUser().getToken());
        params.put("content", content);
        NetUtils.getNetAdapter().postAnchor(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                // A response can arrive but still report failure; only isSuccess closes the screen
                // with RESULT_OK.
                if (result.isSuccess()) {
                    toast(R.string.mine_txt_publish_suc);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(R.string.mine_txt_publish_failed);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                // Network errors show the same failure toast and keep the screen open.
                toast(R.string.mine_txt_publish_failed);
            }
        });
    }
}
