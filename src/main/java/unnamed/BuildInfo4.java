/*
 * Holds fixed constants describing a release build with debugging off and an empty flavor.
 */
package unnamed;

public final class BuildInfo4 {
    public static final String PACKAGE_NAME = "com.cyz.virtualapk.hostlib";
    public static final String VERSION_NAME = "2.0.2";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 202;
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
}
