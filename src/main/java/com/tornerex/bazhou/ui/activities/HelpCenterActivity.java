/*
 * Reuses H5NormalActivity for the help page by writing the title and address into its own intent.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;

/**
 * 帮助中心：帮助页
 */
public class HelpCenterActivity extends H5NormalActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These extras must be put before super.onCreate, because the parent reads them there.
        getIntent().putExtra(EX_TITLE, getString(R.string.mine_txt_help_center));
        getIntent().putExtra(EX_HTML, Constances.HOST + "sctv/help.html");
        super.onCreate(savedInstanceState);
    }
}
