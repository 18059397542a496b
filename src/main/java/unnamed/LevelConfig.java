/*
 * Holds a level threshold that starts at 100. loadThreshold may lower it to a value from 7 down to
 * 2 by matching a decoded string against six decoded candidates. meetsThreshold then compares a
 * caller's level with it, and the remaining flags are fixed at construction.
 */
package unnamed;

public class LevelConfig {

    private final int baseLevel;
    private int threshold;
    private final boolean strictMode;
    private final boolean autoRefresh;

    public LevelConfig() {
        this.baseLevel = 100;
        this.threshold = baseLevel;
        this.strictMode = false;
        this.autoRefresh = true;
        loadThreshold();
    }

    private synchronized void loadThreshold() {
        String levelValue = StringDecoder.decode("");
        if (levelValue != null) {
            // Checked in order, so the first match wins; if nothing matches, threshold stays at
            // baseLevel.
            if (levelValue.equals(StringDecoder.decode(""))) {
                this.threshold = 7;
            } else if (levelValue.equals(StringDecoder.decode(""))) {
                this.threshold = 6;
            } else if (levelValue.equals(StringDecoder.decode(""))) {
                this.threshold = 5;
            } else if (levelValue.equals(StringDecoder.decode(""))) {
                this.threshold = 4;
            } else if (levelValue.equals(StringDecoder.decode(""))) {
                this.threshold = 3;
            } else if (levelValue.equals(StringDecoder.decode(""))) {
                this.threshold = 2;
            }
        }
    }

    public final boolean isLegacy() {
        return false;
    }

    public final boolean meetsThreshold(int currentLevel) {
        // Inclusive: with threshold 5, level 5 passes and level 4 does not.
        return currentLevel >= threshold;
    }

    public final boolean isSupported() {
        return true;
    }
}
