/*
 * Draws one cell of a temperature line chart: a dot at this cell's temperature and half a segment
 * toward each neighbouring cell. setTemperatureData stores the color, the chart-wide range and the
 * three temperatures, then redraws. onDraw maps each value to a height through yOf. Each half
 * segment ends at the midpoint height on the shared edge, so adjacent cells given matching values
 * join into one line. reset drops both half segments but keeps the dot.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 温度折线的一格：当前温度画一个点，向前后相邻一格的温度各画半段连线。
 * 相邻温度为 888 表示那一侧没有相邻的一格（列表两端），不画连线。
 */
public class FifTemperatureView extends View {

    /** 相邻一格不存在时的温度值 */
    public static final int NO_NEIGHBOUR = 888;

    /**
     * Used at construction and whenever lineColor is null or does not start with "#".
     */
    private static final int DEFAULT_LINE_COLOR = Color.WHITE;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int maxTemperature;
    private int minTemperature;
    private int lastTemperature = NO_NEIGHBOUR;
    private int temperature;
    private int nextTemperature = NO_NEIGHBOUR;
    private int position;

    public FifTemperatureView(Context context) {
        this(context, null);
    }

    public FifTemperatureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FifTemperatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(DEFAULT_LINE_COLOR);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(DEFAULT_LINE_COLOR);
    }

    /**
     * @param lineColor   连线颜色（"#RRGGBB"，为空时用默认色）
     * @param max         整条折线的最高温
     * @param min         整条折线的最低温
     * @param last        前一格的温度，没有时为 888
     * @param current     本格的温度
     * @param next        后一格的温度，没有时为 888
     * @param position    本格在列表中的位置
     */
    public void setTemperatureData(String lineColor, int max, int min, int last, int current, int next, int position) {
        int color = DEFAULT_LINE_COLOR;
        // A string that starts with "#" but is not a valid color makes Color.parseColor throw
        // IllegalArgumentException.
        if (lineColor != null && lineColor.startsWith("#")) {
            color = Color.parseColor(lineColor);
        }
        linePaint.setColor(color);
        pointPaint.setColor(color);
        this.maxTemperature = max;
        this.minTemperature = min;
        this.lastTemperature = last;
        this.temperature = current;
        this.nextTemperature = next;
        this.position = position;
        invalidate();
    }

    /** maxLine: true for the day (high) line, false for the night (low) line; both draw alike */
    public void setTemperatureData(String lineColor, int max, int min, int last, int current, int next, int position, boolean maxLine) {
        setTemperatureData(lineColor, max, min, last, current, next, position);
    }

    /**
     * Keeps temperature, range and color, so the dot is still drawn after a reset.
     */
    public void reset() {
        lastTemperature = NO_NEIGHBOUR;
        nextTemperature = NO_NEIGHBOUR;
        invalidate();
    }

    public int getTemperature() {
        return temperature;
    }

    public int getPosition() {
        return position;
    }

    /** 温度在本视图中的纵坐标：最高温在上，最低温在下，上下各留出点的半径 */
    float yOf(int value) {
        // For example, at density 2 and height 100px: padding 8, usable 84; with max 30 and min
        // 10, the value 20 maps to 8 + 84 * 10 / 20 = 50.
        float padding = 4 * density;
        float usable = getHeight() - 2 * padding;
        // An equal or inverted range places every value at the vertical middle and avoids dividing
        // by zero.
        if (maxTemperature <= minTemperature) {
            return padding + usable / 2;
        }
        // The float cast forces float division; values outside max..min land beyond the padding.
        return padding + usable * (maxTemperature - value) / (float) (maxTemperature - minTemperature);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = yOf(temperature);
        if (lastTemperature != NO_NEIGHBOUR) {
            // 与前一格连线的中点在本格左边缘
            canvas.drawLine(0, (yOf(lastTemperature) + centerY) / 2, centerX, centerY, linePaint);
        }
        if (nextTemperature != NO_NEIGHBOUR) {
            // The far end is the midpoint height on the right edge; a next cell that receives this
            // cell's temperature as its last value starts from the same point.
            canvas.drawLine(centerX, centerY, getWidth(), (yOf(nextTemperature) + centerY) / 2, linePaint);
        }
        // Drawn last so the dot sits on top of both segments.
        canvas.drawCircle(centerX, centerY, 3 * density, pointPaint);
    }
}
