/*
 * Splash view that loads one ad into its container, shows it once the host asks, and reports the
 * end of the splash through the finish callback. loadAd builds the AdWorker once, moves state from
 * NO_INIT to LOADING and starts a 15-second progress animation on the main thread. Whichever comes
 * first decides the state: the ad loads, the load fails, or the animation ends without a load.
 * showPending records that the host wants to leave the splash, so each of these outcomes then
 * either shows the ad or calls finish. finish cancels the timeout runnable, hides progress,
 * destroys the worker and notifies the callback.
 */
package com.quavafen.template.module.launch.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavafen.template.R;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdGate;
import unnamed.AdPreloader;
import unnamed.AnalyticsHelper;
import unnamed.AnalyticsTracker;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.FinishCallback;
import unnamed.PerfTimer;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

/**
 * 启动页VIEW
 */
public class StartupView extends RelativeLayout {

    /**
     * 倒计时时间
     */
    private long delayMillis;

    private ProgressBar progressBar;
    private TextView tipsView;
    /**
     * Non-null only while the progress animation runs; hideProgress uses it as the marker, so its
     * teardown happens once.
     */
    private ObjectAnimator progressAnimator;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
    }

    private FrameLayout adContainer;

    private FinishCallback finishCallback;

    private AdWorker adWorker;
    /**
     * Written by the ad listener, the animator and onTimeout; volatile makes each write visible to
     * any thread that reads it.
     */
    private volatile int state = State.NO_INIT;
    /**
     * Once true, every load, fail or timeout outcome ends in a show or a finish instead of waiting
     * for showIfLoaded.
     */
    private volatile boolean showPending = false;
    /**
     * Reset on every loadAd call, even calls that return early, and read in onAdLoaded to log the
     * elapsed load time.
     */
    private long startTime;

    public StartupView(Context context) {
        super(context);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        initViews();
    }

    /**
     * The flag is set before loadAd so that a load already under way shows on arrival; loadAd
     * itself returns early if a worker exists.
     */
    public void requestShow() {
        showPending = true;
        loadAd();
    }

    /**
     * Ad-free users finish at once. Otherwise LOADED shows now and LOADING defers through
     * showPending. Every other state finishes, including NO_INIT, failed, showing and closed.
     */
    public void showIfLoaded() {
        /**
         * 免广告
         */
        if (AdGate.isAdFree()) {
            AnalyticsTracker.track(StringDecoder.decode(""));
            finish();
            return;
        }
        if (state == State.LOADED) {
            //广告已经加载完成了直接展示
            PerfTimer.markStart(StringDecoder.decode(""));
            // The cast needs the view's context to be an Activity; any other context throws
            // ClassCastException.
            adWorker.show((Activity) getContext());
        } else if (state == State.LOADING) {
            showPending = true;
        } else {
            //此状态可能是加载失败或者已经展示完成，关闭页面
            finish();
        }
    }

    private void initViews() {
        // A clickable layout consumes touches, so taps on the splash do not reach views beneath
        // it.
        setClickable(true);
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        progressBar = (ProgressBar) findViewById(R.id.start_up_progressBar);
        tipsView = (TextView) findViewById(R.id.tv_tips);
    }

    private Runnable timeoutRunnable = () -> {
        onTimeout();
    };

    /**
     * Same outcome as the animator end path: the worker is dropped, the state is marked failed,
     * and the splash finishes only if a show was requested.
     */
    private void onTimeout() {
        destroyAd();
        state = State.LOAD_FAILED;
        if (showPending) {
            DebugLog.log(StringDecoder.decode(""));
            finish();
        }
    }

    /**
     * 开始倒计时
     */
    private void scheduleProgress() {
        startProgress();
    }

    private void destroyAd() {
        // The isDestroy check stops a second destroy when finish and a timeout path both reach
        // here.
        if (adWorker != null && !adWorker.isDestroy()) {
            adWorker.destroy();
        }
    }

    private void hideProgress() {
        // Listeners are removed before cancel because cancel() also fires onAnimationEnd, which
        // would otherwise mark the load failed and could call finish again.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
            progressBar.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
        }
    }

    private void finish() {
        // The timeout is cancelled first, so it cannot run after the view has been torn down.
        ThreadUtils2.cancelMain(timeoutRunnable);
        DebugLog.log(StringDecoder.decode(""));
        hideProgress();
        destroyAd();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    private void startProgress() {
        if (progressBar == null) {
            return;
        }
        // 15 * 1000 = 15000 ms; the bar goes from 0 to 100 over this time, and the end of the
        // animation also serves as the load deadline.
        delayMillis = 15 * 1000;
        DebugLog.log(StringDecoder.decode("") + delayMillis + StringDecoder.decode(""));
        progressAnimator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode(""), 0, 100);
        progressAnimator.setDuration(delayMillis);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reaching the end without LOADED counts as a timeout. On a successful load,
                // hideProgress has already removed this listener.
                if (state != State.LOADED) {
                    DebugLog.log(StringDecoder.decode("") + delayMillis + StringDecoder.decode(""));
                    /**
                     * 超过指定时间没获取到广告，销毁之前的广告
                     */
                    destroyAd();
                    state = State.LOAD_FAILED;
                    // Without a pending show, only the state changes; a later showIfLoaded then
                    // sees LOAD_FAILED and finishes.
                    if (showPending) {
                        //页面加载超时统计
                        EventTracker.trackPairs(StringDecoder.decode(""));
                        finish();
                    }
                }
            }
        });
        AnalyticsHelper.prepare();
        progressAnimator.start();
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        DebugLog.log(StringDecoder.decode(""));
        PerfTimer.markStart(StringDecoder.decode(""));
        AnalyticsTracker.track(StringDecoder.decode(""));
        startTime = System.currentTimeMillis();
        // Only the first call builds a worker. Because adWorker stays non-null after destroy, a
        // failed or timed-out load is never retried.
        if (state != State.NO_INIT || adWorker != null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        adWorker = new AdWorker((Activity) getContext(), new SceneAdRequest(StringDecoder.decode("")), params, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                // A missing worker or missing ad info is only tracked; the state still becomes
                // LOADED below.
                if (adWorker != null) {
                    if (adWorker.getAdInfo() == null) {
                        //页面加载失败统计
                        EventTracker.trackPairs(StringDecoder.decode(""));
                    }
                } else {
                    //页面加载失败统计
                    EventTracker.trackPairs(StringDecoder.decode(""));
                }

                AnalyticsTracker.track(StringDecoder.decode(""));
                PerfTimer.getElapsedTime(StringDecoder.decode(""));
                AdPreloader.preloadAds();
                state = State.LOADED;
                hideProgress();
                // Milliseconds since the most recent loadAd call, for example 1200 if the load
                // took 1.2 s.
                long l = System.currentTimeMillis() - startTime;
                DebugLog.log(StringDecoder.decode("") + l + StringDecoder.decode("") + showPending);
                // A worker already destroyed by the timeout path cannot show, so a pending request
                // finishes instead.
                if (showPending && adWorker != null && !adWorker.isDestroy()) {
                    adWorker.show((Activity) getContext());
                } else if (showPending) {
                    finish();
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                //页面加载失败统计
                AnalyticsTracker.track(StringDecoder.decode(""));
                DebugLog.log(StringDecoder.decode("") + String.format(StringDecoder.decode(""), errMsg));
                state = State.LOAD_FAILED;
                if (showPending) {
                    finish();
                }
            }

            @Override
            public void onAdShowed() {
                AnalyticsTracker.track(StringDecoder.decode(""));
                PerfTimer.getElapsedTime(StringDecoder.decode(""));
                PerfTimer.getElapsedTime(StringDecoder.decode(""));
                PerfTimer.getElapsedTime(StringDecoder.decode(""));
                // From here on, showIfLoaded falls into its else branch and finishes.
                state = State.SHOWING;
            }

            @Override
            public void onAdShowFailed() {
                //页面展示失败统计
                DebugLog.log(StringDecoder.decode(""));
                AnalyticsTracker.track(StringDecoder.decode(""));
                state = State.SHOW_FAIL;
                finish();
            }

            @Override
            public void onVideoFinish() {
                /**
                 * 当页面为视频的时候展示，视频播放完毕
                 */
                DebugLog.log(StringDecoder.decode(""));
                state = State.VIDEO_FINISHED;
                finish();
            }

            @Override
            public void onAdClosed() {
                DebugLog.log(StringDecoder.decode(""));
                state = State.CLOSE;
                finish();
            }

        });
        /**
         * 记录广告加载开始时间
         */
        PerfTimer.markStart(StringDecoder.decode(""));
        adWorker.load();
        state = State.LOADING;
        // Posted to the main thread because the animator drives the progress bar view.
        ThreadUtils2.runOnMainThread(() -> {
            scheduleProgress();
        });
    }
}
