package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * What the device itself offers.
 */
public class DeviceFeatures {

    /** Whether the device keeps a secured lock screen of its own. */
    public static boolean hasLockScreen() {
        KeyguardManager manager = (KeyguardManager) AppContextHolder2.getInstance().getContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        return manager != null && manager.isKeyguardSecure();
    }
}
