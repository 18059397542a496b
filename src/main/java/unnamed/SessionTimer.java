/*
 * Tracks accumulated usage time under a key and saves it as one underscore-joined string through
 * PrefsHelper. resume stamps resumeTime, and pause adds the time since that stamp to totalTime.
 * switchTo saves the current key, clears state and loads the next; finish pauses, saves and
 * resets. pause relies on resumeTime having been set by resume or load.
 */
package unnamed;

import android.content.Context;

/**
 * 会话计时器
 */
public class SessionTimer {

    private String key;

    private Context context;

    public SessionTimer(Context context) {
        this.context = context;
        reset();
    }

    /**
     * 本次计时开始时间
     */
    private long startTime;
    /**
     * 累计使用时长
     */
    private long totalTime;

    /**
     * 创建计时的时间
     */
    private long createTime;

    /**
     *  当前会话的开始时间
     */
    private long resumeTime;

    @Override
    public String toString() {
        // Format is key_start_total_create_resume, for example "k_100_50_100_120". load reads
        // fields 1 to 4 by position, so the key must contain no underscore.
        if (key != null) {
            return key
                    + "_" + startTime
                    + "_" + totalTime
                    + "_" + createTime
                    + "_" + resumeTime;
        }
        return "";
    }

    public void pause() {
        // For example, with resumeTime 1000, now 4000 and totalTime 500, the total becomes 3500.
        // Calling pause twice without resume adds the span again.
        this.totalTime = this.totalTime + (System.currentTimeMillis() - resumeTime);
    }

    public void resume() {
        this.resumeTime = System.currentTimeMillis();
    }

    public void switchTo(String key) {
        save();
        reset();
        load(key);
    }

    public void finish() {
        pause();
        save();
        reset();
    }

    public void save() {
        // With no key, nothing is saved.
        if (this.key != null) {
            PrefsHelper.putString(context, key, toString());
        }
    }

    public long getTotalTime() {
        return totalTime;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public void reset() {
        this.key = null;
        this.startTime = 0;
        this.totalTime = 0;
        this.createTime = 0;
        this.resumeTime = 0;
    }

    public long getStartTime() {
        return startTime;
    }

    public void load(String key) {
        String value = PrefsHelper.getString(context, key, "none");
        // A missing entry reads as "none" and starts a new session with start, create and resume
        // all set to now.
        if (value == null || "none".equals(value)) {
            reset();
            this.key = key;
            resumeTime = createTime = startTime = System.currentTimeMillis();
        } else {
            // If parsing fails, the error is swallowed and fields already assigned keep their new
            // values.
            try {
                String[] split = value.split("_");
                this.key = key;
                this.startTime = Long.valueOf(split[1]);
                this.totalTime = Long.valueOf(split[2]);
                this.createTime = Long.valueOf(split[3]);
                this.resumeTime = Long.valueOf(split[4]);
            } catch (Exception e) {
            }
        }
    }

    public String getKey() {
        return key;
    }
}
