/*
 * Ad worker that loads one interstitial ad through the Ks ad SDK, shows it, and passes the SDK's
 * callbacks on to adListener. loadAfterInit starts the request. On an error or an empty result it
 * moves to the next source with loadNext and records a failed load. On success it keeps the first
 * ad, attaches its interaction listener, stores its eCPM and reports onAdLoaded. doShow does
 * nothing until a load has succeeded. The price moves both ways: the SDK's cent value is divided
 * by 100 on load, and doShow multiplies by 100 to send it back as a bid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class InterstitialAdLoader extends BaseAdWorker {

    /**
     * Holds the ad from the most recent successful load. It stays null until then and is replaced
     * on each later success.
     */
    private KsInterstitialAd interstitialAd;

    public InterstitialAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                AdWorkerParams adWorkerParams, String positionRequestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, positionRequestId);

    }


    /**
     * Returns true; the price comes from the ad's getECPM once a load succeeds.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd != null && activity != null) {
            // Only a positive price is sent as a bid. It is multiplied by 100 and cast to int, so
            // 0.75 becomes 75.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                //通知快手当前广告的ecpm值, 类型:int 单位:分
                interstitialAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            // For mutedConfig, 0 keeps the SDK's default sound setting, 1 turns sound off and any
            // other value turns it on.
            int vo = this.mutedConfig;
            if (vo != 0) {
                config.setVideoSoundEnable(vo != 1);
            }
            interstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        //通过反射获取广告信息
        Field mAdTemplateField = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mAdTemplateField.setAccessible(true);
        AdTemplate mAdTemplate = (AdTemplate) mAdTemplateField.get(interstitialAd);
        AdInfo klAdInfo = mAdTemplate != null && mAdTemplate.adInfoList.size() > 0 ? (AdInfo) mAdTemplate.adInfoList.get(0) : null;

        return klAdInfo;
    }

    @Override
    public void loadAfterInit() {
        // Sends the request built by requestBuilder. Results arrive later in the listener below.
        KsAdSDK.getLoadManager().loadInterstitialAd(requestBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // Moves to the next source and records the error code and message as a failed
                // load.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + list);
                // A null or empty list is treated as a failure, the same as onError.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is kept; any others in the list are ignored.
                interstitialAd = list.get(0);
                // Every SDK event is logged. Only click, close, show and skip are passed on to
                // adListener, and each is skipped when adListener is null.
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdClosed() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + i1);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });

                // Converts the SDK's cent value, so 250 becomes a price of 2.5. A value of zero or
                // below leaves the current price unchanged.
                if (interstitialAd.getECPM() > 0) { //如果快手有返回广告的eCPM
                    setCurADSourceEcpmPrice(interstitialAd.getECPM() / 100.0);
                }
                // Fires only after the listener and price are set, so a caller that shows the ad
                // at once already has both.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs the count the SDK passes in.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adNumber);
            }
        });
    }
}
