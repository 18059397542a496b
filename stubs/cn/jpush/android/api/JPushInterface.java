// Stand-in for the JPush SDK (cn.jiguang), which no registry serves: its push service is not in this build,
// so init only records the settings.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean lbsEnabled = true;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLbsEnable(Context context, boolean enable) {
        lbsEnabled = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
