/*
 * Compile-time build constants: package name, debug flag, version name and code, and build type.
 */
package unnamed;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.obraren.tool.statistics";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "3.0.6";
    public static final int VERSION_CODE = 306;
    public static final String BUILD_TYPE = "release";
}
