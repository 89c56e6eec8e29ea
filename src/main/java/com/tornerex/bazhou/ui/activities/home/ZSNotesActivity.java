/*
 * Shows one detail record. A refresh fetches it by the "ex_id" extra, fills a title, a header
 * image and up to three job lines, and renders its remark as HTML in a WebView. Load-more is
 * disabled and onLoadMore is empty, so onRefresh is the only path into getData. The WebView is
 * configured once in onCreate before the first refresh.
 */
package com.tornerex.bazhou.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetResponseObject;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.entity.ZSBean;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZSNotesActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.rebllion_refresh)
    protected CanRefreshLayout refreshLayout;


    @BindView(R.id.item_common_frg_head)
    ImageView head;
    @BindView(R.id.item_common_frg_job)
    TextView job;
    @BindView(R.id.item_common_frg_job2)
    TextView job2;

    @BindView(R.id.item_common_frg_job3)
    TextView job3;

    @BindView(R.id.title_red_base)
    View topView;

    @BindView(R.id.item_common_frg_title)
    TextView title;

    @BindView(R.id.webView)
    WebView webView;


    /**
     * Id of the record, sent as the only "id" field; 0 when the extra is absent.
     */
    int channelId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.Grey_50));
        setNavigationBarColor(getResources().getColor(R.color.white));
        // Gives the title area the same colour as the status bar set above.
        topView.setBackgroundResource(R.color.Grey_50);
        channelId = getIntent().getIntExtra("ex_id", 0);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only refresh fetches data; load-more stays off and onLoadMore below is empty.
        refreshLayout.setLoadMoreEnabled(false);
        setTitle("简介详情");
        // Settings are applied before autoRefresh, so the content loaded later uses them.
        initWebView();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_zsnotes);

    }

    private void getData() {
        Map<String, Object> formData = new HashMap<>();
        Gson gson = new Gson();
        formData.put("id", channelId);
        String json = gson.toJson(formData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetUtils.getNetAdapter().getPoliticsLookOne(getOwnerName(), requestBody, new AbsNetCallBack<NetResponseObject<ZSBean>>(NetResponseObject.class) {
            @Override
            public void onSuc(NetResponseObject<ZSBean> result) {
                ZSBean bean = result.getData();
                title.setText(bean.getName());
                GlideUtil.loadImageAddBaseUrl(bean.getImg(), head);
                // The job name is a comma-separated list spread over three views: "A,B" fills job
                // and job2 and clears job3, and any names past the third are dropped.
                TextView[] views = {job, job2, job3};
                // An empty job name leaves all three views with the text they already had.
                if (!StringUtil.isEmpty(bean.getJobName())) {
                    String[] names = bean.getJobName().split(",");
                    for (int i = 0; i < views.length; i++) {
                        if (i < names.length) {
                            views[i].setText(names[i]);
                        } else {
                            views[i].setText("");
                        }
                    }
                }
                // The remark is wrapped by StringUtil.getHtml before it is loaded.
                showWebView(bean.getRemark());
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both indicators are closed, although only refresh can be showing while load-more
                // is off.
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
            }
        });
    }

    private void showWebView(String content) {
        // The base URL is null, so relative URLs in the markup have no base to resolve against.
        webView.loadDataWithBaseURL(null, StringUtil.getHtml(this, content), "text/html", "utf-8", null);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and then scales it
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Zoom is off entirely, including the built-in and on-screen controls.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        // Links inside the page are not followed
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells WebView the app has handled the navigation, so the current
                // content stays loaded.
                return true;
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        getData();
    }

    @OnClick({R.id.title_top_back})
    public void onClick(View view) {
        finish();
    }
}
