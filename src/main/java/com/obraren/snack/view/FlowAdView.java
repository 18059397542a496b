/*
 * A banner-style container that loads a native ad into itself and reshows it when a broadcast
 * arrives. After XML inflation it reads launch extras from the host Activity's intent, registers a
 * receiver, starts a 30-second timer and hides itself. The ad is fetched by an AdWorker that
 * renders into this view through a custom native render and turns the view visible once loaded.
 * The receiver, the timer and the AdWorker are shared fields, all released together in
 * onDetachedFromWindow.
 */
package com.obraren.snack.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import unnamed.FlowNativeAdRender;
import unnamed.StringDecoder;
import unnamed.DebugLog;

public class FlowAdView extends FrameLayout {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Timer period for startPolling: 30000 ms, so one tick every 30 seconds after the first, which
     * fires immediately.
     */
    private long intervalMillis = 30000L;

    /**
     * Position id handed to every SceneAdRequest built in loadAd.
     */
    private String adPositionId = StringDecoder.decode("");

    private AdWorker adWorker;

    /**
     * Handle for the interval subscription, kept so startPolling, the receiver and
     * onDetachedFromWindow can stop the timer.
     */
    private Disposable pollDisposable;

    private BroadcastReceiver screenReceiver;

    /**
     * Filled from the launching intent in onFinishInflate; -1 remains when the extra is absent.
     */
    private int sourceType = -1;
    private String extraPositionId = "";
    private String extraSceneName = "";

    /**
     * Indirection used by the receiver to trigger loadAd.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };


    /**
     * Created from code, the view never gets onFinishInflate, so no receiver or timer is set up.
     */
    public FlowAdView(@NonNull @NotNull Context context) {
        super(context);
    }

    public FlowAdView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowAdView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The casts require the view to be inflated with an Activity context; any other context
        // throws ClassCastException. getStringExtra returns null for a missing extra, replacing
        // the "" defaults.
        sourceType = ((Activity)getContext()).getIntent().getIntExtra(StringDecoder.decode(""), -1);

        extraPositionId = ((Activity)getContext()).getIntent().getStringExtra(StringDecoder.decode(""));
        extraSceneName = ((Activity)getContext()).getIntent().getStringExtra(StringDecoder.decode(""));

        registerScreenReceiver();

        startPolling();

        // Hidden until onAdLoaded makes it visible.
        setVisibility(GONE);
    }

    /**
     * Builds a new AdWorker on each call and starts its load; showing happens later in the
     * listener callbacks.
     */
    private void loadAd() {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }

        DebugLog.log(TAG, StringDecoder.decode(""));

        SceneAdRequest sceneAdRequest = new SceneAdRequest(adPositionId);

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // This view is the container the ad is drawn into, so it is also the view cleared in
        // onAdLoaded.
        adWorkerParams.setBannerContainer(this);
        adWorkerParams.setCusStyleRenderFactory(new INativeAdRenderFactory() {
            @Override
            public INativeAdRender getNativeAdRender(int adType, Context context, ViewGroup parent, NativeAd<?> nativeAd) {
                // Every ad type is rendered with the same FlowNativeAdRender, ignoring adType and
                // nativeAd.
                return new FlowNativeAdRender(context, parent);
            }
        });

        adWorker = new AdWorker(activity, sceneAdRequest, adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                setVisibility(GONE);
            }

            @Override
            public void onAdFailed(String s) {
                super.onAdFailed(s);
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clears the previous ad's views before the new one is shown into this container.
                removeAllViews();
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                setVisibility(VISIBLE);
                // The field can be null if the view was detached before the load finished.
                if (adWorker != null) {
                    adWorker.show(activity);
                }
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("")+errorInfo.getMessage());
            }
        });

        adWorker.load();
    }

    private void startPolling() {
        DebugLog.log(TAG, StringDecoder.decode(""));

        // Disposing any earlier subscription keeps a second call from running two timers at once.
        if(pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }

        //Android定时器实现方式
        Observable.interval(0L, intervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//设置订阅者执行的线程
                .observeOn(AndroidSchedulers.mainThread())//部分操作必须在主线程执行，所以得通过此来设置主执行线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Stores the subscription handle before the first tick arrives.
                        pollDisposable = d;
                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

                        // Each tick only logs, plus an extra log when the device is not
                        // interactive; no ad load happens here.
                        if (!isScreenOn()) {
                            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }

                    // Errors are swallowed, which silently ends the timer.
                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });



    }

    /**
     * Reports false when there is no context; otherwise PowerManager.isInteractive decides.
     */
    private boolean isScreenOn() {
        Context context = getContext();
        if (context == null)
            return false;
        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
        return pm.isInteractive();
    }

    private void registerScreenReceiver() {
        Context context = getContext();
        if (context == null)
            return;

        // The null check prevents registering the same receiver twice; the field is cleared again
        // on unregister.
        if (screenReceiver == null) {
            screenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    String action = intent.getAction();

                    // Intents without an action are ignored, which also keeps the equals calls
                    // below from hitting null.
                    if(StringUtils.isEmpty(action)) {
                        return;
                    }

                    if (action.equals(StringDecoder.decode(""))) {
                        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

                        // The first action reloads the ad right away.
                        refreshRunnable.run();
                    }

                    // The second action stops the timer; nothing in this class restarts it
                    // afterwards.
                    if (action.equals(StringDecoder.decode(""))) {
                        if(pollDisposable != null && !pollDisposable.isDisposed()) {
                            pollDisposable.dispose();
                            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            // Requests the largest priority value, so the receiver ranks first among
            // ordered-broadcast receivers.
            filter.setPriority(Integer.MAX_VALUE);

            context.registerReceiver(screenReceiver, filter);
        }

    }

    private void unregisterScreenReceiver() {

        Context context = getContext();
        // Skipping when nothing is registered avoids the IllegalArgumentException
        // unregisterReceiver throws for an unknown receiver.
        if (context == null || screenReceiver == null)
            return;

        context.unregisterReceiver(screenReceiver);
        screenReceiver = null;


    }

    /**
     * Tears down in order: ad worker, timer, then receiver. Each field is nulled so a repeated
     * detach does nothing twice.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
            DebugLog.log(TAG, StringDecoder.decode(""));
        }

        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
            DebugLog.log(TAG, StringDecoder.decode(""));
        }

        unregisterScreenReceiver();
    }

}
