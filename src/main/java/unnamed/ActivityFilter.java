package unnamed;

import android.app.Activity;

public interface ActivityFilter {
    boolean checkActivity(Activity activity);

    /**
     * Pages of the ad SDK are left out of the app's return-from-background handling.
     */
    static boolean isExcluded(Activity activity) {
        return activity.getClass().getName().startsWith("com.obraren.sceneadsdk.");
    }
}
