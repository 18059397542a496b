/*
 * Formats and parses dates with a new SimpleDateFormat on each call, using the default locale and
 * the default time zone. Most methods take the current time and format it with a fixed pattern.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for screens: today, current time, weekday, month, and day comparison.
 */
public class DateFormatter {

    /**
     * The order starts with Sunday to match Calendar.DAY_OF_WEEK, where Sunday is 1.
     */
    private static final String[] WEEK_TEXTS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String format(long millis, String pattern) {
        // Each call creates its own formatter, so no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static long parseDate(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            // Unparseable text and a null result both give 0, the same value as the epoch itself.
            return parsed == null ? 0L : parsed.getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millis1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millis2);
        // Compares the year and the day of the year in the default zone, so 23:59 on one day and
        // 00:01 on the next give false.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static String today() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime() {
        return format(System.currentTimeMillis(), "HH:mm");
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getMonthText() {
        // Calendar.MONTH counts from 0, so January gives 0 + 1, that is "1月".
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
    }

    public static String getWeekText(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the index;
        // Sunday gives index 0, "星期日".
        return WEEK_TEXTS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
