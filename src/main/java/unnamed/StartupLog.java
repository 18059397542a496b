/*
 * Buffers start-up steps in one static list shared by all threads, with every access going through
 * the class lock. start() resets both the clock and the list. mark() adds a name stamped with its
 * time offset. log() adds a message and also sends it to DebugLog at once. flush() sends the whole
 * buffer to DebugLog and empties it, so a logged message reaches DebugLog twice.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the steps of the start-up/activation flow with their times; flush() writes them to the debug log.
 */
public class StartupLog {

    private static final String TAG = "StartupLog";
    private static final List<String> entries = new ArrayList<>();
    private static long startTime;

    public static synchronized void start() {
        startTime = SystemClock.elapsedRealtime();
        entries.clear();
    }

    public static synchronized void log(String tag, String message) {
        entries.add(tag + ": " + message);
        DebugLog.log(tag, message);
    }

    public static synchronized void mark(String name) {
        // The offset is measured from the last start(): started at elapsedRealtime 1000 and marked
        // at 1250 gives "name @250ms". Before any start(), startTime is 0, so the offset is the
        // whole time since boot.
        entries.add(name + " @" + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }

    public static void logState(int state, String message) {
        log(TAG, message + " (state " + state + ")");
    }

    public static synchronized void flush() {
        for (String entry : entries) {
            DebugLog.log(TAG, entry);
        }
        entries.clear();
    }
}
