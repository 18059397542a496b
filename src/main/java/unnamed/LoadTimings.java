/*
 * Records SystemClock.elapsedRealtime timestamps, in milliseconds since boot including sleep, for
 * stages of a load and display, and derives durations between pairs of them. Each mark method
 * overwrites one field, and most duration getters subtract a start mark from an end mark and clamp
 * below at 0, so an end mark never set, still 0, yields 0, while a missing start mark leaves the
 * raw end timestamp.
 */
package unnamed;

import android.os.SystemClock;

public class LoadTimings {

    /**
     * Written by markClose, not markStart; read only by getStartToStop.
     */
    private long markStartTime;
    private long unusedMark;
    private long openMark;
    private long lastMark;
    private long readyMark;
    private long fallbackMark;
    private long pauseMark;
    private long tickMark;
    private long resumeMark;
    private long stopMark;
    private long hideMark;
    private long fetchMark;
    private long clickMark;
    private long showMark;
    private long closeMark;
    private long doneMark;
    private long idleMark;
    private long overrideValue;
    private long finishMark;

    public void markStart() {
        openMark = SystemClock.elapsedRealtime();
    }

    public void markLast() {
        lastMark = SystemClock.elapsedRealtime();
    }

    public void markReady() {
        readyMark = SystemClock.elapsedRealtime();
    }

    public void markFallback() {
        fallbackMark = SystemClock.elapsedRealtime();
    }

    public void markPause() {
        pauseMark = SystemClock.elapsedRealtime();
    }

    public void markTick() {
        tickMark = SystemClock.elapsedRealtime();
    }

    public void markResume() {
        resumeMark = SystemClock.elapsedRealtime();
    }

    public void markStop() {
        stopMark = SystemClock.elapsedRealtime();
    }

    public void markHide() {
        hideMark = SystemClock.elapsedRealtime();
    }

    public void markFetch() {
        fetchMark = SystemClock.elapsedRealtime();
    }

    public void markClick() {
        clickMark = SystemClock.elapsedRealtime();
    }

    public void markShow() {
        showMark = SystemClock.elapsedRealtime();
    }

    public void markClosed() {
        closeMark = SystemClock.elapsedRealtime();
    }

    public void markDone() {
        doneMark = SystemClock.elapsedRealtime();
    }

    public void markIdle() {
        idleMark = SystemClock.elapsedRealtime();
    }

    public void markFinish() {
        finishMark = SystemClock.elapsedRealtime();
    }

    /**
     * markStart writes openMark, so this runs from markStart to markReady.
     */
    public long getOpenDuration() {
        return Math.max(0, readyMark - openMark);
    }

    /**
     * From markFetch to markLast, falling back to markFallback when that is not positive: fetch
     * 1000 with last never set gives -1000, so fallback 1800 gives 800.
     */
    public long getTotalDuration() {
        long dur = lastMark - fetchMark;
        if (dur <= 0) {
            dur = fallbackMark - fetchMark;
        }
        return Math.max(0, dur);
    }

    public long getIdleDuration() {
        return Math.max(0, idleMark - finishMark);
    }

    /**
     * Returns a raw timestamp, not a duration: lastMark when set, otherwise fallbackMark.
     */
    public long getElapsed() {
        return lastMark != 0 ? lastMark : fallbackMark;
    }

    /**
     * From markClose to markStop.
     */
    public long getStartToStop() {
        return Math.max(0, stopMark - markStartTime);
    }

    public long getShowDuration() {
        return Math.max(0, closeMark - showMark);
    }

    public long getCloseDuration() {
        return Math.max(0, doneMark - hideMark);
    }

    public long getTickDuration() {
        return Math.max(0, tickMark - pauseMark);
    }

    /**
     * From markResume to markClick.
     */
    public long getResumeDuration() {
        return Math.max(0, clickMark - resumeMark);
    }

    /**
     * Only stored and returned; no duration getter reads it.
     */
    public void setOverrideValue(long v) {
        this.overrideValue = v;
    }

    public void markClose() {
        markStartTime = SystemClock.elapsedRealtime();
    }

    public long getOverrideValue() {
        return overrideValue;
    }

    public long getFetchMark() {
        return fetchMark;
    }
}
