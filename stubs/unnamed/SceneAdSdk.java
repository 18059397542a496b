// Stand-in for the ad SDK's entry point: keeps the parameters it is started with; with no SDK server,
// messages to its web pages and error reports are written to the log only.
package unnamed;

import android.app.Application;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

public class SceneAdSdk {
    private static final String TAG = "SceneAdSdk";
    private static final LockScreenService LOCK_SCREEN_SERVICE = new LockScreenService();
    private static Application application;
    private static SceneAdParams params;
    private static String deviceId;

    public interface ActionCallback {
        void onComplete();
    }

    /** The SDK's lock-screen page switch; the page itself is not part of this build. */
    public static class LockScreenService {
        private boolean enabled;

        public void setEnable(boolean enable) {
            enabled = enable;
        }
    }

    public static void initSdk(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
    }

    public static void initSdkFull(Application app, SceneAdParams sceneAdParams) {
        initSdk(app, sceneAdParams);
    }

    public static void setDeviceid(String id) {
        deviceId = id;
    }

    public static LockScreenService getLockScreenService() {
        return LOCK_SCREEN_SERVICE;
    }

    public static void postMessage(String key, String message) {
        Log.d(TAG, "postMessage " + key + " " + message);
    }

    public static void reportErrorCode(int code, String detail) {
        Log.w(TAG, "error " + code + " " + detail);
    }
}
