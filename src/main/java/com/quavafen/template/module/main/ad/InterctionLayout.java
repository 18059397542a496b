/*
 * Loads an interstitial ad when attach is called and shows it as soon as it loads, tracking load
 * and show events. idle is false from the start of loading until onDismissed, which runs on load
 * failure, show failure, click or close; isIdle exposes this to callers. onDismissed clears the
 * saveUvAlert preference, clears the first set of two preference flags while posting event 6, and
 * always posts event 10 on EventBus. destroy releases the worker.
 */
package com.quavafen.template.module.main.ad;

import android.app.Activity;
import android.app.Dialog;

import com.quavafen.template.module.main.MainActivity;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdHolder;
import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder2;
import unnamed.AppPreferences;
import unnamed.DebugLog;
import unnamed.EventMessage;
import unnamed.PerfTimer;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;

public class InterctionLayout {

    /**
     * Starts true and is false for the whole span between loadInterstitial and onDismissed.
     */
    private boolean idle = true;
    /**
     * Set by attach before loading; the worker is built with this field, while show uses the
     * method parameter, and both are the same activity when called through attach.
     */
    private Activity activity;
    private AdHolder adHolder;
    private AdWorker adWorker;

    /**
     * 加载插屏广告
     */
    private void loadInterstitial(final Activity activity) {
        // Cleared before the worker exists, so isIdle is already false while the request is in
        // flight.
        idle = false;
        AdWorkerParams params = new AdWorkerParams();

        SceneAdPath path = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""), path);
        adWorker = new AdWorker(this.activity, adRequest, params);
        adWorker.setAdListener(new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                AnalyticsTracker.track(StringDecoder.decode(""));
                // Shown as soon as it loads; there is no gating on a pending request here.
                adWorker.show(activity);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                AnalyticsTracker.track(StringDecoder.decode(""));
                WeatherPrefs.savePushTime(AppContextHolder2.getInstance().getContext(), System.currentTimeMillis());
                long costTime = PerfTimer.getElapsedTime(StringDecoder.decode(""));
                Map<String, Object> data = new HashMap<>();
                // Integer division truncates to whole seconds, for example 2500 ms gives 2.
                data.put(StringDecoder.decode(""), costTime / 1000);
                AnalyticsTracker.track(StringDecoder.decode(""), data);
                AnalyticsTracker.track(StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String errMsg) {
                AnalyticsTracker.track(StringDecoder.decode(""));
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                onDismissed();
            }

            @Override
            public void onAdShowFailed() {
                AnalyticsTracker.track(StringDecoder.decode(""));
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                onDismissed();
            }

            // A click counts as a dismissal: idle is reset, the ad container is detached, and the
            // loader's dialog is closed.
            @Override
            public void onAdClicked() {
                onDismissed();
                if (adHolder != null) {
                    ViewUtils.removeParent(adHolder.getAdContainer());
                }

                if (adWorker != null) {
                    // getSucceedLoader may return null, and dismissLoaderDialog returns early in
                    // that case.
                    dismissLoaderDialog(adWorker.getSucceedLoader());
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onDismissed();
            }

            // Nothing extra happens here; the dismissal is left to onAdClosed.
            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }
        });
        adWorker.load();
        AnalyticsTracker.track(StringDecoder.decode(""));
        PerfTimer.markStart(StringDecoder.decode(""));
    }

    private void onDismissed() {
        idle = true;
        WeatherPrefs.saveUvAlert(AppContextHolder2.getInstance().getContext(), false);
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // The else-if clears at most one flag per dismissal, so event 6 is posted once at most;
        // event 10 follows every time.
        if (AppPreferences.isFlagL()) {
            AppPreferences.setFlagL(false);
            EventBus.getDefault().post(new EventMessage(6));
        } else if (AppPreferences.isFlagH()) {
            AppPreferences.setFlagH(false);
            EventBus.getDefault().post(new EventMessage(6));
        }
        EventBus.getDefault().post(new EventMessage(10));
    }

    public void attach(MainActivity activity) {
        this.activity = activity;
        loadInterstitial(activity);
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Does nothing before attach, because no worker exists yet.
     */
    public void destroy() {
        if (adWorker != null) {
            adWorker.destroy();
        }
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Reads a private dialog field from the loader by reflection and dismisses it if it holds a
     * Dialog. A missing field, a failed access or an object that is not an AdLoader throws inside
     * the try, is printed and ignored, so callers never see an exception.
     */
    public void dismissLoaderDialog(Object object) {
        if (object == null) {
            return;
        }
        try {
            Field loaderDialogField = AdLoader.class.getDeclaredField(StringDecoder.decode(""));
            // getDeclaredField finds only fields declared directly on AdLoader, including private
            // ones, so access must be forced before get.
            loaderDialogField.setAccessible(true);
            Object progressDialogObject = loaderDialogField.get(object);
            if (progressDialogObject instanceof Dialog) {
                ((Dialog) progressDialogObject).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
