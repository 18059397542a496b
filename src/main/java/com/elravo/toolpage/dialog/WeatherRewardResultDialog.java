/*
 * Shows a full-screen, non-cancelable dialog with a coin count and a banner ad placed in a
 * container. A close icon fades in after three seconds. The confirm button works in two steps:
 * while the reward is unclaimed it loads a reward ad, and when that ad closes requestRewardCoins
 * asks RewardApi for the reward; once the reward is claimed, the same button dismisses the dialog.
 * showWithCallback supplies the coin value, reward id and callback, and dismiss destroys both ad
 * workers and reports whether the reward was claimed.
 */
package com.elravo.toolpage.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.elravo.toolpage.bean.RewardResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;

import unnamed.BaseDialog;
import unnamed.RewardApi;
import unnamed.StringDecoder;

/**
 * 红包奖励弹框
 */

public class WeatherRewardResultDialog extends BaseDialog implements View.OnClickListener {
    private TextView coinText, rewardText;
    private FrameLayout adContainer;
    private AdWorker bannerAdWorker, rewardAdWorker;
    private ResultCallback resultCallback;
    /**
     * True from the confirm tap that starts an ad load until that ad fails or closes.
     */
    private boolean confirmClicked = false;
    /**
     * Becomes true only on a successful reward request; it decides whether the confirm button
     * loads an ad or dismisses, and it is the value the callback receives.
     */
    private boolean rewardClaimed = false; // 红包是否已经领取了
    private int rewardId;
    /**
     * Written into coinText by onStart; set by showWithCallback and replaced by the server's coin
     * value after a successful claim.
     */
    private int coinValue;
    private ImageView closeIcon;
    /**
     * Used for the ad workers and RewardApi instead of the dialog's context.
     */
    private Activity hostActivity;

    public WeatherRewardResultDialog(@NonNull Activity activity) {
        // The imported R belongs to the ad SDK, so this style comes from there, while the layout
        // and ids below use the fully qualified toolpage R.
        super(activity, R.style.SceneDialogFullScreen, -1);
        hostActivity = activity;
    }

    private void requestRewardCoins() {
        RewardApi.getInstance(hostActivity).requestReward(rewardId, new IResponse<RewardResultBean>() {
            @Override
            public void onSuccess(RewardResultBean data) {
                // Set before the null check, so a success with null data still counts as claimed
                // and switches the button to dismiss.
                rewardClaimed = true;
                rewardText.setText(StringDecoder.decode(""));
                if (data != null) {
                    // coinText is written only in onStart, so this method does not change the
                    // number already shown on the open dialog.
                    coinValue = data.getCoinValue();
                }
            }

            // On failure nothing changes: rewardClaimed stays false, so a later confirm tap loads
            // a new reward ad.
            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }

    private void fadeInCloseIcon() {
        closeIcon.setVisibility(View.VISIBLE);
        // Animates from the icon's current alpha to fully opaque over 600 ms.
        closeIcon.animate().alpha(1f).setDuration(600).start();
    }

    private void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(com.elravo.toolpage.R.layout.dialog_weather_reward_result, null);
        setContentView(rootView);
        coinText = rootView.findViewById(com.elravo.toolpage.R.id.tv_dialog_weather_reward_result_bean);
        rewardText = rootView.findViewById(com.elravo.toolpage.R.id.tv_dialog_weather_reward_result_confirm_btn);
        rewardText.setOnClickListener(this);
        closeIcon = rootView.findViewById(com.elravo.toolpage.R.id.iv_close);
        closeIcon.setOnClickListener(this);
        adContainer = rootView.findViewById(com.elravo.toolpage.R.id.fl_dialog_weather_reward_result_ad_container);
        loadBannerAd();
        try {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            coinText.setTypeface(tf);
        } catch (Exception ignore) {
        }

        // The close icon appears 3000 ms after the views are built.
        closeIcon.postDelayed((this::fadeInCloseIcon), 3000);
    }

    private void loadBannerAd() {
        AdWorkerParams adParams = new AdWorkerParams();
        // The banner renders into adContainer, and closing the banner hides the container.
        adParams.setBannerContainer(adContainer);
        bannerAdWorker = new AdWorker(hostActivity, new SceneAdRequest(StringDecoder.decode("")), adParams);
        bannerAdWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded() {
                // Shown on the top activity if there is one; otherwise the loaded banner is not
                // displayed.
                if (ActivityUtils.getTopActivity() != null) {
                    bannerAdWorker.show(ActivityUtils.getTopActivity());
                }
            }
        });
        bannerAdWorker.load();
    }

    private void loadRewardAd() {
        rewardAdWorker = new AdWorker(hostActivity, new SceneAdRequest(StringDecoder.decode("")));
        rewardAdWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The coin request goes out when the reward ad closes, and confirmClicked is
                // cleared right after, before the request returns.
                requestRewardCoins();
                confirmClicked = false;
            }

            @Override
            public void onAdFailed(String msg) {
                // A failed load re-enables the confirm button and shows a toast.
                confirmClicked = false;
                ToastUtils.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                if (ActivityUtils.getTopActivity() != null) {
                    rewardAdWorker.show(ActivityUtils.getTopActivity());
                }
            }
        });
        rewardAdWorker.load();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both workers are released on dismiss; the reward worker exists only if a confirm tap
        // started an ad.
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        if (rewardAdWorker != null) {
            rewardAdWorker.destroy();
        }
        if (null != resultCallback) {
            // Reports true only if requestRewardCoins succeeded before the dismiss.
            resultCallback.onResult(rewardClaimed);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == com.elravo.toolpage.R.id.tv_dialog_weather_reward_result_confirm_btn) {
            // Taps during an ad load are tracked but do nothing else.
            if (confirmClicked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!rewardClaimed) {
                confirmClicked = true;
                loadRewardAd();
            } else {
                dismiss();
            }

        } else if (v.getId() == com.elravo.toolpage.R.id.iv_close) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor outside taps close this dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        setFullScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The coin text is refreshed from coinValue each time the dialog starts.
        coinText.setText(String.valueOf(coinValue));
    }

    /**
     * Call this instead of show(): value is the coin count displayed on start, and rewardId is
     * sent when the reward is claimed.
     */
    public void showWithCallback(int value, int rewardId, ResultCallback callback) {
        this.coinValue = value;
        this.rewardId = rewardId;
        this.resultCallback = callback;
        super.show();
    }

    public interface ResultCallback {

        /**
         * True if the reward request succeeded before dismissal.
         */
        void onResult(boolean rewardClaimed);

    }
}
