/*
 * Loads a full-screen video ad through KsAdSDK and shows it, turning the SDK's load and playback
 * callbacks into IAdListener events. loadAfterInit keeps the first ad returned in
 * fullScreenVideoAd and records its price, and doShow, the bid price and getAdvertisersInformation
 * all read that field, so a successful load must come first. On any load failure the worker falls
 * back with loadNext and reports the failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter extends BaseAdWorker {

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 快手的全屏视频类
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullScreenVideoAdapter(Context context, AdSource sceneAdSdkAdSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener positionLoadListener, AdWorkerParams adWorkerParams, String adSourceId) {
        super(context, sceneAdSdkAdSource, positionConfigItem, positionLoadListener, adWorkerParams, adSourceId);
    }

    @Override
    public void loadAfterInit() {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadFullScreenVideoAd(createRequestBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // loadNext runs before loadFailStat, so the fallback starts before the failure is
                // recorded.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A null list, an empty list and a null first element all count as failure and
                // take the same path as onError. Only the first ad is ever used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                fullScreenVideoAd = list.get(0);

                // The SDK price is divided by 100 before it is stored, so a getECPM() of 1500
                // becomes 15.0. A price of zero or less leaves the stored price unchanged.
                if (fullScreenVideoAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice((double) fullScreenVideoAd.getECPM() / (double) 100);
                }

                // The listener is told only after fullScreenVideoAd is assigned, so a show started
                // from onAdLoaded finds the ad.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onRequestResult(int adNumber) {
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        // Nothing happens if no ad is loaded, the SDK reports the ad unusable, or no activity is
        // given.
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // Playback is always portrait.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();

        if(curADSourceEcpmPrice!=null && curADSourceEcpmPrice>0){
            // Reverses the load-time division, so a stored 15.0 is sent as a bid of 1500. The cast
            // drops any fraction.
            fullScreenVideoAd.setBidEcpm((int)(curADSourceEcpmPrice*100));
        }
        // Each show attaches a new listener, which replaces any earlier one.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
                if (adListener != null) {
                    // Every dismissal reports reward finish and then close, whether or not the
                    // video played to its end.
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

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Playback errors are only logged and raise no listener event.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The ad counts as shown once the video starts playing.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);

    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // getDeclaredField searches only the ad's own runtime class and not its superclasses. If
        // no ad has loaded, fullScreenVideoAd is null and this throws.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenVideoAd);
    }
}
