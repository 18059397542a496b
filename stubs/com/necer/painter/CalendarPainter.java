// Stand-in for NCalendar's cell painter interface (NCalendar is not on Maven Central); the calendar calls one method per cell.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import org.joda.time.LocalDate;

public interface CalendarPainter {

    /** a day of the shown month; checkedDates holds the selected dates */
    void drawPlainDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates);

    /** today */
    void drawFilledDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates);

    /** a day of the previous or next month shown in the grid */
    void drawStrokeDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDates);

    /** a day outside the calendar's date range */
    default void drawDay(Canvas canvas, RectF rectF, LocalDate localDate) {
    }
}
