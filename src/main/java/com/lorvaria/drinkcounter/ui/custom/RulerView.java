/*
 * Draws a row of ticks, one per step between a minimum and a maximum, shifted so that the current
 * value sits under a fixed centre line. Every tenth tick is longer and labelled. Horizontal drags
 * are turned into whole steps and passed through setValue, which clamps every value and snaps it
 * to the grid. The listener is notified only when the value actually changes. setRange must come
 * before setValue for values outside the default 0..100, because setValue clamps to whatever range
 * is current.
 */
package com.lorvaria.drinkcounter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler that is dragged sideways to pick a whole value; the value under the centre
 * line is the current one.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(int value);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between neighbouring ticks, 10 dp; dragging one tickSpacing moves the value
     * by one step.
     */
    private final float tickSpacing;

    private int minValue = 0;
    private int maxValue = 100;
    private int step = 1;
    private int value = 0;
    private float lastX;
    /**
     * Drag distance in pixels not yet turned into a whole step; it is kept across move events, so
     * slow drags still add up.
     */
    private float dragRest;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 10 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        indicatorPaint.setColor(Color.rgb(0x2F, 0x8C, 0xF0));
        indicatorPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Values run from min to max in steps of step; one tick per step. */
    public void setRange(int min, int max, int step) {
        this.minValue = min;
        this.maxValue = max;
        this.step = step;
        // Re-applies the current value so it is clamped and snapped to the new range; the listener
        // fires if this moves it.
        setValue(value);
    }

    public void setValue(int newValue) {
        int clamped = Math.max(minValue, Math.min(maxValue, newValue));
        // Snaps down onto the grid counted from min. With min 0 and step 10, 255 becomes 250; with
        // min 30 and step 1 nothing changes. step must not be 0, or this divides by zero.
        clamped = minValue + (clamped - minValue) / step * step;
        // Only a real change notifies the listener, but the view is redrawn either way.
        if (clamped != value) {
            value = clamped;
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        for (int v = minValue; v <= maxValue; v += step) {
            // Worked example: a width of 400 px, tickSpacing of 30 px, value 200 and step 10 put
            // tick 210 one step right of centre, at x 230. Ticks that land outside the view are
            // skipped.
            float x = centerX + (v - value) / (float) step * tickSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Major ticks are counted from min rather than from zero; they are drawn at half
            // height and labelled, while the others are a quarter high.
            boolean major = (v - minValue) / step % 10 == 0;
            canvas.drawLine(x, 0, x, major ? height / 2 : height / 4, tickPaint);
            if (major) {
                canvas.drawText(String.valueOf(v), x, height - textPaint.getTextSize() / 2, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragRest = 0;
                // Returning true on down is what delivers the later move and up events here.
                // Blocking interception keeps a scrolling parent from taking the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the ruler left, bringing larger values under the centre line.
                dragRest += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero. With tickSpacing 30 px, 75 px gives 2 steps and
                // keeps 15 px; -45 px gives -1 step and keeps -15 px.
                int steps = (int) (dragRest / tickSpacing);
                if (steps != 0) {
                    dragRest -= steps * tickSpacing;
                    setValue(value + steps * step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands interception back to the parent once the finger lifts or the gesture is
                // cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
