/*
 * Adapts one WebView to the game SDK's web-view interface. It forwards load, reload, visibility,
 * lifecycle and JavaScript calls to the view. initWebView attaches a page client, two JavaScript
 * bridges and the settings. GameWebViewClient reports page start, finish and errors for the
 * activity and updates its state. destroy detaches and destroys the view and nulls the field;
 * calls that check the field then do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.GameJs;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.RewardVideoJs;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;

public class WebViewModule implements IGameWebView {
    private WebView webView;

    public WebViewModule(WebView webView) {
        this.webView = webView;
    }

    /**
     * Static accessor that lets the inner client read the current field, which is null after
     * destroy.
     */
    public static WebView getWebViewOf(WebViewModule module) {
        return module.webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(WebView webView) {

        WebSettings settings = webView.getSettings();

        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);

        // A wide viewport together with overview mode makes pages laid out for a wider viewport
        // fit the view's width.
        settings.setLoadWithOverviewMode(true);

        settings.setSaveFormData(true);

        settings.setSupportZoom(true);

        settings.setSupportMultipleWindows(true);

        settings.setAppCacheEnabled(true);

        settings.setDatabaseEnabled(true);
        //5.0起https页面里的http资源：图片等照常显示，http脚本不加载
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDefaultTextEncodingName("UTF-8");

        // getParentFile can return null. The exception is caught so setup continues; in that case
        // JavaScript and DOM storage are already on and only the database path stays unset.
        try {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            final String databasePath = webView.getContext().getFilesDir().getParentFile().getPath() + "/databases/";
            settings.setDatabasePath(databasePath);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        //允许从文件访问
        settings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // File URLs may read other file URLs, while the next check stops them reaching other
            // origins.
            settings.setAllowFileAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        //设定缩放控件隐藏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        }
        //设置缩放控制
        settings.setBuiltInZoomControls(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Turns off Safe Browsing checks for pages in this view from API 26.
            settings.setSafeBrowsingEnabled(false);
        }
    }


    @Override
    public View getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
        // 通知神策数据SDK
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void reload() {
        if (null != webView) {
            webView.reload();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (null != webView) {
            webView.setVisibility(visibility);
        }
    }

    @Override
    public void evaluateJs(@NonNull String jsMethod) {
        Log.d("gamesdk_WebViewModule", "androidCallJs jsMethod: " + jsMethod);
        try {
            if (null != webView) {
                // android版本进行分割，4.4以上版本使用evaluateJavascript，以下版本使用loadUrl方式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The null callback discards the script's result. On older versions the string
                    // is loaded as a URL, so it runs as script only if it uses the javascript:
                    // scheme.
                    webView.evaluateJavascript(jsMethod, null);
                } else {
                    webView.loadUrl(jsMethod);
                    // 通知神策数据SDK
                    SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        if (null != webView) {
            try {
                // The view leaves its parent before it is destroyed. Any exception is caught and
                // logged, and in that case the field keeps its old value.
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                // Once the field is null, reload, setVisibility, evaluateJs, resume, destroy and
                // initWebView do nothing, and onPageFinished returns early.
                webView = null;
                Log.d("gamesdk_WebViewModule", "destroyWebView finish");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("gamesdk_WebViewModule", "destroyWebView exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void resume() {
        if (null != webView) {
            webView.onResume();
            // resumeTimers works across the whole process: it resumes layout, parsing and
            // JavaScript timers for every WebView, not only this one.
            webView.resumeTimers();
        }
    }

    @Override
    public void invokeOnPause() {
        try {
            // Looks up the public no-argument onPause by reflection and calls it. Any failure,
            // including a null field, is caught and printed.
            Method method = webView.getClass().getMethod("onPause");
            method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invokeOnResume() {
        try {
            //反射调用
            Method method = webView.getClass().getMethod("onResume");
            // Same reflective call for onResume, with failures caught and printed.
            method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initWebView(final H5GameActivity activity) {
        if (null == webView) {
            return;
        }
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        webView.setWebViewClient(new GameWebViewClient(activity));
        RewardVideoJs rewardVideoJs = new RewardVideoJs(activity);
        // Each bridge object can be reached from page JavaScript under its global name,
        // RewardVideo or GameJs.
        webView.addJavascriptInterface(rewardVideoJs.new RewardVideoJsInterface(), "RewardVideo");
        GameJs gameJs = new GameJs(activity);
        webView.addJavascriptInterface(gameJs.new GameJsInterface(), "GameJs");
        configureSettings(webView);
    }

    @Override
    public boolean isPageLoaded() {
        // Always false, whatever the loading state.
        return false;
    }

    public class GameWebViewClient extends WebViewClient {

        /**
         * Holds the value of activity.ቭ() at the last finished page. Start and finish reports are
         * sent only while the current value differs from it.
         */
        private String lastUrl;
        private H5GameActivity activity;
        /**
         * Gets a start time in onPageStarted and reports it as pagefinish in onPageFinished.
         */
        private DurationReporter pageTimer;

        public GameWebViewClient(H5GameActivity activity) {
            this.activity = activity;
            pageTimer = new DurationReporter();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

            // Returns once destroy has nulled the module's view, even though this callback's own
            // view argument is set.
            if (null == getWebViewOf(WebViewModule.this)) {
                return;
            }

            // A null value is sent as an empty string.
            String gameId = activity.Ꮠ() != null ? activity.Ꮠ() : "";
            if (!TextUtils.equals(lastUrl, activity.ቭ())) {
                pageTimer.reportDuration(activity.Ⲉ(), gameId, "pagefinish", false);
            }

            activity.ⱒ(true);
            if (!activity.ᶏ()) {
                activity.ᇅ();
            }

            Log.i("gamesdk_WebViewClientN", "onPageFinished is be called url is " + url);
            lastUrl = activity.ቭ();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            Log.d("gamesdk_WebViewClientN", "onPageStarted");
            super.onPageStarted(view, url, bitmap);
            Log.i("gamesdk_WebViewClientN", "onPageStarted is be called url is " + url);

            activity.ṽ(false);
            // Hides the view on every page start, reloads included.
            setVisibility(View.INVISIBLE);
            // Each start overwrites the time from the previous one.
            pageTimer.setStartTime(System.currentTimeMillis());
            // Reports only when activity.ヂ() is true and activity.ቭ() differs from lastUrl.
            if (activity.ヂ() && !TextUtils.equals(lastUrl, activity.ቭ())) {
                WebViewReporter.reportPageStarted(activity.Ⲉ(), url, false);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
            Log.d("gamesdk_WebViewClientN", "onReceivedError");
            //在6.0以上执行
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                Log.i("gamesdk_WebViewClientN", "onReceivedError request url: " + request.getUrl().toString() + " code: " + error.getErrorCode() + " desc: " + error.getDescription());

            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                //在5.0以上执行
                Log.i("gamesdk_WebViewClientN", "onReceivedError request url: " + request.getUrl().toString());
            }

            //通常对无网络进行判断
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
                activity.ທ(true);
                activity.ⲵ().setRefreshText(R.string.cmgame_sdk_net_error_text);
                activity.ⲵ().setRefreshImage(R.drawable.cmgame_sdk_net_error_icon);
            }
            WebViewReporter.reportReceivedError(request, error, activity.Ⲉ(), false);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Called for any resource that answers with HTTP status 400 or above, not only the
            // main page.
            super.onReceivedHttpError(view, request, errorResponse);
            WebViewReporter.reportHttpError(request, errorResponse, activity.Ⲉ(), false);
        }


        //证书校验失败时交由默认处理，取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("gamesdk_WebViewClientN", "onReceivedSslError");
            // super cancels the load, so a page with a certificate error stops loading; the error
            // is still reported afterwards.
            super.onReceivedSslError(view, handler, error);
            WebViewReporter.reportSslError(view, error, activity.Ⲉ(), false);
        }

        //shouldInterceptRequest 可以做拦截资源,仍然运行在工作线程中

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both overloads return the default result, so no request is intercepted and each one
            // loads normally.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
