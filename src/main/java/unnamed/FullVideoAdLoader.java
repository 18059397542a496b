/*
 * Loads and shows one GroMore full-screen video ad and relays the SDK's callbacks to the shared
 * IAdListener. loadAfterInit needs an activity: it creates the TTFullVideoAd and its display
 * listener, then defers the actual request until configuration is loaded. A failed request records
 * a failure stat and moves on with loadNext, while a successful one reports onAdLoaded. doShow
 * relies on both fields built by loadAfterInit, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

/**
 * 穿山甲全屏视频广告加载器（GroMore）
 */
public class FullVideoAdLoader extends BaseCsjMediationLoader {

    /**
     * Both stay null until loadAfterInit passes its activity check; doShow uses them without
     * checking.
     */
    private TTFullVideoAd fullVideoAd;
    private TTFullVideoAdListener fullVideoListener;


    public FullVideoAdLoader(Context context, AdSource adPosition, PositionConfigBean.PositionConfigItem positionConfigItem,
                            IAdListener listener, AdWorkerParams adWorkerParams, String sourceCode) {
        super(context, adPosition, positionConfigItem, listener, adWorkerParams, sourceCode);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad is null if destroy runs before loading or after the missing-activity path.
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Must follow a loadAfterInit that got past its activity check, otherwise fullVideoAd is
        // null here.
        fullVideoAd.showFullAd(activity, fullVideoListener);
    }

    @Override
    public void loadAfterInit() {
        // The SDK ad is built from the activity, so without one the load fails at once: it is
        // logged, the next source is tried, the failure is counted, and a toast is shown only in
        // debug mode.
        if (activity == null) {
            String error = StringDecoder.decode("") + sceneAdId
                    + StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, error);
            loadNext();
            loadFailStat(error);
            if (AdSdkManager.getInstance().isDebug()) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        fullVideoAd = new TTFullVideoAd(activity, portionId);
        fullVideoListener = new TTFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Records the platform and placement ids the ad reports before telling the
                // listener it was shown.
                setSourceAndPlacement(fullVideoAd.getAdNetworkPlatformId(), fullVideoAd.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onFullVideoAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // Playback errors are only logged; the listener hears nothing.
            @Override
            public void onVideoError() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onFullVideoAdClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    // Every close also reports onRewardFinish, whether or not onVideoComplete
                    // fired.
                    adListener.onAdClosed();
                    adListener.onRewardFinish();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        };

        // The request waits until configuration is loaded; the listener above is already in place
        // for doShow.
        runWhenConfigLoaded(() -> requestFullVideoAd());
    }

    private void requestFullVideoAd() {
        fullVideoAd.loadFullAd(createAdSlot(createVideoOption()), new TTFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // Joins the SDK error code and message with the third-party network's code and
                // message into one failure text.
                String message = adError.code + StringDecoder.decode("") + adError.message
                        + StringDecoder.decode("") + adError.thirdSdkErrorCode + StringDecoder.decode("")
                        + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + message);
                loadFailStat(message);
                loadNext();
            }

            @Override
            public void onFullVideoAdLoad() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullVideoCached() {
                // Caching is only logged; onAdLoaded was already sent from onFullVideoAdLoad.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });

    }
}
