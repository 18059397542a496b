/*
 * Loads an ad into a list row and shows it inside the row's container. bind stores the activity
 * and ad id, and loadAd then builds a request from that id plus the scene position and name given
 * to the constructor, with the container as the banner target, and starts loading. The listener
 * makes the container visible when the ad arrives and hides it when the ad is closed. Each bind
 * creates a new worker and starts a new load.
 */
package com.obraren.weather.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.weather.R;

import unnamed.DebugLog;
import unnamed.StringDecoder;

public class WeatherADHolder extends RecyclerView.ViewHolder {

    private Activity activity;

    private LinearLayout adContainer;

    private AdDismissListener dismissListener;

    private String adUnitId;

    private String adTag;
    private String adSlot;
    private String scenePosition;
    private String sceneName;


    /**
     * The scene position and name are fixed for the holder's lifetime, so every ad it loads uses
     * the same scene path.
     */
    public WeatherADHolder(@NonNull View itemView, String scenePosition, String sceneName) {
        super(itemView);
        this.scenePosition = scenePosition;
        this.sceneName = sceneName;
        initViews();
    }

    public void setDismissListener(AdDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void initViews() {
        adContainer = itemView.findViewById(R.id.ll_ad_layout);
    }


    /**
     * The activity must be stored before loadAd runs, because loadAd returns early while activity
     * is null.
     */
    public void bind(Activity activity, String adId) {
        adUnitId = adId;
        this.activity = activity;
        loadAd(adContainer, adId);
    }

    private void loadAd(ViewGroup viewGroup, String adId) {

        // On any failed check nothing is requested and the container keeps its current visibility.
        if (viewGroup == null || TextUtils.isEmpty(adId) || activity == null) {
            return;
        }
        SceneAdPath scenePath = new SceneAdPath(scenePosition, sceneName);
        AdWorkerParams adWorkerParams = new AdWorkerParams();

        // The container is handed over as the banner target, so the ad's views are placed inside
        // it.
        adWorkerParams.setBannerContainer(viewGroup);

        SceneAdRequest loadAdRequest = new SceneAdRequest(adId, scenePath);

        AdWorker adWorker = new AdWorker(activity, loadAdRequest, adWorkerParams);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                // The container is shown and emptied before show, so views left from an earlier
                // bind are removed before the new ad is drawn.
                viewGroup.removeAllViews();
                //加载完成，显示广告
                adWorker.show(activity);
                // postInvalidate schedules a redraw of the row and may be called from a thread
                // other than the UI thread.
                itemView.postInvalidate();
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + viewGroup.getMeasuredHeight());
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailed(String errorMsg) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // GONE takes the container out of layout, so the row collapses, and the background
                // is cleared as well.
                adContainer.setVisibility(View.GONE);
                adContainer.setBackgroundResource(android.R.color.transparent);
                itemView.postInvalidate();

            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdShowFailed() {
            }
        });
        // The listener is set before load so its callbacks are in place when results come back.
        adWorker.load();
    }

    public interface AdDismissListener {
        void onDismiss();
    }
}
