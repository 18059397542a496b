/*
 * Tracks the resumed activity as a weak reference in ActivityTracker.currentActivity and clears it
 * when that same activity is destroyed. On creation and on resume, each activity is also passed to
 * ActivityTracker.ActivityChecker.isValid, and the result is discarded.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle

import java.lang.ref.WeakReference

import unnamed.ActivityLifecycleAdapter

open class ForegroundTracker(config: ActivityTracker.TrackerConfig?) : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        checkActivity(activity)
        // The weak reference does not keep a finished activity in memory.
        ActivityTracker.currentActivity = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        checkActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the stored one, so destroying an older
        // activity never drops a newer resumed one.
        if (ActivityTracker.currentActivity?.get() == activity) {
            ActivityTracker.currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    fun checkActivity(activity: Activity) {
        // The return value is ignored, so only the check's side effects matter.
        ActivityTracker.ActivityChecker.isValid(activity)
    }
}
