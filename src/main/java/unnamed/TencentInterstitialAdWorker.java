/*
 * Wraps the Tencent unified interstitial ad as a full-screen video worker. loadInterstitial needs
 * a host activity. Without one, it logs, moves on to the next source and records a load failure.
 * With one, it builds a listener, creates the ad (passing the extra parameter when it is
 * non-empty) and starts a full-screen load. The ad callbacks update ECPM, set the loaded flag and
 * forward load, show, click, video-finish and close events to the shared ad listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class TencentInterstitialAdWorker extends AbstractRewardVideoAd {

    /**
     * Null until loadInterstitial runs with an activity; doShow, the bidding callbacks and destroy
     * do nothing while it is null.
     */
    private UnifiedInterstitialAD interstitialAd;

    public TencentInterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adType);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the SDK ad object is destroyed only if a load was started.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void doShow(Activity show) {
        if (interstitialAd != null) {
            // A show before any load does nothing; loadSucceed is not consulted here.
            interstitialAd.showFullScreenAD(show);
        }
    }

    @Override
    public void onBiddingWin() {
        // Sends the stored bidPrice to the SDK as the winning price.
        if (this.interstitialAd != null)
            this.interstitialAd.sendWinNotification(bidPrice);
    }

    @Override
    public void onBiddingLoss(String winner, int price) {
        if (this.interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winner
                    + StringDecoder.decode("") + price);
            // Passes the winning competitor's price and name to the SDK after logging the source
            // type, position and bid outcome.
            interstitialAd.sendLossNotification(price, 1, winner);
        }
    }

    @Override
    public void loadInterstitial() {
        // The SDK constructor needs an Activity, so the load is abandoned here. loadNext moves the
        // chain on and loadFailStat records the reason. In debug builds, a toast also shows the
        // scene ad id with the message.
        if (activity == null) {
            String error = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, error);
            loadNext();
            loadFailStat(error);
            if (SceneAdSdk.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // 上报竞价事件
                reportBiddingStat("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                // The failure path matches the missing-activity case: try the next source, then
                // record the error code and message joined into one string.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecoder.decode(""));
                // The ECPM value and level are recorded before loadSucceed is set and onAdLoaded
                // fires, so they are already in place when listeners hear of the load.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Video callbacks are attached only after a successful receipt. They only log,
                // except onVideoComplete, which forwards onVideoFinish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        LogUtils.logi(null, StringDecoder.decode("") + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // The error can be null; then only the prefix is logged.
                        LogUtils.logi(null, StringDecoder.decode("")
                                + (error != null ? StringDecoder.decode("") + error.getErrorMsg()
                                + StringDecoder.decode("") + error.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }
                });
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    // Exposure, rather than opening, is what gets reported as the show event.
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    // A close is reported as reward finish and then ad closed, always in that
                    // order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess() {
                // 模板渲染成功回调
            }

            @Override
            public void onRenderFail() {
                // 模板渲染失败回调
            }
        };
        // A null or empty extraParam uses the three-argument constructor. Otherwise the
        // five-argument form passes null as the fourth argument and extraParam last.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, extraParam);
        }
        // The outcome comes back through onADReceive or onNoAD on the listener built above.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reaches the advertiser data by reflection, through five field reads. The first read uses
        // a field declared two superclasses above the ad's class. The next three use each object's
        // own class, and the last uses the superclass, ending in a JSONObject. A null link fails
        // with NullPointerException at the next getClass call, and the exception leaves through
        // the declared Throwable.
        Object obj = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        obj = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));
        obj = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));
        obj = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(obj, obj.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Reports ECPM support; the value is taken from the ad in onADReceive.
        return true;
    }

    @Override
    public boolean isVideo() {
        // Counts as video, matching the full-screen load and the video callbacks.
        return true;
    }
}
