package unnamed;

import android.os.Build;

/**
 * The device description registered as an analytics property.
 */
public class DeviceProperty {

    public static String get() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
