/*
 * Wraps a full-screen video ad from the TTAdSdk library in the BiddingAdWorker lifecycle. loadAd
 * builds an AdSlot from positionId and any bidToken, then requests the ad. On success it stores
 * the ad in fullScreenVideoAd, builds interactionListener to forward show, click, skip, complete
 * and close events to adListener, and reports onAdLoaded; on error it calls loadNext and
 * loadFailStat. doShow depends on both fields that loadAd sets, so it does nothing until a load
 * has succeeded. getBidRequestToken uses the same slot builder, so bidding and loading describe
 * the same placement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoAdAdapter extends BiddingAdWorker {
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * The slot uses a fixed 500 by 500 express size, deep links enabled and orientation 1.
     * bidToken is attached only when it is non-empty, so a load without bidding gets a plain slot.
     */
    private AdSlot buildAdSlot2() {
        AdSlot.Builder night = new AdSlot.Builder().setCodeId(this.positionId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(this.bidToken)) {
            night.withBid(this.bidToken);
        }
        return night.build();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        AdSlot buildAdSlot2 = buildAdSlot2();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot2, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached() {
                // The cache notice is only logged; readiness is reported from
                // onFullScreenVideoAdLoad instead.
                LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, toString() + StringHelper.strH(""));
            }

            @Override
            public void onError(int i, String str) {
                LogUtils.loge(FullScreenVideoAdAdapter.this.AD_LOG_TAG, toString() + StringHelper.strH("") + FullScreenVideoAdAdapter.this.sceneAdId + StringHelper.strH("") + FullScreenVideoAdAdapter.this.positionId + StringHelper.strH("") + i + StringHelper.strH("") + str);
                // loadNext runs before loadFailStat, which records the error code and message
                // joined into one string.
                FullScreenVideoAdAdapter.this.loadNext();
                FullScreenVideoAdAdapter.this.loadFailStat(i + StringHelper.strH("") + str);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, toString() + StringHelper.strH("") + FullScreenVideoAdAdapter.this.sceneAdId + StringHelper.strH("") + FullScreenVideoAdAdapter.this.positionId);
                FullScreenVideoAdAdapter.this.fullScreenVideoAd = tTFullScreenVideoAd;
                // Request ids are taken from the ad's media extra info as soon as it arrives.
                FullScreenVideoAdAdapter.this.setRequestIds(FullScreenVideoAdAdapter.this.fullScreenVideoAd.getMediaExtraInfo());
                FullScreenVideoAdAdapter.this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter.this));
                // The listener is kept in a field so doShow can attach it again before showing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, StringHelper.strH(""));
                        // adListener may be null, so every forwarded event is guarded.
                        if (adListener != null) {
                            // A close reports the reward as finished before reporting the close
                            // itself.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, StringHelper.strH("") + FullScreenVideoAdAdapter.this.sceneAdId + StringHelper.strH("") + FullScreenVideoAdAdapter.this.positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The floating tip text comes from params.getVideoTips, or is empty when
                        // params is null.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, StringHelper.strH(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, StringHelper.strH(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(FullScreenVideoAdAdapter.this.AD_LOG_TAG, StringHelper.strH(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip shown in onAdShow is hidden when the video completes.
                        VideoAdFloatController.getIns(application).hideTip();
                    }
                };
                FullScreenVideoAdAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        // Does nothing when no ad has loaded or activity is null.
        if (this.fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are set again right before the ad is shown
            // with the GAME_GIFT_BONUS scene and no custom scene name.
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String) null);
        }
    }

    // Reads the advertiser details out of the SDK's internal ad object via reflection
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Throws a NullPointerException if no ad has loaded; a missing field or method, or a
        // failed invoke, propagates to the caller.
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringHelper.strH(""));
        // getDeclaredField also finds non-public fields, and setAccessible lets get read them.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.fullScreenVideoAd);
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringHelper.strH(""));
        return (JSONObject) declaredMethod.invoke(obj);
    }

    @Override
    public String getBidRequestToken() {
        // The token is tied to the same AdSlot that loadAd requests; true and 8 are passed through
        // unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
