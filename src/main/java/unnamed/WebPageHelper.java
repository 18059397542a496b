/*
 * Opens a URL through WebViewLauncher as full screen, without a title, in a new task.
 */
package unnamed;

import android.content.Context;

/**
 * 打开网页链接
 */
public final class WebPageHelper {

    private WebPageHelper() {
    }

    public static void openWebPage(Context context, String url) {
        WebViewLauncher.launch(context, url, true, false, "", true);
    }
}
