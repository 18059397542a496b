/*
 * Singleton that is fed lifecycle events and keeps weak references to activities. The list in
 * creation order serves getLastCreatedActivity, and the last resumed activity serves
 * getResumedActivity. Methods touching either are synchronized. The foreground flag is set
 * separately and is not synchronized.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities and whether the app is in the foreground.
 */
public class ActivityMonitor {

    private static final ActivityMonitor instance = new ActivityMonitor();

    /**
     * Creation order, newest last; cleared references are pruned only during onDestroyed.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> resumed;
    private boolean foreground;

    public static ActivityMonitor getInstance() {
        return instance;
    }

    public synchronized void onCreated(Activity activity) {
        // A repeated onCreated for the same activity adds a second entry; onDestroyed removes
        // every match.
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public synchronized void onDestroyed(Activity activity) {
        // Walking backwards keeps removals from shifting entries not yet visited; collected
        // references are dropped too.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        // Nothing clears this on pause, so a paused activity is returned until another resume or
        // its destroy.
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public synchronized Activity getResumedActivity() {
        return resumed == null ? null : resumed.get();
    }

    public synchronized Activity getLastCreatedActivity() {
        // Returns the newest activity still alive, or null when none is.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null) {
                return a;
            }
        }
        return null;
    }
}
