/*
 * Adapts the SDK's SplashAD to this ad-worker lifecycle. fetchAd builds a SplashAD, passing the
 * bidding token when one exists, and only fetches. The SDK's onADLoaded then records eCPM, sets
 * adLoaded and reports the load. A later doShow renders the ad into the banner container from
 * params, but only when that container is attached and the activity is alive. SDK callbacks are
 * mapped to IAdListener events, and adLoaded decides whether a no-ad callback counts as a load
 * failure, which moves on to loadNext, or a show failure. Bidding results are forwarded to the
 * SDK, and getAdvertisersInformation digs advertiser data out of SDK internals by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class SplashAdWorker extends AbstractRewardVideoAd {

    /**
     * Assigned in fetchAd; showSplash and getAdvertisersInformation use it without a null check.
     */
    private SplashAD splashAd;
    /**
     * Set by onADLoaded; afterwards an onNoAD is treated as a show failure instead of a load
     * failure.
     */
    private boolean adLoaded;
    /**
     * Keeps onVideoFinish to at most one call per worker.
     */
    private boolean videoFinished;

    public SplashAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adRequestId){
        super(context, source, positionConfigItem, adListener, params, adRequestId);
    }

    @Override
    public void doShow(Activity activity) {
        showSplash(activity);
    }

    /**
     * 展示开屏广告。容器不能为空且需已附加到窗口，Activity 不能已结束
     */
    private void showSplash(Activity activity) {
        boolean nonContainer = params == null || params.getBannerContainer() == null;
        boolean nonActivity = activity == null || activity.isFinishing();
        // The !nonContainer check short-circuits, so getBannerContainer is never dereferenced when
        // params or the container is null.
        boolean hasBindWindow = !nonContainer && params.getBannerContainer().isAttachedToWindow();
        hasBindWindow = hasBindWindow && !nonActivity;
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + hasBindWindow);
        if (hasBindWindow) {
            splashAd.showAd(params.getBannerContainer());
        }else {
            // When there is no attached container or live activity, the ad is not shown; the
            // listener and stats both get a show failure.
            LogUtils.loge(null, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            showFailStat(StringDecoder.decode(""));
        }
    }

    /**
     * 通过反射逐层读取 SDK 内部字段，得到广告主信息
     */
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // The chain starts at the grandparent class of the SplashAD runtime class. Each later step
        // reads from the runtime class of the previous value, and the last step reads from that
        // value's superclass. A null at any step makes the next getClass() throw
        // NullPointerException, which propagates.
        Object advertiserInfo = FieldHelp.getField(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object advertiserInfo2 = FieldHelp.getField(advertiserInfo, advertiserInfo.getClass(), StringDecoder.decode(""));
        Object advertiserInfo3 = FieldHelp.getField(advertiserInfo2, advertiserInfo2.getClass(), StringDecoder.decode(""));
        Object advertiserInfo4 = FieldHelp.getField(advertiserInfo3, advertiserInfo3.getClass(), StringDecoder.decode(""));
        Object advertiserInfo5 = FieldHelp.getField(advertiserInfo4, advertiserInfo4.getClass().getSuperclass(), StringDecoder.decode(""));
        // A non-JSONObject result throws ClassCastException.
        return (JSONObject) advertiserInfo5;
    }

    @Override
    public void onBiddingWin() {
        if (splashAd != null) {
            // Sends the inherited biddingEcpm only if an ad was created.
            splashAd.sendWinNotification(biddingEcpm);
        }
    }

    @Override
    public void onBiddingLoss(String lossCode, int ecpm) {
        if (splashAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossCode
                    + StringDecoder.decode("") + ecpm);
            splashAd.sendLossNotification(ecpm, 1, lossCode);
        }
    }

    @Override
    public void fetchAd() {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Code 500 and an empty message are used when the SDK gives no AdError.
                int code = 500;
                String errMsg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code
                        + StringDecoder.decode("") + errMsg);
                loadSucceed = false;
                // After a successful load this is a show failure. Before one, it is a load
                // failure: stats are reported and loadNext hands over to the next source.
                if (adLoaded) {
                    if (SplashAdWorker.this.adListener != null) {
                        SplashAdWorker.this.adListener.onAdShowFailed();
                    }
                    showFailStat(code + StringDecoder.decode("") + errMsg);
                } else {
                    reportBiddingStat("", 0, 3);
                    loadFailStat(code + StringDecoder.decode("") + errMsg);
                    loadNext();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long l) {
                // A tick of 900 or less counts as the end of playback. For example, ticks 3000,
                // 1500 and 800 fire onVideoFinish once, at 800. With no listener the flag stays
                // unset.
                if (l <= 900 && SplashAdWorker.this.adListener != null && !videoFinished) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + l);
                    SplashAdWorker.this.adListener.onVideoFinish();
                    videoFinished = true;
                }
            }

            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADLoaded(long l) {
                // The price is recorded before onAdLoaded, so it is in place when the listener is
                // told.
                updateEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                if (SplashAdWorker.this.adListener != null) {
                    SplashAdWorker.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        };

        // Both constructors receive the same 5000 argument; only the bidding token differs.
        if (TextUtils.isEmpty(biddingToken)) {
            splashAd = new SplashAD(context, getPositionId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), adListener, 5000, biddingToken);
        }
        // Loads without displaying; display happens later through doShow and showAd.
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // eCPM is available because onADLoaded reads it from the SDK.
        return true;
    }
}
