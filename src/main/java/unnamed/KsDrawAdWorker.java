/*
 * Wraps a KsAdSDK draw ad as an ad worker. loadAfterInit requests ads, keeps the first result in
 * drawAd, wires its click and show events to adListener and records its eCPM, then signals
 * onAdLoaded. doShow afterwards adds the ad's view to the banner container from params. An empty
 * result or a load error moves on through loadNext and reports through loadFailStat.
 * getAdvertisersInformation reads the first AdInfo from the ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWorker extends BaseAdWorker {

    /**
     * Set only by a successful load callback. It stays null until then, so doShow does nothing
     * before a load succeeds.
     */
    private KsDrawAd drawAd;

    public KsDrawAdWorker(Context context, AdSource adPosition, PositionConfigBean.PositionConfigItem adPositionItem,
                          IAdListener adListener, AdWorkerParams params, String adManagerId) {
        super(context, adPosition, adPositionItem, adListener, params, adManagerId);
    }

    @Override
    public void doShow(Activity activity) {
        // The parent check keeps the same view from being added a second time, since an Android
        // view can have only one parent.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                // Scales the stored price back by 100 for the SDK, so a stored 12.5 is sent as
                // 1250. The int cast drops any remaining fraction.
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0)
                    drawAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads a non-public field of the SDK's ad object by reflection. A missing field or a null
        // drawAd throws, and the throws clause passes that to the caller.
        Field field =  drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        // Yields null when there is no template or its list is empty; otherwise it yields the
        // first AdInfo.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0){
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public void loadAfterInit() {
        KsAdSDK.getLoadManager().loadDrawAd(createRequestBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first ad is used. A null or empty list, or a null first item, falls
                // through to the next source.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // The listener is attached before onAdLoaded is signalled, so later clicks and
                    // shows reach adListener. The video callbacks only log.
                    drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null)
                                adListener.onAdClicked();
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null)
                                adListener.onAdShowed();
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }

                        @Override
                        public void onVideoPlayError() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        }
                    });
                    // The SDK eCPM is divided by 100.0, so 1250 becomes 12.5. A zero or negative
                    // value leaves the current price unchanged.
                    if (drawAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(drawAd.getECPM() / 100.0);
                    }
                    if (adListener != null)
                        adListener.onAdLoaded();
                } else { //数据为空
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // Errors take the same path as an empty result: try the next source, then record
                // the code and message.
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + msg);
            }

        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
