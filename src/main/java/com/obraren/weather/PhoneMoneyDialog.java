/*
 * Shows a modal reward dialog with give-up, take and close controls, and may load a banner ad into
 * a container inside it. onCreate runs setup in a fixed order. initViews finds the views and
 * builds the SceneAdPath used by the show statistic. bindClickListeners then attaches the
 * handlers, and loadAdIfNeeded sends an ad request that reuses that same path. The give-up and
 * take buttons each notify the ActionListener, save the current time through WeatherPrefs, dismiss
 * the dialog and send a tracking event. The close icon only dismisses.
 */
package com.obraren.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import unnamed.AdGate;
import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder;
import unnamed.BaseDialog;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;

public class PhoneMoneyDialog extends BaseDialog {

    private Button giveUpButton;
    private Button takeButton;

    private FrameLayout adContainer;

    private ImageView iconView;
    private TextView tipsView;

    private ImageView closeButton;

    /**
     * Kept in a field so the onAdLoaded callback can call show on the same worker that issued the
     * load.
     */
    private AdWorker adWorker;
    /**
     * Assigned in initViews and read by both the show statistic and the ad request, so initViews
     * must run before loadAd.
     */
    private SceneAdPath sceneAdPath;
    /**
     * May be null; each button handler checks it before calling.
     */
    private ActionListener listener;
    /**
     * Kept apart from the dialog context because the ad is shown against this Activity; loadAd
     * does nothing when it is null.
     */
    private Activity activity;

    /**
     * Callbacks fired from the two buttons. This dismiss is the listener's own method and only the
     * give-up button calls it; it is separate from the dialog's dismiss.
     */
    public interface ActionListener {

        /**
         * 点击领取按钮
         */
        void onTakeClick();

        void dismiss();

    }

    public PhoneMoneyDialog(Activity activity, ActionListener listener) {
        super(activity, R.layout.phone_money_dialog);
        this.listener = listener;
        this.activity = activity;
    }


    /**
     * Delegates straight to BaseDialog; all three click handlers close the dialog through this
     * method.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        // With outside taps and the back key both disabled, the three buttons are the only way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The order matters: the listeners need the views, and loadAd needs adContainer and
        // sceneAdPath, which are both assigned in initViews.
        initViews();
        bindClickListeners();
        loadAdIfNeeded();
    }

    private void loadAdIfNeeded() {
        // A VIP or ad-free user gets no ad request at all, and the container keeps its layout
        // content.
        boolean isNoAd = AdGate.isVip() || AdGate.isAdFree();
        if (!isNoAd) {
            loadAd(adContainer,StringDecoder.
                    decode(""));
        }
    }

    private void bindClickListeners() {

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing here skips the listener and the timestamp save, unlike the other two
                // buttons.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        giveUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.dismiss();
                }
                // Stores the moment of this choice; the take button stores the same value, so both
                // choices are recorded alike.
                WeatherPrefs.saveLastUpdateTime(AppContextHolder
                        .getInstance()
                        .getContext(), System.currentTimeMillis());
                dismiss();
                AnalyticsTracker.track(StringDecoder
                        .decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTakeClick();
                }
                WeatherPrefs.saveLastUpdateTime(AppContextHolder
                        .getInstance()
                        .getContext(), System.currentTimeMillis());
                dismiss();
                AnalyticsTracker.track(StringDecoder
                        .decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void initViews() {
        giveUpButton = findViewById(R.id.bt_give_up);
        takeButton = findViewById(R.id.bt_take);
        adContainer = findViewById(R.id.fl_ad_container);
        iconView = findViewById(R.id.iv_icon);
        closeButton = findViewById(R.id.iv_close);
        tipsView = findViewById(R.id.tv_tips);

        giveUpButton.setText(StringDecoder
                .decode(""));
        takeButton.setText(StringDecoder
                .decode(""));
        iconView.setImageResource(R.drawable.dialog_weather);
        tipsView.setText(StringDecoder
                .decode(""));
        sceneAdPath = new SceneAdPath(StringDecoder
                .decode(""), StringDecoder
                .decode(""));

        // Reports a show event each time onCreate runs, using the entrance and source held by
        // sceneAdPath.
        StatisticsManager
                .getIns(getContext())
                .uploadActivityShow(
                        sceneAdPath.getActivityEntrance(),
                        sceneAdPath.getActivitySource()
                );
    }

    /**
     * Builds a request from adId and sceneAdPath and renders the banner into container. The ad is
     * shown only from onAdLoaded. A failed load or failed show leaves the container as it was,
     * because those callbacks do nothing.
     */
    private void loadAd(ViewGroup container, String adId) {
        if (activity == null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(container);
        SceneAdRequest sceneAdRequest = new SceneAdRequest(adId, sceneAdPath);
        adWorker = new AdWorker(getContext(), sceneAdRequest, adWorkerParams);
        adWorker.setAdListener(
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Shows the ad against the stored Activity, not the dialog context.
                        adWorker.show(activity);
                    }

                    @Override
                    public void onAdFailed(String message) {

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdShowFailed() {

                    }

                    @Override
                    public void onVideoFinish() {
                        super.onVideoFinish();
                    }
                }
        );
        adWorker.load();
    }
}
