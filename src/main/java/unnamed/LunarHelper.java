/*
 * Wraps the lunar-calendar library's Lunar for one Gregorian date and builds the Chinese lunar
 * month, day and year texts from it. The constructor converts the date once; every text method
 * then reads that stored object. fromDate and getLunarInfo build the same thing, and
 * lunarMonthText and lunarDayText are aliases of the get forms.
 */
package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Date;

/**
 * 某一天的农历文字
 */
public class LunarHelper {

    private final Lunar lunar;

    private LunarHelper(Date date) {
        // Converts through Solar.fromDate, so the calendar day is taken from the Date in the
        // library's handling of the default time zone.
        lunar = Solar.fromDate(date).getLunar();
    }

    public static LunarHelper fromDate(Date date) {
        return new LunarHelper(date);
    }

    public static LunarHelper getLunarInfo(Date date) {
        return new LunarHelper(date);
    }

    /** 农历月，如 正月、闰四月 */
    public String getLunarMonthText() {
        return lunar.getMonthInChinese() + "月";
    }

    /** 农历日，如 初一 */
    public String getLunarDayText() {
        return lunar.getDayInChinese();
    }

    public String lunarMonthText() {
        return getLunarMonthText();
    }

    public String lunarDayText() {
        return getLunarDayText();
    }

    /** 干支年，如 甲辰年 */
    public String yearText() {
        return getYearGanzhi() + "年";
    }

    /** 农历月日，如 正月初一 */
    public String dayText() {
        // Joins the month text, with its "月", and the day text.
        return getLunarMonthText() + getLunarDayText();
    }

    /** 干支年，如 甲辰 */
    public String getYearGanzhi() {
        return lunar.getYearInGanZhi();
    }

    /** 生肖，如 龙 */
    public String getZodiac() {
        return lunar.getYearShengXiao();
    }
}
