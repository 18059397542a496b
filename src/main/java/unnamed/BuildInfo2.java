/*
 * Compile-time constants for the application ID, version name and code, the build type, and a
 * debug flag fixed at false.
 */
package unnamed;

/**
 * Defines build parameters of the module.
 */
public final class BuildInfo2 {
	
	public static final String applicationId = "com.obraren.tool.bucket";
	
	public static final String versionName = "3.4.2";
	
	public static final int versionCode = 342;
	
	public static final String buildType = "release";
	
	public static final boolean debug = false;

}
