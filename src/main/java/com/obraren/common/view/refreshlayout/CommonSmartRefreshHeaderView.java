/*
 * A pull-to-refresh header for the SmartRefresh layout that drives a Lottie animation from the
 * drag and shows a status text for each refresh state. The constructors chain to the
 * three-argument one, which inflates the layout and finds both views before any callback can use
 * them. While the pull is short of the trigger distance, onMoving sets the animation frame from
 * the pull fraction. Once the pull reaches the trigger, onMoving loads an animation and plays it,
 * and the animating flag makes each switch happen only once. onFinish clears the text and resets
 * the animation and the flag, so the next pull starts from frame-by-frame scrubbing again.
 */
package com.obraren.common.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.obraren.weather.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringDecoder;

public class CommonSmartRefreshHeaderView extends InternalAbstract implements RefreshHeader {
    private LottieAnimationView animationView;
    private TextView statusText;
    /**
     * True once the pull has reached the trigger and playback was started; onMoving checks it so
     * it loads, plays or resets the animation only when the pull crosses the trigger, not on every
     * move event.
     */
    private boolean animating = false;
    public CommonSmartRefreshHeaderView(Context context) {
        this(context,null);
    }


    private void initView() {
        View.inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);
        animationView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusText = findViewById(R.id.tv_status);

        // Failures while loading an animation go to this listener, which only prints the stack
        // trace.
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // None sets no text, so whatever status was shown last stays until onFinish clears it.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                //下拉中
                statusText.setText(StringDecoder.decode(""));
                break;
            case ReleaseToRefresh:
                //松开刷新
                statusText.setText(StringDecoder.decode(""));
                break;
            case Refreshing:
                statusText.setText(StringDecoder.decode(""));
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

        // percent is the pull offset over the header height, so 0.5 means halfway to the trigger;
        // below 1 the frame follows the finger, e.g. setProgress(0.5) shows the middle of the
        // animation.
        if (percent < 1f) {
            // The pull dropped back below the trigger after playback began, so stop it and load
            // the animation again; after that, setProgress scrubs a still animation instead of a
            // playing one.
            if (animating) {
                animationView.cancelAnimation();
                animationView.setAnimation(StringDecoder.decode(""));
            }
            animating = false;
            animationView.setProgress(percent);
        } else {
            // This is the first move at or past the trigger, so load and start playback; later
            // moves past it leave playback running.
            if (!animating) {
                animationView.setAnimation(StringDecoder.decode(""));
                animationView.playAnimation();
            }
            animating = true;
        }
    }


    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Reset text, animation and flag before handing back to the superclass, which supplies the
        // delay before the header springs back.
        statusText.setText("");
        animationView.cancelAnimation();
        animationView.setAnimation(StringDecoder.decode(""));
        animating = false;
        return super.onFinish(refreshLayout, success);
    }


    public CommonSmartRefreshHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CommonSmartRefreshHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }
}
