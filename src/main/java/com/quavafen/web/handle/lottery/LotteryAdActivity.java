/*
 * Runs a rewarded-ad screen: it loads and shows the ad named by the intent's ad id. Once that ad
 * closes, it fetches the server time, signs an EncryptBean holding the ad id, source id and
 * timestamp, and posts a LotteryCallbackBean as JSON through SceneAdSdk.postMessage before
 * finishing. Failures post their own codes instead: 1 for server time, 2 for load, 3 for show and
 * 4 for a repeated signature. When sLotteryMode is set, closing the first ad leads to a second ad
 * with a countdown, and the result goes out when that ad closes, its countdown ends or a 15 s wait
 * runs out. Ad state events from LiveBus pause the waiting toast and hold back showing while a
 * video plays.
 */
package com.quavafen.web.handle.lottery;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.web.R;

import unnamed.ConfigLoader;
import unnamed.FloatTipWindow;
import unnamed.LiveBus;
import unnamed.RequestSigner;
import unnamed.SceneAdSdk;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.ToolServiceHub;

/**
 * Screen state lives in instance fields, so each launch starts with fresh flags, a fresh callback
 * bean and no previous signature.
 */
public class LotteryAdActivity extends AppCompatActivity
{
    private static final String sEmptyText = StringDecoder.decode("");

    private static boolean sReady = false;

    /**
     * Static, so it is shared by every instance; onAdClosed reads it to decide whether a second ad
     * is tried before the result is submitted.
     */
    private static boolean sLotteryMode = false;

    /**
     * Minimum gap between load start and show, and also the pause before finishing after a load or
     * show failure.
     */
    private static final int AD_DELAY_MS = 1500;
    /**
     * Step of countdownTimer; with its 5000 ms total this gives about three ticks.
     */
    private static final int COUNTDOWN_TICK_MS = 1500;
    /**
     * How long the second-ad loading view waits before autoCloseTask submits the result anyway.
     */
    private static final int LOADING_TIMEOUT_MS = 15_000;

    private ViewGroup adContainer;
    private LottieAnimationView lotteryLoadingView;
    private ImageView imageView;
    private LottieAnimationView splashLoadingView;
    private TextView titleView;
    private TextView countdownView;

    /**
     * adWorker serves the first ad and splashAdWorker the optional second one; onDestroy destroys
     * both.
     */
    private AdWorker adWorker;
    private AdWorker splashAdWorker;

    private String adId;
    private boolean isWithdraw;
    /**
     * Set only when the second ad loads; showAdOrFallback uses it to choose between showing that
     * ad now and showing the loading view.
     */
    private boolean adLoaded;
    /**
     * Set when the first ad closes; the second ad's load callbacks act only after this, so an
     * early-loaded second ad waits for showAdOrFallback.
     */
    private boolean adClosed;
    /**
     * Set when the first ad loaded while a video was playing; state 11 then shows it.
     */
    private boolean showAdOnResume;
    private boolean secondAdFailed;
    /**
     * True from the first ad being shown until its video finishes or it closes; while true,
     * loadingTimeoutTask keeps reposting itself.
     */
    private boolean isWaitingAd;
    private long loadStartTime;

    /**
     * Value shown by each countdown tick and decremented after it; once it reaches zero, a tick
     * swaps the image and title instead.
     */
    private int countdownSeconds = 3;
    /**
     * Reused for every message this screen posts, so a field set earlier, such as an error
     * message, stays in later JSON.
     */
    private LotteryCallbackBean callbackBean = new LotteryCallbackBean();
    /**
     * Payload that gets signed: the ad id is set in onCreate, the source id after the ad is shown,
     * and the timestamp from the server.
     */
    private EncryptBean encryptBean = new EncryptBean();
    private int retryCount = 5;
    private String pendingMessage = StringDecoder.decode("");
    /**
     * Signature of this instance's previous post; a new signature equal to it marks the result
     * with code 4.
     */
    private String lastSignE;
    private boolean isVideoPlaying = false;
    /**
     * Records that state 12 paused loadingTimeoutTask, so state 11 can restart it.
     */
    private boolean timeoutPending;

