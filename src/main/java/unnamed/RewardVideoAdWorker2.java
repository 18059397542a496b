/*
 * Loads and shows a reward video ad from the SDK for one ad position and forwards its callbacks to
 * the shared ad listener. loadAfterInit builds the ad with a callback object, sets the download
 * confirm policy, then loads; doShow plays the loaded ad. A load or video-download failure records
 * a fail stat and then calls loadNext. On a successful video download the ecpm level is converted
 * into the current source price, and on show or a lost bid the SDK is told the bidding outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class RewardVideoAdWorker2 extends AdWorker2 {

    /**
     * Null until loadAfterInit runs; doShow dereferences it without a check, so doShow must follow
     * a load.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker2(Context context, AdSource adStrategy, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adInteractionListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, adStrategy, positionConfigItem, adInteractionListener, adWorkerParams, adType);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // Reports a bidding win at the ad's own ecpm level once it is shown.
                if (rewardVideoAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float progress) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // Both this and onVideoDownloadFailed end the attempt the same way: record the
            // failure, then call loadNext.
            @Override
            public void onAdFailed(String reason) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + reason);
                loadFailStat(reason);
                loadNext();
            }

            // Loading alone does not notify adListener; onAdLoaded is forwarded only after the
            // video download succeeds.
            @Override
            public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The price is set only when isDownloadReady is true, but adListener is told the
                // ad loaded in either case.
                if (isDownloadReady()) {
                    double ecpmPrice = convertEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            // Reward verification is received but nothing is forwarded.
            @Override
            public void onRewardVerify(boolean rewardVerify) {

            }

            @Override
            public void onAdSkip(float percentage) {

                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

        },false);

        // Set before load so it applies to this request.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        rewardVideoAd.load();
    }

    @Override
    public void doShow(Activity activity) {
        rewardVideoAd.show();
    }

    /**
     * Runs the base loss handling first, then reports the fail message to the SDK only if an ad
     * was created.
     */
    @Override
    public void biddingECPMLoss(AdLoader loss) {
        super.biddingECPMLoss(loss);
        if (rewardVideoAd != null) {
            String biddingFailMessage = getBiddingFailMessage();
            rewardVideoAd.biddingFail(biddingFailMessage);
        }
    }
}
