/*
 * A web screen whose title comes from the EX_TITLE extra. The page itself is driven by
 * BaseIntegralWebActivity, which gets this layout's web view through getWevViewId.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.utils.TitleUtils;

/**
 * 网页：显示传入的地址（ex_html），标题为 ex_title
 */
public class H5NormalActivity extends BaseIntegralWebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, once the layout is in place.
        new TitleUtils(this).setBackVisible(true).useAndSetTxTitle(getIntent().getStringExtra(EX_TITLE));
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_h5_normal);
    }

    @Override
    protected int getWevViewId() {
        return R.id.webView_h5;
    }
}
