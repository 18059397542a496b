/*
 * Loads and shows a rewarded video ad through the CSJ mediation SDK on top of
 * BaseCsjMediationLoader. loadAfterInit creates the SDK ad object for positionId and the playback
 * listener, then defers requestRewardAd until the configuration has loaded. The request loads with
 * sound muted. It reports loaded to adListener once the video is cached, or records a failure and
 * hands off to loadNext. doShow plays the ad with the stored listener, which forwards the SDK's
 * playback events to adListener, and destroy releases the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

public class RewardVideoLoader2 extends BaseCsjMediationLoader {

    public static final int LOAD_TIMEOUT_MS = 3000;

    /**
     * Null until loadAfterInit runs, and doShow, requestRewardAd and the show listener all use it.
     */
    private TTRewardAd rewardAd;
    /**
     * Built once in loadAfterInit and passed to the SDK only when doShow is called.
     */
    private TTRewardedAdListener rewardAdListener;


    public RewardVideoLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, positionId);
    }

    /**
     * 加载广告
     */
    private void requestRewardAd() {
        // The video loads muted, and the AdMob app volume is set to 0f.
        TTVideoOption ttVideoOption = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();

        rewardAd.loadRewardAd(createAdSlot(ttVideoOption), new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError error) {
                // The SDK code and message and the third-party code and message are joined into
                // one string, which goes both to the log and to loadFailStat.
                String msg = error.code + StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.thirdSdkErrorCode
                        + StringDecoder.decode("") + error.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + msg);

                loadFailStat(msg);
                // The failure is recorded first, then control passes to the next loader.
                loadNext();
            }
        });
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    /**
     * 广告显示
     */
    @Override
    public void doShow(Activity activity) {
        // Needs loadAfterInit to have run first, because before that rewardAd and rewardAdListener
        // are still null.
        rewardAd.showRewardAd(activity, rewardAdListener);
    }

    @Override
    public void loadAfterInit() {
        rewardAd = new TTRewardAd(context, positionId);
        rewardAdListener = new TTRewardedAdListener() {

            @Override
            public void onVideoError() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onRewardClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardedAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                // The serving network's platform id and rit id are recorded before onAdShowed is
                // sent, so they are already set when the listener is told the ad is showing.
                setSourceAndPlacement(rewardAd.getAdNetworkPlatformId(), rewardAd.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    // A verified reward is reported to the listener as onStimulateSuccess.
                    adListener.onStimulateSuccess();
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
            public void onRewardedAdClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    // On close the listener gets onRewardFinish first, then onAdClosed.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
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

        // The listener is assigned before the deferred request is queued, so it is ready for
        // doShow once the ad has loaded.
        runWhenConfigLoaded(() -> requestRewardAd());
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers destroy being called before loadAfterInit has created the ad.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }
}
