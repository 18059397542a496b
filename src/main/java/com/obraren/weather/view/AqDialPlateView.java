/*
 * A semicircle-style air-quality dial that draws six tick marks, a 300-degree track arc, a white
 * progress arc with a knob, a large centre number with a label and icon, and six title/subtitle
 * pairs around the rim. setValues is the entry point: it maps the value to a target sweep angle
 * and a label, paints the icon into an offscreen bitmap, then starts two 800 ms animators. Each
 * animator frame writes sweepAngle or displayValue and posts a redraw. onSizeChanged must run
 * before drawing because it sets radius, arcBounds and labelPositions.
 */
package com.obraren.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public class AqDialPlateView extends View {

    private int viewWidth;
    private int viewHeight;
    private int defaultSize;
    /**
     * Dial radius in pixels, set to 33% of the view width in onSizeChanged; ticks, arcs, centre
     * text and labels are all placed relative to it.
     */
    private float radius;

    private Paint progressPaint;
    private Paint tickPaint;
    private Paint arcPaint;
    private Paint arcGradientPaint;

    /**
     * Final sweep in degrees (0 to 300) for the current value; sweepAngle is animated toward it.
     */
    private float targetAngle;
    private float sweepAngle;
    /**
     * Last value passed to setValues; it is used to skip repeated values and to decide whether the
     * knob is drawn.
     */
    private int value;
    /**
     * Number currently shown in the centre, stepped toward value by the integer animator.
     */
    private int displayValue;

    private RectF arcBounds;
    private Typeface typeface;
    private Paint labelPaint;
    private Paint textPaint;
    private Rect textBounds;
    private int bitmapSize;
    /**
     * Offscreen bitmap, bitmapSize pixels square, that holds the icon drawn next to the centre
     * label; bufferCanvas draws into it.
     */
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private String label;
    /**
     * One {x, y} pair per title, computed in onSizeChanged on a circle 30 px outside the dial
     * radius.
     */
    private float[][] labelPositions;
    private String[] scaleTitles;
    private String[] scaleSubtitles;

    private int drawableRes;
    private int color;

    private PaintFlagsDrawFilter drawFilter;

    public AqDialPlateView(Context context) {
        super(context);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    private void init() {
        // The font comes from an asset file and is applied only to the centre label in
        // drawCenterText.
        typeface = Typeface.createFromAsset(getContext().getResources().getAssets(), StringDecoder.decode(""));
        color = Color.parseColor(StringDecoder.decode(""));
        defaultSize = dpToPx(300);
        // onDraw installs this filter so every paint also gets anti-aliasing and bitmap filtering,
        // including the icon bitmap drawn with a null paint.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // 刻度画笔
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(color);
        tickPaint.setStrokeWidth(3f);
        tickPaint.setStyle(Paint.Style.STROKE);

        // 圆弧画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint.setStrokeWidth(6f);
        arcPaint.setColor(color);

        arcGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcGradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        int[] mColors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};
        float[] mPositions = new float[]{0f, 0.35f, 0.93f};
        Shader gradient = new SweepGradient(viewWidth >> 1, radius,
                mColors, mPositions);
        Matrix gradientMatrix = new Matrix();
        gradientMatrix.setRotate(-5, 0, 0);

        gradient.setLocalMatrix(gradientMatrix);

        arcGradientPaint.setShader(gradient);
        arcGradientPaint.setStrokeCap(Paint.Cap.ROUND);
        arcGradientPaint.setStyle(Paint.Style.STROKE);

        // 各个区域标题
        scaleSubtitles = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        scaleTitles = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        // Only the outer array is allocated here; onSizeChanged fills each entry before the first
        // onDraw reads it.
        labelPositions = new float[scaleTitles.length][];
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(color);
        labelPaint.setTextSize(dpToPx(13));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textBounds = new Rect();
        label = StringDecoder.decode("");
        bitmapSize = dpToPx(20);
        // Sized in dp so the icon scales with density; setDrawable paints the icon into it.
        buffer = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);

        bufferCanvas = new Canvas(buffer);

        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
    }

    private void setDrawable(@DrawableRes int resId) {
        // drawableRes starts at 0, so the first call always paints; later calls with the same id
        // keep the existing bitmap contents.
        if (drawableRes == resId) {
            return;
        }

        drawableRes = resId;
        Drawable drawable = getResources().getDrawable(resId);
        // The drawable is stretched to fill the whole buffer, so its own aspect ratio is not kept.
        drawable.setBounds(0, 0, bufferCanvas.getWidth(), bufferCanvas.getHeight());
        drawable.draw(bufferCanvas);
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        drawTicks(canvas);
        drawArc(canvas);
        drawCenterText(canvas);
        drawLabels(canvas);
    }


    /**
     * AT_MOST takes the smaller of the offered size and the default (300 dp from init), EXACTLY
     * takes the offered size, and UNSPECIFIED falls back to the default.
     */
    public int measureSize(int measureSpec, int defaultSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(size, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
        }

        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec, defaultSize);
        int height = measureSize(heightMeasureSpec, defaultSize);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;

        radius = viewWidth * 0.33f;
        // arcGradientPaint never gets a stroke width, so strokeW equals radius here and arcBounds
        // is a square of side 2 * radius centred on the origin; drawArc translates to the view
        // centre before using it.
        float strokeW = radius - arcGradientPaint.getStrokeWidth() * 0.5f;
        arcBounds = new RectF(-strokeW, -strokeW, strokeW, strokeW);
        int centerX = viewWidth >> 1;
        int centerY = viewHeight >> 1;
        float labelRadius = radius + 30;
        for (int i = 0; i < scaleTitles.length; i++) {
            // Angles are 60, 120, …, 360 degrees, measured clockwise from 3 o'clock because screen
            // y points down. For example, i = 2 gives 180 degrees, a point labelRadius to the left
            // of centre.
            double radians = Math.toRadians(60 * (i + 1));
            float x = (float) (centerX + labelRadius * Math.cos(radians));
            float y = (float) (centerY + labelRadius * Math.sin(radians));
            labelPositions[i] = new float[]{x, y};
        }
    }

    private void drawLabels(Canvas canvas) {
        for (int i = 0; i < scaleTitles.length; i++) {
            String text = scaleTitles[i];
            float textWidth = 0.0f;
            // Titles 1 to 3 sit at 120, 180 and 240 degrees, on the left side of the dial.
            // Shifting them left by their own width makes them end at the anchor so they don't
            // overlap the dial.
            if (i > 0 && i < 4) {
                textWidth = labelPaint.measureText(text);
            }

            float x = labelPositions[i][0] - textWidth;
            // Titles from index 2 onward are raised 10 dp.
            int lift = i > 1 ? dpToPx(10) : 0;

            float y = labelPositions[i][1] - lift;

            canvas.drawText(text, x, y, labelPaint);

            String subtitle = scaleSubtitles[i];
            // The subtitle goes 16 dp below the title, shifted by half the width difference so
            // that the two are centred on each other.
            canvas.drawText(subtitle, x + (labelPaint.measureText(text) - labelPaint.measureText(subtitle)) / 2.0f, y + dpToPx(16), labelPaint);
        }
    }

    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < 6; i++) {
            canvas.save();
            canvas.translate((viewWidth >> 1) - radius, (viewHeight >> 1) - radius);
            // -60 * -i is 60 * i degrees, so the six ticks land at 0, 60, …, 300 degrees around
            // the centre. Those are the start, end and segment borders of the arc, which runs from
            // 120 to 420 degrees.
            canvas.rotate(-60 * -i, radius, radius);
            // Drawn at 3 o'clock before the rotation: from 2 px outside the circle inward to 8 dp
            // inside it.
            canvas.drawLine(2 * radius + 2, radius, radius * 2 - dpToPx(8), radius, tickPaint);
            canvas.restore();
        }
    }

    private void drawArc(Canvas canvas) {
        canvas.save();
        canvas.translate(viewWidth >> 1, viewHeight >> 1);
        // Rotating 120 degrees makes arc angle 0 start at the lower left. The 300-degree track
        // then ends at the lower right and leaves a 60-degree gap at the bottom.
        canvas.rotate(120);
        canvas.drawArc(arcBounds, 0f, 300f, false, arcPaint);
        progressPaint.setStrokeWidth(15f);
        // Progress arc, 15 px wide, from the track start to the animated sweepAngle.
        canvas.drawArc(arcBounds, 0, sweepAngle, false, progressPaint);
        // The knob depends on the target value, not on the animated angle. It is skipped at 0 and
        // at 300 or more.
        if (0 < value && value < 300) {
            progressPaint.setStrokeWidth(26f);
            // A half-degree arc with a round cap and a 26 px stroke draws as a dot just behind the
            // progress tip.
            canvas.drawArc(arcBounds, sweepAngle - 0.5f, -0.5f, false, progressPaint);
        }
        canvas.restore();
    }

    private void drawCenterText(Canvas c) {
        c.save();
        c.translate((viewWidth >> 1) - radius, (viewHeight >> 1) - radius);
        textPaint.setColor(Color.WHITE);

        textPaint.setTextSize(dpToPx(56));
        textPaint.setStyle(Paint.Style.FILL);
        // textPaint is centre-aligned, so the number is centred horizontally on the dial centre,
        // with its baseline on the centre line.
        c.drawText(String.valueOf(displayValue), radius, radius, textPaint);

        textPaint.setTextSize(dpToPx(16));
        textPaint.setTypeface(typeface);
        // The label is centred at half the icon width plus 5 px right of centre, 30 dp below
        // centre.
        c.drawText(label, radius + (bitmapSize >> 1) + 5, radius + dpToPx(30), textPaint);

        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        // The icon is placed so its middle lines up roughly with the middle of the label's text
        // bounds, offset 5 px down.
        float top = radius + dpToPx(30) - (bitmapSize >> 1) - (textBounds.height() >> 1) + 5;
        // The icon's right edge is at radius - labelWidth/2 + bitmapSize/2, and the label's left
        // edge is 5 px further right. This leaves a 5 px gap between icon and label.
        float left = radius - textPaint.measureText(label) / 2 - (bitmapSize >> 1);
        c.drawBitmap(buffer, left, top, null);
        c.restore();
    }

    /**
     * Static setters used by the animator listeners below; each stores the value and returns it
     * unchanged.
     */
    public static int setDisplayValue(AqDialPlateView aqDialPlateView, int i) {
        aqDialPlateView.displayValue = i;
        return i;
    }

    public static float setSweepAngle(AqDialPlateView aqDialPlateView, float f) {
        aqDialPlateView.sweepAngle = f;
        return f;
    }

    /**
     * The two animators start from the current sweepAngle and displayValue, so a new value
     * animates on from wherever the dial is now. The arc eases in and out, while the number
     * changes linearly.
     */
    private void startAnimations() {
        ValueAnimator ba = ValueAnimator.ofFloat(sweepAngle, targetAngle);
        ba.setInterpolator(new AccelerateDecelerateInterpolator());
        ba.setDuration(800);
        ba.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setSweepAngle(AqDialPlateView.this, (Float) valueAnimator.getAnimatedValue());
                // postInvalidate schedules onDraw for each animation frame.
                postInvalidate();
            }
        });
        ba.start();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(displayValue, value);
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setDisplayValue(AqDialPlateView.this, (Integer) valueAnimator.getAnimatedValue());
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 0 to 200 maps at 1.2 degrees per unit and 200 to 300 at 0.6 degrees per unit. Except at the
     * clamped ends, 2 degrees are taken off so the knob stays on the arc. For example, 75 gives
     * 75/100*120-2 = 88 degrees, and 250 gives 50/100*60+240-2 = 268 degrees.
     */
    public void setValues(int value) {
        // 数值未有改变
        if (this.value == value) {
            return;
        }

        this.value = value;
        if (value <= 0) {
            this.targetAngle = 0f;
            this.label = StringDecoder.decode("");
        } else if (value <= 50) {
            this.targetAngle = value / 50.0f * 60.0f - 2f;
            this.label = StringDecoder.decode("");
        } else if (value <= 100) {
            this.label = StringDecoder.decode("");
            this.targetAngle = value / 100.0f * 120.0f - 2f;
        } else if (value <= 150) {
            this.targetAngle = value / 150.0f * 180.0f - 2f;
            this.label = StringDecoder.decode("");
        } else if (value <= 200) {
            this.targetAngle = value / 200.0f * 240.0f - 2f;
            this.label = StringDecoder.decode("");
        } else {
            // 300 or more is clamped to the full 300-degree sweep with no 2-degree offset.
            if (value >= 300) {
                this.targetAngle = 300.0f;
            } else {
                this.targetAngle = (value - 200) / 100.0f * 60.0f + 240.0f - 2f;
            }
            this.label = StringDecoder.decode("");
        }

        // The icon is painted into the buffer on the first call and kept on later calls with the
        // same id.
        setDrawable(R.drawable.icon_airic);

        // start animations
        startAnimations();
    }

    /**
     * Clears only value and targetAngle; the shown angle and number stay until the next setValues.
     * Clearing value means the next setValues call is not skipped as a repeat, except a call with
     * 0.
     */
    public void reset() {
        this.value = 0;
        this.targetAngle = 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
