// Stand-in for the ad SDK's web view: a plain WebView with JavaScript on, to which page handlers are added.
package com.obraren.sceneadsdk.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SceneSdkWebView extends WebView {

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object handler) {
        if (handler != null) {
            addJavascriptInterface(handler, handler.getClass().getSimpleName());
        }
    }
}
