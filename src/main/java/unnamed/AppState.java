package unnamed;

/**
 * Build facts: a debug build is one with the debug switch on; the channel is the app's packaged channel.
 */
public class AppState {

    public static boolean isDebugBuild() {
        return NetworkTypeChecker.isEnabled();
    }

    public static String getChannel() {
        return AppHolder.getChannel();
    }
}
