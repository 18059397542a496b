/*
 * Loads and shows a Baidu splash ad for one position and feeds its lifecycle into the inherited
 * ad-worker flow. loadAfterInit builds request parameters from the screen size, creates the
 * SplashAd with a listener and starts loading. The listener forwards dismiss, show and click
 * events to adListener, stores an eCPM price when the ad is cached, and on failure records the
 * reason and calls loadNext. Bid results go back to the SDK: a win when the ad is presented, a
 * loss through biddingECPMLoss. doShow uses splashAd without a null check, so it must run after
 * loadAfterInit has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class BaiduSplashLoader extends AdWorker2 {

    /**
     * Assigned only in loadAfterInit and null before that; destroy and biddingECPMLoss check it,
     * but doShow does not.
     */
    private SplashAd splashAd;


    public BaiduSplashLoader(Context context,AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,IAdListener adListener,AdWorkerParams adWorkerParams, String positionId) {
        super(context,adSource, positionConfigItem, adListener,adWorkerParams, positionId);
    }


    @Override
    public void doShow(Activity activity) {
        // With no container the splash view has nowhere to attach, so the problem is logged and
        // toasted and nothing is shown.
        if (params.getBannerContainer() == null) {
            String message = StringDecoder.decode("");
            LogUtils.loge(AD_LOG_TAG, message);
            debugToast(message);
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    @Override
    public void biddingECPMLoss(AdLoader channelLossStatisticLoader) {
        super.biddingECPMLoss(channelLossStatisticLoader);

        // A loss can arrive before any SDK object exists; only an existing splashAd is told the
        // reason from getBiddingFailReason.
        if (splashAd != null) {
            String bidFail = getBiddingFailReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + bidFail);
            splashAd.biddingFail(bidFail);
        }
    }

    @Override
    public void loadAfterInit() {
        // Height and width are the screen size in dp taken from the current configuration, not
        // pixel values.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // The SDK object gets the application context rather than the context passed to the
        // constructor.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {

            @Override
            public void onAdDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + s);
                // The failure is recorded before loadNext is called, so the statistic is sent even
                // if the next load starts at once.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + splashAd.getECPMLevel());
                    // Bid success is reported with the SDK's own eCPM level at the moment the ad
                    // appears.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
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
            public void onAdCacheSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // A price is stored only when hasValidEcpm passes, but onAdLoaded is sent to
                // adListener in both cases.
                if (hasValidEcpm()) {
                    double ecpm = toEcpmPrice(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // A cache failure is ignored here; only onAdFailed drives the failure path.
            @Override
            public void onAdCacheFailed() {
                //忽略
            }

            @Override
            public void onADLoaded() {

            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
        // Loading starts only after the listener is attached, so no callback is missed.
        splashAd.load();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

}
