package unnamed;

/**
 * Debug switch of the app (logs, router debug, short test delays) and the test-server switch.
 */
public class NetworkTypeChecker {

    private static boolean enabled;

    private static boolean testServer;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isWifi() {
        return testServer;
    }
}
