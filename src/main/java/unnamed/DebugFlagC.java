/*
 * Keeps debug switches in static fields that each setter simply overwrites; releaseMode starts
 * true, the other booleans start false and option starts as the empty string.
 */
package unnamed;

/**
 * Debug switches handed to the ad SDK at start-up.
 */
public class DebugFlagC {

    private static String option = "";
    private static boolean releaseMode = true;
    private static boolean mockEnabled;
    private static boolean logEnabled;
    private static boolean flag;

    public static void configure(String value) {
        option = value;
    }

    public static void setReleaseMode(boolean value) {
        releaseMode = value;
    }

    public static void setMockEnabled(boolean value) {
        mockEnabled = value;
    }

    public static void setLogEnabled(boolean value) {
        logEnabled = value;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }
}
