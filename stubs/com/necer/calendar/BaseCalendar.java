// Stand-in for NCalendar's com.necer.calendar.BaseCalendar (NCalendar is not on Maven Central): a month grid view
// that hands each cell to a CalendarPainter, selects a day on tap, turns the month on a horizontal fling.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * A single view that draws one month and changes it only on a horizontal fling. The library's
 * BaseCalendar is an abstract ViewPager whose month pages slide with the finger.
 */
public class BaseCalendar extends View {

    private static final int ROWS = 6;

    private final LocalDate startDate = new LocalDate(1901, 1, 1);
    private final LocalDate endDate = new LocalDate(2099, 12, 31);

    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate selectedDate = new LocalDate();
    /** first day of the shown month */
    private LocalDate pageMonth = selectedDate.withDayOfMonth(1);
    private final GestureDetector gestureDetector;
    private final RectF cellRect = new RectF();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) {
                    selectDate(date, DateChangeBehavior.CLICK);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    LocalDate month = pageMonth.plusMonths(velocityX < 0 ? 1 : -1);
                    int day = Math.min(selectedDate.getDayOfMonth(), month.dayOfMonth().getMaximumValue());
                    selectDate(month.withDayOfMonth(day), DateChangeBehavior.PAGE);
                    return true;
                }
                return false;
            }
        });
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    /** Sets the listener and tells it the date shown at start. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    /** Shows and selects a date given as yyyy-MM-dd. */
    public void jumpDate(String formatDate) {
        selectDate(new LocalDate(formatDate), DateChangeBehavior.API);
    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    /** The 42 dates of the shown month's grid, Sunday first. */
    public List<LocalDate> getPageDates() {
        LocalDate first = pageMonth.minusDays(pageMonth.getDayOfWeek() % 7);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < ROWS * 7; i++) {
            dates.add(first.plusDays(i));
        }
        return dates;
    }

    private void selectDate(LocalDate date, DateChangeBehavior behavior) {
        if (date.isBefore(startDate) || date.isAfter(endDate)) {
            return;
        }
        selectedDate = date;
        pageMonth = date.withDayOfMonth(1);
        invalidate();
        notifyChanged(behavior);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChanged(this, pageMonth.getYear(), pageMonth.getMonthOfYear(), selectedDate, behavior);
        }
    }

    private LocalDate dateAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int column = (int) (x * 7 / getWidth());
        int row = (int) (y * ROWS / getHeight());
        if (column < 0 || column > 6 || row < 0 || row >= ROWS) {
            return null;
        }
        return getPageDates().get(row * 7 + column);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (calendarPainter == null) {
            return;
        }
        List<LocalDate> checkedDates = Collections.singletonList(selectedDate);
        List<LocalDate> dates = getPageDates();
        LocalDate today = new LocalDate();
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            cellRect.set((i % 7) * cellWidth, (i / 7) * cellHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * cellHeight);
            if (date.isBefore(startDate) || date.isAfter(endDate)) {
                calendarPainter.drawDay(canvas, cellRect, date);
            } else if (date.equals(today)) {
                calendarPainter.drawFilledDay(canvas, cellRect, date, checkedDates);
            } else if (date.getMonthOfYear() == pageMonth.getMonthOfYear()) {
                calendarPainter.drawPlainDay(canvas, cellRect, date, checkedDates);
            } else {
                calendarPainter.drawStrokeDay(canvas, cellRect, date, checkedDates);
            }
        }
    }
}
