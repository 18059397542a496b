package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Helpers of the floating ad views' animations: the hosting activity, distances in pixels.
 */
public class AnimUtils {

    /** The activity a view's context belongs to, or null. */
    public static Activity getHostActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity that hosts an ad view, or null. */
    public static Activity getAdHost(Context context) {
        return getHostActivity(context);
    }

    public static int dpToPx(int dp) {
        return SizeUtils.dp2px(dp);
    }

    /** The sideways fly distance (px) of the float ad for the given dp value. */
    public static int getAngle(int dp) {
        return dpToPx(dp);
    }

    /** The default position (boxed) of the 15-day page when no position is pending. */
    public static Integer playAnimation(int position) {
        return position;
    }
}
