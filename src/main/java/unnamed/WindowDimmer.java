/*
 * Dims or restores an Activity window by setting its alpha and toggling FLAG_DIM_BEHIND. Every
 * public entry point casts its Context to Activity, so passing any other Context throws
 * ClassCastException. A static PopupWindow reference can be dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 窗口蒙板控制
 */
public class WindowDimmer {

    private static PopupWindow popup;

    private static void setWindowAlpha(Activity activity, float bg) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bg;
        // Only exactly 1.0 counts as fully opaque and clears the dim flag; any other value,
        // including 0.99, keeps the window dimmed.
        if (bg == 1.0) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Without setAttributes, the changed alpha would not be applied to the window.
        activity.getWindow().setAttributes(params);
    }

    /**
     * 隐藏当前的popup
     */
    public static void dismissPopup() {
        // The reference is cleared only when the popup was showing, so a popup that is not showing
        // stays referenced.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param context 窗口环境
     * @param bg      透明度
     */
    public static void setBackgroundAlpha(Context context, float bg) {
        setWindowAlpha((Activity) context, bg);
    }

    /**
     * 模糊化
     *
     * @param context 窗口环境
     */
    public static void dimBackground(Context context) {
        // Uses a fixed alpha of 0.2, and restoreBackground undoes it with 1.0.
        setWindowAlpha((Activity) context, 0.2f);
    }

    /**
     * 重置背景
     *
     * @param context 窗口环境
     */
    public static void restoreBackground(Context context) {
        setWindowAlpha((Activity) context, 1f);
    }
}
