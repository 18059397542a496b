/*
 * Static helpers for WebView work: dispatching URLs to other apps, filling JS placeholders,
 * posting JSON, configuring and destroying views, evaluating JS, and posting events. setupWebView
 * registers each view in a weak-reference list under the class lock, and setBlockNetworkImages
 * later applies a setting to every live view in that list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * 打开外部链接
     *
     * @param context 上下文
     * @param url     网址
     * @return 是否打开了外部链接
     */
    static public boolean openExternalUrl(Context context, String url) {
        // url must be non-null, since startsWith runs before isSpecialUrl's null check. URLs with
        // either of these two prefixes are left to the caller and return false.
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")))
            return false;

        // Special URLs count as handled, and no activity is started for them.
        if (WebViewUtils.isSpecialUrl(url)) {
            // 处理自定义scheme
            return true;
        }

        // If no app handles the URL, the exception is swallowed and the method still returns true.
        try {
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            context.startActivity(intent);

        } catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
            // 会导致crash)
        }
        return true;
    }

    /**
     * 填充js中的占位符
     * <p>
     * 依次填充多个参数，字符串参数会被包裹后填入
     *
     * @param js    需要填充的js
     * @param args  需要填充的参数
     * @return 返回填充后js
     */
    public static String fillPlaceholders(String js, Object... args) {
        // 判断用以填充的URL是否合法
        if (js != null && !TextUtils.isEmpty(js.trim()) && args != null) {
            // 获取占位符的第一个位置
            int firstPlaceholderIndex = js.indexOf(StringDecoder.decode(""));
            // Arguments are spliced in right after the first character of the placeholder; the
            // rest of the text follows from index+1. With the placeholder at index 10, the result
            // is js[0..10], then the arguments, then js[11..].
            if (firstPlaceholderIndex != -1) {
                int count = 0;
                StringBuffer buff = new StringBuffer();
                buff.append(js.substring(0, firstPlaceholderIndex + 1));
                // Null arguments are skipped and do not count. Strings get a wrapper before and
                // after. Non-null values after the first are preceded by a separator. If every
                // argument is null, the result equals the input.
                for (Object obj : args) {
                    if (obj != null) {
                        if (obj instanceof String)
                            obj = StringDecoder.decode("") + obj + StringDecoder.decode("");
                        if (count == 0) {
                            buff.append(obj);
                        } else {
                            buff.append(StringDecoder.decode(""));
                            buff.append(obj);
                        }
                        count++;
                    }
                }
                buff.append(js.substring(firstPlaceholderIndex + 1, js.length()));
                js = buff.toString();
            }
        }
        return js;
    }

    /**
     * 向webView已json串的形式传递信息 post方式
     *
     * @param webView
     * @param url
     */
    public static void postJsonMessage(WebView webView, String url, JSONObject callBack) {
        // The body has three keys: two set to 0 and one holding callBack. A failed put is only
        // logged, and the post still goes out.
        JSONObject jsonToWeb = new JSONObject();
        try {
            jsonToWeb.put(StringDecoder.decode(""), 0);
            jsonToWeb.put(StringDecoder.decode(""), 0);
            jsonToWeb.put(StringDecoder.decode(""), callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String.getBytes() with no argument uses the platform default charset.
        byte[] data = jsonToWeb.toString().getBytes();
        webView.postUrl(url, data);
        // The same url and bytes also go to the analytics helper, after the WebView post is
        // issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
    }

    /**
     * API17以下移除部分JS接口
     */
    public static void removeJsBridges(WebView webView) {
        if (webView != null) {
            // The three named JS interfaces are removed only below API 17. On newer systems this
            // is a no-op.
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(""));
                webView.removeJavascriptInterface(StringDecoder.decode(""));
                webView.removeJavascriptInterface(StringDecoder.decode(""));
            }
        }
    }


    /**
     * 执行JS代码段
     *
     * @param webView      webview实例
     * @param name         方法名
     */
    public static void evaluateJs(DWebView webView, String name) {
        try {
            // Null or blank names are ignored. Any exception from the call is logged, not
            // rethrown.
            if (webView != null && name != null && !TextUtils.isEmpty(name.trim())) {
                webView.ⲏ(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url
     * @return
     */
    private static boolean isSpecialUrl(String url) {
        // A null URL counts as special, so the caller reports it handled without starting
        // anything. Otherwise any of four prefixes matches.
        if (url == null)
            return true;

        if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode("")))
            return true;

        return false;
    }


    /**
     * 单个填充js中的占位符
     * <p>
     * 填充第一个占位符
     * @param urlString js链接
     * @param extra      需要填充的参数
     * @return 返回填充后链接
     */
    public static String fillPlaceholder(String urlString, Object extra) {
        // 判断用以替换的URL是否合法
        if (urlString != null && !TextUtils.isEmpty(urlString.trim()) && extra != null) {
            // 获取占位符的第一个位置
            int firstPlaceholderIndex = urlString.indexOf(StringDecoder.decode(""));
            // Single-value form of fillPlaceholders: the value goes right after the first
            // character of the first placeholder. A null extra, or no placeholder, returns the
            // input unchanged.
            if (firstPlaceholderIndex != -1) {
                if (extra instanceof String)
                    extra = StringDecoder.decode("") + extra + StringDecoder.decode("");
                // 在有参数输入的情况下填充输入字符串
                urlString = urlString.substring(0, firstPlaceholderIndex + 1) + extra
                    + urlString.substring(firstPlaceholderIndex + 1, urlString.length());
            }
        }
        return urlString;
    }


    /***
     * 设置WebView各项
     * @param activity
     * @param webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context activity, WebView webView, boolean isDebug) {
        // Nothing is configured for a null view or context. If getSettings returns null, the view
        // is also never registered and no bridges are removed.
        if (webView == null || activity == null)
            return;

        Context appContext = activity.getApplicationContext();
        // Android 4.4起支持WebView调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This flag is static, so it affects every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        // 设置webChromeClient
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null)
            return;
        // 1. 设置js支持
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 2. 启用离线缓存
        settings.setAppCacheEnabled(true);

        // 3. 启动DOM存储API功能
        settings.setDomStorageEnabled(true);

        // Together with overview mode, pages that declare a wide viewport are zoomed out to fit
        // the view width.
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);
        // 支持缩放
        settings.setSupportZoom(true);
        // 支持内置缩放控件
        settings.setBuiltInZoomControls(true);

        settings.setDisplayZoomControls(false);
        // 允许访问文件
        settings.setAllowFileAccess(true);

        settings.setLoadsImagesAutomatically(true);

        // 默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 不支持多窗口
        settings.setSupportMultipleWindows(false);

        // 启用数据库存储
        settings.setDatabaseEnabled(true);
        // Uses the application context so the database directory is app-private and does not hold
        // the caller's context.
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());

        // 允许H5定位
        settings.setGeolocationEnabled(true);

        settings.setTextZoom(100);

        // Pages loaded from file URLs cannot read other files or cross-origin content, even though
        // file access itself is allowed above.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // Registered so that later setBlockNetworkImages calls reach this view.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources load on secure pages instead of
            // blocking them all.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Runs last, after all settings are applied. It only acts below API 17.
        removeJsBridges(webView);
    }

    /**
     * 销毁webview所有资源
     *
     * @param webView
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // 从view树中删除webview;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                // Detaches the view from its parent before destroying it. The cast assumes the
                // parent is a ViewGroup.
                ViewGroup group = (ViewGroup) webView.getParent();
                if (group != null) {
                    group.removeView(webView);
                }
            }
            webView.removeAllViews();
            // The view must not be used after destroy.
            webView.destroy();
        }
    }


    public static void evaluateJsBoolean(WebView webView, final String name, final ValueCallback<Boolean> callBack) {
        // An empty name with a callback reports false at once. An empty name with no callback
        // still goes on to the script path.
        if (TextUtils.isEmpty(name) && callBack != null) {
            callBack.onReceiveValue(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                String result = name;
                // Two patterns are stripped from the name as regular expressions, and the cleaned
                // name is placed twice into a script template.
                result = result.replaceAll(StringDecoder.decode(""), "");
                result = result.replaceAll(StringDecoder.decode(""), "");
                webView.evaluateJavascript(String.format(StringDecoder.decode(""), result, result), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (callBack != null) {
                            // The callback runs later, when the script finishes, and is true only
                            // if the returned value equals one fixed string.
                            callBack.onReceiveValue(TextUtils.equals(StringDecoder.decode(""), value));
                        }
                    }
                });
            } catch (Exception e) {
                // A failure building or running the script, or an OS below KitKat, reports true.
                if (callBack != null) {
                    callBack.onReceiveValue(true);
                }
            }
        } else {
            if (callBack != null) {
                callBack.onReceiveValue(true);
            }
        }

    }

    public static void postEvent(int code, String content) {
        // Null content is dropped. Anything else reaches subscribers of MessageEvent2 on the
        // default EventBus.
        if (content == null)
            return;
        MessageEvent2 event = new MessageEvent2(code, content);
        EventBus.getDefault().post(event);
    }

    /**
     * 设置接口阻止加载新图片
     *
     * @param block
     */
    public static void setBlockNetworkImages(boolean block) {
        // Uses the same class lock as registerWebView. Before any view has been registered, this
        // is a no-op.
        synchronized (WebViewUtils.class) {
            if (webViews == null)
                return;
            // Cleared references are collected during the loop and removed after it, because
            // removing while iterating the list would throw.
            ArrayList<WeakReference<WebView>> b_list = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> r : webViews) {
                if (r == null) {
                    b_list.add(r);
                    continue;
                }
                WebView b = r.get();
                if (b == null) {
                    b_list.add(r);
                    continue;
                }
                WebSettings ws = b.getSettings();
                if (ws != null) {
                    ws.setBlockNetworkImage(block);
                }
            }
            webViews.removeAll(b_list);
        }
    }

    /**
     * Weak references, so being listed here does not keep a WebView alive. The list is created on
     * the first registration.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Adds a view at most once, comparing by identity. If the view is already present, the method
     * returns before the cleared references gathered so far are pruned.
     */
    public static void registerWebView(WebView r) {
        if (r == null)
            return;
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<WeakReference<WebView>>();
            }
            ArrayList<WeakReference<WebView>> b_list = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> b : webViews) {
                if (b == null) {
                    b_list.add(b);
                    continue;
                }
                if (b.get() == null) {
                    b_list.add(b);
                    continue;
                }
                if (b.get() == r) {
                    return;
                }
            }
            webViews.removeAll(b_list);
            // The new reference is added only after cleared entries are removed, so the list stays
            // free of dead references from earlier calls.
            webViews.add(new WeakReference<>(r));
        }
    }
}
