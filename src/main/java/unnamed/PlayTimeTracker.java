/*
 * Measures how long the user actively plays a game by summing the gaps between touch events, and
 * reports the total in whole seconds. startPlay must run first to set the game and reset the
 * counters. Each DOWN or MOVE touch then adds the time since the previous touch. Once at least
 * five seconds have built up, a report is posted to the main thread for 10 s later, and each
 * further touch replaces it. That task sends the seconds to PlayStatReporter and PlayTimeRecorder,
 * clears the counters and adds the seconds to a running base, which getTotalSeconds combines with
 * the milliseconds not yet reported.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

public class PlayTimeTracker {

    private static final long MIN_PLAY_GAP_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private long lastTickMillis = 0;
    private long accumulatedMillis = 0;
    private String playCategory = "";
    private String gameId = "";
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingReport;
    private int baseSeconds = 0;

    /**
     * The nested holder class creates the single instance when get is first called, which happens
     * on the first getInstance.
     */
    public static final class SingletonHolder {
        private static final PlayTimeTracker instance = new PlayTimeTracker();

        public static PlayTimeTracker get() {
            return instance;
        }
    }

    public static PlayTimeTracker getInstance() {
        return SingletonHolder.get();
    }

    private void accumulateAndSchedule() {
        if (TextUtils.isEmpty(gameId)) {
            Log.e("gamesdk_playstat", "missed info " + gameId);
            return;
        }

        // The first tick after startPlay measures from 0, so its delta is the whole uptime and is
        // counted only if that is under a minute; in practice it mostly sets the baseline.
        long currentMillis = SystemClock.uptimeMillis();
        long deltaMillis = currentMillis - lastTickMillis;
        // Gaps of a minute or more are not counted as play time
        if (deltaMillis < MIN_PLAY_GAP_MILLIS) {
            accumulatedMillis += deltaMillis;
        }
        lastTickMillis = currentMillis;

        if (accumulatedMillis < 5000) {
            return;
        }

        // Cancelling and reposting on every qualifying touch delays the report until 10 s pass
        // with no touch, and each repost carries the latest total. For example, 7400 ms
        // accumulated gives a record of 7 s.
        handler.removeCallbacks(pendingReport);

        PlayRecord executeRecord = new PlayRecord(playCategory, gameId, (int) (accumulatedMillis / 1000));
        pendingReport = new Runnable() {
            @Override
            public void run() {
                // Counters are cleared only if startPlay has not switched to another game in the
                // meantime. The leftover fraction of a second, such as the 400 ms above, is
                // dropped.
                if (TextUtils.equals(gameId, executeRecord.gameId)) {
                    lastTickMillis = 0;
                    accumulatedMillis = 0;
                    pendingReport = null;
                }

                new PlayStatReporter().setAction("").setCategory(GameCategoryConverter.convert(executeRecord.category)).setGameId(executeRecord.gameId).setPlayTime(executeRecord.seconds).report();
                PlayTimeRecorder.addPlayTime(executeRecord.gameId, executeRecord.seconds);

                baseSeconds += executeRecord.seconds;
            }
        };

        handler.postDelayed(pendingReport, 10000);
    }

    /**
     * Runs a pending report at once on the calling thread after removing it from the handler
     * queue. Does nothing when no report is pending.
     */
    public synchronized void reportNow() {
        if (pendingReport != null) {
            Log.i("gamesdk_playstat", "report now");

            handler.removeCallbacks(pendingReport);
            pendingReport.run();
        }
    }

    /**
     * After a report, accumulatedMillis is back to 0 and baseSeconds has grown by the reported
     * seconds, so the total does not jump. For example, base 30 plus 7400 ms unreported reads 37.
     */
    public synchronized int getTotalSeconds() {
        return (int) (baseSeconds + accumulatedMillis / 1000);
    }

    public synchronized void onMotionEvent(MotionEvent event) {
        int eventAction = event.getAction();
        if (eventAction == MotionEvent.ACTION_DOWN || eventAction == MotionEvent.ACTION_MOVE) {
            accumulateAndSchedule();
        }
    }

    public synchronized void startPlay(String category, String gameId) {
        Log.i("gamesdk_playstat", "start play " + gameId);


        this.playCategory = category;
        this.gameId = gameId;
        // Does not cancel a report already posted for the previous game. The gameId check inside
        // that task stops it from clearing these new counters.
        this.accumulatedMillis = this.lastTickMillis = 0;
        this.baseSeconds = 0;
    }

    /**
     * A snapshot of category, game and seconds taken when a report is posted, so the task reports
     * what was counted at that time even if the tracker's fields change later.
     */
    public class PlayRecord {
        public String category;
        public String gameId;
        public int seconds;

        public PlayRecord(String category, String gameId, int seconds) {
            this.category = category;
            this.gameId = gameId;
            this.seconds = seconds;
        }
    }
}
