/*
 * Loads and shows a splash ad through the TTAdSdk ad SDK, reporting each stage to the shared
 * adListener. requestSplashAd builds a slot with buildAdSlot6 and loads it with a 5000 ms timeout.
 * On success it stores the ad, fires onAdLoaded and attaches download and interaction listeners;
 * doShow later puts the ad's view into the banner container. When useIcon is set, setupClickEye
 * hands the ad to a SplashClickEyeController and to the ClickEyeManager singleton, which drive the
 * shrink-to-corner animation after the splash ends. getBidRequestToken builds the same slot, so
 * bidding and loading use the same size rules.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class CsjSplashAdWorker extends BiddingAdWorker {

    /**
     * 穿山甲开屏广告
     */
    private TTSplashAd splashAd;
    /**
     * 控制开屏广告的点睛
     */
    private ClickEyeManager clickEyeManager;

    /**
     * Created only by setupClickEye, so it stays null unless useIcon is set and the context is an
     * Activity; onAdClicked reads its clickEyeView to remove the animated view.
     */
    private SplashClickEyeController clickEyeController;

    /**
     * 是否使用点睛
     */
    private boolean useIcon;

    public CsjSplashAdWorker(Context context,
                             final AdSource adSource,
                             final PositionConfigBean.PositionConfigItem positionConfig,
                             final IAdListener iAdListener,
                             AdWorkerParams adWorkerParams,
                             final String positionId) {
        super(context, adSource, positionConfig, iAdListener, adWorkerParams, positionId);
        // Fixed at construction from the position config; it decides how the slot is built,
        // whether click-eye is set up and whether support is checked on skip or time-over.
        useIcon = positionConfig.isUseIcon();
    }


    @Override
    public void doShow(Activity activity) {
        // 正常开屏显示逻辑
        if (splashAd != null && splashAd.getSplashView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(splashAd.getSplashView());
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field of the loaded ad by reflection, then invokes a no-argument
        // declared method on that object and casts the result to JSONObject; a missing member or
        // an unloaded ad surfaces as a thrown exception for the caller to handle.
        Field mx = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mx.setAccessible(true);
        Object mm = mx.get(splashAd);
        return (JSONObject) mm.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(mm);
    }

    @Override
    public String getBidRequestToken() {
        // Uses the same slot builder as the load request, so the container-size and bid-token
        // rules in buildAdSlot6 also shape the bidding token.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 3);
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    /**
     * 请求开屏广告
     */
    @Override
    public void requestSplashAd() {

        AdSlot adSlot = buildAdSlot6();
        TTAdNative mTTAdNative = createAdNative2();
        // 使用超时时间  5000ms
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // loadNext runs before the failure stat is recorded, so the next ad source is
                // tried whatever happens in the stat and log calls.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onTimeout() {
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Stored first, because setRequestIds, setupClickEye, doShow and getAdObject all
                // read this field.
                splashAd = ad;
                setRequestIds(splashAd.getMediaExtraInfo());
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, StringDecoder.decode(""));
                    // 使用点睛
                    setupClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                }
                // onAdLoaded fires before the download and interaction listeners are attached
                // below, so these must not depend on the listener having reacted yet.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                splashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdWorker.this));
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        //动画点击事件，点击点金蛋后，一定要移除该view
                        if (clickEyeController != null && clickEyeController.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeController.clickEyeView);
                            clickEyeController.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {

                        // Skip and time-over both run the support check, but skip reports
                        // onAdClosed while time-over reports onVideoFinish.
                        CsjSplashAdWorker.this.checkClickEyeSupport();

                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        CsjSplashAdWorker.this.checkClickEyeSupport();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });
            }
        }, 5000);
    }

    /**
     * 使用点睛时检查是否支持点睛，调试模式下不支持则提示
     */
    private void checkClickEyeSupport() {
        // Only relevant when click-eye was requested; the toast appears only in debug mode when
        // the SDK reports no support, while the message is logged in every case.
        if (useIcon) {
            boolean isSupport = TTSplashUtil.isSupportSplashClickEye();
            String msg = StringDecoder.decode("") + isSupport;
            LogUtils.logw(null, msg);
            if (SdkDebugConfig.isDebugMode() && !isSupport) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 构建AdSlot
     */
    private AdSlot buildAdSlot6() {
        AdSlot slot;
        // With click-eye the accepted size starts at 1080x1920, is replaced by the container size
        // once it is laid out (e.g. a measured 720x1280 container is used as is), falls back to
        // the app screen size if unmeasured, and stays 1080x1920 if there is no container.
        if (useIcon) {
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int containerWidth = bannerContainer.getWidth();
                int containerHeight = bannerContainer.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    // 此时bannerContainer的大小是正确的
                    adSlotBuilder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    // 此时bannerContainer的大小信息为空，先使用全屏
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A bid token is attached only when one is set, so a non-bidding load builds a plain
            // slot.
            if (!TextUtils.isEmpty(bidToken)) {
                adSlotBuilder.withBid(bidToken);
            }
            slot = adSlotBuilder.build();
        } else {
            // Without click-eye the base class builds the slot.
            slot = buildAdSlot();
        }
        return slot;
    }

    /**
     * 为开屏广告设置点睛监听，并交给点睛管理器
     */
    private void setupClickEye(TTSplashAd ad, View splashView) {
        // The controller needs an Activity for its window views, so a non-Activity context only
        // logs an error and the ad shows without click-eye.
        if (ad != null && splashView != null) {
            Context context = this.context;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                clickEyeController = new SplashClickEyeController(activity, ad, params.getBannerContainer(),
                        params.isShouldShowTTSplashAnim());
                ad.setSplashClickEyeListener(clickEyeController);
                clickEyeManager = ClickEyeManager.getInstance();
                // The manager keeps the ad, its splash view and the window's decor view for the
                // later attachClickEye call.
                clickEyeManager.setSplashInfo(ad, splashView, activity.getWindow().getDecorView());
                return;
            }
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 穿山甲点睛控制器
     */
    public static class SplashClickEyeController implements ISplashClickEyeListener {

        /**
         * 穿山甲点睛
         */
        @Override
        public boolean isSupportSplashClickEye(boolean support1) {
            // Passes the SDK's support flag to the shared manager and answers false to the SDK.
            ClickEyeManager.getInstance().setClickEyeEnabled(support1);
            return false;
        }

        /**
         * A soft reference lets the Activity be collected while the controller lives; showClickEye
         * checks for a cleared reference before use.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View bannerContainer;

        /**
         * 控制动画点击后view的移除
         */
        private View clickEyeView;
        /**
         * Taken from params.isShouldShowTTSplashAnim; it decides both whether the animation starts
         * and whether the finish callback removes the view.
         */
        private boolean shouldShowAnim;

        public SplashClickEyeController(Activity activity, TTSplashAd splashAd, View bannerContainer,
                                        boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.bannerContainer = bannerContainer;
            this.shouldShowAnim = shouldShowAnim;
        }


        @Override
        public void onSplashClickEyeAnimationStart() {
            if (shouldShowAnim) {
                showClickEye();
            }
        }

        private void showClickEye() {
            if (activityRef.get() != null && splashAd != null && bannerContainer != null) {
                ClickEyeManager mClickEyeManager = ClickEyeManager.getInstance();
                // The content view is passed as both the decor and the target container for the
                // animated view.
                ViewGroup decorView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);

                // The returned view is kept so it can be removed on click or when the animation
                // finishes.
                clickEyeView = mClickEyeManager.attachClickEye(bannerContainer, decorView, decorView, new ClickEyeManager
                        .ClickEyeAnimationCallback() {
                    @Override
                    public void onAnimationFinish() {
                        if (splashAd != null) {
                            // Tells the SDK the click-eye animation has finished.
                            splashAd.splashClickEyeAnimationFinish();
                        }
                    }

                    @Override
                    public void onAnimationProgress(int progress) {
                        // do nothing
                    }
                });
            }
        }


        @Override
        public void onSplashClickEyeAnimationFinish() {
            ClickEyeManager mClickEyeManager = ClickEyeManager.getInstance();
            boolean isClickEyeShowing = mClickEyeManager.isClickEyeShowing();
            // The view is removed only if this controller was allowed to show it and the manager
            // reports it showing; release runs in every case.
            if (shouldShowAnim && isClickEyeShowing) {
                LogUtils.logi(null, StringDecoder.decode(""));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            mClickEyeManager.release();
        }
    }
}
