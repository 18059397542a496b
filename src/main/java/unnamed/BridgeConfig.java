/*
 * Holds fixed build constants: a debug switch, a version string and code, a build type and a
 * bridge name.
 */
package unnamed;

public final class BridgeConfig {

    public static final boolean debug = false;

    public static final String version = "1.0";

    public static final String buildType = "release";

    public static final int versionCode = 1;

    public static final String bridgeName = "wendu.dsbridge";

}
