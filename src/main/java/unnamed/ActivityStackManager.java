/*
 * Resolves the current activity from ActivityMonitor: the last resumed one if still alive, else
 * the newest created one alive, else null. getTopActivity gives the same result.
 */
package unnamed;

import android.app.Activity;

/**
 * 当前界面栈：最上层（正在显示）的 Activity
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        Activity resumed = ActivityMonitor.getInstance().getResumedActivity();
        return resumed != null ? resumed : ActivityMonitor.getInstance().getLastCreatedActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }
}
