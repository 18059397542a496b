/*
 * Reads and writes typed values by key in one private preferences file, opened through
 * AppContextHolder2 on every call. That holder must therefore hold a context first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags and small values kept in one SharedPreferences file.
 */
public class GlobalFlags {

    private static final String PREFS_NAME = "global_flags";

    private static SharedPreferences prefs() {
        return AppContextHolder2.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getFlag(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void setFlag(String key, boolean value) {
        // apply() changes the in-memory value at once and writes it to disk in the background, so
        // a read right after a write already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public static String getString(String key) {
        // A key that was never written reads as null.
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
