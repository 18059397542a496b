/*
 * Shows a web page inside the app. onCreate sets up the action bar, turns on JavaScript and loads
 * the URL passed in the launching intent, if there is one. The page's own title replaces the
 * action-bar title once it arrives. Back walks the page history before closing the screen, and
 * onDestroy releases the WebView.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseActivity;

import unnamed.StringDecoder;

/**
 * 应用内网页（如出行防疫入口）：打开传入的地址
 */
public class LocalWebviewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_webview_activity);

        CommonActionBar actionBar = findViewById(R.id.actionbar);
        actionBar.init();
        actionBar.setTitle(getString(R.string.citypages_webview_title));
        actionBar.setBackButtonOnClickListener(v -> finish());

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are skipped, so the string-resource title stays until the page
                // supplies a real one.
                if (!TextUtils.isEmpty(title)) {
                    actionBar.setTitle(title);
                }
            }
        });

        String url = getIntent().getStringExtra(StringDecoder.decode(""));
        // With no URL extra the WebView stays blank and nothing is requested.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only goes to the previous page when the WebView has history; otherwise the activity
        // closes as usual.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
