/*
 * Keeps two boolean flags per permission in GlobalFlags, each key made by prefixing the permission
 * name.
 */
package unnamed;

/**
 * Which permission guides were already shown and which permissions were already asked for.
 */
public class PermissionRecord {

    private static final String SHOWN_PREFIX = "permission_shown_";
    private static final String REQUESTED_PREFIX = "permission_requested_";

    /**
     * True until markShown has stored the flag for the same permission name.
     */
    public static boolean shouldShowRationale(String permission) {
        return !GlobalFlags.getFlag(SHOWN_PREFIX + permission, false);
    }

    public static void markShown(String permission) {
        GlobalFlags.setFlag(SHOWN_PREFIX + permission, true);
    }

    public static void markRequested(String permission) {
        GlobalFlags.setFlag(REQUESTED_PREFIX + permission, true);
    }

    /**
     * False until markRequested has been called for this exact name.
     */
    public static boolean wasRequested(String permission) {
        return GlobalFlags.getFlag(REQUESTED_PREFIX + permission, false);
    }
}
