package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Day numbers for the drink records: whole days since 1970-01-01 in the device's time zone.
 */
public class DayUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static int currentDay() {
        return dayOf(System.currentTimeMillis());
    }

    public static int dayOf(long millis) {
        return (int) ((millis + TimeZone.getDefault().getOffset(millis)) / DAY_MILLIS);
    }

    /** Formats a day number (for example "MM/dd"). */
    public static String formatDay(int day, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(day * DAY_MILLIS));
    }
}
