/*
 * Adapts the SDK's RewardVideoAD to the AbstractRewardVideoAd worker contract. loadAd creates the
 * ad with a listener that turns SDK callbacks (load, show, reward, video complete, click, close
 * and error) into IAdListener calls and statistics, and doShow then displays the ad once. Two
 * flags hold the state: isLoaded ignores repeated load callbacks and decides whether an error
 * counts as a show failure or a load failure, and isShow blocks a second display. Bidding results
 * go back to the SDK as win or loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reward
 */
public class RewardVideoWorker extends AbstractRewardVideoAd {
    /**
     * reward 视频广告对象
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * 是否加载成功
     */
    private boolean isLoaded = false;

    /**
     * 是否已经开始显示
     */
    private boolean isShow = false;


    public RewardVideoWorker(Context context, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                             AdWorkerParams adWorkerParams, String requestID) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestID);
    }


    @Override
    public void doShow(Activity activity) {
        // A second call after display has begun only logs a warning and returns.
        if (isShow) {
            LogUtils.logw(null, u1402.ᗴ(""));
            return;
        }

        // Before loadAd has created the ad this does nothing; the SDK's own hasShown flag is also
        // checked, and isShow is set before showAD is called.
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                isShow = true;
                rewardVideoAd.showAD();
            } else {
                LogUtils.logw(null, u1402.ᗴ(""));
            }
        }
    }

    @Override
    public boolean isShow() {
        // Counts as shown if this worker started the display or if the SDK reports that the ad has
        // been shown.
        return this.isShow || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void onBiddingWin() {
        if (rewardVideoAd != null) {
            // Sends the inherited ecpm value to the SDK as the winning price.
            rewardVideoAd.sendWinNotification(ecpm);
        }
    }

    /**
     * 从广点通组件获取广告主信息
     * @return 广告主
     * @throws Throwable
     */
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        //获取广点通组件中的私有属性组件
        Class<? extends RewardVideoAD> aClass = rewardVideoAd.getClass();
        // Walks four levels of private fields through FieldHelp, starting from the ad's
        // grandparent class and then using each holder's own class or superclass, and casts the
        // last value to JSONObject. A null rewardVideoAd, or a null at any step, makes the next
        // getClass() call throw NullPointerException, and a value that is not a JSONObject throws
        // ClassCastException; both reach the caller through throws Throwable.
        Object ADJSONObject = FieldHelp.getField(rewardVideoAd,aClass.getSuperclass().getSuperclass(),u1402.ᗴ(""));
        Object dservious = FieldHelp.getField(ADJSONObject,ADJSONObject.getClass(),u1402.ᗴ(""));
        Object otherJsonObject = FieldHelp.getField(dservious,dservious.getClass().getSuperclass(),u1402.ᗴ(""));
        Object data = FieldHelp.getField(otherJsonObject,otherJsonObject.getClass().getSuperclass(),u1402.ᗴ(""));
        return (JSONObject)data;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void onBiddingLoss(String winnerSourceId, int winnerBidPrice) {
        if (rewardVideoAd != null) {
            LogUtils.logd(AD_LOG_TAG, u1402.ᗴ("") + getSource().getSourceType()
                    + u1402.ᗴ("")
                    + positionId + u1402.ᗴ("")
                    + winnerSourceId
                    + u1402.ᗴ("") + winnerBidPrice);
            // Passes the winner's price, a fixed second argument of 1, and the winner's source id
            // to the SDK.
            rewardVideoAd.sendLossNotification(winnerBidPrice, 1, winnerSourceId);
        }

    }

    @Override
    public void loadAd() {
        RewardVideoADListener rewardVideoAdListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ("") + sceneAdId + u1402.ᗴ("") + positionId);

                // Only the first onADLoad is acted on, so the price update and onAdLoaded fire
                // once even if the callback repeats.
                if (isLoaded) {
                    return;
                }
                isLoaded = true;
                // The ECPM and its level are read from the loaded ad and handed to updateEcpmPrice
                // before loadSucceed is set and listeners are notified.
                updateEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());

                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ(""));
            }

            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ("") + sceneAdId + u1402.ᗴ("") + positionId);

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ("") + sceneAdId + u1402.ᗴ("") + positionId);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ(""));
                // The reward entry is taken from the map and only logged; onStimulateSuccess is
                // called whatever its content.
                Object rewardInfo = map.get(u1402.ᗴ(""));
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + rewardInfo);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, u1402.ᗴ(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ(""));


                if (adListener != null) {
                    // Closing reports reward finish first and then ad closed, to the same
                    // listener.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoWorker.this.toString() + u1402.ᗴ("") + sceneAdId + u1402.ᗴ("") + positionId +
                        u1402.ᗴ("") + (adError != null ? adError.getErrorMsg() : ""));
                // A null AdError is only logged. After a successful load, an error counts as a
                // show failure; before that, the worker reports a bidding stat, records the load
                // failure and calls loadNext to hand over to the next source.
                if (adError != null) {
                    if (isLoaded) {
                        showFailStat(adError.getErrorCode() + u1402.ᗴ("") + adError.getErrorMsg());
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else {
                        reportBiddingStat("", 0, 3);
                        loadFailStat(adError.getErrorCode() + u1402.ᗴ("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
            }
        };
        // The listener must be built before the ad because it is passed in, and the field is
        // assigned before loadAD so that callbacks such as onADLoad can read rewardVideoAd.
        rewardVideoAd = createRewardVideoAD(application, positionId, rewardVideoAdListener, codeId);
        rewardVideoAd.loadAD();
    }

}