    /**
     * While the ad is awaited, this task shows a toast and reposts itself every 5000 ms. Its first
     * run after isWaitingAd clears cancels any pending copy instead of posting again.
     */
    private final Runnable loadingTimeoutTask = new Runnable()
    {
        @Override
        public void run() {
            if (isWaitingAd) {
                Toast.makeText(LotteryAdActivity.this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                ThreadUtils2.postMainDelayed(this, 5000);
            } else {
                ThreadUtils2.cancelMain(this);
            }
        }
    };

    /**
     * Entry point for the screen; onCreate reads both extras back under the same keys, so the key
     * strings in the two places must stay equal.
     */
    public static void startActivity(Context context, String adId, boolean isWithdraw)
    {
        Intent intent = new Intent(context, LotteryAdActivity.class);
        intent.putExtra(StringDecoder.decode(""), adId);
        intent.putExtra(StringDecoder.decode(""), isWithdraw);
        context.startActivity(intent);
    }

    /**
     * isWithdraw must be read before initViews, which toggles the withdraw decor from it, and
     * initViews must run before loadAd, whose params take adContainer as the banner container.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_lottery_ad);

        adId = getIntent().getStringExtra(StringDecoder.decode(""));
        isWithdraw = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        encryptBean.setAdId(adId);

        initViews();
        loadAd();
        setupExtras();

        registerAdStateListener();
    }

    private void setupExtras()
    {
    }

    private void initViews()
    {
        adContainer = findViewById(R.id.fl_ad_container);
        titleView = findViewById(R.id.tv_title);
        countdownView = findViewById(R.id.tv_countdown);
        splashLoadingView = findViewById(R.id.splash_loading_lottie_view);
        imageView = findViewById(R.id.imageview);

        lotteryLoadingView = findViewById(R.id.lottery_loading_lottie_view);
        lotteryLoadingView.setAnimation(StringDecoder.decode(""));
        // A repeat count of -1 makes the Lottie animation loop without end, restarting each cycle.
        lotteryLoadingView.setRepeatCount(-1);
        lotteryLoadingView.setRepeatMode(ValueAnimator.RESTART);
        lotteryLoadingView.playAnimation();

        // The withdraw flag swaps the loading text for a decor image.
        findViewById(R.id.tv_lottery_loading).setVisibility(isWithdraw ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_lottery_withdraw_decor).setVisibility(isWithdraw ? View.VISIBLE : View.GONE);
    }

    /**
     * The worker and its listener are built once and then reused; each call loads again and
     * restarts the timing that onAdLoaded uses.
     */
    private void loadAd()
    {
        if (adWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(adContainer);
            adWorker = new AdWorker(this, new SceneAdRequest(adId), params, new SimpleAdListener()
            {
                // Starts the repeating waiting toast at once on the main thread and, in withdraw
                // mode, shows a floating tip that onVideoFinish removes.
                @Override
                public void onAdShowed() {
                    isWaitingAd = true;
                    showAdOnResume = false;
                    ThreadUtils2.runOnMainThread(loadingTimeoutTask);

                    if (isWithdraw) {
                        FloatTipWindow.getInstance().showTipWithIcon(StringDecoder.decode(""), R.mipmap.icon_huyi_lottery_video_tip);
                    }
                }

                @Override
                public void onVideoFinish() {
                    isWaitingAd = false;

                    if (isWithdraw) {
                        FloatTipWindow.getInstance().dismiss();
                    }
                }

                @Override
                public void onAdLoaded() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Keeps at least AD_DELAY_MS between the start of loading and showing the ad
                    long delay = System.currentTimeMillis() - loadStartTime > 0
                            ? AD_DELAY_MS - (System.currentTimeMillis() - loadStartTime)
                            : 0;
                    // Example: a load that completes 400 ms after loadStartTime gives 1500 - 400 =
                    // 1100 ms more before showAdWhenReady runs.
                    ThreadUtils2.postMainDelayed(this::showAdWhenReady, delay);
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));

                    isWaitingAd = false;
                    adClosed = true;

                    if (sLotteryMode) {
                        showAdOrFallback();
                    } else {
                        submitLotteryResult();
                    }
                }

                // If a video is playing, showing waits for state 11 through showAdOnResume; the
                // ecpm log and the source id are still taken from the ad info now.
                private void showAdWhenReady() {
                    if (adWorker == null) {
                        return;
                    }

                    if (isVideoPlaying) {
                        showAdOnResume = true;
                    } else {
                        adWorker.show(LotteryAdActivity.this);
                    }

                    if (adWorker.getAdInfo() != null) {
                        double ecpm = adWorker.getAdInfo().getEcpm();
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + ecpm);

                        encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                    }
                }

                // Posts code 2 with the SDK's message at once, then finishes after AD_DELAY_MS
                // without retrying.
                @Override
                public void onAdFailed(String msg) {
                    ThreadUtils2.postMainDelayed(this::finishAfterFailure, AD_DELAY_MS);
                    callbackBean.setCode(2);
                    callbackBean.setError_message(msg);
                    SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }

                // Clears both waiting flags, so the toast task stops and state 11 won't try to
                // show again, then posts code 3 and finishes after the same delay.
                @Override
                public void onAdShowFailed() {
                    isWaitingAd = false;
                    showAdOnResume = false;
                    ThreadUtils2.postMainDelayed(this::finishAfterShowFailure, AD_DELAY_MS);

                    callbackBean.setCode(3);
                    callbackBean.setError_message(StringDecoder.decode(""));
                    SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }

                @Override
                public void onAdClicked() {}

                private void finishAfterFailure() {
                    finish();
                }

                private void finishAfterShowFailure() {
                    finish();
                }
            });
        }

        adWorker.load();
        loadStartTime = System.currentTimeMillis();
    }

    /**
     * Stops the waiting toast, requests the server time and finishes at once; the post happens
     * later in the callback, using the beans this instance holds.
     */
    private void submitLotteryResult()
    {
        ThreadUtils2.cancelMain(loadingTimeoutTask);

        isWaitingAd = false;

        if (adWorker != null && adWorker.getAdInfo() != null) {
            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
        }

        ConfigLoader timeApi = new ConfigLoader(Utils.getApp());
        timeApi.fetchServerTime(new IResponse<Long>()
        {
            @Override
            public void onSuccess(Long result) {
                try {
                    encryptBean.setTimestamp(result);
                    String aesKey = ToolServiceHub.getInstance().getEcpmService().getAesKey();
                    String cpsAppKey = ToolServiceHub.getInstance().getEcpmService().getCpsAppKey();
                    // With an empty AES key or app key nothing is posted at all, so no message
                    // goes out for this ad.
                    if (!TextUtils.isEmpty(aesKey) && !TextUtils.isEmpty(cpsAppKey)) {
                        String jsonString = new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean);
                        String aesSign = RequestSigner.getInstance().sign(jsonString, StringDecoder.decode(""), aesKey, cpsAppKey);
                        callbackBean.setSignE(aesSign);
                        callbackBean.setCode(0);
                    } else {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Compared with this instance's last post, so only a repeat within one screen,
                // such as a second submit from another callback, is caught and reported as code 4.
                if (callbackBean.getSignE().equals(lastSignE)) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    callbackBean.setCode(4);
                }
                SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                lastSignE = callbackBean.getSignE();
            }

            @Override
            public void onFailure(String code, String msg) {
                callbackBean.setCode(1);
                callbackBean.setError_message(StringDecoder.decode(""));
                SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }
        });
        finish();
    }

    /**
     * If the second ad has already loaded, it is shown with the countdown. Otherwise a loading
     * animation plays and autoCloseTask submits after 15 s, unless a second-ad load callback
     * cancels it first.
     */
    private void showAdOrFallback()
    {
        if (adLoaded) {
            findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            findViewById(R.id.group).setVisibility(View.VISIBLE);
            splashAdWorker.show(this);
            countdownTimer.start();
        } else {
            // A failed earlier attempt is replaced by a fresh load; loadSplashAd destroys the old
            // worker first.
            if (secondAdFailed) {
                loadSplashAd();
            }
            findViewById(R.id.group_splash_loading).setVisibility(View.VISIBLE);
            splashLoadingView.setAnimation(StringDecoder.decode(""));
            splashLoadingView.setRepeatCount(-1);
            splashLoadingView.setRepeatMode(ValueAnimator.RESTART);
            splashLoadingView.playAnimation();
            ThreadUtils2.postMainDelayed(autoCloseTask, LOADING_TIMEOUT_MS);
        }
    }

    /**
     * Each callback ends in submitLotteryResult, except a load or a load failure before the first
     * ad closed, which only sets a flag for showAdOrFallback to act on.
     */
    private void loadSplashAd()
    {
        if (splashAdWorker != null) {
            splashAdWorker.destroy();
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        splashAdWorker = new AdWorker(LotteryAdActivity.this, new SceneAdRequest(StringDecoder.decode("")), params);
        splashAdWorker.setAdListener(new SimpleAdListener()
        {
            @Override
            public void onAdLoaded() {
                adLoaded = true;

                // Any load result cancels the 15 s fallback so the result is not submitted twice.
                ThreadUtils2.cancelMain(autoCloseTask);
                // Shows only after the first ad has closed; before that, showAdOrFallback picks
                // the ad up through adLoaded.
                if (adClosed && splashAdWorker != null) {
                    splashLoadingView.cancelAnimation();
                    findViewById(R.id.group_splash_loading).setVisibility(View.GONE);
                    findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    findViewById(R.id.group).setVisibility(View.VISIBLE);

                    splashAdWorker.show(LotteryAdActivity.this);
                    countdownTimer.start();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                secondAdFailed = true;
                // Before the first ad closes, a failure is only remembered, and showAdOrFallback
                // will then reload.
                if (adClosed) {
                    ThreadUtils2.cancelMain(autoCloseTask);
                    submitLotteryResult();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                submitLotteryResult();
            }

            @Override
            public void onAdClosed() {
                submitLotteryResult();
            }
        });
        splashAdWorker.load();
    }

    /**
     * Hides the loading text and enlarges the lottery animation to 192 dp high with 30 dp side
     * padding; the params are set back so the new height is laid out.
     */
    private void adjustLoadingLayout()
    {
        if (lotteryLoadingView != null) {
            findViewById(R.id.tv_lottery_loading).setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = lotteryLoadingView.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.base_dp_192);
            lotteryLoadingView.setPadding(getResources().getDimensionPixelSize(R.dimen.base_dp_30),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.base_dp_30),
                    0);
            lotteryLoadingView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Runs 5000 ms in COUNTDOWN_TICK_MS steps, with ticks near 5000, 3500 and 2000 ms left, so the
     * label shows 3, 2, 1 before onFinish submits the result.
     */
    private CountDownTimer countdownTimer = new CountDownTimer(5000, COUNTDOWN_TICK_MS)
    {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that arrive after finish or destroy are ignored, so no view is touched on a
            // closing screen.
            if (countdownView == null || isDestroyed() || isFinishing()) {
                return;
            }

            if (countdownSeconds > 0) {
                countdownView.setText(String.format(StringDecoder.decode(""), countdownSeconds));
            } else {
                imageView.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                countdownView.setVisibility(View.GONE);
                titleView.setText(StringDecoder.decode(""));
            }
            countdownSeconds--;
        }

        @Override
        public void onFinish() {
            // Skips submitting once the screen is finishing, since another path that already
            // submitted has also finished it.
            if (!isDestroyed() && !isFinishing() && countdownView != null) {
                submitLotteryResult();
            }
        }
    };

    /**
     * Posted only by showAdOrFallback as the 15 s fallback; the second ad's load callbacks cancel
     * it.
     */
    private Runnable autoCloseTask = new Runnable()
    {
        @Override
        public void run() {
            submitLotteryResult();
        }
    };

    /**
     * Left empty so the back key does nothing; the shown code ends the screen only through the
     * finish calls in the failure callbacks and in submitLotteryResult.
     */
    @Override
    public void onBackPressed()
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (splashAdWorker != null) {
            splashAdWorker.destroy();
        }
    }

    /**
     * State 12 marks a video as playing and pauses the waiting toast if an ad is awaited. State 11
     * clears that mark, restarts a paused toast and shows an ad held back by showAdWhenReady;
     * other values change nothing.
     */
    private void onAdStateChanged(Integer state)
    {
        if (state.equals(11)) {
            isVideoPlaying = false;
            if (timeoutPending) {
                timeoutPending = false;
                ThreadUtils2.runOnMainThread(loadingTimeoutTask);
            }
            if (showAdOnResume && adWorker != null) {
                adWorker.show(this);
            }
        } else if (state.equals(12)) {
            isVideoPlaying = true;
            if (isWaitingAd) {
                timeoutPending = true;
                ThreadUtils2.cancelMain(loadingTimeoutTask);
            }
        }
    }

    private void registerAdStateListener()
    {
        // Registered last in onCreate, after the first load has started; events are routed to
        // onAdStateChanged.
        LiveBus.observeInt(null, this::onAdStateChanged);
    }
}
