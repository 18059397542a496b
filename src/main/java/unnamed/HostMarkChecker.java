/*
 * Reports whether the host in use contains a fixed marker string from StringDecoder, and answers
 * false whenever the static switch is off.
 */
package unnamed;

public class HostMarkChecker {
    /**
     * Starts false, so isMarkedHost returns false until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static boolean isMarkedHost() {
        if (!enabled) {
            return false;
        }

        // a custom host, if set, takes precedence over the one chosen by the net mode
        final String host = HostSettings.getCustomHost();
        if (!host.isEmpty()) {
            return host.contains(StringDecoder.decode("RV1GRQ=="));
        }
        // Net mode 0 picks the primary host and any other value picks the secondary.
        return AppConfigHolder.getInstance().getToolConfigService().getNetMode() == 0 ?
                AppConfigHolder.getInstance().getToolConfigService().getPrimaryHost().contains(StringDecoder.decode("RV1GRQ==")) :
                AppConfigHolder.getInstance().getToolConfigService().getSecondaryHost().contains(StringDecoder.decode("RV1GRQ=="));

    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        HostMarkChecker.enabled = enabled;
    }
}
