/*
 * Draws a horizontally scrollable chart of items, one column each, with an icon, a high value
 * plotted as a dot joined to its neighbours by cubic curves, a low value plotted the same way
 * lower down, and a line of text above and below. setDataWithAnimation first normalises the item
 * values through applyData, then animates highScale and lowScale from zero up to the ranges, so
 * the curves grow out of flat lines while onDraw reads the scales through getHighY and getLowY.
 * onMeasure must run before drawing or scrolling, because it sets viewWidth, viewHeight and
 * itemWidth. Drags move scrollOffset, and a fast release starts a FlingRunnable that keeps moving
 * it at a decaying speed.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;

import unnamed.StringDecoder;

public class MyCurveView extends View {


    /**
     * True while the scale animation runs; onTouchEvent then consumes touches without scrolling.
     */
    private boolean animating = false;

    /**
     * Multiplied by each item's normalised high ratio to give the plotted offset; it reaches the
     * high range when the animation ends.
     */
    private int highScale = 0;//纵坐标的缩放比例
    private int lowScale = 0;

    private Paint textPaint, labelPaint, curvePaint;
    /**
     * Reused for every segment and reset after each draw, so no path accumulates across segments
     * or frames.
     */
    public Path curvePath, lowCurvePath;
    /**
     * Control points written for each segment inside onDraw; afterwards they hold the values of
     * the last segment drawn.
     */
    public float controlStartX;
    public float controlStartY;
    public float controlX2;
    public float lastControlY;
    /**
     * Added back to the high offset when the label is printed, so the label shows the original
     * value.
     */
    private int baseValue;
    private int baseLowValue;
    public float lowControlStartY;
    public float lowControlStartX;
    public float lowControlEndX;
    public float lowLastControlY;

    private float lastTouchX = 0;
    private float viewWidth = 0;
    private float viewHeight;


    /**
     * Horizontal shift of all columns in pixels, zero or negative; it is clamped toward zero when
     * moving right and toward minus getMoveLength when moving left.
     */
    private float scrollOffset = 0;

    /**
     * Set in onMeasure to a fraction of the view width; every column, icon and curve segment is
     * spaced by it.
     */
    private float itemWidth;

    private FlingRunnable flingRunnable;

    private boolean flinging = false;

    private Paint dotPaint;

    /**
     * Coordinates of the previous touch event, which dispatchTouchEvent compares with the current
     * one to judge the drag direction.
     */
    private float downX = 0, downY = 0;
    private VelocityTracker velocityTracker = null;
    private ArrayList<ChartItem> items = new ArrayList<>();


    public final float density = getContext().getResources().getDisplayMetrics().density;
    public final float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;

    private int textSize = PxUtils.dip2px(16f);
    private int textColor = Color.parseColor(StringDecoder.decode(""));
    private int labelTextSize = PxUtils.dip2px(15f);
    private int labelColor = Color.parseColor(StringDecoder.decode(""));
    private int curveColor = Color.parseColor(StringDecoder.decode(""));
    private int dotColor = Color.parseColor(StringDecoder.decode(""));

    public MyCurveView(Context context) {
        this(context, null);
    }

    public MyCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * 移动距离
     */
    private float getMoveLength() {
        // Content width minus visible width, the most the content can shift left; for example, 7
        // items in a 900 px view give 7 × 200 − 900 = 500.
        return itemWidth * items.size() - viewWidth;
    }

    /**
     * 空数据图表
     */
    private void drawEmptyText(Canvas canvas) {
        String text = StringDecoder.decode("");
        float textLength = textPaint.measureText(text);
        float x = viewWidth / 2 - textLength / 2;
        // The baseline sits 10 px above the vertical middle, and x centres the measured text.
        float y = viewHeight / 2 - 10f;
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * label
     */
    private void drawLabel(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, labelPaint);
    }

    /**
     * 将sp转成px
     */
    private float spToPx(float sp) {
        return sp * scaledDensity;
    }


    private float getTextAscent(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // FontMetrics gives the ascent as a negative distance above the baseline, so negating it
        // gives the text height above the baseline.
        return -fontMetrics.ascent;
    }

    private float getTextDescent(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent;
    }


    /**
     * Each run shifts the content by velocity / 15, divides the velocity by 1.1 and reposts itself
     * 5 ms later. Starting at 600, it stops after 25 steps, once the velocity falls below 60,
     * having moved about 400 px.
     */
    public class FlingRunnable implements Runnable {

        private float velocity;

        public FlingRunnable(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            // Clearing flinging here lets onTouchEvent start a new fling on a later release.
            if (Math.abs(velocity) < 60) {
                flinging = false;
                return;
            }
            flinging = true;
            scrollOffset += velocity / 15f;
            velocity = velocity / 1.1f;
            // Only the bound the fling is heading toward is clamped, matching the clamping in
            // onTouchEvent.
            if (velocity > 0) {
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
            } else {
                if (-scrollOffset > getMoveLength()) {
                    scrollOffset = -getMoveLength();
                }
            }
            // Schedules the next step before the redraw; removeCallbacks in onTouchEvent relies on
            // this same instance being the one posted.
            postDelayed(this, 5);
            invalidate();

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = getX();
                downY = getY();
                break;

            case MotionEvent.ACTION_MOVE:
                //纵向滑动为主时交给父布局处理
                if (Math.abs(y - downY) - Math.abs(x - downX) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }


                // At the left edge (offset 0) a rightward drag cannot scroll, so the parent may
                // take it; the branch below does the same at the right edge.
                if ((x - downX) > 0 && scrollOffset == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);

                } else if ((x - downX) < 0 && scrollOffset == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                break;

        }
        // Storing every event's coordinates makes the next move compare with the previous event
        // rather than with the down point.
        downX = x;
        downY = y;
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.size() <= 0) {
            //空状态
            drawEmptyText(canvas);
        } else {

            // Centre x of the first column; each loop iteration advances it by itemWidth.
            float cx = scrollOffset + itemWidth / 2;

            for (int i = 0; i < items.size(); i++) {
                // The icon fills a 60 px square centred on the column between y 300 and 360;
                // allocating a RectF per item is why DrawAllocation is suppressed.
                RectF rectF = new RectF(cx - 30f, 300f, 30f + cx, 360f);
                canvas.drawBitmap(items.get(i).getIcon(), null, rectF, curvePaint);
                float labeLength = labelPaint.measureText("" + ((int) (baseValue + items.get(i).getHighRatio() * highScale))) / 2;
                float x = cx - labeLength;
                // Larger values give smaller y and sit higher on screen, with the label baseline
                // 20 px above the dot. For example, highScale 10 and ratio 0.5 give an offset of
                // 5, so the dot sits at 160 − 15 = 145 and the label reads baseValue + 5.
                drawLabel(canvas, "" + (int) (baseValue + getHighY(i)), x, 140f - valueScale * getHighY(i));
                canvas.drawCircle(cx, 160f - valueScale * getHighY(i), 5.0f, dotPaint);
                // Segment from the first point to the second. The first control point keeps the
                // start y for a flat tangent, and the second sets the tangent at point 1 parallel
                // to the chord from point 0 to point 2. With only two items, getHighY clamps index
                // 2 to the last item.
                if (i == 0 && items.size() > 1) {
                    curvePath.moveTo(cx, 160f - valueScale * getHighY(0));
                    controlStartX = cx + itemWidth / 4;
                    controlStartY = 160f - valueScale * getHighY(i);
                    controlX2 = cx + itemWidth / 4 * 3;
                    // Curve y values of 100, 120 and 130 give 120 − (130 − 100) / 4 = 112.5.
                    lastControlY = 160f - valueScale * getHighY(i + 1) - ((160f - valueScale * getHighY(i + 2)) - ((160f - valueScale * getHighY(i)))) / 4;
                    curvePath.cubicTo(controlStartX, controlStartY, controlX2, lastControlY, cx + itemWidth, 160f - valueScale * getHighY(i + 1));
                    canvas.drawPath(curvePath, curvePaint);
                    curvePath.reset();
                }

                // Middle segments take both tangents from neighbour chords: at i from i−1 to i+1,
                // and at i+1 from i to i+2.
                if (i != 0 && i < items.size() - 2) {
                    curvePath.moveTo(cx, 160f - valueScale * getHighY(i));
                    controlStartX = cx + itemWidth / 4;
                    controlStartY = 160f - valueScale * getHighY(i) + ((160f - valueScale * getHighY(i + 1)) - ((160f - valueScale * getHighY(i - 1)))) / 4;
                    controlX2 = cx + itemWidth / 4 * 3;
                    lastControlY = 160f - valueScale * getHighY(i + 1) - ((160f - valueScale * getHighY(i + 2)) - ((160f - valueScale * getHighY(i)))) / 4;
                    curvePath.cubicTo(controlStartX, controlStartY, controlX2, lastControlY, cx + itemWidth, 160f - valueScale * getHighY(i + 1));
                    canvas.drawPath(curvePath, curvePaint);
                    curvePath.reset();
                }

                // The last segment ends with a flat tangent at the final point. Together with the
                // two blocks above, each pair of neighbouring points gets exactly one segment, and
                // a single item gets none.
                if (i > 0 && i == items.size() - 2) {
                    curvePath.moveTo(cx, 160f - valueScale * getHighY(i));
                    controlStartX = cx + itemWidth / 4;
                    controlStartY = 160f - valueScale * getHighY(i) + ((160f - valueScale * getHighY(i + 1)) - ((160f - valueScale * getHighY(i - 1)))) / 4;
                    controlX2 = cx + itemWidth / 4 * 3;
                    lastControlY = 160f - valueScale * getHighY(i + 1);

                    curvePath.cubicTo(controlStartX, controlStartY, controlX2, lastControlY, cx + itemWidth, 160f - valueScale * getHighY(i + 1));
                    canvas.drawPath(curvePath, curvePaint);
                    curvePath.reset();
                }

                //画低温线
                float lowLLength = labelPaint.measureText("" + ((int) (baseLowValue + items.get(i).getLowRatio() * lowScale))) / 2;
                float lowX = cx - lowLLength;
                drawLabel(canvas, "" + (int) (baseLowValue - getLowY(i)), lowX, 250f + getLowY(i));
                // applyData stores the low ratio as base minus value, so a lower value gets a
                // larger offset and its dot sits further down, starting at y 210.
                canvas.drawCircle(cx, 210f + valueScale * getLowY(i), 5.0f, dotPaint);

                //画曲线
                if (i == 0 && items.size() > 1) {
                    // Same three-case segment scheme as the high curve, with y growing downward.
                    lowCurvePath.moveTo(cx, 210f + valueScale * getLowY(0));
                    lowControlStartX = cx + itemWidth / 4;
                    lowControlStartY = 210f + valueScale * getLowY(i);
                    lowControlEndX = cx + itemWidth / 4 * 3;
                    lowLastControlY = 210f + valueScale * getLowY(i + 1) - (((210f + valueScale * getLowY(i + 2)) - (210f + valueScale * getLowY(i))) / 4);
                    lowCurvePath.cubicTo(lowControlStartX, lowControlStartY, lowControlEndX, lowLastControlY, cx + itemWidth, 210f + valueScale * getLowY(i + 1));
                    canvas.drawPath(lowCurvePath, curvePaint);
                    lowCurvePath.reset();
                }

                if (i != 0 && i < items.size() - 2) {
                    lowCurvePath.moveTo(cx, 210f + valueScale * getLowY(i));
                    lowControlStartX = cx + itemWidth / 4;
                    lowControlStartY = 210f + valueScale * getLowY(i) + ((210f + valueScale * getLowY(i + 1)) - ((210f + valueScale * getLowY(i - 1)))) / 4;
                    lowControlEndX = cx + itemWidth / 4 * 3;
                    lowLastControlY = 210f + valueScale * getLowY(i + 1) - (((210f + valueScale * getLowY(i + 2)) - (210f + valueScale * getLowY(i))) / 4);
                    lowCurvePath.cubicTo(lowControlStartX, lowControlStartY, lowControlEndX, lowLastControlY, cx + itemWidth, 210f + valueScale * getLowY(i + 1));
                    canvas.drawPath(lowCurvePath, curvePaint);
                    lowCurvePath.reset();
                }

                if (i > 0 && i == items.size() - 2) {
                    lowCurvePath.moveTo(cx, 210f + valueScale * getLowY(i));
                    lowControlStartX = cx + itemWidth / 4;
                    lowControlStartY = 210f + valueScale * getLowY(i) + ((210f + valueScale * getLowY(i + 1)) - ((210f + valueScale * getLowY(i - 1)))) / 4;
                    lowControlEndX = cx + itemWidth / 4 * 3;
                    lowLastControlY = 210f + valueScale * getLowY(i + 1);
                    lowCurvePath.cubicTo(lowControlStartX, lowControlStartY, lowControlEndX, lowLastControlY, cx + itemWidth, 210f + valueScale * getLowY(i + 1));
                    canvas.drawPath(lowCurvePath, curvePaint);
                    lowCurvePath.reset();
                }

                float typeLength = textPaint.measureText(items.get(i).getTemperature() + StringDecoder.decode(""));
                float typeX = cx - typeLength / 2;
                float typeHeight = getTextAscent(textPaint);
                // Adding the ascent to 40 puts the top of the text about 40 px below the view top.
                float typeY = 40f + typeHeight;
                drawTextLabel(canvas, items.get(i).getTemperature() + StringDecoder.decode(""), typeX, typeY);

                float tempLength = textPaint.measureText(items.get(i).getType());
                float tempX = cx - tempLength / 2;
                // Subtracting the descent keeps the lowest glyph parts 40 px above the view
                // bottom.
                float tempY = viewHeight - 40f - getTextDescent(textPaint);
                canvas.drawText(items.get(i).getType(), tempX, tempY, textPaint);


                cx += itemWidth;
            }

        }

    }

    /**
     * 文本
     */
    private void drawTextLabel(Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, textPaint);
    }


    /**
     * Called from the constructor after the field initialisers have run, so the sizes and colours
     * read here are already set.
     */
    private void initPaints() {
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1);

        labelPaint = new Paint();
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(labelColor);
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setDither(true);
        labelPaint.setStrokeWidth(1);

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setColor(curveColor);
        curvePaint.setStrokeWidth(1.5f);
        // STROKE outlines the curve paths instead of filling the area under them; the same paint
        // also draws the icons.
        curvePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);
        dotPaint.setDither(true);

        curvePath = new Path();
        lowCurvePath = new Path();

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpace = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpace = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSpace;
        int height = heightSpace;
        viewWidth = width;
        viewHeight = height;
        itemWidth = viewWidth / 4.5f;

        setMeasuredDimension(width, height);

    }

    /**
     * Clamping the index lets the look-ahead at i + 1 and i + 2 near the end reuse the last item;
     * with 3 items, getHighY(3) reads item 2.
     */
    private float getHighY(int position) {
        return highScale * items.get(Math.min(position, items.size() - 1)).getHighRatio();
    }

    private float getLowY(int position) {
        return lowScale * items.get(Math.min(position, items.size() - 1)).getLowRatio();
    }

    /**
     * The two ratios hold raw values when passed in, and applyData overwrites them with normalised
     * fractions on the same objects.
     */
    public static class ChartItem {
        private float lowRatio;
        private String type;       //类型
        private float highRatio;   //比例（份数）
        private int temperature;
        private Bitmap icon;

        public ChartItem(float lowratio, float ratio, int temperature, String type, Bitmap icon) {
            this.lowRatio = lowratio;
            this.highRatio = ratio;
            this.temperature = temperature;
            this.type = type;
            this.icon = icon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        public float getHighRatio() {
            return highRatio;
        }

        public void setHighRatio(float highRatio) {
            this.highRatio = highRatio;
        }

        public void setLowRatio(float lowRatio) {
            this.lowRatio = lowRatio;
        }


        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public Bitmap getIcon() {
            return icon;
        }

        public float getLowRatio() {
            return lowRatio;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the gesture, so the parent gets no scroll while the
        // animation runs.
        if (animating) {
            return true;
        }
        // Obtained once and reused, so movements accumulate across gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second. A fling starts only above 100 px/s, when no fling
                // is running and when the content is wider than the view; dividing by 5 turns 3000
                // px/s into a starting step velocity of 600.
                velocityTracker.computeCurrentVelocity(1000);
                if (Math.abs(velocityTracker.getXVelocity()) > 100 && !flinging && viewWidth < items.size() * itemWidth) {
                    flingRunnable = new FlingRunnable(velocityTracker.getXVelocity() / 5f);
                    post(flingRunnable);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Touching down stops a running fling, so the content halts under the finger.
                if (flinging) {
                    removeCallbacks(flingRunnable);
                    flinging = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:

                float x = event.getX();
                // The content follows the finger by the distance moved since the previous event.
                scrollOffset += x - lastTouchX;

                if (x - lastTouchX > 0) {
                    if (scrollOffset > 0) {
                        scrollOffset = 0;
                    }
                } else {
                    if (-scrollOffset > getMoveLength()) {
                        scrollOffset = -getMoveLength();
                    }
                }

                // Redraws only when the content is wider than the view.
                if (viewWidth < items.size() * itemWidth) {
                    invalidate();
                }
                lastTouchX = x;
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 更新高值纵坐标刻度
     */
    private void updateHighScale(ValueAnimator animation) {
        // Only this listener invalidates; both animators run together for the same time, so these
        // redraws also show the current lowScale.
        highScale = (int) animation.getAnimatedValue();
        invalidate();
    }


    /**
     * 更新低值纵坐标刻度
     */
    private void updateLowScale(ValueAnimator animation) {

        lowScale = (int) animation.getAnimatedValue();

    }

    /**
     * Pixels of vertical movement per unit of animated offset, applied to both dots and curves.
     */
    private float valueScale = 3.0f;

    /**
     * 应用高低温纵坐标刻度
     */
    private void applyData(ArrayList<ChartItem> itemss, int highRange, int lowRange, int baseValu, int baseValuelow) {
        baseValue = baseValu;
        baseLowValue = baseValuelow;
        items.clear();
        items.addAll(itemss);
        for (int i = 0; i < itemss.size(); i++) {
            items.get(i).setHighRatio((itemss.get(i).getHighRatio() - baseValu) / (highRange + 0));
            items.get(i).setLowRatio((baseValuelow - itemss.get(i).getLowRatio()) / (lowRange));
        }
    }

    /**
     * 从0到data做个动画
     */
    public void setDataWithAnimation(int baseV, int baseValuelow, int lowHg, int highRanges, ArrayList<ChartItem> items) {
        applyData(items, highRanges, lowHg, baseV, baseValuelow);

        //高温
        ValueAnimator valueAnimatorHigh = ValueAnimator.ofInt(0, highRanges);
        valueAnimatorHigh.setDuration(1000);
        valueAnimatorHigh.setInterpolator(new AccelerateInterpolator());
        valueAnimatorHigh.addUpdateListener(animOne -> updateHighScale(animOne));
        //低温
        ValueAnimator valueAnimatorLow = ValueAnimator.ofInt(0, lowHg);
        valueAnimatorLow.setDuration(1000);
        valueAnimatorLow.setInterpolator(new AccelerateInterpolator());
        valueAnimatorLow.addUpdateListener(animOne -> updateLowScale(animOne));


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimatorHigh, valueAnimatorLow);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd is also called after a cancel, so the flag is cleared either way.
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }


}
