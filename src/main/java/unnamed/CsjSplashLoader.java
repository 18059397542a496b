/*
 * Loads and shows a splash ad through the mediation SDK and passes its events on to the shared
 * IAdListener. loadAfterInit builds a request, creates the TTSplashAd for the activity and
 * position id, attaches the display listener, then loads with a 3000 ms limit. A successful load
 * reports onAdLoaded, while a timeout or failure records a failure stat and moves on via loadNext.
 * doShow draws the loaded ad into the banner container from params, and destroy releases the ad
 * along with the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

/**
 * 穿山甲聚合的开屏广告加载器
 */
public class CsjSplashLoader extends BaseCsjMediationLoader {

    /**
     * Created in loadAfterInit and null until then, so doShow and destroy check it before use.
     */
    private TTSplashAd splashAd;

    /**
     * Time limit in milliseconds handed to loadAd; once it passes, onAdLoadTimeout fires instead
     * of success or failure.
     */
    public static final int SPLASH_TIMEOUT_MS = 3000;

    public CsjSplashLoader(Context context, AdSource sdkAdvert, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, sdkAdvert, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Without params or a container there is nowhere to draw the ad, so a failure is recorded
        // and nothing is shown.
        if (params == null || params.getBannerContainer() == null) {
            loadFailStat(u1402.ᗴ(""));
            LogUtils.loge(AD_LOG_TAG, u1402.ᗴ(""));
            return;
        }
        // If no load has created the ad yet, the call does nothing.
        if (splashAd != null) {
            splashAd.showAd(params.getBannerContainer());
        }
    }

    @Override
    public void loadAfterInit() {

        // TTSplashAd is built from an activity; without one the loader passes on to the next
        // source, records the failure, and shows a toast only in debug mode.
        if (activity == null) {
            String errorMsg = u1402.ᗴ("") + sceneAdId + u1402.ᗴ("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (SceneAdSdk.getInstance().isDebug()) {
                Toast.makeText(context, u1402.ᗴ("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The request asks for 1080 by 1920 images and allows deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(1080, 1920)
                .build();
        splashAd = new TTSplashAd(activity, positionId);
        // Dismiss and skip both map to onAdClosed, so the outer listener sees a close either way.
        splashAd.setTTAdSplashListener(new TTSplashAdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, u1402.ᗴ(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                LogUtils.logi(AD_LOG_TAG, u1402.ᗴ(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, u1402.ᗴ(""));
                // Records which network and placement served the ad, read from the ad at the
                // moment it is shown.
                setSourceAndPlacement(splashAd.getAdNetworkPlatformId(), splashAd.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdSkip() {
                LogUtils.logi(AD_LOG_TAG, u1402.ᗴ(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        splashAd.loadAd(adSlot, new TTSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                String errorMsg = u1402.ᗴ("");
                LogUtils.loge(AD_LOG_TAG, u1402.ᗴ("") + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // The message joins the SDK's own error code and message with the third-party
                // network's code and message.
                String errorMsg = adError.code + u1402.ᗴ("") + adError.message + u1402.ᗴ("") + adError.thirdSdkErrorCode + u1402.ᗴ("") + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, u1402.ᗴ("") + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // Success only notifies onAdLoaded; the ad appears only when doShow is later
                // called.
                LogUtils.logi(AD_LOG_TAG, u1402.ᗴ(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, SPLASH_TIMEOUT_MS);
    }
}
