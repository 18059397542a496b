/*
 * Base class for list rows that host a feed ad and keep refreshing it on a timer. A subclass
 * supplies the container in initContainer, which the constructor calls. Callers then bind an
 * ADModuleBean with bindAd and start the loop with startAutoRefresh, which posts a runnable on a
 * main-thread handler. Each tick tries loadAd and then reschedules itself: the first run is
 * immediate and later ones follow every 20 seconds. loadAd hides the row when ads are restricted
 * or the position is empty, and the ad listener makes the row visible again once an ad loads.
 */
package com.obraren.weather.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.model.bean.ADModuleBean;

import unnamed.AdRestrictionChecker;
import unnamed.AdSwitchManager;
import unnamed.DebugLog;
import unnamed.StringDecoder;

/**
 * 描述：首页信息流插屏广告Holder基类
 */
public abstract class BaseInsertADHolder extends BaseHolder {
    public BaseInsertADHolder(View itemView) {
        super(itemView);
        // Called from the constructor, so an override runs before any subclass field initializers
        // and constructor body. It must set adContainer, which loadAd and the listener depend on.
        initContainer();
    }

    public abstract void initContainer();

    private static final String logTag = StringDecoder.decode("");
    private ADModuleBean adModule;
    public String source;
    public ViewGroup adContainer;
    public RecyclerView.LayoutParams itemLayoutParams;
    private LottieAnimationView lottieView;

    private String scene;
    private long refreshInterval = 0;

    private Handler handler;
    /**
     * Starts true, so stopRefresh does nothing until startAutoRefresh or a loaded ad clears it.
     */
    private boolean refreshPaused = true;
    /**
     * A single runnable instance, so removeCallbacks can cancel a pending tick before a new one is
     * posted.
     */
    private final Runnable refreshRunnable = () -> onRefreshTick();

    private void scheduleRefresh() {
        if (adModule == null) {
            return;
        }
        DebugLog.log(logTag, StringDecoder.decode("") + scene + StringDecoder.decode("") + adModule.adPosition);
        // With no handler, nothing is posted and the interval stays as it is. loadAd sets the
        // handler to null when ads are switched off, which ends the loop.
        if (handler != null) {
            // Removing first keeps at most one tick pending, even if startAutoRefresh is called
            // several times.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshInterval);

            //第一次刷新间隔0，第二次起刷新间隔20s
            refreshInterval = 20 * 1000;
        }
    }

    /**
     * Loads and then reschedules, so the loop runs until stopRefresh removes the callback or the
     * handler becomes null.
     */
    private void onRefreshTick() {
        loadAd();
        scheduleRefresh();
    }

    private long lastLoadTime;
    public AdWorker adWorker;
    private boolean loading;
    private long reservedTime;


