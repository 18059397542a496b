/*
 * Gates output to the Android debug log behind one static switch. initialize sets the switch and
 * marks the class initialized; setEnabled changes only the switch, so isInitialized stays false
 * until initialize has been called.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log switch and output.
 */
public class DebugLog {

    private static final String DEFAULT_TAG = "DebugLog";

    private static boolean enabled;

    private static boolean initialized;

    public static void initialize(boolean enable) {
        enabled = enable;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    public static void log(String message) {
        log(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // Log.d.
            Log.d(tag, String.valueOf(message));
        }
    }
}
