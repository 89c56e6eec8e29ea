/*
 * Shows a pop-up ad image over the home page and routes taps on it. onCreate drops an ad without
 * an image; otherwise it counts the showing under the ad's version code and shows the image, and
 * the close button just finishes. A news ad opens its first news address. A product ad needs a
 * signed-in user, and openProduct, reached directly or after login through onLoginSuc, picks the
 * commodity screen or a web page by productType.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.AdvertBean;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.utils.UserManager;

/**
 * 首页弹出广告（ex_data: AdvertBean）。每展示一次，按广告版本号记一次数，首页据此限制展示次数。
 * 点击：adType 1 打开新闻，adType 2 打开商品（需登录，1 商品详情，2 商品网页）
 */
public class FloatAdActivity extends BaseActivity implements View.OnClickListener {
    private AdvertBean advertBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertBean = (AdvertBean) getIntent().getSerializableExtra(EX_DATA);
        // An ad without an image closes at once and is not counted.
        if (advertBean == null || TextUtils.isEmpty(advertBean.getImageUrl())) {
            finish();
            return;
        }
        // The key is the version code as text, so each version keeps its own count; a stored 2
        // becomes 3 on this showing.
        String countKey = String.valueOf(advertBean.getVersionCode());
        int count = (int) SharedPreferencesUtil.getParam(this, countKey, 0);
        SharedPreferencesUtil.setParam(this, countKey, count + 1);

        ImageView img = findViewById(R.id.float_ad_img);
        GlideUtil.getGlid(this, advertBean.getImageUrl()).into(img);
        img.setOnClickListener(this);
        findViewById(R.id.float_ad_close).setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_float_ad);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.float_ad_close) {
            finish();
            return;
        }
        if (advertBean.getAdType() == 1) {
            // Opens only the first news address; with none, the ad just closes.
            if (ListUtils.isListValued(advertBean.getNewsUrlList())) {
                Intent intent = new Intent(this, NewesDetailActivity.class);
                intent.putExtra(EX_URL, advertBean.getNewsUrlList().get(0).getNewsUrl());
                startActivity(intent);
            }
            finish();
        } else if (advertBean.getAdType() == 2) {
            // Without a user the ad stays open for login, and onLoginSuc carries on to the
            // product.
            if (UserManager.getInstance().getUser() == null) {
                toLogin();
                return;
            }
            openProduct();
        }
    }

    @Override
    protected void onLoginSuc() {
        openProduct();
    }

    private void openProduct() {
        // productType 1 opens CommodityDetailActivity with productUrl and productJson, and 2 opens
        // productUrl as a web page; any other value only closes the ad.
        if ("1".equals(advertBean.getProductType())) {
            CommodityDetailActivity.StartThis(this, advertBean.getProductUrl(), advertBean.getProductJson());
        } else if ("2".equals(advertBean.getProductType())) {
            Intent intent = new Intent(this, TYFOH5Activity.class);
            intent.putExtra(TYFOH5Activity.HTML_URL, advertBean.getProductUrl());
            startActivity(intent);
        }
        finish();
    }
}
