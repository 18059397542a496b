/*
 * Draws seven weekday labels across a TextView, one per equal-width cell inside the padding, each
 * centred both ways. The start-of-week attribute read in the constructor decides whether labels
 * start at array element 0 or are shifted by one. Labels equal to the first or last array element
 * are painted in the blue tone colour.
 */
package com.obraren.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 星期标题栏控件
 *
 */
public class WeekBar extends AppCompatTextView {

    private TextPaint textPaint;
    public  String[] weekNames = {StringDecoder.decode("")
            ,StringDecoder.decode(""),StringDecoder.decode("")
            , StringDecoder.decode(""),StringDecoder.decode("")
            ,StringDecoder.decode(""),StringDecoder.decode("")};

    /**
     * 起始周
     */
    private int firstDayOfWeek;

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // Falls back to 300 when the attribute is absent; only 301 changes the drawing order in
        // onDraw.
        firstDayOfWeek = typedArray.getInt(R.styleable.NCalendar_firstDayOfWeek, FIRST_DAY_OF_WEEK);
        typedArray.recycle();
        textPaint = getPaint();
        // Centre alignment makes the x given to drawText the middle of the text, which onDraw sets
        // to each cell's centre.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static final int FIRST_DAY_OF_WEEK = 300;


    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getMeasuredWidth() - paddingRight - paddingLeft;
        int contentHeight = getMeasuredHeight() - paddingTop - paddingBottom;

        // Integer division spreads rounding over the cells: with 703 pixels of content, edges fall
        // at 0, 100, 200, 301, 401, 502, 602 and 703, so widths differ by at most one and the last
        // cell ends exactly at the content edge.
        for (int i = 0; i < weekNames.length; i++) {
            //每一格
            Rect rect = new Rect(i * contentWidth / weekNames.length + paddingLeft,
                    paddingTop,
                    (i + 1) * contentWidth / weekNames.length + paddingLeft,
                    paddingTop + contentHeight);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres the glyph box: top is negative and bottom positive, so with top -30 and
            // bottom 8 the baseline sits 11 pixels below the cell centre.
            int baseLineY = (int) (rect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
            String week ;
            if (firstDayOfWeek==301){
                // Shifts each name one index later and wraps the last cell back to element 0, so
                // element 0 is drawn in the seventh cell.
                week = i+1 > weekNames.length -1 ? weekNames[0] : weekNames[i+1];
            }else {
                week = weekNames[i];
            }
            // Compared by value, so the first and last array names keep their colour wherever the
            // shift places them.
            if (week.equals(weekNames[0]) || week.equals(weekNames[weekNames.length - 1])) {
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue_tone_color));
            } else {
                // The decoded string must be a form Color.parseColor accepts, or drawing throws.
                textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
            }
            canvas.drawText(week, rect.centerX(), baseLineY, textPaint);
        }
    }
}
