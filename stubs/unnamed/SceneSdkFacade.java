// Stand-in for the switches of the outside scene SDK (lock-screen style, OA, foreground service, logcat);
// that SDK is not part of this build, so the switches are only kept.
package unnamed;

public class SceneSdkFacade {
    private static boolean reserved;
    private static boolean unlockOldStyle;
    private static boolean oaEnabled;
    private static boolean foregroundEnabled;
    private static boolean logcatEnabled;
    private static String stringOption;

    public static void setReserved(boolean value) {
        reserved = value;
    }

    public static void setUnlockOldStyle2(boolean value) {
        unlockOldStyle = value;
    }

    public static void setOAEnabled2(boolean value) {
        oaEnabled = value;
    }

    public static void setForegroundEnable2(boolean value) {
        foregroundEnabled = value;
    }

    public static void setLogcatEnabled2(boolean value) {
        logcatEnabled = value;
    }

    public static void sendStringOption(String option) {
        stringOption = option;
    }
}
