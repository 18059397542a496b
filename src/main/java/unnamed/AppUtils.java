package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 应用信息与页面启动的小工具
 */
public class AppUtils {

    /** The start of a debug log block: the thread it is written on and the time. */
    public static String getLogHeader() {
        return "[" + Thread.currentThread().getName() + " " + System.currentTimeMillis() + "] ";
    }

    /** The class name of the app's launcher activity, or null if it has none. */
    public static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return intent.getComponent().getClassName();
    }

    public static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
