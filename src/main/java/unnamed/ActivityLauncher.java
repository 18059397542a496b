/*
 * Starts an activity from any context. A null context or intent does nothing. Any exception from
 * startActivity, such as ActivityNotFoundException, is logged and swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 安全地打开一个页面：目标页面打不开时只记一条日志
 */
public class ActivityLauncher {

    private static final String TAG = "ActivityLauncher";

    public static void startSafely(Context context, Intent intent, ComponentName component) {
        if (context == null || intent == null) {
            return;
        }
        if (component != null) {
            // Changes the caller's intent, replacing any target it already had.
            intent.setComponent(component);
        }
        if (!(context instanceof Activity)) {
            // Android requires this flag when starting an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLog.log(TAG, e.toString());
        }
    }
}
