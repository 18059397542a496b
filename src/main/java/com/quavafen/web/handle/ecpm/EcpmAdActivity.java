/*
 * Shows a reward video ad for the ad id passed in the intent, then possibly a second ad under
 * splashAdId, and ends by posting a signed ecpm result message and finishing. onCreate starts the
 * video load and, in parallel, a review-status check whose answer is cached in static fields and
 * decides whether the second ad is loaded. The video listener fills callbackBean and encryptBean
 * with ecpm and source id. When the video closes, showSplashOrWait either shows the loaded second
 * ad with a countdown or shows a loading animation with a 15 s fallback. reportEcpmResult keeps
 * the higher ecpm, fetches a server timestamp, signs and posts.
 */
package com.quavafen.web.handle.ecpm;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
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
import unnamed.EcpmConfig;
import unnamed.FloatTipWindow;
import unnamed.GlobalFlags;
import unnamed.NetworkTypeChecker;
import unnamed.ProductIds;
import unnamed.RequestSigner;
import unnamed.SceneAdSdk;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;
import unnamed.ToolServiceHub;

/**
 * ecpm 广告弹窗
 */
public class EcpmAdActivity extends AppCompatActivity {

    private static final String             LOG_TAG             = StringDecoder.decode("");
    /**
     * Delay before hideRunnable reports the result while the activity waits on the second ad after
     * the video closed.
     */
    private static final int                TIMEOUT_MS          = 15 * 1000;
    private static final int                ONE_SECOND_MS       = 1000;
    /**
     * 1 * 1500 gives a 1500 ms gap between countdown ticks.
     */
    private static final int                TICK_INTERVAL_MS    = 1 * 1500;
    private              ViewGroup  adContainer;
    private              TextView   titleView;
    private              TextView   countdownView;
    private              LottieAnimationView lottieView;
    private              ImageView  loadingImage;
    private              AdWorker   videoAdWorker;
    private              AdWorker   splashAdWorker;
    private              EcpmConfig ecpmReporter;
    /**
     * This flag and the next two settle the race between the second ad's load result and the video
     * closing: each side checks the other's flag to decide who shows or reports.
     */
    private              boolean    splashAdLoaded;
    private              boolean    splashLoadFailed;
    private              boolean    adClosed;
    /**
     * Shown on each tick and then decremented; once it reaches 0, the tick branch hides the
     * countdown instead.
     */
    private              int        countdownSeconds    = 3;
    private              String     adId;
    /**
     * Static, so it is shared by every instance: once a review fetch succeeds, later activities
     * skip the fetch and reuse adEnabled. A failed fetch leaves it false so the next instance
     * retries.
     */
    private static       boolean    configFetched;
    /**
     * Stays false until a successful fetch reports a non-review state, so the video close handler
     * reports directly instead of waiting.
     */
    private static       boolean    adEnabled;
    /**
     * Signature of the last message posted by this instance, compared against the next one to mark
     * a repeat with code 4.
     */
    private              String     signResult;
    private EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    private EncryptBean      encryptBean = new EncryptBean();
    /**
     * Passed as the code to reportErrorCode when a video finishes.
     */
    private int adType = 5;
    private String countKey = StringDecoder.decode("");
    public  String splashAdId = StringDecoder.decode("");
    /** 倒计时计时器：共 5s，每 1500ms 回调一次 */
    private CountDownTimer countDownTimer = new CountDownTimer(ONE_SECOND_MS * 5, TICK_INTERVAL_MS) {
        @Override
        public void onFinish() {
            // After reportEcpmResult has called finish(), isFinishing() is true, so this guard
            // keeps the timer from posting a second result.
            if (isDestroyed() || isFinishing() || countdownView == null) {
                return;
            }
            reportEcpmResult();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Same guard as onFinish: ticks that arrive after finish() no longer touch the views.
            if (countdownView == null || isDestroyed() || isFinishing()) {
                return;
            }

            if (countdownSeconds > 0) {
                countdownView.setText(String.format(StringDecoder.decode(""), countdownSeconds));
            } else {
                loadingImage.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                countdownView.setVisibility(View.GONE);
                titleView.setText(StringDecoder.decode(""));
            }
            countdownSeconds--;
        }
    };

