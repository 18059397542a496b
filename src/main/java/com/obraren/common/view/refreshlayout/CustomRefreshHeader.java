/*
 * A plain pull-to-refresh header built as a LinearLayout, holding an inflated row with an arrow
 * image and a text. It implements RefreshHeader by hand and leaves the init, drag, release and
 * colour callbacks empty, so only state changes drive it. onStateChanged sets the text for each
 * state. On Refreshing it also starts an endless animation of the arrow, and onFinish cancels that
 * animation before the layout springs back.
 */
package com.obraren.common.view.refreshlayout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obraren.weather.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import unnamed.DisplayUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import unnamed.StringDecoder;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView refreshText;
    private ImageView arrowImage;

    /**
     * Assigned only in startRotateAnimation, so it exists once a Refreshing state has been seen;
     * onFinish cancels it.
     */
    private ObjectAnimator rotateAnimator;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        // The row is inflated with no parent, so its root's layout attributes are dropped, and
        // addView gives it default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_header, null);
        refreshText = view.findViewById(R.id.tv_refresh_text);
        arrowImage = view.findViewById(R.id.iv_arrow);
        addView(view);

        // A floor of 60 dp, converted to pixels, keeps the header this tall even when the inflated
        // row is smaller.
        setMinimumHeight(DisplayUtils.dp(60));
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }



    private void startRotateAnimation() {
        // Animates a float property of the arrow from 0 to 360 over 1000 ms and repeats forever;
        // with REVERSE, every second cycle runs from 360 back to 0.
        rotateAnimator = ObjectAnimator.ofFloat(arrowImage, StringDecoder.decode(""), 0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        rotateAnimator.start();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of being
        // stretched or fixed in place.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declares no horizontal drag support; onHorizontalDrag below is empty either way.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None has no break and falls through to PullDownToRefresh, so both states show the same
        // text.
        switch (newState) {
            case None:
                //下拉中
            case PullDownToRefresh:
                refreshText.setText(StringDecoder.decode(""));
                break;
            case Refreshing:
                refreshText.setText(StringDecoder.decode(""));
                // A new animator is created each time the layout enters Refreshing.
                startRotateAnimation();
                break;
            case ReleaseToRefresh:
                refreshText.setText(StringDecoder.decode(""));
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Cancelling ends the infinite repeat; without it the arrow would keep moving after the
        // refresh ends.
        rotateAnimator.cancel();
        return 500;//延时500毫秒之后再弹回
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }
}
