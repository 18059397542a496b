/*
 * Reads resources through AppContextHolder2's context, so that holder must have its context before
 * any call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads colours, dimensions and drawables from the app's resources.
 */
public class DimensionUtils {

    public static int getColor(int resId) {
        // Unlike the dimension readers, the colour and drawable readers don't catch a missing id.
        return ContextCompat.getColor(AppContextHolder2.getInstance().getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContextHolder2.getInstance().getContext(), resId);
    }

    public static float getDimension(int resId, float defaultValue) {
        try {
            // Returns raw pixels as a float, so a fraction can remain, for example 10.5.
            return AppContextHolder2.getInstance().getContext().getResources().getDimension(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    public static float getDimensionOrDefault(int resId, float defaultValue) {
        try {
            // getDimensionPixelSize rounds to whole pixels, for example 10.4 becomes 10, and it
            // keeps a non-zero size at least 1 pixel.
            return AppContextHolder2.getInstance().getContext().getResources().getDimensionPixelSize(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
