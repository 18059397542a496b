/*
 * Makes the status bar transparent with the content laid out beneath it, and can switch the status
 * bar icons to dark.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明状态栏，内容延伸到状态栏下
 */
public class StatusBarHelper {

    /**
     * @param darkIcons true 时状态栏文字/图标为深色
     */
    public static void setStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        // setStatusBarColor only applies when the window draws system bar backgrounds and
        // translucent status is off, hence these two flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from API 23, so on older systems the icons stay
        // light even when darkIcons is true.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces the whole visibility mask and clears any flag set earlier.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
