package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp to pixels, as a float.
 */
public class DensityUtil {

    public static float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
