/*
 * Holds a date as year, 1-based month and day, plus a firstDayOfWeek offset counted from Sunday as
 * 0, and does week arithmetic on it. getWeekStart steps back to the configured first weekday.
 * getWeekDays builds seven consecutive CalendarDay values from that start, and the month-filtered
 * lookups rely on it. getWeekOfMonth counts week rows within the month. addWeeks either moves by
 * plain multiples of seven days or steps week by week, snapping to month boundaries so that
 * partial weeks at a month's edge are not skipped.
 */
package unnamed;

import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekDate {

    private int year, month, day, firstDayOfWeek;

    public WeekDate(int firstDayOfWeek) {
        this(new Date(), firstDayOfWeek);
    }

    public static WeekDate fromDate(Date date, int firstDayOfWeek) {
        return new WeekDate(date, firstDayOfWeek);
    }

    public static WeekDate fromCalendar(Calendar calendar, int firstDayOfWeek) {
        return new WeekDate(calendar, firstDayOfWeek);
    }

    public static WeekDate of(int year, int month, int day, int firstDayOfWeek) {
        return new WeekDate(year, month, day, firstDayOfWeek);
    }

    @Override
    public String toString() {
        return year + "." + month + "." + getWeekOfMonth();
    }

    /**
     * Returns the earliest day of this week that falls in this month, which can be earlier than
     * this object's own day.
     */
    public CalendarDay findFirstInMonth() {
        for (CalendarDay day : getWeekDays()) {
            if (this.month == day.getMonth()) {
                return day;
            }
        }
        return null;
    }

    /**
     * Finds the offset of the 1st from the week start, then divides by seven rounding up. Example:
     * the 1st is a Wednesday (DAY_OF_WEEK 4) and firstDayOfWeek is 1 (Monday), so weekday = 4-1-1
     * = 2. Day 10 then gives ceil((10+2)/7) = 2.
     */
    public int getWeekOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        int weekday = c.get(Calendar.DAY_OF_WEEK) - 1 - firstDayOfWeek;
        if (weekday < 0)
            weekday += 7;
        int weeks = (int) Math.ceil((day + weekday) / 7.0);
        return weeks;
    }

    public int getMonth() {
        return month;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public List<CalendarDay> getWeekDaysInMonth() {
        List<CalendarDay> daysOfWeeks = getWeekDays();
        List<CalendarDay> result = new ArrayList<>();
        for (CalendarDay day : daysOfWeeks) {
            if (month != day.getMonth()) continue;
            result.add(day);
        }
        return result;
    }

    /**
     * Example: a Friday (DAY_OF_WEEK 6) with firstDayOfWeek 1 gives 6-1-1 = 4, so stepping back 4
     * days reaches Monday. The result may fall in the previous month or year.
     */
    public CalendarDay getWeekStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1 - firstDayOfWeek;
        if (weekday < 0) weekday += 7;
        calendar.add(Calendar.DATE, -weekday);
        CalendarDay firstDay = new CalendarDay(calendar);
        return firstDay;
    }

    /**
     * A zero step returns a copy, so the caller never gets this same object back.
     */
    public WeekDate addWeeks(int weeks, boolean ignoreOtherMonthDays) {
        if (weeks == 0) {
            return new WeekDate(year, month, day, firstDayOfWeek);
        }

        if (ignoreOtherMonthDays) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            WeekDate weekDate = new WeekDate(calendar, firstDayOfWeek);
            int preMonth = month;
            boolean next = weeks > 0;
            while (weeks != 0) {
                // Each loop pass moves exactly one week, and the month check below can then move
                // weekDate away from this stepped date.
                calendar.add(Calendar.DATE, next ? 7 : -7);
                weekDate = new WeekDate(calendar, firstDayOfWeek);
                int thisMonth = weekDate.getMonth();
                if (preMonth != thisMonth) {
                    int weekOfMonth = weekDate.getWeekOfMonth();
                    if (next) {
                        // Moving forward into week 1 of a new month snaps to that week's start,
                        // which may lie in the previous month. In that branch calendar keeps the
                        // stepped date, so the next step starts from it.
                        if (1 == weekOfMonth) {
                            CalendarDay start = weekDate.getWeekStart();
                            weekDate = WeekDate.of(start.getYear(), start.getMonth(), start.getDay(), firstDayOfWeek);
                            thisMonth = weekDate.getMonth();
                        } else {
                            // The step jumped past week 1 of the new month, so this moves back to
                            // the 1st so that the new month's first week is not skipped.
                            calendar.set(weekDate.getYear(), weekDate.getMonth() - 1, 1);
                            weekDate = new WeekDate(calendar, firstDayOfWeek);
                        }
                    } else {

                        // Moving backward, the week of the new date is compared with the value
                        // from SolarUtil.ഇ for that year, month and firstDayOfWeek. On a match,
                        // weekDate moves to the sixth day after its week start.
                        int lastWeekOfMonth = SolarUtil.ഇ(weekDate.getYear(), weekDate.getMonth(), firstDayOfWeek);
                        if (lastWeekOfMonth == weekOfMonth) {
                            CalendarDay end = weekDate.getWeekStart().plusDays(6);
                            weekDate = WeekDate.of(end.getYear(), end.getMonth(), end.getDay(), firstDayOfWeek);
                            thisMonth = weekDate.getMonth();
                        } else {
                            // Otherwise calendar moves to the day that SolarUtil.ᗴ gives for that
                            // year and month, and the next step starts from there.
                            calendar.set(weekDate.getYear(), weekDate.getMonth() - 1, SolarUtil.ᗴ(weekDate.getYear(), weekDate.getMonth()));
                            weekDate = new WeekDate(calendar, firstDayOfWeek);
                        }
                    }
                    // Month changes are then measured from where this step actually ended.
                    preMonth = thisMonth;
                }
                // The count moves toward zero in either direction, so the loop runs |weeks| times.
                weeks = next ? weeks - 1 : weeks + 1;
            }
            return weekDate;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            // This plain path ignores month edges: 2 weeks is always 14 calendar days.
            calendar.add(Calendar.DATE, weeks * 7);
            return new WeekDate(calendar, firstDayOfWeek);
        }
    }

    /**
     * The seven days run consecutively from getWeekStart and may span two months or two years.
     */
    public List<CalendarDay> getWeekDays() {
        CalendarDay firstDay = getWeekStart();
        List<CalendarDay> weekDays = new ArrayList<>();
        weekDays.add(firstDay);
        for (int i = 1; i < 7; i++) {
            weekDays.add(firstDay.plusDays(i));
        }
        return weekDays;
    }

    public int getDay() {
        return day;
    }

    public int getYear() {
        return year;
    }

    /**
     * Gives the year, month and week-of-month in Chinese date form, with the week number taken
     * from getWeekOfMonth.
     */
    public String toChineseString() {
        return year + "年" + month + "月第" + getWeekOfMonth() + "周";
    }

    /**
     * The date is read through a default-zone Calendar, and Calendar's 0-based month is stored as
     * 1-based.
     */
    public WeekDate(Date date, int firstDayOfWeek) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public WeekDate(Calendar calendar, int firstDayOfWeek) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * No checks are made here: out-of-range values pass straight into later Calendar.set calls,
     * which roll them over.
     */
    public WeekDate(int year, int month, int day, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
