/*
 * Opens the points rule page by writing a title and the rule page address into its own intent for
 * H5NormalActivity to load.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;

/**
 * 赚取积分：积分规则页（积分页面，已登录时地址带 token，见 BaseIntegralWebActivity）
 */
public class EarnIntegralActivity extends H5NormalActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, which reads these extras.
        getIntent().putExtra(EX_TITLE, getString(R.string.mine_txt_earn_integral));
        getIntent().putExtra(EX_HTML, Constances.HOST + "sctv/rule.html");
        super.onCreate(savedInstanceState);
    }
}
