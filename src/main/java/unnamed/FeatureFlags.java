package unnamed;

/**
 * Build and review switches of the settings page: hide mode (review builds show fewer entries) and overseas build.
 */
public class FeatureFlags {

    public static boolean hideMode = false;

    public static boolean overseasBuild = false;

    public static boolean isHideMode() {
        return hideMode;
    }

    public static boolean isOverseasBuild() {
        return overseasBuild;
    }
}
