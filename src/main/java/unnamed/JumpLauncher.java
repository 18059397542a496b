package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import org.json.JSONObject;

/**
 * 网页跳转：数据里的 url 是网址时打开网页，否则按应用内路由跳转
 */
public final class JumpLauncher {

    private static final String KEY_URL = "url";

    private JumpLauncher() {
    }

    public static void launch(Context context, JSONObject data) {
        // optString returns "" when the key is missing, and the emptiness check right after turns
        // that into a silent return.
        String target = data.optString(KEY_URL);
        if (TextUtils.isEmpty(target)) {
            return;
        }
        if (URLUtil.isNetworkUrl(target)) {
            WebViewLauncher.launch(context, target, true, false, "", true);
        } else {
            Router.getInstance().withUri(Uri.parse(target)).navigation(context);
        }
    }
}
