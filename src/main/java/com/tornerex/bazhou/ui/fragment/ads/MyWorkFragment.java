/*
 * Shows one job-seeking posting read from the fragment arguments. newInstance stores a
 * Serializable under the key "serializable". onViewCreated sets up the WebView, reads that key
 * back and, only when it holds a JobBean, calls setData to fill the bound views. These include a
 * salary range, an education label and the remark rendered as escaped HTML. The WebView runs no
 * scripts and follows no links, and tapping the phone number opens a dialog with that number.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

import java.io.Serializable;

/**
 * 我的求职
 */

public class MyWorkFragment extends BaseAdsFragment {

    JobBean jobBean;

    @BindView(R.id.img_header)
    ImageView userHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView age;
    @BindView(R.id.tv_expected_salary)
    TextView expectedSalary;
    @BindView(R.id.tv_work_age)
    TextView workAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_apply_position)
    TextView applyPosition;
    @BindView(R.id.tv_education)
    TextView educationTitle;
    @BindView(R.id.webview)
    WebView webView;


    /**
     * Indexed by education code minus one, so only codes 1 to 9 map to a label.
     */
    String[] educations = {
            "无",
            "初中",
            "高中",
            "专科",
            "本科",
            "研究生",
            "硕士",
            "博士",
            "其他"
    };

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_my_work_detail;
    }


    public static MyWorkFragment newInstance(Serializable serializable) {
        MyWorkFragment fragment = new MyWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreate(savedInstanceState, null);

        initWebView();
        Serializable serializable = getArguments().getSerializable("serializable");

        // A missing argument, or one that is not a JobBean, leaves every view as the layout
        // defines it.
        if (serializable == null)
            return;
        if (serializable instanceof JobBean) {
            jobBean = (JobBean) serializable;
            setData(jobBean);
        }


    }

    private void setData(JobBean bean) {
        GlideUtil.loadImageAddBaseUrl(bean.getImg(), userHeader);
        tvName.setText(bean.getTitle());
        age.setText(bean.getAge() + "岁");

        workAge.setText(bean.getWorkYear() + "年");
        // The salary text joins the positive bounds with a dash: min 3000 and max 5000 give
        // "3000-5000", only max 5000 gives "5000", only min 3000 gives "3000", and neither gives
        // empty text.
        String s = "";
        if (bean.getMinMoney() > 0) {
            s = s + bean.getMinMoney();
        }
        if (bean.getMaxMoney() > 0) {
            s = s + (StringUtil.isEmpty(s) ? "" : "-") + bean.getMaxMoney() + "";
        }

        if (!StringUtil.isEmpty(s)) {
            expectedSalary.setText(s);
        } else {
            expectedSalary.setText("");
        }


        tvPhone.setText(bean.getPhone());

        applyPosition.setText(bean.getIntention());

        // Education 5 reads educations[4]; 0, negatives or 10 and above skip the line, leaving the
        // label unchanged.
        if (bean.getEducation() - 1 < educations.length && bean.getEducation() > 0)
            educationTitle.setText(educations[bean.getEducation() - 1]);

        if (!StringUtil.isEmpty(bean.getRemark())) {
            showWebView(bean.getRemark());
        }

        // The phone number is checked at tap time, so an empty number opens no dialog.
        tvPhone.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(bean.getPhone()))
                showDialog(bean.getPhone());
        });

    }


    private void showWebView(String s) {
        // The remark is escaped through StringUtil before loading; with a null base URL the page
        // loads as about:blank.
        webView.loadDataWithBaseURL(null, StringUtil.getHtmlEscapingPlainText(getActivity(), s), "text/html", "utf-8", null);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        webSettings.setSupportZoom(false);
        // 设置是否出现缩放工具

        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //设置是否允许webview使用file协议
        webSettings.setAllowFileAccess(false);
        //设置js可以直接打开窗口，如window.open()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否允许页面加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认的文本编码名称
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Claiming every navigation as handled while doing nothing with it keeps link taps
                // in the remark from opening anything.
                return true;
            }
        });
    }


}
