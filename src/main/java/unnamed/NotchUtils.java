/*
 * Detects a display cutout through the decor view's root insets; before Android P there is no
 * cutout API, so the answer is false.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch (display cutout).
 */
public class NotchUtils {

    public static boolean hasNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Null until the view is attached to a window, so a call made before that returns false.
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        // A cutout with no bounding rectangles is treated as no notch.
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
