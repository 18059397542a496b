package unnamed;

import android.content.Context;

/**
 * The id this install is known by in analytics: the device id.
 */
public class UserIdProvider {

    public static String getUserId(Context context) {
        return AppInfo.getDeviceId(context);
    }
}
