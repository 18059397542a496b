/*
 * Loads and shows a reward video ad through the TTAdNative SDK as a bidding ad worker. load()
 * requests an ad for the slot from buildAdSlot(); on success it stores the ad and its interaction
 * listener in fields that doShow() and getAdvertisersInformation() later read, so a load must
 * succeed first. SDK callbacks are forwarded to adListener when one is set, and the floating tip
 * controller is shown when the ad shows and hidden on completion or video error. Load failures
 * pass to loadNext() and are recorded with loadFailStat().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * @Description： 穿山甲激励视频广告
 */
public class RewardVideoAdWorker3 extends BiddingAdWorker {

    /**
     * Null until onRewardVideoAdLoad runs; doShow skips showing while it is null.
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Built once per successful load and reattached in doShow before each show.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public RewardVideoAdWorker3(Context context, AdSource ad, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params,String mAdId) {
        super(context, ad, position, adListener,params,mAdId);
    }

    @Override
    public void load() {
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAdWorker3.this.toString() + StringFog.decrypt("") + sceneAdId + StringFog.decrypt("") + positionId + StringFog.decrypt("") + i + StringFog.decrypt("") + s);
                // A load failure moves on to the next source, then records the SDK error code and
                // message as the failure reason.
                loadNext();
                loadFailStat(i + StringFog.decrypt("") + s);
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this.toString() + StringFog.decrypt("") + sceneAdId + StringFog.decrypt("") + positionId);
                rewardVideoAd = ad;
                setRequestIds(rewardVideoAd.getMediaExtraInfo());

                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker3.this));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringFog.decrypt("") + sceneAdId + StringFog.decrypt("") + positionId);
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }

                        // Tip text comes from params, or is empty when no params were supplied.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringFog.decrypt(""));
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this.toString() + StringFog.decrypt(""));
                        if (null != adListener) {
                            // Close reports reward finish before close, whether or not
                            // onRewardVerify confirmed a reward.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this.toString() + StringFog.decrypt(""));
                        if (null != adListener) {
                            adListener.onVideoFinish();
                        }

                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this.toString() + StringFog.decrypt("") + sceneAdId + StringFog.decrypt("") + positionId);
                        VideoAdFloatController.getIns(application).hideTip();

                        // A playback error is recorded as a show failure and reported through
                        // onAdShowFailed.
                        showFailStat(StringFog.decrypt(""));
                        if (null != adListener) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        LogUtils.logi(AD_LOG_TAG, StringFog.decrypt(""));
                        // Only a verified reward triggers onStimulateSuccess; a false flag is
                        // logged and otherwise ignored.
                        if (null != adListener && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (null != adListener) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                // Listeners hear onAdLoaded only after the ad and its interaction listener are
                // stored, so a show can follow at once.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }
            // Cache notifications need no action; both overloads are left empty.
            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {

            }
            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    @Override
    public void doShow(Activity ac) {
        if (null != rewardVideoAd && null != ac) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(ac);
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public String getBidRequestToken() {
        // Each call builds a new ad slot to obtain the bidding token from the SDK ad manager.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the loaded ad by reflection, then invokes a no-argument
        // declared method on that field's value and casts the result to JSONObject; before a
        // successful load rewardVideoAd is null and this throws, and any reflection or cast
        // failure also propagates to the caller.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringFog.decrypt(""));
        field.setAccessible(true);
        Object model = field.get(rewardVideoAd);
        Method method = model.getClass().getDeclaredMethod(StringFog.decrypt(""));
        JSONObject result = (JSONObject) method.invoke(model);
        return result;
    }

}