    /** 兜底隐藏：15s 后无论如何上报结果 */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            reportEcpmResult();
        }
    };

    /**
     * The extra key must match the one read in onCreate, since both come from the same decode
     * call.
     */
    public static void startActivity(Context context, String adId) {
        Intent intent = new Intent(context, EcpmAdActivity.class);
        intent.putExtra(StringDecoder.decode(""), adId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_ad);
        Intent intent = getIntent();
        adId = intent.getStringExtra(StringDecoder.decode(""));
        encryptBean.setAdId(adId);
        ecpmReporter = ToolServiceHub.getInstance().getConfig().getEcpmConfig();
        bindViews();
        loadVideoAd();
        checkAdSwitchAndLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAdWorker != null) {
            videoAdWorker.destroy();
        }
        if (splashAdWorker != null) {
            splashAdWorker.destroy();
        }
    }

    /**
     * Left empty so the back key cannot close the activity; it closes only through the finish()
     * calls in the ad flow.
     */
    @Override
    public void onBackPressed() {
    }

    private void bindViews() {
        adContainer = findViewById(R.id.fl_ad_container);
        titleView = findViewById(R.id.tv_title);
        countdownView = findViewById(R.id.tv_countdown);
        lottieView = findViewById(R.id.lottie_view);
        loadingImage = findViewById(R.id.imageview);
    }

    /**
     * Called from the countdown end, the timeout runnable and several ad callbacks, so it can run
     * more than once. The second ad's ecpm wins ties because of <=. Example: video 12.0, second ad
     * 15.0 gives 15.0 and the second ad's source id; video 15.0, second ad 12.0 keeps the video's
     * values. finish() runs at once, without waiting for the timestamp callback, which then writes
     * to this instance's fields.
     */
    private void reportEcpmResult() {

        if(splashAdWorker!=null&&splashAdWorker.getAdInfo()!=null&&callbackBean.getEcpm()<=splashAdWorker.getAdInfo().getEcpm()){
            callbackBean.setEcpm(splashAdWorker.getAdInfo().getEcpm());
            encryptBean.setSourceId(splashAdWorker.getAdInfo().getSourceId());
            encryptBean.setEcpmSuccess(true);
        }
        new ConfigLoader(Utils.getApp()).fetchServerTime(new IResponse<Long>() {
            @Override
            public void onSuccess(Long ecpm) {
                // The fetched Long is stored as the timestamp inside encryptBean before signing,
                // so each fetch changes what is signed.
                try {
                    encryptBean.setTimestamp(ecpm);
                    encryptBean.setEcpm(callbackBean.getEcpm());

                    String secureKeyId = ToolServiceHub.getInstance().getConfig().getSecureKeyId();
                    String secureKey = ToolServiceHub.getInstance().getConfig().getSecureKey();
                    // Missing credentials make onSuccess return here, so nothing is posted at all
                    // for this call.
                    if(TextUtils.isEmpty(secureKeyId)||TextUtils.isEmpty(secureKey)){
                        LogUtils.loge(StringDecoder.decode(""),StringDecoder.decode(""));
                        return;
                    }
                    // Serialises encryptBean with HTML escaping off and signs that JSON with the
                    // key id and key. Code 0 is set only when signing completes.
                    callbackBean.setSignE(RequestSigner.getInstance().sign(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean),StringDecoder.decode(""), secureKeyId, secureKey));
                    callbackBean.setCode(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // A signature equal to the one from the previous post in this instance marks the
                // message as a repeat with code 4; signResult is null before the first post, so
                // the first one never matches.
                if (callbackBean.getSignE() != null && callbackBean.getSignE().equals(signResult)){
                    LogUtils.loge(StringDecoder.decode(""),StringDecoder.decode(""));
                    callbackBean.setCode(4);
                }

                SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                signResult = callbackBean.getSignE();
            }

            @Override
            public void onFailure(String error, String message) {
                // Timestamp failure posts code 1 without producing a new signature.
                callbackBean.setCode(1);
                callbackBean.setError_message(StringDecoder.decode(""));
                SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }

        });

        finish();
    }

    /**
     * The worker and its listener are built only on the first call; each call then triggers
     * load().
     */
    private void loadVideoAd() {
        if (videoAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            videoAdWorker = new AdWorker(this, new SceneAdRequest(adId), adWorkerParams, new SimpleAdListener() {
                private void finishAfterRetry() {
                    finish();
                }

                private void finishAfterShowFailure() {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (videoAdWorker != null) {
                        videoAdWorker.show(EcpmAdActivity.this);
                        //上报 ecpm
                        if (videoAdWorker.getAdInfo() != null) {
                            double ecpm = videoAdWorker.getAdInfo().getEcpm();
                            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + ecpm);
                            if (ecpmReporter != null) {
                                ecpmReporter.reportEcpm(adId, ecpm);
                            }
                            // When NetworkTypeChecker is enabled and a stored float under the key
                            // differs from the -1.0 sentinel, that stored value replaces the real
                            // ecpm in callbackBean and is shown in a toast. In that branch
                            // ecpmSuccess is not set; ecpmReporter still gets the real value.
                            if (NetworkTypeChecker.isEnabled() && GlobalFlags.getFloat(StringDecoder.decode(""), -1.0F) != -1.0F) {
                                float fmp = GlobalFlags.getFloat(StringDecoder.decode(""), -1.0F);
                                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + fmp);
                                callbackBean.setEcpm(fmp);
                                encryptBean.setSourceId(videoAdWorker.getAdInfo().getSourceId());
                                ToastUtils.showShort(StringDecoder.decode("") + fmp);
                            } else {
                                callbackBean.setEcpm(ecpm);
                                encryptBean.setSourceId(videoAdWorker.getAdInfo().getSourceId());
                                encryptBean.setEcpmSuccess(true);
                            }
                        }
                    }

                }

                @Override
                public void onAdShowed() {
                    if (ToolServiceHub.getInstance().getConfig().isVideoTipEnabled()) {
                        FloatTipWindow.getInstance().showTipWithIcon(StringDecoder.decode(""), R.mipmap.icon_huyi_video_tip_redpacket);
                    }
                }

                @Override
                public void onAdClicked() {
                    if (ecpmReporter != null) {
                        ecpmReporter.reportClick(adId);
                    }
                    // An empty product id stops here. Both known product ids send the same code
                    // 1015 with "1"; any other id sends nothing.
                    String pcode = ToolServiceHub.getInstance().getProductInfo().getPrdId();
                    if (pcode.isEmpty()) {
                        return;
                    }
                    if (pcode.equals(ProductIds.PRD_ID)) {
                        SceneAdSdk.reportErrorCode(1015, String.valueOf(1));
                    } else if (pcode.equals(ProductIds.ALT_PRD_ID)) {
                        SceneAdSdk.reportErrorCode(1015, String.valueOf(1));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    ThreadUtils2.postMainDelayed(() -> {
                        finishAfterRetry();
                    }, 1500);
                    callbackBean.setCode(2);
                    callbackBean.setError_message(message);
                    SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }

                @Override
                public void onVideoFinish() {
                    int count = GlobalFlags.getInt(countKey, 0) + 1;
                    SceneAdSdk.reportErrorCode(adType, "" + count);
                    GlobalFlags.putInt(countKey, count);
                    if (ToolServiceHub.getInstance().getConfig().isVideoTipEnabled()) {
                        FloatTipWindow.getInstance().dismiss();
                    }
                    if (ecpmReporter != null) {
                        ecpmReporter.reportVideoFinish(adId);
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    adClosed = true;
                    if (ecpmReporter != null) {
                        ecpmReporter.reportClose(adId);
                    }
                    if (adEnabled) {
                        showSplashOrWait();
                    } else {
                        reportEcpmResult();
                    }
                }

                @Override
                public void onAdShowFailed() {
                    ThreadUtils2.postMainDelayed(() -> {
                        finishAfterShowFailure();
                    }, 1500);
                    callbackBean.setCode(3);
                    callbackBean.setError_message(StringDecoder.decode(""));
                    SceneAdSdk.postMessage(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
                }
            });
        }
        videoAdWorker.load();
    }

    /**
     * A true review status turns the second ad off (adEnabled = !data). A fetch failure changes
     * neither static field, so this instance treats the second ad as off.
     */
    private void checkAdSwitchAndLoad() {
        if (!configFetched) {
            ConfigLoader configLoader = new ConfigLoader(getApplicationContext());
            configLoader.fetchReviewStatus(new IResponse<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    configFetched = true;
                    adEnabled = !data;
                    if (adEnabled) {
                        loadSplashAd();
                    }
                }

                @Override
                public void onFailure(String error, String message) {

                }

            });

        } else if (adEnabled) {
            loadSplashAd();
        }
    }

    /**
     * Destroys the previous worker before replacing it, so a retry from showSplashOrWait never
     * leaves two workers loading. The listener is attached after construction and before load().
     */
    private void loadSplashAd() {
        if(splashAdWorker != null){
            splashAdWorker.destroy();
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        splashAdWorker = new AdWorker(this, new SceneAdRequest(splashAdId), adWorkerParams);
        splashAdWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                splashAdLoaded = true;
                // 广告加载成功，取消兜底隐藏
                ThreadUtils2.cancelMain(hideRunnable);
                if (adClosed && splashAdWorker != null) {
                    lottieView.cancelAnimation();
                    EcpmAdActivity.this.findViewById(R.id.group_loading).setVisibility(View.GONE);
                    EcpmAdActivity.this.findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    EcpmAdActivity.this.findViewById(R.id.group).setVisibility(View.VISIBLE);
                    splashAdWorker.show(EcpmAdActivity.this);
                    countDownTimer.start();
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                reportEcpmResult();
            }

            @Override
            public void onAdFailed(String msg) {
                splashLoadFailed = true;
                if (adClosed) {
                    // 广告加载失败，取消兜底隐藏
                    ThreadUtils2.cancelMain(hideRunnable);
                    reportEcpmResult();
                }
            }

            @Override
            public void onAdClosed() {
                reportEcpmResult();
            }
        });
        splashAdWorker.load();
    }

    /**
     * If the second ad loaded earlier, it is shown right away with the countdown. Otherwise an
     * earlier failure triggers a reload, the looping Lottie animation plays, and hideRunnable is
     * scheduled: a load result cancels it, and without one it reports after 15000 ms.
     */
    private void showSplashOrWait() {
        if (splashAdLoaded) {
            findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

            findViewById(R.id.group).setVisibility(View.VISIBLE);
            splashAdWorker.show(this);
            countDownTimer.start();
        } else {
            // 广告未加载成功：此前加载失败则重新加载，并显示 loading 等待
            if (splashLoadFailed) {
                loadSplashAd();
            }

            findViewById(R.id.group_loading).setVisibility(View.VISIBLE);
            lottieView.setAnimation(StringDecoder.decode(""));
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setRepeatMode(ValueAnimator.RESTART);
            lottieView.playAnimation();

            // 15秒后如果还没有加载成功或者失败来showSplash则直接上报结果
            ThreadUtils2.postMainDelayed(hideRunnable, TIMEOUT_MS);
        }
    }
}
