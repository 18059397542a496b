package unnamed;

/**
 * Log of the background jobs (timed weather refresh and pushes), written to the debug log.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        DebugLog.log(tag, message);
    }

    public static void debug(String tag, String message) {
        DebugLog.log(tag, message);
    }
}
