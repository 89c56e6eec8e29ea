/*
 * Opens a web page given by the html_url extra, copying it into the EX_HTML extra ahead of the
 * base class's onCreate.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 广告商品网页：地址由 html_url 传入，已登录时带上 token
 */
public class TYFOH5Activity extends H5NormalActivity {
    public static final String HTML_URL = "html_url";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base page loads ex_html.
        getIntent().putExtra(EX_HTML, getIntent().getStringExtra(HTML_URL));
        super.onCreate(savedInstanceState);
    }
}
