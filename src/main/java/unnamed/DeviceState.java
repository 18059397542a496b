package unnamed;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * Whether a device that is still not activated gets its start-up log reported: emulators are skipped,
 * and a report needs a network.
 */
public class DeviceState {

    public static boolean shouldSkip() {
        return DeviceUtils.isEmulator();
    }

    public static boolean shouldReport() {
        return NetworkUtils.isConnected();
    }
}
