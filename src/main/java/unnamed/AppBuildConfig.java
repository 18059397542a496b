/*
 * Fixed build constants: a release, non-debug build with version code 1 and version name 1.0.
 */
package unnamed;

public final class AppBuildConfig {

  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  public static final String PACKAGE_NAME = "com.example.app";
  public static final String BUILD_TYPE = "release";
}
