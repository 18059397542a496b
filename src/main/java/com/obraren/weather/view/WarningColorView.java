/*
 * Draws a horizontal bar of four coloured line segments with an indicator bitmap below it, placed
 * under the segment for the current level. The constructor styles the shared paint and loads the
 * bitmap, and onDraw draws the segments and then the indicator. setLevel maps a string to a level
 * from 1 to 4 and invalidates, so the next draw shows the new position.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class WarningColorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap indicatorBitmap;
    private final String segmentColor1 = StringDecoder.decode("");
    private final String segmentColor2 = StringDecoder.decode("");
    private final String segmentColor3 = StringDecoder.decode("");
    private final String segmentColor4 = StringDecoder.decode("");

    /**
     * Both sizes are in pixels, converted from dp. Segment n (1 to 4) spans x from
     * n*gap+(n-1)*length to n*gap+n*length, so at density 1 segment 2 runs from 30 to 50.
     */
    private final int segmentLength = PxUtils.dip2px(20f);
    private final int segmentGap = PxUtils.dip2px(5f);
    private int level = 1;


    public WarningColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Each segment is a stroke at y=10 with its own colour. Every colour string is parsed again on
     * each draw, so a string Color.parseColor cannot read makes drawing throw.
     */
    private void drawSegments(Canvas canvas) {
        paint.setColor(Color.parseColor(segmentColor1));
        canvas.drawLine(segmentGap, 10, segmentGap + segmentLength, 10, paint);
        paint.setColor(Color.parseColor(segmentColor2));
        canvas.drawLine( 2 * segmentGap + segmentLength, 10, 2 * segmentGap + segmentLength * 2, 10, paint);
        paint.setColor(Color.parseColor(segmentColor3));
        canvas.drawLine(3 * segmentGap + segmentLength * 2, 10, 3 * segmentGap + segmentLength *3, 10, paint);
        paint.setColor(Color.parseColor(segmentColor4));
        canvas.drawLine(4 * segmentGap + segmentLength * 3, 10, 4 * segmentGap + segmentLength *4, 10, paint);
    }

    /**
     * At density 1, level 1 puts the bitmap's left edge at 5+10-3=12, inside segment 1 (5 to 25).
     * Level 2 gives 10+40-12=38, inside segment 2 (30 to 50). The bitmap's top is at y=20, below
     * the strokes.
     */
    private void drawIndicator(Canvas canvas) {
        if (level == 1) {
            canvas.drawBitmap(indicatorBitmap, segmentGap * level + (segmentLength / 2)  *level  - PxUtils.dip2px(3f), 20,
                    paint);
        } else {
            canvas.drawBitmap(indicatorBitmap, segmentGap * level + segmentLength *level - PxUtils.dip2px(12f), 20,
                    paint);
        }
    }

    /**
     * The stroke is 5 px wide with round caps, so each segment reaches 2.5 px past its end points.
     * The drawable must be a BitmapDrawable, or the cast throws.
     */
    private void initPaint() {
        getResources();
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5f);

        indicatorBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(),
                R.drawable.ic_warning_level_indicator)).getBitmap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSegments(canvas);
        drawIndicator(canvas);
    }

    /**
     * The four decoded strings are tried in order. A value that matches none keeps the previous
     * level but still triggers a redraw, and a null argument throws.
     */
    public void setLevel(String level) {
        if (level.equals(StringDecoder.decode(""))) {
            this.level = 1;
        } else if (level.equals(StringDecoder.decode(""))) {
            this.level = 2;
        } else if (level.equals(StringDecoder.decode(""))) {
            this.level = 3;
        } else if (level.equals(StringDecoder.decode(""))) {
            this.level = 4;
        }
        invalidate();
    }
}
