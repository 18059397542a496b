/*
 * Draws a time string centred both horizontally and vertically, in the color named by
 * timeTextColor. setTime stores the text, turning null or empty into an empty string, and
 * setTimeTextColor replaces the color string that onDraw parses on every draw. After the text,
 * onDraw rebuilds a path along the top edge and sets stroke settings on the paint.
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class TimeLineView extends View {

    private String time = "";
    /**
     * Parsed with Color.parseColor on every onDraw, so it must be a string parseColor accepts or
     * drawing throws IllegalArgumentException.
     */
    private String timeTextColor;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path linePath;
    private Paint dashPaint;
    private Rect textBounds;
    private int textSize;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        linePath = new Path();

        // Half-dp stroke with 6px dashes and 6px gaps.
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(PxUtils.dip2px(0.5f));
        dashPaint.setPathEffect(
                new DashPathEffect(new float[]{6, 6}, 0));
        timeTextColor = StringDecoder.decode("");

        textBounds = new Rect();
        Resources resources = getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.cpt_14dp);
    }

    private int measureTextWidth(String text, Paint paint) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    public void setTimeTextColor(String color) {
        this.timeTextColor = color;
    }

    public void setTime(String time) {
        // null becomes empty so measureTextWidth and drawText never receive null.
        this.time = TextUtils.isEmpty(time) ? "" : time;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Halved by a shift, rounding down: width 201 gives 100.
        int centerX = getWidth() >> 1;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor(timeTextColor));
        // Left edge is the centre minus half the text width; baseline is height/2 − (bottom +
        // top)/2 of the font metrics, e.g. top −30 and bottom 8 on a 100px view give 50 + 11 = 61.
        canvas.drawText(time, centerX - measureTextWidth(time, paint) / 2,
                getHeight() / 2 -
                        (paint.getFontMetrics().bottom + paint.getFontMetrics().top) / 2, paint);

        // Reset first so the path holds only one segment, from (0, 0) to (width, 0).
        linePath.reset();
        linePath.moveTo(0, 0);
        linePath.lineTo(getWidth(), 0);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(PxUtils.dip2px(1));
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
