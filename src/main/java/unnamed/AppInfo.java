/*
 * Collects the package name, the Android ID and the channel from AppHolder into an immutable
 * value. get builds a new object on every call and caches nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The device and app identity handed to the SDKs.
 */
public class AppInfo {

    public final String deviceId;
    public final String packageName;
    public final String channel;

    private AppInfo(Context context) {
        deviceId = getDeviceId(context);
        packageName = context.getPackageName();
        channel = AppHolder.getChannel();
    }

    public static AppInfo get(Context context) {
        return new AppInfo(context);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // A null context gives an empty id instead of an exception. The constructor, however,
        // still calls getPackageName on the same context.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The settings provider can return null, and that is turned into "" as well.
        return id == null ? "" : id;
    }

    public static String describe(Context context) {
        AppInfo info = get(context);
        // Joined with ", ", giving for example "pkg, id, channel"; the id is "" when it is
        // missing.
        return info.packageName + ", " + info.deviceId + ", " + info.channel;
    }

    public static String getAppId(Context context) {
        return getDeviceId(context);
    }
}
