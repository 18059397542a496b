/*
 * Listens for two package-related broadcast actions and, off the main thread, launches the app
 * named in the broadcast. It does so only when that app is the package the inside-guide manager is
 * currently tracking. A statistics event is sent before the launch. register must be called with a
 * context before any broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import c.x.s.InsideGuideService;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

/**
 * 广播监听，收到后拉起目标应用
 *
 */

public final class PackageChangeReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = InsideGuideService.TAG;

    public static String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking helper is notified first, for every broadcast, before any filtering.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // Other actions are ignored. Both a non-null context and a data URI are required,
            // because the task reads the package name from that URI.
            if (action.equals(StringDecoder.decode(""))
                    || action.equals(StringDecoder.decode(""))) {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));

                if (context != null && intent.getData() != null) {
                    // The launch work runs on a shared worker thread, so onReceive returns without
                    // waiting for it.
                    ThreadUtils.runInGlobalWorkThread(new PackageLaunchTask(context, intent));
                }
            }
        }
    }

    /**
     * 注册监听
     */
    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        // Package broadcasts carry the package in their data URI, so a data scheme must be added
        // or those broadcasts would not match this filter.
        intentFilter.addDataScheme(StringDecoder.decode(""));
        intentFilter.setPriority(1000);
        context.registerReceiver(this, intentFilter);
    }

    /**
     * 拉起目标应用
     */
    public static class PackageLaunchTask implements Runnable {

        private final Context appContext;
        private final Intent launchIntent;

        public PackageLaunchTask(Context appContext, Intent launchIntent) {
            this.appContext = appContext;
            this.launchIntent = launchIntent;
        }

        @Override
        public void run() {
            // For a URI whose scheme-specific part is the package name, this yields that package
            // name.
            String packageName = launchIntent.getData().getSchemeSpecificPart();

            if (packageName == null) {
                return;
            }

            InsideGuideManager manager = InsideGuideManager.getInstance(appContext);

            // Only the package the manager is currently tracking is launched. Any other package
            // ends the task silently.
            if (!packageName.equals(manager.getCurrentPackageName())) {
                return;
            }

            LogUtils.logd(LOG_TAG, StringDecoder.decode(""));

            ConfigHolder settings = manager.getSettings();

            // A null settings object and an empty package name both stop the task before the event
            // and the launch.
            String pkgName = settings == null ? null : settings.getPackageName();

            if (TextUtils.isEmpty(pkgName)) {
                return;
            }

            // 发送统计事件

            StatisticsEventBuilder.create()
                    .putAction(StringDecoder.decode(""))
                    .putLabel(packageName)
                    .putCategory(pkgName)
                    .send();

            // Launching comes after the event is sent, so the statistic is recorded even if the
            // launch does nothing.
            AppUtils.launchApp(appContext, packageName);
        }
    }
}
