/*
 * Holds the process-wide reporting configuration and starts the reporting pipeline. init stores
 * the listener and fills the shared DataBuilder singleton. It then hands the application context
 * to the CacheReporter singleton and the preference store, and on the first eligible call
 * registers broadcast receivers, an hourly repeating alarm and automatic posting. report wraps a
 * table name and values in a CacheEvent and queues it on that same reporter unless the reporter's
 * mode is closed. The remaining static getters and setters expose this shared state.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.cm.base.infoc.for_.do_;
import com.cm.base.infoc.for_.for_;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.InputStream;

public class InfocConfig {
    /**
     * Set only when init gets a non-null listener; a later init with null leaves any earlier
     * listener in place.
     */
    private static InfocListener listener;
    private static boolean initialized = false;
    /**
     * Starts true; init turns it false on a null listener, and nothing in this class turns it back
     * on.
     */
    private static boolean callbackEnabled = true;
    private static do_ policy = do_.All;

    /**
     * Has no setter here, so getRetentionDays always returns 7.
     */
    private static int retentionDays = 7;

    private static String channel;

    private static String versionName = "3.0.1_s";
    /**
     * Has no setter here, so getPauseInterval always returns 30.
     */
    private static int pauseInterval = 30;
    private static String pauseEventName = "sdk_onPause", resumeEventName = "sdk_onResume";

    public static void init(final Application application,
                            final String path,
                            final ContentValues data,
                            final int updateCycle,
                            final InfocListener listener) {
        // A null listener only disables callbacks; it does not clear a listener stored by an
        // earlier call.
        if (listener == null) {
            callbackEnabled = false;
        } else {
            InfocConfig.listener = listener;
        }

        DataBuilder dataBuilder = DataBuilder.getInstance();
        dataBuilder.path = path;
        dataBuilder.data = data;
        dataBuilder.updateCycle = updateCycle;
        // The builder's initialized flag is set only after its path, data and update cycle are
        // filled.
        dataBuilder.initialized = true;
        initialized = true;

        CacheReporter reporter = CacheReporter.getInstance();
        reporter.context = application.getBaseContext();
        PrefStore.init(application.getBaseContext());
        // 只初始化一次：注册广播并设置每小时触发的定时器
        if (reporter.context != null && reporter.handler == null && reporter.autoPostEnabled) {
            // Creating the handler is what marks setup as done: a later init sees a non-null
            // handler and skips this block, as does a reporter with autoPostEnabled false.
            reporter.handler = new Handler(reporter.context.getMainLooper());
            try {
                KLog.log("initAutoPoster");
                // The one receiver is registered three times, with separate filters for
                // connectivity changes, locale changes and the timer action the alarm below
                // broadcasts.
                IntentFilter connectivityFilter = new IntentFilter();
                connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                reporter.context.registerReceiver(reporter.receiver, connectivityFilter);
                IntentFilter localeFilter = new IntentFilter();
                localeFilter.addAction("android.intent.action.LOCALE_CHANGED");
                reporter.context.registerReceiver(reporter.receiver, localeFilter);
                IntentFilter timerFilter = new IntentFilter();
                timerFilter.addAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                reporter.context.registerReceiver(reporter.receiver, timerFilter);
                Intent timerIntent = new Intent();
                timerIntent.setAction("com.cm.base.infoc.kinfoc.ActivityTimer");
                Context context = reporter.context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, timerIntent, 0);
                // The push tracking helper calls receive the same arguments as getBroadcast,
                // before and after the PendingIntent is built.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, timerIntent, 0);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, timerIntent, 0);
                AlarmManager alarmManager = (AlarmManager) reporter.context.getSystemService("alarm");
                if (alarmManager != null) {
                    // Type 1 is AlarmManager.RTC (wall clock, no wakeup): first fire 12000 ms from
                    // now, then every 3600000 ms, one hour.
                    alarmManager.setRepeating(1, System.currentTimeMillis() + 12000L, 3600000L, broadcast);
                }
                reporter.startAutoPost();
            } catch (Exception e) {
                KLog.logError(e);
            }
        }

        // Runs on every init call, so calling init twice registers two trackers.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * 上报信息
     *
     * @param tableName 表名
     * @param values 数据内容
     * @param immediate 为 true 时事件类型为 4，否则为 1
     */
    public static void report(final String tableName, final ContentValues values, final boolean immediate) {
        CacheReporter reporter = CacheReporter.getInstance();
        // In closed mode the event is dropped before any CacheEvent is built or queued.
        if (reporter.reportMode == for_.CLOSED) {
            KLog.log("上报被关闭");
            return;
        }
        KLog.log("上报数据：tableName:" + tableName);
        CacheEvent event = new CacheEvent();
        if (immediate) {
            event.type = 4;
        } else {
            event.type = 1;
        }
        event.values = values;
        event.tableName = tableName;
        reporter.enqueue(event);
    }

    @Deprecated
    public static void reportJson(final String tableName, final String query, final boolean immediate) {
        // Parses the query string into ContentValues and delegates, so the closed-mode check in
        // report applies here too.
        ContentValues contentValues = SessionUtils.parseQueryToContentValues(query);
        report(tableName, contentValues, immediate);
    }

    public static boolean isCallbackEnabled() {
        return callbackEnabled;
    }

    public static void setDebug(boolean debug) {
        KLog.debugEnabled = debug;
    }

    public static do_ getPolicy() {
        return policy;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getPauseInterval() {
        return pauseInterval;
    }

    public static for_ getState() {
        CacheReporter reporter = CacheReporter.getInstance();
        // This is the same mode report compares against CLOSED.
        return reporter.reportMode;
    }

    public static void setConfigStream(InputStream stream) {
        CacheReporter reporter = CacheReporter.getInstance();
        // Stored on the reporter singleton; nothing in this class reads it back.
        reporter.datStream = stream;
    }

    public static void setChannel(String channel) {
        InfocConfig.channel = channel;
    }

    public static InfocListener getListener() {
        return listener;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getRetentionDays() {
        return retentionDays;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
