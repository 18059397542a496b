/*
 * Hands a URL to whichever app handles ACTION_VIEW for it; a null context or an empty URL does
 * nothing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开网页。应用内没有网页 Activity，网页交给系统的浏览器打开：全屏、标题栏与标题是内置网页的样式，浏览器不用
 */
public final class WebViewLauncher {

    private WebViewLauncher() {
    }

    public static void launch(Context context, String url, boolean fullScreen, boolean showTitle, String title, boolean newTask) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when the context is not an Activity, such as the application context; without it
        // startActivity can throw.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
