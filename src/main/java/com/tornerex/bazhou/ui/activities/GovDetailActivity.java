/*
 * Shows one institution passed as the EX_DATA extra. Its name becomes the title, then a
 * getOrgInfos request fills the intro text and the news list from the reply. The list and its
 * adapter are set up before any check, so the screen still shows an empty page when the extra is
 * missing or has no institution id. In that case, and on a network error, the only result is a
 * data-wrong toast.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.GovDetailBean;
import com.tornerex.bazhou.beans.GovItemBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.SubTopicNewsListAdapter;
import com.tornerex.bazhou.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 政务机构详情（ex_data: GovItemBean）：机构简介和它发布的新闻（getOrgInfos）
 */
public class GovDetailActivity extends BaseActivity {
    private TextView intro;
    private SubTopicNewsListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializableExtra gives null when the extra is absent, and the title then falls back
        // to an empty string.
        GovItemBean gov = (GovItemBean) getIntent().getSerializableExtra(EX_DATA);
        new TitleUtils(this).setBackVisible(true).useAndSetTxTitle(gov == null ? "" : gov.getInstitutionName());
        intro = findViewById(R.id.gov_detail_intro);
        RecyclerView list = findViewById(R.id.gov_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubTopicNewsListAdapter(this, new ArrayList<NewsItem>(), null);
        list.setAdapter(adapter);
        // A null bean and an empty id end the same way: a toast and no request.
        if (gov == null || TextUtils.isEmpty(gov.getInstitutionId())) {
            toast(getString(R.string.data_wrong));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // siteNumber is sent with the same fixed value on every call, and institutionId selects
        // the institution.
        params.put("siteNumber", "405");
        params.put("institutionId", gov.getInstitutionId());
        NetUtils.getNetAdapter().getOrgInfos(getOwnerName(), params, new AbsNetCallBack<GovDetailBean>(GovDetailBean.class) {
            @Override
            public void onSuc(GovDetailBean detail) {
                // One reply fills both parts of the page: the intro text and the adapter's news
                // list.
                intro.setText(detail.getInstitutionIntro());
                adapter.setDataList(detail.getNewsList());
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                // super runs first so the base callback's own error handling still happens before
                // the toast.
                super.onError(throwable, errorMsg);
                toast(getString(R.string.data_wrong));
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_gov_detail);
    }
}
