/*
 * Adds only a launcher that fills the mall title and address under EX_TITLE and EX_HTML, which
 * H5NormalActivity and its base read.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Context;
import android.content.Intent;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;

/**
 * 积分商城：商城首页（已登录时地址带 token，见 BaseIntegralWebActivity）
 */
public class IntegralStoreActivity extends H5NormalActivity {

    public static void startThis(Context context) {
        Intent intent = new Intent(context, IntegralStoreActivity.class);
        intent.putExtra(EX_TITLE, context.getString(R.string.mine_txt_integral_mall));
        // The address is a path joined to Constances.HOST.
        intent.putExtra(EX_HTML, Constances.HOST + "sctv/mall/index.html");
        context.startActivity(intent);
    }
}
