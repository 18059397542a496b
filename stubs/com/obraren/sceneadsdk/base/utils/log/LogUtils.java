// Stand-in for the ad SDK's logging helper (writes to android.util.Log while debug logging is on).
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "SceneAdSdk";
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void logd(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logi(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void loge(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        logi(tag, msg);
    }

    public static void d(Object... contents) {
        if (!debug || contents == null || contents.length == 0) {
            return;
        }
        if (contents.length == 1) {
            Log.d(DEFAULT_TAG, String.valueOf(contents[0]));
            return;
        }
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < contents.length; i++) {
            if (i > 1) {
                message.append(' ');
            }
            message.append(contents[i]);
        }
        Log.d(String.valueOf(contents[0]), message.toString());
    }
}
