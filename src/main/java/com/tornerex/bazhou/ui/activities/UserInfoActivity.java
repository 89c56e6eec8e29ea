/*
 * Shows the logged-in user's nickname, phone number and avatar, all taken from UserManager, and
 * offers a logout view. The layout is set in initInject, and the view lookups in onCreate come
 * after super.onCreate. When no user is stored, the screen closes at once. A tap on logout clears
 * the stored user, returns RESULT_OK so the opener can react, and finishes.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 个人信息：登录用户的头像、昵称、手机号；退出登录后返回“我的”
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_user_info);
        FUsers user = UserManager.getInstance().getUser();
        // With no user there is nothing to show, and returning right after finish keeps the
        // lookups below from running on a null user.
        if (user == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.mine_user_info_name)).setText(user.getNickName());
        ((TextView) findViewById(R.id.mine_user_info_phone)).setText(user.getPhoneNumber());
        // Glide is skipped for a null or empty avatar, so the layout's own image stays.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            GlideUtil.getAvatarGlid(this, user.getAvatar(), true).into((ImageView) findViewById(R.id.mine_user_info_avatar));
        }
        findViewById(R.id.mine_user_info_logout).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void onClick(View v) {
        // Passing null as the user is what logs out; only the logout view has this listener.
        UserManager.getInstance().setUser(this, null);
        setResult(RESULT_OK);
        finish();
    }
}
