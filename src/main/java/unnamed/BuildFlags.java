/*
 * Each method returns one value taken straight from the platform or from another helper.
 * isDebugBuild delegates to AppState.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 构建与运行环境的标记（调试页显示）
 */
public class BuildFlags {

    public static String getBuildTag() {
        return Build.TAGS;
    }

    public static boolean isTestBuild() {
        return NetworkTypeChecker.isWifi();
    }

    public static boolean isDebugBuild() {
        return AppState.isDebugBuild();
    }

    public static boolean isSimulator() {
        return DeviceUtils.isEmulator();
    }
}
