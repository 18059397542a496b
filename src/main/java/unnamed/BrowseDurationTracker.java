/*
 * Records when an AppActivity is created and, when one is destroyed, reports the elapsed
 * milliseconds as a browse-duration statistic. It must be registered as activity lifecycle
 * callbacks to receive these events. setContentConfig stores a static config that every instance
 * attaches to its reports, so it should be set before any AppActivity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 浏览时长统计
 *
 */
public final class BrowseDurationTracker implements Application.ActivityLifecycleCallbacks {

    public static void setContentConfig(ContentConfig contentConfig) {
        BrowseDurationTracker.contentConfig = contentConfig;
    }

    private static ContentConfig contentConfig;
    /**
     * Keyed by the AppActivity class name rather than by instance, so a second AppActivity created
     * before the first is destroyed overwrites the stored start time. Entries are not removed
     * after reporting.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only AppActivity instances are timed. Every other activity is ignored here and in
        // onActivityDestroyed.
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof AppActivity) {
            Long time = activityStartTimes.get(AppActivity.class.getName());
            // A missing start time is treated as 0 before the subtraction below.
            if (time == null) {
                time = 0L;
            }
            // For example, created at 1000 and destroyed at 6500 gives a browse_duration of 5500
            // ms.
            long view_duration = System.currentTimeMillis() - time;
            ContentStatistics.newRequest("Hummer_LP_info_impression")
                    .config(contentConfig)
                    .put("browse_duration", view_duration)
                    .request23();
        }
    }


}
