/*
 * Measures how long the app stays in use once a target activity has started, and counts that
 * activity's opens per day. The first start of the target creates a TaskTimer that runs
 * UsageTickTask one minute later and then every three minutes. Each tick enqueues an UploadWorker
 * carrying the elapsed milliseconds and the open count, then posts uiTask to the UI thread to
 * begin the next timing period. onActivityStopped pauses timing when the passed started count
 * reaches 0, and the next onActivityStarted resumes it. The open count and its day of year persist
 * through SharePrefenceUtils.
 */
package unnamed;

import android.app.Activity;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.obraren.sceneadsdk.activityUsageTimeUpload.UploadWorker;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.Calendar;

public class ActivityUsageTracker {

    /**
     * Opened by loadDailyStats from the constructor and written by saveDailyStats after each count
     * change.
     */
    private SharePrefenceUtils prefs;
    private int openCount;
    /**
     * Only the day of year is stored, so the same day number in another year counts as the same
     * day.
     */
    private int dayOfYear;

    private final String targetActivityName;

    public static final String TAG = StringDecoder.decode("");

    private final Runnable uiTask;

    private TaskTimer timer;

    /**
     * A value of 0 means timing is paused; onActivityStarted uses that to decide whether to
     * restart the clock.
     */
    private long startTime = 0;
    private long elapsedMs = 0;
    /**
     * Set when the app went to the background, so the next tick's startTiming keeps startTime at 0
     * instead of restarting the clock.
     */
    private boolean isStopped = false;
    /**
     * The first tick comes 60000 ms after the timer is created, and later ticks every 180000 ms.
     */
    private static final int INITIAL_DELAY_MS = 1000 * 60;
    private static final int PERIOD_MS = 1000 * 60 * 3;
    public static final String KEY_DURATION = StringDecoder.decode("");
    public static final String KEY_COUNT = StringDecoder.decode("");

    public static final String[] EXCLUDED_ACTIVITY_KEYWORDS = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public ActivityUsageTracker(String targetActivity) {
        targetActivityName = targetActivity;
        // Built once, so getUiTask hands the same Runnable to every tick.
        uiTask = () -> onTick();
        loadDailyStats();
    }

    /**
     * Runs after each upload. After a stop it clears the flag but leaves the clock paused until an
     * activity starts; otherwise the next period is measured from now.
     */
    private void startTiming() {
        if (isStopped) {
            isStopped = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        elapsedMs = 0;
    }

    /**
     * Compares the fully qualified class name, so targetActivityName must be given in that form.
     */
    private boolean isTargetActivity(Activity activity) {
        return activity.getClass().getCanonicalName().equals(targetActivityName);
    }

    private boolean isTimerRunning() {
        return timer != null;
    }

    private void onTick() {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        startTiming();
    }

    /**
     * The elapsed time is cast to int for the work input; for example, a tick 180000 ms after
     * startTime sends a duration of 180000. Passing false only rolls the count over on a new day;
     * it does not add an open.
     */
    private void scheduleUpload() {
        Data.Builder builder = new Data.Builder();
        elapsedMs = computeElapsed();
        updateDailyCount(false);
        saveDailyStats();
        builder.putInt(KEY_DURATION, (int) elapsedMs);
        builder.putInt(KEY_COUNT, openCount);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadWorker.class).setInputData(builder.build()).build();
        WorkManager.getInstance(AdSdkCore.getApplicationContext()).enqueue(request);
    }

    /**
     * Load daily usage statistics from SharedPreferences.
     */
    private void loadDailyStats() {
        prefs = new SharePrefenceUtils(AdSdkCore.getApplicationContext(), StringDecoder.decode(""));
        openCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));

        // A new day drops the stored count in memory only; it is written on the next
        // saveDailyStats.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            openCount = 0;
            dayOfYear = today;
        }
    }

    /**
     * Substring match, so any simple class name that contains a keyword is excluded from starting
     * or pausing the clock.
     */
    private boolean isExcludedName(String activityName) {
        for (String keyword : EXCLUDED_ACTIVITY_KEYWORDS) {
            if (activityName.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public static void triggerUpload(ActivityUsageTracker tracker) {
        tracker.scheduleUpload();
    }

    /**
     * Integer division truncates, so 2999 ms logs as 2.
     */
    private int getElapsedSeconds() {
        return (int) (elapsedMs / 1000);
    }

    private long computeElapsed() {
        return System.currentTimeMillis() - startTime;
    }

    private void saveDailyStats() {
        prefs.putInt(StringDecoder.decode(""), openCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
    }

    /**
     * On the same day the count rises only when increment is true. A different day restarts at 1
     * either way; for example, stored day 40 and today 41 give openCount 1 and dayOfYear 41.
     */
    private void updateDailyCount(boolean increment) {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (increment) openCount++;
        } else {
            openCount = 1;
            dayOfYear = today;
        }
    }

    /**
     * startedCount is not read here. On the very first call startTime is still 0, so the else
     * branch starts the clock for the target activity itself. Later starts with the clock running
     * only refresh elapsedMs for the log.
     */
    public void onActivityStarted(Activity activity, int startedCount) {
        if (timer == null && isTargetActivity(activity)) {
            timer = new TaskTimer();
            timer.schedule(new UsageTickTask(), INITIAL_DELAY_MS, PERIOD_MS);
            LogUtils.logi(TAG, StringDecoder.decode(""));
        }

        if (isTimerRunning()) {
            LogUtils.logi(TAG, StringDecoder.decode(""));

            if (startTime != 0) {
                elapsedMs = computeElapsed();
                LogUtils.logi(TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
            } else {
                String name = activity.getClass().getSimpleName();
                if (!isExcludedName(name)) {
                    startTime = System.currentTimeMillis();
                    isStopped = false;
                    if (timer != null) timer.resume();
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                } else {
                    LogUtils.logw(TAG, StringDecoder.decode("") + name);
                }
            }
        }
    }

    /**
     * Each creation of the target activity counts as one open and is saved at once.
     */
    public void onActivityCreated(Activity activity) {
        if (!isTargetActivity(activity)) return;
        updateDailyCount(true);
        saveDailyStats();
    }

    /**
     * When the passed count is 0 and the activity is not excluded, the timer pauses and startTime
     * is cleared. An excluded activity returns early and leaves the clock running.
     */
    public void onActivityStopped(Activity activity, int startedCount) {
        if (!isTimerRunning()) return;

        elapsedMs = computeElapsed();

        if (startedCount == 0) {
            String actName = activity.getClass().getSimpleName();
            if (isExcludedName(actName)) {
                LogUtils.logw(TAG, StringDecoder.decode("") + activity.getClass().getSimpleName());
                return;
            }
            LogUtils.logi(TAG, StringDecoder.decode(""));
            isStopped = true;
            startTime = 0;
            timer.pause();
        }

        LogUtils.logi(TAG, StringDecoder.decode("") + getElapsedSeconds() + StringDecoder.decode(""));
    }

    public static Runnable getUiTask(ActivityUsageTracker tracker) {
        return tracker.uiTask;
    }

    /**
     * Runs on the timer's thread. The upload reads elapsed time first, because uiTask then resets
     * it on the UI thread.
     */
    public class UsageTickTask implements Runnable {
        private UsageTickTask() {
        }

        @Override
        public void run() {
            triggerUpload(ActivityUsageTracker.this);
            ThreadUtils.runInUIThread(getUiTask(ActivityUsageTracker.this));
        }
    }
}
