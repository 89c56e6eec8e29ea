/*
 * Hosts a web page for subclasses and connects it to native code. onCreate finds the WebView by
 * the id from getWevViewId, then initWebView installs the clients, a JavaScript object named
 * "bridge" and the settings, and loads the URL from the launching Intent. Page calls to
 * bridge.callRouter are parsed from JSON into a MallJsonVo and passed to parseJSMethod, which
 * handles the Login method itself and sends every other method to parseOtherJSMethod. The token
 * field is shared by the first page load and the login check, and both refresh it from
 * UserManager.
 */
package com.tornerex.bazhou.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.MallJsonVo;
import com.tornerex.bazhou.utils.UserManager;

@SuppressLint("JavascriptInterface")
/**
 * 积分相关
 */
public abstract class BaseIntegralWebActivity extends BaseActivity {

    /**
     * Null until onCreate assigns it, and initWebView and loadUrl dereference it, so the view with
     * the getWevViewId id must already be in the layout when onCreate runs.
     */
    protected WebView webView;
    /**
     * Read from the "ex_html" Intent extra; when the extra is missing or empty, no page is loaded.
     */
    protected String url;
    /**
     * Set only while UserManager reports a logged-in user; otherwise it stays null and the URL is
     * loaded without a token.
     */
    protected String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initWebView, which configures this view and loads the page into it.
        webView = findViewById(getWevViewId());
        initWebView();
    }

    protected void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            }

        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load again in this same WebView instead of leaving the app;
                // any other scheme, such as tel:, is absorbed by returning true without loading
                // anything.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();

                if (!TextUtils.isEmpty(title)) {
                }
            }
        });

        // Page JavaScript sees this object as window.bridge; only methods marked
        // @JavascriptInterface can be called, and WebView runs them on a background thread, not
        // the main thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void callRouter(final String s1, final String s2) {
                // A null or empty s1 is ignored; s2 is only logged.
                if (!TextUtils.isEmpty(s1)) {
                    try {
                        JLog.e("htmlLogin", "-----------------------s1-" + s1 + "----s2" + s2);
                        // Malformed JSON makes Gson throw, and a parse that gives null fails at
                        // toAllString; in both cases the catch below prints the stack trace and
                        // drops the call.
                        MallJsonVo jsbean = new Gson().fromJson(s1, MallJsonVo.class);
                        JLog.e("wwwww,  jsbean=" + jsbean.toAllString());
                        parseJSMethod(jsbean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "bridge");


        // Settings are applied before the first loadUrl, so JavaScript and DOM storage are already
        // on for the first page.
        initWebSetting();
        Intent intent = getIntent();

        if (UserManager.isLoginS()) {
            token = UserManager.getInstance().getToken();
        }

        if (intent != null) {
            url = intent.getStringExtra("ex_html");
            if (!TextUtils.isEmpty(url)) {
                JLog.e("htmlLogin", "----------load-------------hasToken-" + !TextUtils.isEmpty(token));
                if (!TextUtils.isEmpty(token)) {
                    webView.loadUrl(url + (url.contains("?") ? "&" : "?") + "token=" + token);
                } else {
                    webView.loadUrl(url);
                }
            }
        }
    }

    /**
     * 解析Javascript
     *
     * @param jsbean
     */
    private void parseJSMethod(MallJsonVo jsbean) {
        if (jsbean == null) {
            return;
        }
        //跳转登陆
        if ("Login".equalsIgnoreCase(jsbean.getMethod().trim())) {
            //处理登陆相关

            if (UserManager.isLoginS()) {
                // Refreshes the shared token. An existing session with a non-empty token only
                // logs, while no session or an empty token calls toLogin.
                token = UserManager.getInstance().getToken();
                if (!TextUtils.isEmpty(token)) {
                    JLog.e("htmlLogin", "-------is login-----");
                } else {
                    toLogin();
                }
            } else {
                toLogin();
            }

        } else {
            parseOtherJSMethod(jsbean);
        }
    }

    /**
     * Subclass hook that receives each bridge call whose method is not Login; the default does
     * nothing.
     */
    protected void parseOtherJSMethod(MallJsonVo jsbean) {

    }

    protected abstract int getWevViewId();

    /**
     * Loads a URL in the same WebView without the token handling that the first load gets.
     */
    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebSetting() {
        WebSettings settings = webView.getSettings();

        // Appends a fixed marker to the default user agent, and the page and server see it on
        // every request.
        String uk = settings.getUserAgentString();
        settings.setUserAgentString(uk + " SCGC_UA");
        // 允许访问文件
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不支持缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);

        settings.setUseWideViewPort(true);

        settings.setSupportMultipleWindows(false);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (MODE_PRIVATE) creates the cache, database and geolocation folders
        // inside the app's private storage.
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

}
