package unnamed;

/**
 * Debug records of the start-up flow (SDK start, permission steps): values and flags written to the debug log.
 */
public class DebugLog3 {

    public static void log(String tag, String message) {
        DebugLog.log(tag, message);
    }

    public static void event(String tag, String state, String id) {
        DebugLog.log(tag, state + " " + id);
    }

    public static void put(String key, String value) {
        DebugLog.log(key, value);
    }

    public static void logValue(String key, String value) {
        put(key, value);
    }

    public static void putFlag(String key, boolean flag) {
        DebugLog.log(key, String.valueOf(flag));
    }

    public static void setFlag(String key, boolean flag) {
        putFlag(key, flag);
    }
}
