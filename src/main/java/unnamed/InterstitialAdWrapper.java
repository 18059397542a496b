/*
 * Loads and shows an interstitial ad through the ad SDK's unified interstitial API on behalf of
 * the shared ad-source base class. `loadAd` needs an Activity: it builds a listener that forwards
 * click, close, exposure and load events to `adListener`. On a load failure the listener hands
 * over to the next source through `loadNext`. The created ad object is kept in `interstitialAd`,
 * and `doShow`, the bidding notifications, `destroy` and the reflective advertiser lookup all act
 * on it. All of these except the lookup skip the work when no ad has been created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class InterstitialAdWrapper extends AbstractRewardVideoAd {

    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Context context, AdSource platformPosId, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String appId) {
        super(context, platformPosId, positionConfigItem, adListener, adWorkerParams, appId);
    }

    @Override
    public void loadAd() {
        // Without an Activity the SDK ad cannot be built, so the base class is told to move on to
        // the next source. The failure is recorded, and in debug builds it is also shown as a
        // toast.
        if (activity == null) {
            /*---------------------
            只支持传入Activity的场景
            ---------------------*/
            String errorMsg = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);

            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener iListener = new UnifiedInterstitialADListener() {
            /*** 广告被点击时调用*/
            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /*** 广告被关闭时调用*/
            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /*** 离开应用时调用*/
            @Override
            public void onADLeftApplication() {

            }

            /*** 广告打开时调用*/
            @Override
            public void onADOpened() {

            }

            /*** 广告被曝光时调用*/
            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            /*** 视频素材下载完成时调用*/
            @Override
            public void onVideoCached() {

            }

            /*** 渲染失败回调*/
            @Override
            public void onRenderFail() {

            }

            /*** 渲染成功回调*/
            @Override
            public void onRenderSuccess() {

            }

            /*** 广告数据加载成功后，回调此方法*/
            @Override
            public void onADReceive() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The price is read from the loaded ad before `loadSucceed` is set and listeners
                // are told, so anything reacting to `onAdLoaded` already sees the eCPM.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /*** 广告数据加载失败后，回调此方法*/
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorMsg());
                reportBiddingStat("", 0, 3);
                // A failed load hands over to the next source first, then records the SDK error
                // code and message as the failure reason.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };

        /* 有token时使用带token的构造 */
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, iListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, iListener, null, bidToken);
        }
        // Video options are applied before `loadAD` so the request is made with the configured
        // mute setting.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    /**
     * 应用视频配置选项
     */
    private void applyVideoOption() {
        if (interstitialAd != null) {
            boolean mutedConfig = false;
            switch (this.mutedConfig) {
                case 0:
                    // 不设置视频选项
                    return;
                case 1:
                    // 静音播放
                    mutedConfig = true;
                    break;
                case 2:
                    // 有声音播放
                    mutedConfig = false;
                    break;
            }

            VideoOption videoOption = new VideoOption.Builder()
                                      .setAutoPlayMuted(mutedConfig)
                                      .setDetailPageMuted(mutedConfig)
                                      .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd != null) {
            // The mute option is set again right before showing, so the shown ad uses the current
            // `mutedConfig`.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onBiddingWin() {
        if (interstitialAd != null) {
            // Reports the inherited `winPrice` to the SDK; nothing is sent if no ad was created.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onBiddingLoss(String biddingNURL, int price) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + biddingNURL + StringDecoder.decode("") + price);
            interstitialAd.sendLossNotification(price, 1, biddingNURL);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void destroy() {
        // Base-class cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // walks a chain of private fields by reflection down to the advertiser JSON
        Class<?> superclass = interstitialAd.getClass().getSuperclass();
        // The first hop reads the field declared on the grandparent of the ad's runtime class, and
        // the last reads it on the superclass of the item's class. Each other hop uses the
        // object's own class. This must run after `loadAd` has set `interstitialAd`, and any
        // missing field or null link ends in a thrown exception rather than a null result.
        Object unifiedInterstitialADD = FieldHelp.getField(interstitialAd, superclass.getSuperclass(), StringDecoder.decode(""));
        Object interstitialADD = FieldHelp.getField(unifiedInterstitialADD, unifiedInterstitialADD.getClass(), StringDecoder.decode(""));
        Object interstitialADE = FieldHelp.getField(interstitialADD, interstitialADD.getClass(), StringDecoder.decode(""));
        Object interstitialWrapper = FieldHelp.getField(interstitialADE, interstitialADE.getClass(), StringDecoder.decode(""));
        Object interstitialMedia = FieldHelp.getField(interstitialWrapper, interstitialWrapper.getClass(), StringDecoder.decode(""));
        Object productionItem = FieldHelp.getField(interstitialMedia, interstitialMedia.getClass(), StringDecoder.decode(""));
        Object advertisersInformation = FieldHelp.getField(productionItem, productionItem.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) advertisersInformation;
    }
}
