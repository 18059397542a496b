/*
 * Adapts the bytedance openadsdk full-screen video ad to the bidding ad-worker framework. loadAd
 * requests an ad for the slot from buildAdSlot. On success it stores the ad, records its request
 * ids, attaches a download listener and an interaction listener that relays show, click, close,
 * completion and skip events to adListener, and then reports onAdLoaded. On error it moves on with
 * loadNext and records the failure. doShow and getAdvertisersInformation depend on the ad stored
 * by a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class FullScreenVideoWorker extends BiddingAdWorker {

    private TTFullScreenVideoAd videoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only this worker's reference is dropped, so doShow becomes a no-op until another load
        // succeeds.
        if (videoAd != null) {
            videoAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Returns without any callback when no ad is loaded or no activity is given.
        if (videoAd != null && activity != null) {
            // Both listeners are set again on every show, with a fresh download listener bound to
            // this worker.
            videoAd.setDownloadListener(new AdDownloadListener(this));
            videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and no custom scene string.
            videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public String getBidRequestToken() {
        // Uses the same slot that loadAd requests, so the token matches what would be loaded; the
        // true and 8 arguments are passed through unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads advertiser data by reflection: a declared field of the loaded ad's class is read,
        // then a declared no-argument method on that field's value is invoked and its result cast
        // to JSONObject. It throws if no ad is loaded or either member is not found, so callers
        // must handle the declared Throwable.
        Field field = videoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object nativeModelObject = field.get(videoAd);
        Method getAdvertisersInformationMethod = nativeModelObject.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) getAdvertisersInformationMethod.invoke(nativeModelObject);
        return jsonObject;
    }

    @Override
    public void loadAd() {
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // The failure is logged first, then the next source is loaded, and last the
                // failure statistic records the code and the message.
                LogUtils.loge(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                loadNext();
                loadFailStat(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                // Storing the ad first makes doShow and getAdvertisersInformation usable, and
                // onAdLoaded fires only after both listeners are attached.
                videoAd = ad;
                // Request ids are taken from the ad's media extra info.
                setRequestIds(videoAd.getMediaExtraInfo());
                videoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoWorker.this));
                // Kept in a field so that doShow can attach the same listener again before
                // showing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the floating tip with the params' video tips, or an empty string
                        // when params is null; onVideoComplete hides it.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Every close reports onRewardFinish before onAdClosed, whether or not
                            // the video completed.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            // Completion notifies the listener before hiding the floating tip.
                            adListener.onVideoFinish();
                        }
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // This cache callback only logs, and the overload that receives the ad does
                // nothing.
                LogUtils.logi(AD_LOG_TAG, toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }

        });
    }

}
