/*
 * Paints single calendar day cells with a Gregorian day number, a lunar or festival caption and an
 * optional holiday or work-day badge. The calendar calls drawPlainDay, drawFilledDay or
 * drawStrokeDay for each cell, passing the cell rectangle and a list of marked dates that decides
 * the background and colors. Each entry point draws in a fixed order: background, day number,
 * caption, then badge. All text goes through one shared Paint, so every helper sets the properties
 * it needs before drawing. Holiday and work dates are loaded once in the constructor and only read
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.necer.entity.CalendarDate;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class LunarDayRenderer implements DayPainter {
    /**
     * Cell backgrounds and badge drawables, all loaded in the constructor; drawIcon and
     * drawMarkIcon change their bounds and alpha on every draw.
     */
    private Drawable solidBackground, strokeBackground, selectedHolidayMark, holidayMark, selectedWorkMark, workMark;

    private boolean useAltTheme = false;

    private final int solarTermColor = Color.parseColor(StringDecoder.decode(""));
    /**
     * Field initializers run in order after useAltTheme is set to false, so each ternary here
     * picks its second branch; these final colors are fixed at construction and later changes to
     * useAltTheme do not recolor them.
     */
    private final int holidayColor = Color.parseColor(useAltTheme ? StringDecoder.decode("") : StringDecoder.decode(""));
    private final int lunarColor = Color.parseColor(StringDecoder.decode(""));
    private final int weekdayColor = Color.parseColor(useAltTheme ? StringDecoder.decode("") : StringDecoder.decode(""));
    private final int selectedWeekdayColor = Color.parseColor(StringDecoder.decode(""));
    private final int unselectedWeekdayColor = Color.parseColor(StringDecoder.decode(""));
    private final int weekendColor = Color.parseColor(useAltTheme ? StringDecoder.decode("") : StringDecoder.decode(""));
    private final int markColor = Color.parseColor(StringDecoder.decode(""));

    private Typeface typeface;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;

    /**
     * 128 draws at about half opacity; drawStrokeDay uses it for every layer, while the other
     * entry points use normalAlpha, which is fully opaque.
     */
    public int selectedAlpha = 128;
    private int normalAlpha = 255;

    /**
     * Vertical distance from the day-number baseline down to the caption baseline, and the right
     * and up shift of the badge center from the cell center.
     */
    private final int lunarOffsetY = PxUtils.dip2px(16.0F);
    private final int iconOffset = PxUtils.dip2px(19.0F);

    /**
     * Holiday and work dates parsed once; drawMarkIcon checks holidayDates first, so a date in
     * both lists gets the holiday badge.
     */
    private List<LocalDate> workDates = new ArrayList<>(), holidayDates = new ArrayList<>();

    public LunarDayRenderer(Context context) {
        this.context = context;
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Each string is parsed by Joda's LocalDate string constructor; a string it cannot parse
        // throws and aborts construction.
        List<String> workDateList = CalendarDateUtils.getWorkDates();
        for (int i = 0; i < workDateList.size(); i++) {
            workDates.add(new LocalDate(workDateList.get(i)));
        }

        List<String> holidayDateList = CalendarDateUtils.getHolidayDates();
        for (int i = 0; i < holidayDateList.size(); i++) {
            holidayDates.add(new LocalDate(holidayDateList.get(i)));
        }

        // The theme flag picks the drawable pair only here, so the backgrounds, like the colors,
        // are fixed for the renderer's lifetime.
        solidBackground = ContextCompat.getDrawable(this.context, useAltTheme ? R.drawable.corner_8_solid_ffd03f3f : R.drawable.corner_8_solid_ff3a9bf6);
        strokeBackground = ContextCompat.getDrawable(this.context, useAltTheme ? R.drawable.corner_8_stroke_ffd03f3f : R.drawable.corner_8_stroke_ff3a9bf6);

        selectedHolidayMark = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ff36945b);
        holidayMark = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ff36945b);

        selectedWorkMark = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ffd03f3f);
        workMark = ContextCompat.getDrawable(this.context, R.drawable.corner_100_solid_ffd03f3f);

        typeface = Typeface.createFromAsset(context.getResources().getAssets(), StringDecoder.decode(""));
    }

    @Override
    public void drawPlainDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        if (pointList.contains(localDate)) {
            drawIcon(canvas, strokeBackground, rectF, normalAlpha);
            // Joda numbers ISO weekdays from Monday as 1 to Sunday as 7, so a value above FRIDAY
            // (5) means Saturday (6) or Sunday (7) and gets the weekend color.
            if (localDate.getDayOfWeek() > DateTimeConstants.FRIDAY) {
                drawDayNumber(canvas, rectF, localDate, weekendColor, normalAlpha);
            } else {
                drawDayNumber(canvas, rectF, localDate, selectedWeekdayColor, normalAlpha);
            }
            drawLunarText(canvas, rectF, localDate, normalAlpha, false);
            // Both branches draw the caption and badge the same way; only the outline background
            // and the weekday color depend on whether the date is in pointList.
            drawMarkIcon(canvas, rectF, localDate, selectedHolidayMark, workMark, markColor, markColor, normalAlpha);
        } else {
            if (localDate.getDayOfWeek() > DateTimeConstants.FRIDAY) {
                drawDayNumber(canvas, rectF, localDate, weekendColor, normalAlpha);
            } else {
                drawDayNumber(canvas, rectF, localDate, unselectedWeekdayColor, normalAlpha);
            }
            drawLunarText(canvas, rectF, localDate, normalAlpha, false);
            drawMarkIcon(canvas, rectF, localDate, selectedHolidayMark, workMark, markColor, markColor, normalAlpha);
        }
    }

    @Override
    public void drawFilledDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        // A marked date gets the solid background with day number and caption in markColor, plus
        // selectedWorkMark; an unmarked date falls back to the weekday or weekend colors and the
        // plain badges.
        if (pointList.contains(localDate)) {
            drawIcon(canvas, solidBackground, rectF, normalAlpha);
            drawDayNumber(canvas, rectF, localDate, markColor, normalAlpha);
            drawLunarText(canvas, rectF, localDate, normalAlpha, true);
            drawMarkIcon(canvas, rectF, localDate, selectedHolidayMark, selectedWorkMark, markColor, markColor, normalAlpha);
        } else {
            if (localDate.getDayOfWeek() > DateTimeConstants.FRIDAY) {
                drawDayNumber(canvas, rectF, localDate, weekendColor, normalAlpha);
            } else {
                drawDayNumber(canvas, rectF, localDate, weekdayColor, normalAlpha);
            }
            drawLunarText(canvas, rectF, localDate, normalAlpha, false);
            drawMarkIcon(canvas, rectF, localDate, holidayMark, workMark, markColor, markColor, normalAlpha);
        }
    }

    @Override
    public void drawStrokeDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> pointList) {
        // Same layout as drawPlainDay, but every layer uses selectedAlpha, so the whole cell is
        // drawn faded.
        if (pointList.contains(localDate)) {
            drawIcon(canvas, strokeBackground, rectF, selectedAlpha);
            if (localDate.getDayOfWeek() > DateTimeConstants.FRIDAY) {
                drawDayNumber(canvas, rectF, localDate, weekendColor, selectedAlpha);
            } else {
                drawDayNumber(canvas, rectF, localDate, selectedWeekdayColor, selectedAlpha);
            }
            drawLunarText(canvas, rectF, localDate, selectedAlpha, false);
            drawMarkIcon(canvas, rectF, localDate, selectedHolidayMark, workMark, markColor, markColor, selectedAlpha);
        } else {
            if (localDate.getDayOfWeek() > DateTimeConstants.FRIDAY) {
                drawDayNumber(canvas, rectF, localDate, weekendColor, selectedAlpha);
            } else {
                drawDayNumber(canvas, rectF, localDate, unselectedWeekdayColor, selectedAlpha);
            }
            drawLunarText(canvas, rectF, localDate, selectedAlpha, false);
            drawMarkIcon(canvas, rectF, localDate, selectedHolidayMark, workMark, markColor, markColor, selectedAlpha);
        }
    }

    @Override
    public void drawDay(Canvas canvas, RectF rectF, LocalDate localDate) {
        // Delegates to the DayPainter default implementation and adds no drawing of its own.
        DayPainter.super.drawDay(canvas, rectF, localDate);
    }

    /**
     * Draws the day of month in the middle of the cell.
     */
    private void drawDayNumber(Canvas canvas, RectF rectF, LocalDate localDate, int textColor, int alpha) {
        // The shared paint may still hold the caption or badge settings from the previous cell, so
        // typeface, color, size, bold and alpha are all reset here.
        paint.setTypeface(typeface);
        paint.setColor(textColor);
        paint.setTextSize(PxUtils.dip2px(24.0F));
        paint.setFakeBoldText(false);
        paint.setAlpha(alpha);
        // Text align is CENTER from the constructor, so x centers the digits horizontally, while y
        // is the baseline, so the number sits just above the cell center.
        canvas.drawText("" + localDate.getDayOfMonth(), rectF.centerX(), rectF.centerY(), paint);
    }

    /**
     * Draws the lunar text below the day number.
     */
    private void drawLunarText(Canvas canvas, RectF rectF, LocalDate localDate, int alpha, boolean selected) {
        // Returns without drawing anything when there is no date.
        if (localDate == null) {
            return;
        }
        String text;
        CalendarDate calendarDate = CalendarDateUtils.getCalendarDate(localDate);
        // Clears the custom typeface set by drawDayNumber, so the caption uses the default font.
        paint.setTypeface(null);

        // Lunar holiday first, then solar term, then solar holiday, else the lunar date
        if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
            text = calendarDate.lunarHoliday;
            paint.setColor(holidayColor);
        } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
            text = calendarDate.solarTerm;
            paint.setColor(solarTermColor);
        } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
            text = calendarDate.solarHoliday;
            paint.setColor(holidayColor);
        } else {
            // Only this fallback branch uses the selected flag; festival and solar-term captions
            // keep their own colors even on a filled, marked cell.
            text = calendarDate.lunar.lunarOnDrawStr;
            if (selected) {
                paint.setColor(markColor);
            } else {
                paint.setColor(lunarColor);
            }
        }
        paint.setTextSize(PxUtils.dip2px(13.0F));
        paint.setFakeBoldText(false);
        paint.setAlpha(alpha);
        // The caption baseline is lunarOffsetY below the day-number baseline, placing it under the
        // number in the same centered column.
        canvas.drawText(text, rectF.centerX(), rectF.centerY() + lunarOffsetY, paint);
    }

    /**
     * Draws the background drawable centered in the cell.
     */
    private void drawIcon(Canvas canvas, Drawable drawable, RectF rectF, int alpha) {
        // The bounds are recomputed on every call from the cell center, so the same drawable can
        // be reused across cells of any position.
        drawable.setBounds(DrawableBoundsUtils.getCenteredBounds((int) rectF.centerX(), (int) rectF.centerY(), drawable));
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }


    /**
     * Draws the holiday or work-day badge at the top right of the cell.
     */
    private void drawMarkIcon(Canvas canvas, RectF mRectF, LocalDate localDate, Drawable holidayIcon, Drawable workIcon,
                              int holidayTextColor, int workTextColor, int alpha) {
        // Badge text sets only size and color, plus bold on the work path, so it inherits the
        // typeface and alpha left on the shared paint by the preceding drawLunarText call.
        int[] postion = getIconPosition(mRectF.centerX(), mRectF.centerY());
        // Each lookup is a linear scan using LocalDate value equality; dates in neither list draw
        // no badge at all.
        if (holidayDates.contains(localDate)) {
            if (holidayIcon == null) {
                paint.setTextSize(PxUtils.dip2px(10.0F));
                paint.setColor(holidayTextColor);
                // With no drawable, only the label is drawn; otherwise the label is drawn centered
                // over the badge shape.
                canvas.drawText(StringDecoder.decode(""), postion[0], getTextCenterY(postion[1]), paint);
            } else {
                holidayIcon.setBounds(DrawableBoundsUtils.getCenteredBounds(postion[0], postion[1], holidayIcon));
                holidayIcon.setAlpha(alpha);
                holidayIcon.draw(canvas);
                paint.setTextSize(PxUtils.dip2px(10.0F));
                paint.setColor(holidayTextColor);
                canvas.drawText(StringDecoder.decode(""), postion[0], getTextCenterY(postion[1]), paint);
            }
        } else if (workDates.contains(localDate)) {
            if (workIcon == null) {
                paint.setTextSize(PxUtils.dip2px(10.0F));
                paint.setColor(workTextColor);
                paint.setFakeBoldText(false);
                canvas.drawText(StringDecoder.decode(""), postion[0], getTextCenterY(postion[1]), paint);
            } else {
                workIcon.setBounds(DrawableBoundsUtils.getCenteredBounds(postion[0], postion[1], workIcon));
                workIcon.setAlpha(alpha);
                workIcon.draw(canvas);
                paint.setTextSize(PxUtils.dip2px(10.0F));
                paint.setColor(workTextColor);
                paint.setFakeBoldText(false);
                canvas.drawText(StringDecoder.decode(""), postion[0], getTextCenterY(postion[1]), paint);
            }
        }
    }

    /**
     * Returns the baseline that centers the text vertically on the given y.
     */
    private float getTextCenterY(float preCenterY) {
        // The metrics come from the shared paint, so the badge text size must already be set
        // before this is called.
        Paint.FontMetrics fm = paint.getFontMetrics();
        float halfHeight = (fm.bottom - fm.top) / 2.0F;
        // top is negative, so this yields y minus half the box height plus the ascent; for top -12
        // and bottom 4, halfHeight is 8 and y 100 gives baseline 104, spanning 92 to 108, centered
        // on 100.
        return preCenterY - halfHeight - fm.top;
    }

    /**
     * Returns the badge center, offset to the top right of the cell center.
     */
    private int[] getIconPosition(float parentX, float parentY) {
        int[] iconPosition = new int[2];
        // Screen y grows downward, so adding to x and subtracting from y moves the badge up and
        // right; with a 38 px offset, center (100, 200) gives (138, 162).
        iconPosition[0] = (int) (parentX + iconOffset);
        iconPosition[1] = (int) (parentY - iconOffset);
        return iconPosition;
    }
}
