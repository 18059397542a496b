/*
 * Both methods read ActivityMonitor's foreground state, so for a given state exactly one of them
 * returns true.
 */
package unnamed;

/**
 * 应用前后台状态
 */
public class AppStateUtils {

    public static boolean isBackground() {
        return !ActivityMonitor.getInstance().isForeground();
    }

    public static boolean isForeground() {
        return ActivityMonitor.getInstance().isForeground();
    }
}
