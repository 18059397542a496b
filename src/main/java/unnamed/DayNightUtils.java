/*
 * Tells whether the device clock is in night hours, and turns forecast date strings into time,
 * month/day and weekday texts. Each text method first runs parse, which tries the patterns in
 * DATE_PATTERNS in order. A string that matches none of them, or a null string, gives "" instead
 * of throwing.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day or night by the hour of the day, and the texts of forecast dates ("yyyy-MM-dd", "yyyy-MM-dd HH:mm",
 * "yyyy-MM-dd'T'HH:mm", with any tail after these).
 */
public class DayNightUtils {

    /**
     * The order matters: SimpleDateFormat.parse(String) reads from the start and ignores any text
     * left over, so "yyyy-MM-dd" would also accept the longer forms and drop their time; it has to
     * be tried last.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final String[] WEEK_TEXTS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static boolean isNight() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Night covers 18:00 to 05:59: hour 17 gives false, while 18 and 5 give true.
        return hour < 6 || hour >= 18;
    }

    public static String formatTime(String date) {
        Date parsed = parse(date);
        // A date-only string still parses, at midnight, so it formats as "00:00".
        return parsed == null ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(parsed);
    }

    public static String getDateText(String date) {
        Date parsed = parse(date);
        return parsed == null ? "" : new SimpleDateFormat("MM/dd", Locale.getDefault()).format(parsed);
    }

    public static String getWeekText(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK_TEXTS,
        // which starts with Sunday's text.
        return WEEK_TEXTS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
