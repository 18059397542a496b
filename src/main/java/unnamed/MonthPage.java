/*
 * Holds a year and a 1-based month and groups months into half-year pages of six. It can be built
 * from a Date, a Calendar or an explicit year and month. shiftByHalfYears moves in six-month steps
 * through Calendar so the year rolls over, and getMonthCells lists the six months of the current
 * half.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthPage {
    public static final int HALF_YEAR_MONTHS = 6;
    private int year;
    private int month;

    public static MonthPage ofDate(Date date) {
        return new MonthPage(date);
    }

    public static MonthPage ofCalendar(Calendar calendar) {
        return new MonthPage(calendar);
    }

    public static MonthPage ofYearMonth(int year, int month) {
        return new MonthPage(year, month);
    }

    public MonthPage() {
        this(new Date());
    }

    @Override
    public String toString() {
        // Prints the year and the half index, where 1 is the first half and 2 the second.
        return year + "." + getHalfYearIndex();
    }

    public MonthPage shiftByHalfYears(int offset) {
        if (offset == 0) {
            // Even a zero shift returns a new object rather than this one.
            return new MonthPage(year, month);
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1, and using day 1 avoids overflowing the
        // day. For example, month 11 shifted by 1 adds 6 months and gives month 5 of the next
        // year.
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, offset * HALF_YEAR_MONTHS);

        return new MonthPage(calendar);
    }

    public String getHalfYearLabel() {
        return year + "年" + (getHalfYearIndex() == 1 ? "上" : "下") + "半年";
    }

    public List<Month> getMonthCells() {
        List<Month> cells = new ArrayList<>();
        // For example, month 8 has half index 2, so the offset is 6 and the cells are months 7 to
        // 12.
        int offset = (getHalfYearIndex() - 1) * HALF_YEAR_MONTHS;
        for (int i = 0; i < HALF_YEAR_MONTHS; i++) {
            cells.add(new Month(year, offset + i + 1));
        }
        return cells;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getHalfYearIndex() {
        // Months 1–6 give 1 and months 7–12 give 2.
        return (int) Math.ceil(month * 1.0 / HALF_YEAR_MONTHS);
    }

    public MonthPage(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        year = calendar.get(Calendar.YEAR);
        // Converts Calendar's 0-based month to the 1-based month this class stores.
        month = calendar.get(Calendar.MONTH) + 1;
    }

    public MonthPage(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
    }

    public MonthPage(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
