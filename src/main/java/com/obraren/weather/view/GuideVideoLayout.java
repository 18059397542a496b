/*
 * Overlay that, when show() runs, becomes clickable, animates its iv_light child from 0 to 360
 * with a self-restarting 5000 ms ObjectAnimator, and after 5000 ms hides itself and notifies the
 * DismissCallback set through setCallback. repeatSpin keeps the latest animator in spinAnimator,
 * which onDetachedFromWindow cancels and clears; show() needs the children already inflated so
 * iv_light can be found.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public class GuideVideoLayout extends RelativeLayout {

    /**
     * Holds only the most recent animator, because each cycle builds a new one; it is null before
     * show() and set to null on detach.
     */
    private ObjectAnimator spinAnimator;

    /**
     * Set by setCallback; may be null, which the delayed runnable in show() checks before calling
     * onDismiss.
     */
    private DismissCallback dismissCallback;

    public GuideVideoLayout(Context context) {
        this(context, null);
    }

    public GuideVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重复旋转角度
     *
     * @param view ImageView
     */
    private void repeatSpin(final ImageView view) {
        // The property name comes from StringDecoder.decode, and a fresh animator is built each
        // cycle instead of setting a repeat count.
        spinAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{0, 360});
        spinAnimator.setDuration(5000);
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end callback chains one 5000 ms cycle after another, so the
                // animation has no natural end.
                repeatSpin(view);
            }
        });

        spinAnimator.start();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The animator only exists once show() has been called
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        spinAnimator = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void show() {
        // Making the layout clickable lets it handle taps itself while the overlay is shown.
        setClickable(true);

        ImageView iv_light = findViewById(R.id.iv_light);
        repeatSpin(iv_light);

        // After 5 * 1000 = 5000 ms, one animation cycle, the layout is set to GONE and then the
        // callback, if any, is told.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            }
        }, 5 * 1000);
    }

    public interface DismissCallback {
        void onShow();

        void onDismiss();
    }
}
