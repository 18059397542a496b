/*
 * Holds one calendar year number, built from a Date, a Calendar or a plain int. From it the class
 * derives neighbouring years, a display string and the twelve Month objects of that year. Date and
 * Calendar inputs are reduced to their YEAR field through a default Calendar instance, so the
 * default time zone decides the year for instants near a year boundary.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 年类
 */
public class CalendarYear {
    /**
     * 每年（12）个月
     */
    public static final int MONTHS_PER_YEAR = 12;
    /**
     * 年数据
     */
    private int year;

    /**
     * 默认使用当前时期
     */
    public CalendarYear() {
        // The no-argument form takes the year of the current moment.
        this(new Date());
    }

    /**
     * 日期对象转换为 CalendarYear对象
     */
    public static CalendarYear fromDate(Date date) {
        return new CalendarYear(date);
    }

    public static CalendarYear fromCalendar(Calendar calendar) {
        return new CalendarYear(calendar);
    }

    /**
     * 直接设置年的值
     *
     * @param year 数字
     */
    public static CalendarYear fromYear(int year) {
        return new CalendarYear(year);
    }

    /**
     * 返回年份
     */
    @Override
    public String toString() {
        return year + "";
    }

    public CalendarYear plusYears(int numYears) {
        Calendar calendar = Calendar.getInstance();
        // Pins the calendar to 1 January of this year so that adding years only moves the YEAR
        // field; for example, 2018 with numYears of -3 gives 2015.
        calendar.set(year, 0, 1);
        calendar.add(Calendar.YEAR, numYears);
        return new CalendarYear(calendar);
    }


    /**
     * 格式化年份
     *
     * @return 当前年份文字(举例：2018年)
     */
    public String formatYear() {
        // Appends the Chinese year suffix to the bare number, for example 2018 becomes 2018年.
        return this.year + "年";
    }

    public int getYear() {
        return this.year;
    }

    /**
     * 获得该年的所有月份
     *
     * @return List<月>
     */
    public List<Month> getMonths() {
        List<Month> months = new ArrayList<>(12);
        // The first month is built directly, and the other eleven are offsets of 1 to 11 from it
        // through plusMonths, giving twelve entries in order.
        Month month = new Month(year, 1);
        months.add(month);

        for (int i = 1; i < 12; ++i) {
            months.add(month.plusMonths(i));
        }

        return months;
    }

    public CalendarYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the year is kept; the month, day and time of the Date are discarded.
        this.year = calendar.get(Calendar.YEAR);//年份
    }

    public CalendarYear(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
    }

    public CalendarYear(int year) {
        this.year = year;
    }
}
