/*
 * Draws one point of a temperature chart: a dot at the view's horizontal centre, placed at a
 * height that follows the current temperature, with curves toward the previous and next
 * temperatures at the left and right edges. The temperature is also drawn as text. Callers set
 * values with setTemperatures and can choose a dashed stroke with setStartLine and a color with
 * setLineColor. markLast moves the text near the bottom instead of the top.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.DebugLog;
import unnamed.StringDecoder;

/**
 * 一条温度曲线
 */
public class TemperatureLineView extends View {

    private final int baseMargin = 10;
    private int maxTemp;
    private int minTemp;
    private int previousTemp;
    private int nextTemp;
    private int temperature;
    private boolean dashedStart;
    private boolean isLast;
    private int range;
    private Rect textBounds;
    private int textSize;
    private Paint paint;
    private int lineColor;

    public TemperatureLineView(Context context) {
        this(context, null);
    }

    public TemperatureLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this .paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        lineColor = Color.parseColor(StringDecoder.decode(""));
        textBounds = new Rect();
        Resources resources = getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.cpt_14dp);
    }

    public void setStartLine(boolean dashedStart) {
        this.dashedStart = dashedStart;
    }

    public void markLast() {
        this.isLast = true;
    }

    private int measureTextWidth(String text, Paint paint) {
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    public void setTemperatures(int max, int min, int pre, int now, int next) {
        this.maxTemp = max;
        this.minTemp = min;
        this.range = (max - min);
        // Vertical scale in degrees: the spread plus 10 when the spread exceeds 10, otherwise a
        // fixed 20; e.g. max 30 and min 15 give 25, max 30 and min 24 give 20.
        this.range = this.range > 10 ? this.range + 10 : 20;
        this.previousTemp = pre;
        this.temperature = now;
        this.nextTemp = next;
    }

    public void setLineColor(@Size(min = 1) String color) {
        this.lineColor = Color.parseColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = getWidth() / 2;
        //气温对应的y轴位置
        float startY = (float) getHeight() / range * (maxTemp - temperature + 5) +
                PxUtils.dip2px(15);

        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + startY);
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        Path path = new Path();
        if (dashedStart) {
            // Dashes and gaps of 8px with phase 8 apply to both connecting curves.
            paint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
        } else {
            paint.setPathEffect(null);
        }

        // A value of 0 or below counts as no neighbour, so nothing is drawn on that side.
        if (previousTemp > 0) {
            float preEndY = (float) getHeight() / range * (maxTemp - previousTemp + 5) +
                    PxUtils.dip2px(15);
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + preEndY);
            // Starts at the left edge at the previous temperature's height; the control points
            // equal that start, so the curve ends at the centre point.
            path.moveTo(0, preEndY);
            path.cubicTo(0, preEndY, 0, preEndY, startX, startY);
            canvas.drawPath(path, paint);
        }

        if (nextTemp > 0) {
            float nextEndY = (float) getHeight() / range * (maxTemp - nextTemp + 5) +
                    PxUtils.dip2px(15);
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + nextEndY);
            // Runs from the centre point to the right edge at the next temperature's height.
            path.moveTo(startX, startY);
            path.cubicTo(getWidth(), nextEndY, getWidth(), nextEndY, getWidth(), nextEndY);
            canvas.drawPath(path, paint);
        }

        // Dashes are cleared so the dot is drawn solid.
        paint.setPathEffect(null);
        //画气温对应的小点
        paint.setStrokeWidth(PxUtils.dip2px(4));
        // With STROKE style and a 4dp stroke, the radius-4px circle appears as a filled dot.
        canvas.drawCircle(startX, startY, 4, paint);

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setTextSize(textSize);
        String tmpText = String.valueOf(temperature);
        // Text is centred on startX using the width of the number alone, without the appended
        // suffix; the last view puts the baseline 1.3 text sizes above the bottom, the others 20dp
        // from the top.
        if (isLast) {
            canvas.drawText(tmpText + StringDecoder.decode(""), startX - measureTextWidth(tmpText, paint) / 2,
                    getHeight() - textSize * 1.3f, paint);
        } else {
            canvas.drawText(tmpText + StringDecoder.decode(""), startX - measureTextWidth(tmpText, paint) / 2,
                    PxUtils.dip2px(20), paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
