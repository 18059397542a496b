/*
 * Captures a WebView and its script config so that the call to WebViewJsUtil.ᗴ runs later, on
 * whichever thread runs this Runnable.
 */
package unnamed;

import android.webkit.WebView;

import com.bytedance.applog.tracker.WebViewJsUtil;

public class WebViewJsRunnable implements Runnable {

    public final WebViewJsConfig config;
    public final WebView webView;

    public WebViewJsRunnable(WebViewJsConfig config, WebView webView) {
        this.config = config;
        this.webView = webView;
    }

    @Override
    public void run() {
        WebViewJsUtil.ᗴ(webView, config.script);
    }
}
