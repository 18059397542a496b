// Stand-in for the ad SDK's web page fragment: shows the URL it is given in a SceneSdkWebView.
package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.BaseFragment;

public class SceneWebFragment extends BaseFragment {
    /** The web view's id is the app's "sign_fuli_webview" id resource, where the app defines one. */
    private static final String WEB_VIEW_ID_NAME = "sign_fuli_webview";

    private String url;
    private SceneSdkWebView webView;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
        if (webView != null && isResumed()) {
            loadUrl();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new SceneSdkWebView(inflater.getContext());
        int id = getResources().getIdentifier(WEB_VIEW_ID_NAME, "id", inflater.getContext().getPackageName());
        webView.setId(id != 0 ? id : View.generateViewId());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        loadUrl();
    }

    private void loadUrl() {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
