/*
 * Draws a horizontal playback bar: a row of tick lines, time labels along the bottom, an indicator
 * bitmap shifted right by offsetX, and a play or stop bitmap at the left. After a size change, an
 * ObjectAnimator runs from animStartX to animEndX over ten seconds and is started again each time
 * it ends, so the sweep repeats. togglePlay pauses or resumes that animator and flips which button
 * bitmap is drawn. setCurrenTime fills the two middle labels from a timestamp, and a touch
 * released in the left 30dp strip calls the registered ClickListener.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.StringDecoder;

public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); //画格子线的画笔

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);//画时间文字的画笔

    /**
     * Left inset in px, 20dp + 30dp; the tick lines, the indicator and the animation range are all
     * measured from it.
     */
    private int startX = PxUtils.dip2px(20) + PxUtils.dip2px(30);//距离屏幕左侧的边距
    private int bottomMargin = PxUtils.dip2px(5);  //时间文字距离底部的偏移量

    // 格子的宽度或高度
    private int segmentWidth = PxUtils.dip2px(53);
    /**
     * Tick spacing and tick length; with ticks at i = 0..5 the grid spans 5 × 53dp = 265dp to the
     * right of startX.
     */
    private int segmentHeight = PxUtils.dip2px(13);

    // 滚动条滑动的偏移量及动画范围
    private float offsetX = 0;
    /**
     * Horizontal shift of the indicator from startX, read and written through getOffsetX and
     * setOffsetX.
     */
    private float animStartX = 0;
    private float animEndX = 0;
    private ObjectAnimator animator;

    /**
     * Starts true because the animation is started on the first size change; true draws
     * stopBitmap, false draws playBitmap.
     */
    private boolean playing = true;

    private Bitmap stopBitmap;
    private Bitmap playBitmap;
    private Bitmap indicatorBitmap;


    /**
     * Empty until setCurrenTime runs, so these two labels draw nothing before then.
     */
    private String startTime = "";
    private String endTime = "";

    private Drawable backgroundDrawable;
    /**
     * Callback for a tap released over the button strip at the left edge.
     */
    public interface ClickListener {
        void onClick();
    }

    private ClickListener buttonClickListener;


    public ProgressView(Context context) {
        super(context);
        initView();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Both ends are still 0 here; the real range needs the view width, so onSizeChanged
        // replaces the values before starting.
        animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), new float[]{animStartX, animEndX});

        getResources();
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);


        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        textPaint.setTextSize(PxUtils.dip2px(12));

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.progress_stop);
        // The casts require these drawables to be bitmap drawables; any other drawable type throws
        // ClassCastException here.
        stopBitmap = ((BitmapDrawable) drawable).getBitmap();

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.progress_play);
        playBitmap = ((BitmapDrawable) drawable).getBitmap();

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_indicator);
        indicatorBitmap = ((BitmapDrawable) drawable).getBitmap();

        drawable = ContextCompat.getDrawable(getContext(), R.drawable.corners_12_shadowcolor_1a000000_solid_ffffffff);
        backgroundDrawable = drawable;

    }

    private void applyBackground() {
        setBackground(backgroundDrawable);
    }

    private void startAnimation() {
        // Starting again from onAnimationEnd makes the ten-second sweep repeat with no end.
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animator.start();
            }
        });
    }

    private void drawTimeLabels(final Canvas canvas) {
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        // All five labels share one baseline, bottomMargin above the bottom edge; x positions are
        // fixed fractions of the width, e.g. on a 900px view startTime sits at 300px and endTime
        // at 600px + 5dp.
        canvas.drawText(StringDecoder.decode(""), startX - PxUtils.dip2px(10), getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(startTime, getMeasuredWidth() / 3, getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(StringDecoder.decode(""), getMeasuredWidth() / 2, getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(endTime, getMeasuredWidth() * 2 / 3 + PxUtils.dip2px(5), getMeasuredHeight() - bottomMargin, textPaint);
        canvas.drawText(StringDecoder.decode(""), getMeasuredWidth() - PxUtils.dip2px(35), getMeasuredHeight() - bottomMargin, textPaint);
    }

    //时间转换为 字符串
    private String formatTime(Date date) {
        // A new formatter is built on each call from a decoded pattern, using the default locale.
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    public float getOffsetX() {
        return offsetX;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 画五个格子
     */
    private void drawGrid(final Canvas canvas) {
        // Six lines at i = 0..5 bound five segments, each running from y = 0 down to
        // segmentHeight.
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(startX + segmentWidth * i, 0, startX + segmentWidth * i, segmentHeight, paint);
        }
    }

    private void drawIndicator(final Canvas canvas) {
        // Top edge stays at y = 0; only the left edge follows the animated offset.
        canvas.drawBitmap(indicatorBitmap, startX + offsetX, 0, paint);
    }

    private void drawPlayButton(final Canvas canvas) {
        if (playing) {
            // Both bitmaps share the position (5dp, 10dp), so only one is ever visible.
            canvas.drawBitmap(stopBitmap, PxUtils.dip2px(5), PxUtils.dip2px(10), paint);
        } else {
            canvas.drawBitmap(playBitmap, PxUtils.dip2px(5), PxUtils.dip2px(10), paint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyBackground();
        drawGrid(canvas);
        drawTimeLabels(canvas);
        drawIndicator(canvas);
        drawPlayButton(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the larger of padding plus suggested minimum and the spec size, whatever the spec
        // mode, so the view takes the full offered size even under WRAP_CONTENT.
        int w = Math.max(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), MeasureSpec.getSize(widthMeasureSpec));
        int h = Math.max(getPaddingBottom() + getPaddingTop() + getSuggestedMinimumHeight(), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Travel range is width − 2 × startX + 30dp; e.g. with startX at 50dp on a 360dp-wide
        // view, 360 − 100 + 30 = 290dp.
        animEndX = getMeasuredWidth() - (startX) * 2 + PxUtils.dip2px(30);
        animator.setFloatValues(animStartX, animEndX);
        // Each size change resets the range and starts the ten-second animation again.
        animator.setDuration(10000);
        startAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP counts, and only for x between 0 and 30dp.
                if (x > 0 && x < PxUtils.dip2px(30)) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onClick();
                    }
                }
                break;
        }
        // Returning true for every action keeps the gesture coming to this view until ACTION_UP
        // arrives.
        return true;
    }

    public void setButtonOnclick(ClickListener listener) {
        buttonClickListener = listener;
    }

    //根据时间戳来设置
    public void setCurrenTime(final long time) {
        // Timestamp is in milliseconds: 30 × 60 × 1000 = 1,800,000 ms adds 30 minutes, and 90 × 60
        // × 1000 = 5,400,000 ms adds 90 minutes.
        final Date startDate = new Date(time + 30 * 60 * 1000);
        startTime = formatTime(startDate);
        final Date endDate = new Date(time + 90 * 60 * 1000);
        endTime = formatTime(endDate);
        invalidate();
    }

    //设置滚动条移动
    public void setOffsetX(float x) {
        // invalidate redraws the view so the indicator moves with each new value.
        this.offsetX = x;
        invalidate();
    }

    public void togglePlay() {
        // Pausing rather than cancelling lets resume continue from the current position.
        if (animator != null) {
            playing = !playing;
            if (playing) {
                animator.resume();
            } else {
                animator.pause();
            }
            invalidate();
        }
    }
}
