// Stand-in for the ad SDK's core (activation/attribution and app info hand-over): the attribution
// service can't be had, so an activation request answers "no result" and the SDK starts nothing.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdSdkCore {

    private static boolean waitingActivation;

    public static Context getApplicationContext() {
        return ContextAttacher.getApplication();
    }

    public static void setWaitingActivation(Application application, boolean waiting) {
        waitingActivation = waiting;
    }

    public static void configure(Application application, boolean lite, boolean debug) {
    }

    public static void applyConfig(Application application, Object config) {
    }

    public static void applyAppInfo(AppInfo appInfo) {
    }

    public static void start() {
    }

    public static void requestActivation(ActivateHandler.ActivateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAction(null));
    }
}
