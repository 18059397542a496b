/*
 * Formats epoch milliseconds in the default time zone and locale. A fresh SimpleDateFormat per
 * call means no instance is shared between threads, and getCurrentTime uses a 24-hour pattern.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtils {

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentTime() {
        return getTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
