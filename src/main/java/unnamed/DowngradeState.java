/*
 * Holds the downgrade level for one key and restores it from stored preferences only while the
 * last recorded downgrade time is recent; whether downgrading is enabled is decided by the
 * config's switcher.
 */
package unnamed;

public class DowngradeState {
    public DowngradeConfig config;
    public String key;
    public int index; // 当前降级级别
    public int downgradeCount;
    public int maxLevel;
    public long lastDowngradeTime;
    public long lastCheckTime;

    public static final long[][] LEVELS = {
            {120000, 0, 12}, // 0
            {120000, 5, 1},  // 1
            {240000, 5, 1},  // 2
            {480000, 4, 1},  // 3
            {960000, 2, 1},  // 4
    };

    public DowngradeState(String key, DowngradeConfig config) {
        this.config = config;
        this.key = key;
        this.index = 0;
        long lastTime = config.prefs.getLong(PrefKeyBuilder.build(new StringBuilder(), key, "downgrade_time"), 0L);
        // 3 * 60 * 1000 * 60 is 10,800,000 ms. With no stored time, the 0L default makes the gap
        // far larger than that, so the stored entries are removed and index stays 0.
        if (System.currentTimeMillis() - lastTime < 3 * 60 * 1000 * 60) { // 3小时内
            this.index = config.prefs.getInt(key + "downgrade_index", 0);
        } else {
            config.prefs.edit().remove(key + "downgrade_time").remove(key + "downgrade_index").apply();
        }
    }

    public final boolean isDowngradeEnabled() {
        return config.switcher.isEnabled();
    }
}
