/*
 * Formats dates and epoch millis as strings and compares times against a reference date parsed
 * from a fixed string. Every public method ends up in getFormatter. It keeps one SimpleDateFormat
 * per thread for each pattern and locale pair, because SimpleDateFormat instances must not be
 * shared between threads. A null or empty pattern falls back to fallbackPattern, and a formatting
 * failure yields an empty string instead of an exception.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {

    public static final String defaultPattern = StringDecoder.decode("");
    public static final String fallbackPattern = StringDecoder.decode("");

    /**
     * Keyed by the pattern joined with the locale's string form. Only the synchronized
     * getFormatter touches it, because a HashMap cannot take concurrent updates.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDefault(Date date) {
        return formatDate(date, fallbackPattern);
    }

    /**
     * Parses the reference string with fallbackPattern on every call and reports whether date is
     * strictly later; a ParseException gives false.
     */
    public static boolean isAfterDefault(Date date) {
        try {
            SimpleDateFormat formatter = getFormatter(fallbackPattern, Locale.getDefault());
            Date fallbackDate = formatter.parse(StringDecoder.decode(""));
            return date.after(fallbackDate);
        } catch (ParseException e) {
            return false;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return formatWithLocale(date, pattern, Locale.getDefault());
    }

    public static String formatMillis(long millis, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = fallbackPattern;
        }
        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());
        // getFormatter returns null when the pattern cannot be built, so the method returns an
        // empty string.
        if (formatter == null) return "";
        try {
            // format(Object) takes the boxed Long as epoch milliseconds; an
            // IllegalArgumentException from it becomes an empty string.
            return formatter.format(millis);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static String formatWithLocale(Date date, String pattern, Locale locale) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = fallbackPattern;
        }
        SimpleDateFormat formatter = getFormatter(pattern, locale);
        if (formatter == null) return "";
        try {
            return formatter.format(date);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static synchronized SimpleDateFormat getFormatter(String pattern, Locale locale) {
        // A null locale joins as the text "null", so it gets its own cache slot, while
        // initialValue builds that formatter with the default locale.
        ThreadLocal<SimpleDateFormat> cached = formatCache.get(pattern + locale);
        if (cached == null) {
            cached = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat formatter = null;
                    try {
                        formatter = locale == null ?
                                new SimpleDateFormat(pattern, Locale.getDefault()) :
                                new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        // An invalid pattern leaves the formatter null
                    }
                    return formatter;
                }
            };
            // Only a ThreadLocal whose first formatter was built is cached; an invalid pattern is
            // retried on each call and keeps returning null.
            if (cached.get() != null) {
                formatCache.put(pattern + locale, cached);
            }
        }
        // A thread that reaches a cached entry for the first time gets its own instance through
        // initialValue.
        return cached.get();
    }

    public static String formatLocalized(Date date, Locale locale) {
        return formatWithLocale(date, fallbackPattern, locale);
    }

    public static boolean isBefore(long millis) {
        try {
            SimpleDateFormat formatter = getFormatter(fallbackPattern, Locale.getDefault());
            Date fallbackDate = formatter.parse(StringDecoder.decode(""));
            // The comparison is strict: a reference time equal to millis gives false.
            if (fallbackDate == null) return false;
            return fallbackDate.getTime() < millis;
        } catch (ParseException e) {
            return false;
        }
    }
}