    private void loadAd() {
        if (AdSwitchManager.getInstance().isAdClosed()) {
            DebugLog.log(logTag, StringDecoder.decode("") + scene);
            // Ads are switched off, so cancel the pending tick and drop the handler.
            // startAutoRefresh creates a new handler later.
            stopRefresh();
            handler = null;
            return;
        }

        // Skips a load within 15 seconds of the last successful one. For example, a last load at
        // 100000 ms and a current time of 110000 ms gives 10000, which is below 15000.
        // lastLoadTime is set only in onAdLoaded.
        if (SystemClock.elapsedRealtime() - lastLoadTime < 15000L) {
            DebugLog.log(logTag, StringDecoder.decode("") + scene);
            return;
        }

        // Either restriction hides the row without loading. The timer keeps running, so a later
        // tick checks again.
        boolean displayRestrictive = AdRestrictionChecker.isRestricted()|| AdRestrictionChecker.isBlocked();
        if (displayRestrictive) {
            hideAd();
            return;
        }

        String adPosition = adModule.adPosition;

        if (TextUtils.isEmpty(adPosition)) {
            hideAd();
            return;
        }
        DebugLog.log(logTag, StringDecoder.decode("") + adPosition + StringDecoder.decode("") + scene);
        SceneAdPath path = new SceneAdPath(StringDecoder.decode(""),
                adModule.activityId);
        adContainer.setTag(adModule);//onAdShowFailed()中用该tag判断广告模块是否未变
        Activity activity = ActivityUtils.getActivityByContext(itemView.getContext());
        if (activity != null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            SceneAdRequest request = new SceneAdRequest(adPosition, path);
            // A new AdWorker and listener are made on every tick that passes the checks, and the
            // field is replaced. onAdLoaded shows whatever worker the field holds at that moment.
            adWorker = new AdWorker(activity, request, params, new SimpleAdListener() {
                @Override
                public void onAdFailed(String msg) {
                    // Clearing loading lets a later tick start a new load.
                    loading = false;
                    DebugLog.log(logTag, adPosition + StringDecoder.decode(""));
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    hideAd();
                }

                @Override
                public void onAdLoaded() {
                    loading = false;
                    // A loaded ad marks refresh as active, so stopRefresh will cancel ticks from
                    // now on.
                    refreshPaused = false;
                    lastLoadTime = SystemClock.elapsedRealtime();
                    showAdView();
                    // Old ad views are removed before the worker's show call.
                    adContainer.removeAllViewsInLayout();
                    AdWorker adWorker = BaseInsertADHolder.this.adWorker;
                    if (adWorker != null) {
                        adWorker.show(activity);
                    }
                    DebugLog.log(logTag, adPosition + StringDecoder.decode(""));
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    BaseInsertADHolder.this.lastLoadTime = 0;//清空，下次刷新不受15秒限制。
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    DebugLog.log(logTag, adPosition + StringDecoder.decode(""));
                    if (adContainer.getTag() == adModule) {//holder绑定的广告模块还是这个广告
                        //这个holder没有广告view展示出来
                        if (adContainer.getChildCount() == 0) {
                            hideAd();//没有广告View填充进来时，隐藏这个holder
                        }
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    DebugLog.log(logTag, adPosition + StringDecoder.decode(""));
                }
            });
        }

        // Only one load runs at a time. While loading is true, a new worker may be created but is
        // not loaded. When the activity is null, the previous worker, if any, is loaded again.
        if (!loading && adWorker != null) {
            adWorker.load();//拉取广告
            loading = true;
        }
    }

    public void startAutoRefresh(String scene) {
        // adModule must be bound before this call because it is read here without a null check.
        DebugLog.log(logTag, StringDecoder.decode("") + scene + StringDecoder.decode("") + adModule.adPosition + StringDecoder.decode(""));
        this.scene = scene;
        refreshPaused = false;
        // The handler is created on the main looper and reused. It is rebuilt here after loadAd
        // has dropped it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        scheduleRefresh();
    }

    /**
     * 绑定数据
     *
     * @param adModule
     * @param source
     */
    public void bindAd(ADModuleBean adModule, String source) {
        // Only stores the module. Nothing loads until startAutoRefresh starts the timer.
        this.adModule = adModule;
        this.source = source;
    }

    public void hideAd() {
        // Collapses the row by hiding it and setting its height to 0. The layout params must be
        // RecyclerView.LayoutParams, or the cast throws.
        itemView.setVisibility(View.GONE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = 0;
        itemView.setLayoutParams(layoutParams);
    }

    public void stopRefresh() {
        if (adModule == null) {
            return;
        }
        // Skips when refresh was never started, so the log and the removal run only for an active
        // loop.
        if (refreshPaused) {
            return;
        }
        DebugLog.log(logTag, StringDecoder.decode("") + scene + StringDecoder.decode("") + adModule.adPosition + StringDecoder.decode("") + JSON.toJSONString(adModule));
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    public void showAdView() {
        // Acts only while the container is empty. When an earlier ad's views are still there, the
        // row is already showing.
        if (adContainer.getChildCount() == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
            itemView.setVisibility(View.VISIBLE);
        }
    }
}
