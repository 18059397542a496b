/*
 * Reads ANDROID_ID through the context given to each instance. The constructor also records that
 * context in a static field, and release clears it only when the given activity is that same
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/**
 * 设备 id（ANDROID_ID）；持有最近使用的 Context，页面销毁时释放
 */
public class DeviceIdHelper {

    private static Context lastContext;

    private final Context context;

    public DeviceIdHelper(Context context) {
        this.context = context;
        lastContext = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 页面销毁时释放对它的引用
     */
    public static void release(Activity activity) {
        // Reference comparison: if a newer helper has replaced lastContext, destroying an older
        // page leaves the newer context in place.
        if (lastContext == activity) {
            lastContext = null;
        }
    }
}
