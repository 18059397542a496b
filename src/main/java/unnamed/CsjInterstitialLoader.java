/*
 * Loads and shows one mediated interstitial ad for a configured position, and turns the ad SDK's
 * callbacks into IAdListener events. loadAfterInit builds the TTInterstitialAd and its show, click
 * and close listener, then hands requestAd on; requestAd sizes an AdSlot from the screen width and
 * starts the load. A finished load does not notify at once: it posts to RetryHandler, which checks
 * isReady and keeps rechecking every 500 ms, calling onAdLoaded only when the ad is ready. A
 * failed load records the reason and moves on with loadNext, and destroy releases the ad and
 * cancels any pending check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

import java.lang.ref.WeakReference;

public class CsjInterstitialLoader extends BaseCsjMediationLoader {

    // 穿山甲插屏广告
    private TTInterstitialAd ad;

    /**
     * Created during construction, so the no-argument Handler binds to the Looper of the
     * constructing thread and throws if that thread has none; destroy sets it to null, which is
     * why the loader checks it before each use.
     */
    private RetryHandler retryHandler = new RetryHandler(this);

    /**
     * 广告展示类型ID
     */
    private int adStyleType;
    /**
     * 广告图片尺寸样式
     */
    private int imageStyle;


    public CsjInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);

        // 1 when the position is set to use a module, otherwise 2; passed unchanged to
        // AdSlot.setAdStyleType.
        this.adStyleType = positionConfigItem.isUseModule() ? 1 : 2;
        this.imageStyle = positionConfigItem.getAdStyle();
    }

    @Override
    public void loadAfterInit() {
        // ᯟ is the first argument of the TTInterstitialAd constructor below; when it is null the
        // load ends here, loadNext tries the next source, the failure is recorded, and a Toast
        // appears only when the runtime config is in debug.
        if (ᯟ == null) {
            String errMsg = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, errMsg);
            loadNext();
            loadFailStat(errMsg);

            if (SdkRuntime.getConfig().isDebug()) {
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // 创建插屏广告对象
        ad = new TTInterstitialAd(ᯟ, positionId);
        // 设置广告监听回调
        ad.setTTAdInterstitialListener(new TTInterstitialAdListener() {

            @Override
            public void onAdLeftApplication() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdOpened() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onInterstitialAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // ⵄ receives the ad's network platform id and rit id before the listener hears
                // onAdShowed.
                ⵄ(ad.getAdNetworkPlatformId(), ad.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });

        // 请求广告
        ࠑ(this::requestAd);
    }

    /**
     * Returns the second size passed to setImageAdSize, dividing before multiplying so integer
     * division truncates first: width 972 gives 972 for style 52, 3*486=1458 for 53 and 2*324=648
     * for 54, and width 971 gives 1455 for 53; any other style gives 0.
     */
    private int getImageSize(int screenWidth) {
        int adImgSize = 0;
        switch (imageStyle) {
            case 52: {
                adImgSize = screenWidth;
                break;
            }

            case 53: {
                adImgSize = 3 * (screenWidth / 2);
                break;
            }

            case 54: {
                adImgSize = 2 * (screenWidth / 3);
                break;
            }

            default:
        }

        return adImgSize;
    }

    private void requestAd() {
        // 90% of the display width in pixels, truncated: a 1080-pixel display gives 972.
        final int width = (int) (SdkRuntime.getApplicationContext().getResources().getDisplayMetrics().widthPixels * 0.9f);
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setAdStyleType(adStyleType)
                .setImageAdSize(width, getImageSize(width))
                .build();

        ad.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            // A finished load is not reported as loaded here; the immediate message makes
            // RetryHandler check isReady, so onAdLoaded waits until the ad is ready.
            @Override
            public void onInterstitialLoad() {
                // 重试机制
                if (retryHandler != null) {
                    RetryHandler.postRetry(retryHandler);
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Joins the mediation error code and message with the third-party SDK's code and
                // message; the reason is recorded before loadNext moves on.
                String reason = adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("") +
                        adError.thirdSdkErrorCode + StringDecoder.decode("") + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + reason);
                loadFailStat(reason);
                loadNext();
            }
        });
    }

    /**
     * Called only from RetryHandler after hasReadyAd holds.
     */
    private void notifyLoaded() {
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private boolean hasReadyAd() {
        return ad != null && ad.isReady();
    }

    @Override
    public void doShow(Activity activity) {
        // When the ad is not ready, nothing is shown; a delayed check is queued that later calls
        // onAdLoaded once the ad becomes ready.
        if (hasReadyAd()) {
            ad.showAd(activity);
        } else {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));

            if (retryHandler != null) {
                RetryHandler.scheduleRetry(retryHandler);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if (ad != null) {
            ad.destroy();
        }

        // Removing pending messages stops the check loop, and the null field makes later load
        // callbacks and doShow skip posting.
        if (retryHandler != null) {
            RetryHandler.cancelRetry(retryHandler);
            retryHandler = null;
        }
    }

    /**
     * Runs the readiness check with a single message type; the loader is held through a
     * WeakReference so queued messages do not keep it alive, and the static methods only delegate
     * to the private ones.
     */
    public static final class RetryHandler extends Handler {

        public static final int MSG_RETRY = 1;
        public static final int RETRY_DELAY_MS = 500;
        private WeakReference<CsjInterstitialLoader> ownerRef;

        public RetryHandler(CsjInterstitialLoader loader) {
            this.ownerRef = new WeakReference<>(loader);
        }

        public static void cancelRetry(RetryHandler r) {
            r.removeRetryMessages();
        }

        public static void scheduleRetry(RetryHandler r) {
            r.scheduleDelayedRetry();
        }

        public static void postRetry(RetryHandler r) {
            r.postRetryNow();
        }

        private void scheduleDelayedRetry() {
            LogUtils.loge(null, StringDecoder.decode(""));
            sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);
        }

        private void postRetryNow() {
            sendEmptyMessage(MSG_RETRY);
        }

        private void removeRetryMessages() {
            removeMessages(MSG_RETRY);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            CsjInterstitialLoader loader = ownerRef.get();
            // If the loader has been garbage collected, the loop ends without rescheduling.
            if (loader == null) {
                return;
            }
            // A ready ad ends the loop with one notification; otherwise the check repeats 500 ms
            // later with no attempt limit, until destroy removes the message or the loader is
            // collected.
            if (loader.hasReadyAd()) {
                loader.notifyLoaded();
            } else {
                scheduleDelayedRetry();
            }
        }
    }
}
