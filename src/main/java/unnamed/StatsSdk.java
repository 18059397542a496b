/*
 * Static entry point for ad statistics. init must succeed before reportAdEvent forwards anything
 * to the reporter. Every method synchronizes on the class, so initialization and reports never
 * interleave.
 */
package unnamed;

import android.content.Context;

public class StatsSdk {
    private static volatile boolean sInitialized;

    public static synchronized void reportAdEvent(AdEvent adEvent) {
        // Reports made before a successful init are dropped with a warning, not queued.
        if (!sInitialized) {
            LogHelper.warn("UROIStatsSdk", "onAdEvent", "need init first");
            return;
        }

        try {
            AdStatsReporter.report(adEvent);
        } catch (Throwable tr) {
            LogHelper.error("UROIStatsSdk", "onAdEvent", "exception", tr);
        }
    }

    public static synchronized void init(Context context, String appId) {
        if (!sInitialized) {
            try {
                AdStatsReporter.init(context, appId);
                // The flag is set only after the reporter's init returns, so a failed init can be
                // retried by calling init again.
                sInitialized = true;
            } catch (Throwable tr) {
                LogHelper.Printer.error("UROIStatsSdk", "init", "exception", tr);
            }
        }
        // This success line is logged even when init failed or had already run.
        LogHelper.Printer.info("UROIStatsSdk", "init", "success versionName【", "2.0.0_5.3.0", "】");
    }

    public static synchronized String getVersion() {
        return "2.0.0_5.3.0";
    }

    public static synchronized void setDebug(boolean open) {
        DebugConfig.setDebug(open);
    }
}
