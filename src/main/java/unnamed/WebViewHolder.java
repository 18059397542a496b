/*
 * Keeps a Context strongly and a WebView and AdContainer through weak references, so the holder
 * alone does not keep the view or the container alive. The getters return null once a referent has
 * been collected or after destroy. destroy can be called more than once, because each step checks
 * for null first.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = StringDecoder.decode("");
    public Context mContext;
    public WeakReference<WebView> webViewReference;
    public WeakReference<AdContainer> containerReference;
    /**
     * Set by destroy and never reset, so callers can tell a released holder apart.
     */
    public boolean isDestory=false;

    public WebViewHolder(Context context, WebView webView, AdContainer adContainer) {
        mContext = context;
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>( adContainer);
    }

    public void destroy() {
        isDestory=true;
        if (webViewReference != null) {
            webViewReference.clear();
            webViewReference = null;
        }

        if (containerReference != null) {
            containerReference.clear();
            containerReference = null;
        }

        mContext = null;
    }

    /**
     * Null after destroy or once the container has been garbage-collected.
     */
    public AdContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    public WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

}
