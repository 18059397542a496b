/*
 * Reads the build's channel from the manifest meta-data and builds a one-line device description.
 * getChannel falls back to "" when the context is null, when the package can't be found, or when
 * there is no meta-data or no CHANNEL entry. describe always includes brand, model and Android
 * version, and adds screen size and density only when a context is given.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Channel of the build (manifest meta-data "CHANNEL") and a short device description for the debug page.
 */
public class DeviceInfo4 {

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null) {
                    // String.valueOf also accepts non-string meta-data, so an integer value 123
                    // comes back as "123".
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String describe(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(Build.BRAND).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE)
                .append(" (API ").append(Build.VERSION.SDK_INT).append(')');
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example this appends ", 1080x2400 @440dpi" after the "Brand Model, Android 13
            // (API 33)" part.
            builder.append(", ").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
                    .append(" @").append(metrics.densityDpi).append("dpi");
        }
        return builder.toString();
    }
}
