/*
 * Wraps a RewardVideoAd in the AdWorker2 loading flow: loadAfterInit builds the ad with a callback
 * listener and starts loading, doShow plays it, and biddingECPMLoss reports a lost auction to it.
 * The listener turns each ad callback into the matching IAdListener event, guarding every call
 * against a null listener. A failed load or a failed video download records the failure and calls
 * loadNext instead. The ad counts as loaded only once its video has downloaded, which is also when
 * its eCPM price is stored, if the source has one.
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
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class RewardVideoLoader extends AdWorker2 {
    /**
     * Built in loadAfterInit and read by doShow, onAdShow, onVideoDownloadSuccess and
     * biddingECPMLoss, so it stays null until a load has been started.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context mContext, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener listener, AdWorkerParams params, String posId) {
        super(mContext, adSource, positionConfigItem, listener, params, posId);
    }

    @Override
    public void loadAfterInit() {
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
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
            public void onAdClose(float v) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                // The SDK's error text is appended to the log line and also passed to
                // loadFailStat, then loadNext runs, the same path onVideoDownloadFailed takes.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + s);
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // Once shown, the ad's own eCPM level is sent back to it through biddingSuccess as
                // the winning price.
                if (rewardVideoAd != null) {
                    LogUtils.logd(AD_LOG_TAG,
                            StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + b);
                // onRewardFinish fires for either verification result, while onStimulateSuccess
                // fires only when b is true; with no listener, neither fires.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    if (b) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        adListener.onStimulateSuccess();
                    }
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The level from getECPMLevel is converted by getEcpmPrice and stored only when
                // hasEcpm is true, and this happens before onAdLoaded, so the price is already set
                // when listeners hear of the load.
                if (hasEcpm()) {
                    double ecpm = getEcpmPrice(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, false);

        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.load();
    }

    @Override
    public void doShow(Activity activity) {
        // Nothing is checked here, so calling this before loadAfterInit throws a
        // NullPointerException on the unset field.
        rewardVideoAd.show();
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void biddingECPMLoss(AdLoader winLoader) {
        // The parent's loss handling runs first; the reason from getBiddingFailReason is then
        // logged and passed to biddingFail, which is skipped when no ad was built.
        super.biddingECPMLoss(winLoader);
        if (rewardVideoAd != null) {
            String winSrc = getBiddingFailReason();
            LogUtils.logd(AD_LOG_TAG,
                    StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winSrc);
            rewardVideoAd.biddingFail(winSrc);
        }
    }
}
