/*
 * Hands back a new LunarHelper for the date each time it is called.
 */
package unnamed;

import java.util.Date;

/**
 * 农历文字，见 LunarHelper
 */
public class LunarCalendar {

    public static LunarHelper getLunarInfo(Date date) {
        return LunarHelper.fromDate(date);
    }
}
