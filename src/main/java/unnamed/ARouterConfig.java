/*
 * Holds fixed build settings: the debug flag is off, the router package name is set and the build
 * type is release.
 */
package unnamed;

public final class ARouterConfig {

    public static final boolean DEBUG = false;
    public static final String AROUTER_PACKAGE = "com.alibaba.android.arouter";

    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
}
