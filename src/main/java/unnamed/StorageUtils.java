/*
 * Reads and writes one string in the private "location_storage" preferences file; the text is
 * stored as given, with no check of its format.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the last located position as text ("latitude" + separator + "longitude").
 */
public class StorageUtils {
    private static final String PREFS_NAME = "location_storage";
    private static final String KEY_LOCATION_TEXT = "location_text";

    public static String getLocationText(Context context) {
        // Returns the empty string when nothing has been saved yet.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LOCATION_TEXT, "");
    }

    public static void saveLocationText(Context context, String text) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LOCATION_TEXT, text).apply();
    }
}
