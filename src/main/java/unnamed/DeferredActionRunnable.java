/*
 * Captures a context, title and message so that, when run later, it passes them to
 * DialogHelper.show with a null last argument.
 */
package unnamed;

import android.content.Context;

public final class DeferredActionRunnable implements Runnable {
    public final Context appContext;
    public final String titleText;
    public final String messageText;

    public DeferredActionRunnable(Context context, String title, String message) {
        this.appContext = context;
        this.titleText = title;
        this.messageText = message;
    }

    @Override
    public void run() {
        DialogHelper.show(appContext, titleText, messageText, null);
    }
}
