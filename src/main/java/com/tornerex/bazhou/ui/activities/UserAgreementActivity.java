/*
 * Shows either the user agreement page or the privacy policy page in a WebView, chosen by an int
 * extra in the launching Intent. onCreate reads the extra, sets the title bar and the title
 * string, and then configures the WebView and loads the matching page. A statistics call records
 * the title when the screen opens and again in onDestroy. The two calls differ only in their last
 * argument, "0" or "1", and pass the user's phone number when logged in, or an empty string
 * otherwise.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseDetailActivity;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

public class UserAgreementActivity extends BaseDetailActivity {
    @BindView(R.id.webView_h5)
    protected WebView webView;
    private String url = Constances.HOST + "sctv/rule.html";
    private String privacyUrl = Constances.HOST + "sctv/logo/privacy.html";
    private String ruleUrl = Constances.HOST + "sctv/logo/rule.html";
    private String title ;

    /**
     * This is the Intent extra key; a value of 0 selects the agreement page, and any other value
     * selects the privacy page.
     */
    public static final String RULE_TYPE = "rule_type";

    /* 类型  用户协议还是隐私政策 */
    private int ruleType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, the value falls back to 0, so the agreement page is shown.
        ruleType = getIntent().getIntExtra(RULE_TYPE, 0);
        if(ruleType == 0){
            new TitleUtils(this).setBackVisible(true).useAndSetTxTitle("用户协议");
            title = "用户协议";
        }else{
            new TitleUtils(this).setBackVisible(true).useAndSetTxTitle("隐私政策");
            title = "隐私政策";
        }

        // Both webView and ruleType must be set before this call, because initView reads both of
        // them.
        initView();
        // The title is the same string that was just set for the title bar, so the statistics
        // record names the page that was shown.
        if(UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", title , "", "0");
        }else {
            StatisticsMainInit.newsInfoVisit("", "" , title, "", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", title , "", "1");
        }else {
            StatisticsMainInit.newsInfoVisit("", "" , title, "", "1");
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_user_agreement);
        ButterKnife.bind(this);
    }


    private void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            // setAcceptThirdPartyCookies only exists from API 21 onward, so older devices skip
            // this call.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.setWebChromeClient(new WebChromeClient() {

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with an http or https scheme are loaded in this same WebView. Every other
                // scheme also returns true but is never loaded, so the navigation is dropped.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                webView.getTitle();

            }

        });
        initX5Setting();
        // The same ruleType test as in onCreate picks the page, so the title and the loaded page
        // always match.
        if(ruleType == 0){
            webView.loadUrl(ruleUrl);
        }else{
            webView.loadUrl(privacyUrl);
        }


    }

    private void initX5Setting() {
        WebSettings webSetting = webView.getSettings();
        // Appends a fixed token to the default user agent, so every request from this WebView
        // carries it.
        webSetting.setUserAgentString(webSetting.getUserAgentString()+" SCGC_UA");
        webSetting.setCacheMode(2);
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE puts no practical size limit on the app cache.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates the named private directory if it is missing and returns it; the app
        // cache, databases and geolocation paths each get their own directory.
        String appCachePath = getDir("appcache", MODE_PRIVATE).getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation",MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
