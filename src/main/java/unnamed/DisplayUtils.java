package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp to pixels.
 */
public class DisplayUtils {

    /**
     * The cast truncates: at density 1.5, 3dp gives 4.5 and then 4 pixels.
     */
    public static int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
