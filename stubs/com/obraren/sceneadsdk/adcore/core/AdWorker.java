// Stand-in for the ad SDK's ad worker. No ad network is built in, so it answers as a network with no ad
// to fill: load() fails through the listener's onAdFailed, and show() through onAdShowFailed.
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

public class AdWorker {
    public static final int ERROR_NO_FILL = 20001;
    private static final String NO_FILL_MESSAGE = "no ad to fill";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener adListener;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener adListener) {
        this.request = request;
        this.params = params;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailed(ERROR_NO_FILL + "-" + NO_FILL_MESSAGE);
            }
        });
    }

    public void show(Activity activity) {
        mainHandler.post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdShowFailed(new ErrorInfo(ERROR_NO_FILL, NO_FILL_MESSAGE));
            }
        });
    }

    public AdInfo getAdInfo() {
        return null;
    }

    public AdLoader getSucceedLoader() {
        return null;
    }

    public String getPosition() {
        return request != null ? request.getAdProductId() : null;
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
