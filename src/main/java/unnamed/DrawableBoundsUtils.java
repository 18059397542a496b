package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Integer halving drops odd pixels: a width of 25 gives a half-width of 12 and a rectangle 24
 * wide; an intrinsic size of -1 gives an empty rectangle.
 */
public class DrawableBoundsUtils {

    /**
     * 以 (centerX, centerY) 为中心、drawable 固有大小的区域
     */
    public static Rect getCenteredBounds(int centerX, int centerY, Drawable drawable) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        return new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }
}
