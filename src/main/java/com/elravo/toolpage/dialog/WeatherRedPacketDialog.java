/*
 * Shows a full-screen, non-cancelable dialog with an animated claim view and a close button that
 * appears after a three-second timer. Tapping the animation loads a reward ad through an AdWorker.
 * When the ad reports its reward finished, requestOpenReward asks RewardApi for the reward, hides
 * this dialog's window and opens a RewardResultDialog. Callers open the dialog with showForReward,
 * which stores the reward id and a callback. On dismiss, the callback receives resultCode: 1 after
 * a successful reward request and -1 otherwise.
 */
package com.elravo.toolpage.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.RewardResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.utils.StatusBarUtil;
import com.obraren.tool.network.response.IResponse;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.BaseDialog;
import unnamed.RewardApi;
import unnamed.RewardResultDialog;
import unnamed.StringDecoder;

public class WeatherRedPacketDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Seconds left before the close button fades in; the timer task decrements it once per second.
     */
    private int countdown = 3;
    private Timer countdownTimer;
    private View closeBtn;
    private RewardCallback callback;
    /**
     * Passed to the callback on dismiss; it starts at -1 and becomes 1 only in the success branch
     * of requestOpenReward.
     */
    private int resultCode = -1;
    /**
     * Set by a claim tap and cleared when the ad fails or is shown, so taps in between do not load
     * a second ad.
     */
    private boolean rewardRequested;
    private int rewardId;

    public WeatherRedPacketDialog(Context context) {
        super(context, R.style.SceneDialogFullScreen, -1);
        // The back key and outside taps do not close this dialog; the close button does.
        setCancelable(false);
    }


    /**
     * TimerTask.run executes on the Timer's background thread, so the view change is posted to the
     * close button's UI-thread queue instead of touching the view directly.
     */
    private void postFadeInCloseButton() {
        closeBtn.post(this::fadeInCloseButton);
    }

    private void fadeInCloseButton() {
        // Fades from 30% to full opacity over 300 ms while the button becomes visible.
        AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
        fadeIn.setDuration(300);
        closeBtn.setAnimation(fadeIn);
        closeBtn.setVisibility(View.VISIBLE);
    }

    private void setFullScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void loadRewardAd() {

        // A new AdWorker is built on each accepted claim tap and bound to the owner activity.
        AdWorker worker = new AdWorker(getOwnerActivity(), new SceneAdRequest(StringDecoder.decode("")));
        worker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(String msg) {
                rewardRequested = false;
                ToastUtils.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                // If the dialog was dismissed while the ad loaded, the ad is not shown.
                if (!isShowing()) {
                    return;
                }
                // The ad is shown on whichever activity is currently on top, which may differ from
                // the owner activity.
                if (ActivityUtils.getTopActivity() != null) {
                    worker.show(ActivityUtils.getTopActivity());
                }
                rewardRequested = false;
            }

            @Override
            public void onRewardFinish() {
                // Reaching the reward point of the ad triggers the reward request to the server.
                requestOpenReward();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onStimulateSuccess() {

            }
        });
        worker.load();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the countdown if the dialog closes before it reaches zero.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The callback fires after the window is dismissed, with -1 unless a reward request
        // succeeded first.
        if (null != callback) {
            callback.onResult(resultCode);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 领取获得奖励
        if (v.getId() == R.id.lottie_view && !rewardRequested) {
            rewardRequested = true;
            // Claim taps are ignored while rewardRequested is true.
            loadRewardAd();
        } else if (v.getId() == R.id.close_btn) {
            dismiss();
        }
        // Click tracking runs for every click, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.weather_redpacket_dialog_layout, null));
        final LottieAnimationView animationView = findViewById(R.id.lottie_view);
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.playAnimation();
        animationView.setOnClickListener(this);
        TextView rewardMoney = findViewById(R.id.reward_money);
        // If the font asset cannot be loaded, the default typeface stays in place.
        try {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            rewardMoney.setTypeface(tf);
        } catch (Exception ignored) {
        }
        setFullScreen();
        StatusBarUtil.translateDialog(getWindow());
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        countdownTimer = new Timer();
        // The first tick comes after 1000 ms, then one every 1000 ms: countdown goes from 3 to 2,
        // 1 and 0, so at about 3 s the fade-in is posted and the timer cancels itself.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                if (countdown <= 0) {
                    postFadeInCloseButton();
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);
        initExtras();
    }

    private void initExtras() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void requestOpenReward() {
        // Sends the rewardId stored by showForReward; on failure only a toast appears and this
        // dialog stays open.
        RewardApi.getInstance(getContext()).requestReward(rewardId, new IResponse<RewardResultBean>() {
            @Override
            public void onSuccess(RewardResultBean data) {
                resultCode = 1;
                // Hiding the decor view makes this dialog invisible without dismissing it, so its
                // callback waits until the result dialog closes.
                getWindow().getDecorView().setVisibility(View.GONE);
                RewardResultDialog rewardResultDialog = new RewardResultDialog(getOwnerActivity());
                // Closing the result dialog dismisses this one, which then reports resultCode 1.
                rewardResultDialog.setOnDismissListener(dialog -> dismiss());
                rewardResultDialog.showResult(data.getTotalCoin(), data.getCoinValue(), data.getWithdrawLimit());
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtils.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Use this instead of show(): plain show() leaves rewardId at 0 and sets no callback.
     */
    public void showForReward(int rewardId, RewardCallback callback) {
        this.callback = callback;
        this.rewardId = rewardId;
        super.show();
    }

    public interface RewardCallback {

        /**
         * Receives 1 if the reward request succeeded before dismissal, otherwise -1.
         */
        void onResult(int resultCode);

    }
}
