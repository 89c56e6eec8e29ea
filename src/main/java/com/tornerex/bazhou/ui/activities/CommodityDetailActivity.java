/*
 * Shows one points-mall commodity. StartThis packs the address and id into the intent. onCreate
 * fetches the goods at ex_url with getMallStringData under a progress dialog and fills in the
 * picture, name, points and HTML description. A missing address or a failed request only shows a
 * toast, leaving the fields empty.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.GoodsBeanInfo;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.TitleUtils;

/**
 * 积分商城商品详情：按广告给的地址（ex_url）取商品信息并显示
 */
public class CommodityDetailActivity extends BaseActivity {
    private ImageView img;
    private TextView name;
    private TextView integral;
    private TextView detail;

    /**
     * @param url  the commodity's address (productUrl)
     * @param id   the commodity's id (productJson)
     */
    public static void StartThis(Activity activity, String url, String id) {
        // The address goes in ex_url, which onCreate requests, and the id travels in ex_id.
        Intent intent = new Intent(activity, CommodityDetailActivity.class);
        intent.putExtra(EX_URL, url);
        intent.putExtra(EX_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).setBackVisible(true).useAndSetTxTitle(getString(R.string.skip_commodity_title));
        img = findViewById(R.id.commodity_img);
        name = findViewById(R.id.commodity_name);
        integral = findViewById(R.id.commodity_integral);
        detail = findViewById(R.id.commodity_detail);
        String url = getIntent().getStringExtra(EX_URL);
        // Checked before the progress dialog appears, so no dialog is left open without a request.
        if (TextUtils.isEmpty(url)) {
            toast(getString(R.string.data_wrong));
            return;
        }
        // Closed in onEnd, not in onSuc or onError.
        showProgress(getString(R.string.skip_loading));
        NetUtils.getNetAdapter().getMallStringData(getOwnerName(), url, new AbsNetCallBack<GoodsBeanInfo>(GoodsBeanInfo.class) {
            @Override
            public void onSuc(GoodsBeanInfo goods) {
                name.setText(goods.getGoodsName());
                // The point cost is formatted into the skip_commodity_integral string.
                integral.setText(getString(R.string.skip_commodity_integral, goods.getGoodsIntegral()));
                // The description arrives as HTML and is rendered as styled text; an empty one
                // clears the view instead of passing empty text to Html.fromHtml.
                detail.setText(TextUtils.isEmpty(goods.getGoodsDetail()) ? "" : Html.fromHtml(goods.getGoodsDetail()));
                if (!TextUtils.isEmpty(goods.getGoodsImage())) {
                    // The picture is loaded only when the goods carry an address for it.
                    GlideUtil.getGlid(CommodityDetailActivity.this, goods.getGoodsImage()).into(img);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                toast(getString(R.string.data_wrong));
            }

            @Override
            public void onEnd() {
                // super.onEnd is empty in AbsNetCallBack, so closing the dialog is all that
                // happens here.
                super.onEnd();
                closeProgress();
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_commodity_detail);
    }
}
