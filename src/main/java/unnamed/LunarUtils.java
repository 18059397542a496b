/*
 * Static shortcut that passes a Date to LunarHelper.fromDate and returns its result.
 */
package unnamed;

import java.util.Date;

/**
 * 农历文字，见 LunarHelper
 */
public class LunarUtils {

    public static LunarHelper lunarOf(Date date) {
        return LunarHelper.fromDate(date);
    }
}
