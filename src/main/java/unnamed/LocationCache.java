/*
 * Persists location data as Gson JSON, plus one int value, in a single private SharedPreferences
 * file through a lazily created singleton. Two locations are kept under separate keys, a current
 * one and a first one. Each save overwrites its key with a synchronous commit, and each load
 * parses the JSON back, returning null when it is absent or cannot be parsed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elravo.toolpage.bean.LocationData;

public class LocationCache {
    /**
     * Static, yet set by the constructor; it holds the application context so that no Activity is
     * retained.
     */
    private static Context appContext;
    private static LocationCache instance;

    private LocationCache(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static LocationCache getInstance(Context context) {
        // Double-checked lazy creation; only the first caller's context is used, and later
        // contexts are ignored.
        if (instance == null) {
            synchronized (LocationCache.class) {
                if (instance == null) {
                    instance = new LocationCache(context);
                }
            }
        }
        return instance;
    }


    public LocationData loadLocation() {
        SharedPreferences share = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        String str = share.getString(KEY_LOCATION, "");
        // The empty string is the default for a missing key, so a missing or empty value gives
        // null without parsing.
        if (!TextUtils.isEmpty(str)) {
            try {
                return new Gson().fromJson(str, LocationData.class);
            } catch (Exception e) {
                // A parse error is printed and falls through to return null.
                e.printStackTrace();
            }
        }
        return null;
    }

    public void saveFirstLocation(LocationData data) {
        String dataJson = new Gson().toJson(data);
        SharedPreferences share = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, blocking the calling thread until the write finishes.
        share.edit().putString(KEY_FIRST_LOCATION, dataJson).commit();
    }

    public void saveIntValue(int value) {
        SharedPreferences share = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        share.edit().putInt(KEY_INT_VALUE, value).commit();
    }

    public void saveLocation(LocationData data) {
        String dataJson = new Gson().toJson(data);
        SharedPreferences share = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        share.edit().putString(KEY_LOCATION, dataJson).commit();
    }

    public LocationData loadFirstLocation() {
        SharedPreferences share = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        String str = share.getString(KEY_FIRST_LOCATION, "");
        if (!TextUtils.isEmpty(str)) {
            try {
                return new Gson().fromJson(str, LocationData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public int getIntValue() {
        SharedPreferences share = appContext.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 1 when no value has been saved.
        return share.getInt(KEY_INT_VALUE, 1);
    }


    /**
     * File name and keys shared by every save and load method.
     */
    public static final String SHARED_PREFS_NAME = u1402.ᗴ("");
    public static final String KEY_INT_VALUE = u1402.ᗴ("");
    public static final String KEY_FIRST_LOCATION = u1402.ᗴ("");
    public static final String KEY_LOCATION = u1402.ᗴ("");
}
