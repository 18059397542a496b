/*
 * Holds one page of a calendar, either a month grid or a single week, built from a current date
 * and the calendar's first day of week. The constructor fetches the date list and derives the row
 * count as dates divided by 7. It also allocates one empty RectF per date and keeps the calendar's
 * checked-date list and measured size. Cells get real coordinates only when layoutAllCells or
 * getCellRect runs. Taps go through the gesture detector, which finds the cell index, reads the
 * date at that index and hands it to handleDateClick.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarCellLayout {

    private List<LocalDate> dates;
    private int rowCount;
    private Rect bounds;
    private LocalDate date;
    private List<LocalDate> checkedDates;
    private List<RectF> cellRects;
    private BaseCalendar calendar;
    private GestureDetector gestureDetector;
    private CalendarType calendarType;

    public CalendarCellLayout(BaseCalendar calendar, LocalDate currDate, CalendarType calendarType) {
        this.calendar = calendar;
        this.calendarType = calendarType;
        this.date = currDate;

        // Month mode passes calendar.ᶳ() as an extra argument to getMonthDates; week mode passes
        // only the first day of week.
        dates = calendarType == CalendarType.MONTH ?
                CalendarDateUtils.getMonthDates(currDate, calendar.getFirstDayOfWeek(), calendar.ᶳ()) :
                CalendarDateUtils.getWeekDates(currDate, calendar.getFirstDayOfWeek());
        // Integer division, so the list is expected to hold whole weeks: 35 dates give 5 rows, 42
        // give 6, a week's 7 give 1.
        rowCount = dates.size() / 7;
        // Must follow the assignment of dates, because one rectangle is made per date and index i
        // of both lists refers to the same cell.
        cellRects = createCellRects();

        checkedDates = calendar.getTotalCheckedDateList();
        // Taken once here; if the calendar has not been measured yet this stays 0 by 0 and is not
        // refreshed later.
        bounds = new Rect(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Cells are tested in date order and the first one containing the truncated tap
                // point wins. Before layout every RectF is empty and contains nothing, so taps are
                // ignored.
                for (int i = 0; i < cellRects.size(); i++) {
                    if (cellRects.get(i).contains((int) e.getX(), (int) e.getY())) {
                        LocalDate localDate = dates.get(i);
                        handleDateClick(localDate);
                        break;
                    }
                }
                // Reports the tap as handled even when no cell was hit.
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown makes the detector report the down as consumed, which
                // keeps the rest of the gesture coming when the caller returns that result.
                return true;
            }
        };
        gestureDetector = new GestureDetector(calendar.getContext(), simpleOnGestureListener);
    }

    private List<RectF> createCellRects() {
        List<RectF> cellRectList = new ArrayList<>();
        for (int i=0; i < dates.size(); i++) {
            cellRectList.add(new RectF());
        }
        return cellRectList;
    }

    /**
     * 单个矩形格子
     */
    private RectF layoutCell(RectF rect, int row, int column) {
        float calendarWidth = calendar.getMeasuredWidth();
        float calendarHeight = calendar.getMeasuredHeight();
        float rowHeight;
        float left;
        float top;
        float right;
        float bottom;
        // Five-row months and one-row weeks share the full height evenly: height 500 with 5 rows
        // gives 100-pixel rows. Column c always spans c*w/7 to (c+1)*w/7, and the row*0 terms add
        // nothing.
        if (rowCount == 5 || rowCount == 1) {
            rowHeight = calendarHeight / rowCount;
            left = row * 0 + column * calendarWidth / 7;
            right = row * 0 + ((column + 1) * calendarWidth / 7);
            top = row * rowHeight + 0;
            bottom = row * rowHeight + rowHeight;
            rect.set(left, top, right, bottom);
        } else {
            // 格子高度为五分之一高度的4/5，并在该高度内垂直居中
            rowHeight = calendarHeight / 5;
            // Other row counts, such as 6, use a fifth of the height as a slot and make each cell
            // 4/5 of it: height 500 gives slot 100 and cell 80.
            float rc = rowHeight * 4 / 5;
            left = row * 0 + column * calendarWidth / 7 + 0;
            right = row * 0 + ((column + 1) * calendarWidth / 7) + 0;
            // Rows are stacked at the cell pitch, not the slot pitch, after a half-gap offset:
            // with height 500, row r starts at r*80+10, so six rows end at 490.
            top = row * rc + (rowHeight - rc) / 2;
            bottom = top + rc;
            rect.set(left, top, right, bottom);
        }
        return rect;
    }

    private void handleDateClick(LocalDate localDate) {
        // In month mode, grid dates that belong to the previous or next month go to ᄣ or ᆾ. Every
        // other date, including every date in week mode, goes to ᄧ.
        if (calendarType == CalendarType.MONTH && CalendarDateUtils.isPreviousMonth(localDate, date)) {
            calendar.ᄣ(localDate);
        } else if (calendarType == CalendarType.MONTH && CalendarDateUtils.isNextMonth(localDate, date)) {
            calendar.ᆾ(localDate);
        } else {
            calendar.ᄧ(localDate);
        }

    }

    /**
     * 获取所有的date即date的集合
     */
    public List<LocalDate> getDateList() {
        return dates;
    }

    public List<LocalDate> getDisplayDates() {
        return dates;
    }

    public Rect getBounds() {
        return bounds;
    }

    public LocalDate getDate() {
        return date;
    }

    public List<LocalDate> getCheckedDates() {
        return checkedDates;
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public boolean isDateInView(LocalDate currecDate) {
        if (calendarType == CalendarType.MONTH) {
            // Only the month is compared, so adjacent-month dates shown at the edges of the grid
            // count as outside the view.
            return CalendarDateUtils.isSameMonth(currecDate, date);
        }
        return dates.contains(currecDate);
    }

    public List<LocalDate> getCheckedDatesInView() {
        List<LocalDate> clickDates = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate currentDate = dates.get(i);
            // A null checked list yields an empty result; the order follows the grid, not the
            // checked list.
            if (checkedDates != null && checkedDates.contains(currentDate)) {
                clickDates.add(currentDate);
            }
        }
        return clickDates;
    }

    public LocalDate getFirstDate() {
        if (calendarType == CalendarType.MONTH) {
            // Always the 1st of the current month, which differs from dates.get(0) whenever the
            // grid starts with days of the previous month.
            return new LocalDate(date.getYear(), date.getMonthOfYear(), 1);
        }
        return dates.get(0);
    }

    public boolean isDateChecked(LocalDate localDate) {
        return calendar.ᘞ(localDate);
    }

    public u10d9 getCalendarAdapter() {
        return calendar.getCalendarAdapter();
    }

    public u2d45 getCalendarPainter() {
        return calendar.getCalendarPainter();
    }

    public u31f2 getCalendarBackground(){
        return calendar.getCalendarBackground();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public RectF getCellRect(int row, int column) {
        // Index is row*7+column, so a row at or beyond rowCount throws. Layout is recomputed on
        // each call into the shared rectangle, which is returned itself.
        RectF cellRect = cellRects.get(row * 7 + column);
        cellRect = layoutCell(cellRect, row, column);
        return cellRect;
    }

    /**
     * Uses the calendar's size at call time, so it must run after measurement and again after any
     * resize.
     */
    public void layoutAllCells() {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 7; j++) {
                RectF rect = cellRects.get(i * 7 + j);
                layoutCell(rect, i, j);
            }
        }
    }

    public int getRowHeight() {
        // Integer math mirrors layoutCell: height 500 with 6 rows gives 500/5*4/5 = 80.
        return rowCount == 5 || rowCount == 1 ? calendar.getMeasuredHeight() / rowCount : calendar.getMeasuredHeight() / 5 * 4 / 5;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * 获取初始显示日期所在行的偏移量
     *
     * @return 初始位置偏移量
     */
    public int getInitialOffset() {
        return getRowOffset(getInitialDate());
    }

    public int getCalendarHeight() {
        return calendar.getMeasuredHeight();
    }

    public int getRowOffset(LocalDate currDate) {
        // A date not in the grid gives -1, and -1/7 is 0 in Java, so the offset falls back to row
        // 0.
        int clickPosition = dates.indexOf(currDate);
        int row = clickPosition / 7;
        int offset = 0;
        // Only a row count of 5 uses the full fifth; any other count, including 1, uses the 4/5
        // pitch. With height 500, row 3 gives 300 in the first case and 240 otherwise.
        if (rowCount == 5) {
            offset = row * (calendar.getMeasuredHeight() / 5);
        } else {
            offset = row * (calendar.getMeasuredHeight() / 5 * 4 / 5);
        }
        return offset;
    }

    public LocalDate getMiddleDate() {
        // Picks index size/2+1: 22 for a 42-date grid, 18 for 35, 4 for a 7-day week.
        LocalDate middleDate = dates.get((dates.size() / 2) + 1);
        return middleDate;
    }

    /**
     * 获取初始显示日期
     * 优先是当前视图内的第一个选中日期，其次是今天（如果在显示日期内），最后是第一天
     *
     * @return 初始显示日期
     */
    public LocalDate getInitialDate() {
        // Today in the default time zone; matched against the grid only by equality.
        LocalDate today = new LocalDate();
        if (getCheckedDatesInView().size() != 0) {
            return getCheckedDatesInView().get(0);
        } else if (dates.contains(today)) {
            return today;
        } else {
            return dates.get(0);
        }
    }

    /**
     * Static accessors that let other code reach the private click handler and lists of a given
     * layout.
     */
    public static void dispatchDateClick(CalendarCellLayout layout, LocalDate localDate) {
        layout.handleDateClick(localDate);
    }

    public static List getDates(CalendarCellLayout calendarCellLayout) {
        return calendarCellLayout.dates;
    }

    public static List getCellRects(CalendarCellLayout calendarCellLayout) {
        return calendarCellLayout.cellRects;
    }
}
