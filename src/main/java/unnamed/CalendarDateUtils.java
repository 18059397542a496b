/*
 * Turns a LocalDate into the CalendarDate the calendar view draws, filling in lunar texts,
 * festivals and the solar term from the Solar and Lunar objects. It also provides the make-up
 * working days and the public holidays. Both lists are built by one synchronized lazy load and
 * then kept for the life of the process.
 */
package unnamed;

import com.necer.entity.CalendarDate;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 日历日期工具：农历、节日、节气与法定节假日
 */
public class CalendarDateUtils {

    /** 法定节假日数据的起始年 */
    private static final int FIRST_HOLIDAY_YEAR = 2001;

    private static List<String> workDates;
    private static List<String> holidayDates;

    public static CalendarDate toCalendarDate(LocalDate localDate) {
        return getCalendarDate(localDate);
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        Solar solar = Solar.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        Lunar lunar = solar.getLunar();

        com.necer.entity.Lunar lunarEntity = new com.necer.entity.Lunar();
        // abs keeps the stored month positive even when getMonth returns a negative value.
        lunarEntity.lunarMonth = Math.abs(lunar.getMonth());
        lunarEntity.lunarYearStr = lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年";
        lunarEntity.lunarMonthStr = lunar.getMonthInChinese() + "月";
        lunarEntity.lunarDayStr = lunar.getDayInChinese();
        // On the first lunar day the cell shows the month name, for example "八月", instead of the
        // day text.
        lunarEntity.lunarOnDrawStr = lunar.getDay() == 1 ? lunarEntity.lunarMonthStr : lunarEntity.lunarDayStr;

        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        calendarDate.lunar = lunarEntity;
        // Only the first festival is kept; a day with no festival gets "".
        calendarDate.lunarHoliday = lunar.getFestivals().isEmpty() ? "" : lunar.getFestivals().get(0);
        calendarDate.solarHoliday = solar.getFestivals().isEmpty() ? "" : solar.getFestivals().get(0);
        calendarDate.solarTerm = lunar.getJieQi();
        return calendarDate;
    }

    /** 调休上班的日期，yyyy-MM-dd */
    public static synchronized List<String> getWorkDates() {
        // Both getters lock the same class, and loadHolidays fills both lists, so the first call
        // to either getter loads the data only once.
        if (workDates == null) {
            loadHolidays();
        }
        return workDates;
    }

    /** 法定放假的日期，yyyy-MM-dd */
    public static synchronized List<String> getHolidayDates() {
        if (holidayDates == null) {
            loadHolidays();
        }
        return holidayDates;
    }

    private static void loadHolidays() {
        workDates = new ArrayList<>();
        holidayDates = new ArrayList<>();
        // The year after the current one is included, so the coming year's holidays are available.
        int lastYear = new LocalDate().getYear() + 1;
        for (int year = FIRST_HOLIDAY_YEAR; year <= lastYear; year++) {
            for (Holiday holiday : HolidayUtil.getHolidays(year)) {
                // A work day is a make-up working day; every other entry counts as a day off.
                if (holiday.isWork()) {
                    workDates.add(holiday.getDay());
                } else {
                    holidayDates.add(holiday.getDay());
                }
            }
        }
    }
}
