package unnamed;

import android.util.Log;

/**
 * Debug log of the weather data layer.
 */
public class WeatherLogKt {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
