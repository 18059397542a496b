/*
 * Passes the date straight to LunarHelper.fromDate and returns its result.
 */
package unnamed;

import java.util.Date;

/**
 * 农历文字，见 LunarHelper
 */
public class CalendarHelper {

    public static LunarHelper getCalendarInfo(Date date) {
        return LunarHelper.fromDate(date);
    }
}
