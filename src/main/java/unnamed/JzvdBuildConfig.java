package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class JzvdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "cn.jzvd";
  public static final String BUILD_TYPE = "release";
}
