/*
 * Wraps the SDK's UnifiedInterstitialAD full-screen ad as an ad source reported as reward video.
 * loadAd builds an SDK listener, creates the ad against the stored activity and position id,
 * applies the mute option, and starts a full-screen load. The listener then forwards load,
 * exposure, click, video-finish and close events to adListener, and on failure moves to the next
 * source through loadNext. doShow, destroy and the bidding callbacks act only once interstitialAd
 * exists, that is after loadAd has run with an activity. getAdvertisersInformation reads a
 * JSONObject out of the ad's internal fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class GdtInterstitialVideoAd extends AbstractRewardVideoAd {

    /**
     * Stays null until loadAd runs with a non-null activity; each loadAd call replaces it, and
     * most methods check it for null before use.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
    }

    @Override
    public void destroy() {
        // The base class is torn down first; the SDK ad is released only if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd != null) {
            // Does nothing when no ad was created, so calling doShow before a load shows nothing.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as REWARD_VIDEO even though the SDK object is an interstitial ad.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void onBiddingWin() {
        if (interstitialAd != null) {
            // winPrice is inherited from the base class and sent to the SDK as the winning price.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onBiddingLoss(String biddingType, int winPrice) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() + StringCipher.decode("") + positionId + StringCipher.decode("") + biddingType + StringCipher.decode("") + winPrice);
            // Passes the winning price, a fixed code of 1 and the bidding type to the SDK.
            interstitialAd.sendLossNotification(winPrice, 1, biddingType);
        }
    }

    @Override
    public void loadAd() {
        // The SDK ad cannot be built without an activity, so the load fails at once: log, hand
        // over to the next source, record the failure and, in debug builds, show a toast.
        if (this.activity == null) {
            String errorMessage = StringCipher.decode("");

            LogUtils.logi(AD_LOG_TAG, errorMessage);
            loadNext();

            loadFailStat(errorMessage);

            if (AppConfig.getInstance().isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + errorMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringCipher.decode(""));
                // The ECPM price and level can only be read once the ad has arrived, and they are
                // recorded before loadSucceed is set and onAdLoaded fires, so listeners see the
                // price already in place.
                updateEcpmPrice(interstitialAd.getECPM(),  interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after the ad is received and again on each
                // receipt; its callbacks only log, except onVideoComplete, which signals video
                // finish.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        LogUtils.logi(null, StringCipher.decode("") + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringCipher.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // error may be null here; then only the prefix is logged.
                        LogUtils.logi(null, StringCipher.decode("")
                                + (error != null
                                ? StringCipher.decode("")
                                + error.getErrorMsg() + StringCipher.decode("") + error.getErrorCode()
                                : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringCipher.decode(""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringCipher.decode(""));
            }

            @Override
            public void onNoAD(AdError error) {
                // Records a bidding stat with an empty type, price 0 and code 3 before failing
                // over.
                reportBiddingStat("", 0, 3);
                LogUtils.logi(null, StringCipher.decode("") + error.getErrorMsg());
                // loadNext runs before loadFailStat, the same order as the missing-activity path.
                loadNext();
                loadFailStat(error.getErrorCode() + StringCipher.decode("") + error.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringCipher.decode(""));
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringCipher.decode(""));
                // Closing counts as reward completion: onRewardFinish fires before onAdClosed
                // whether or not onVideoComplete was seen.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }
        };

        // The five-argument constructor is used only when an extra position id is set, with null
        // as its fourth argument.
        if (TextUtils.isEmpty(extraPosId)) {
            interstitialAd = new UnifiedInterstitialAD(this.activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(this.activity, positionId,
                    listener, null, extraPosId);
        }
        // Must follow construction because applyVideoOption returns early while interstitialAd is
        // null, and must precede the load call.
        applyVideoOption();

        interstitialAd.loadFullScreenAD();
    }

    // mutedConfig: 0 = not configured, 1 = muted, other values = not muted
    private void applyVideoOption() {
        if (interstitialAd == null || mutedConfig == 0) {
            return;
        }
        // Example: mutedConfig 2 gives muted false, so both autoplay and the detail page play with
        // sound.
        boolean muted = mutedConfig == 1;
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(muted)
                .setDetailPageMuted(muted)
                .build();
        interstitialAd.setVideoOption(option);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The SDK supplies the ECPM in onADReceive, so price calculation is supported.
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Walks a fixed chain of private fields, starting from the grandparent class of the ad
        // object, with each name from StringCipher; the last field is read from the data object's
        // superclass. A null link makes the next getClass call throw, and the method declares
        // Throwable.
        Object adDelegate = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringCipher.decode(""));
        Object adImpl = FieldHelp.getField(adDelegate, adDelegate.getClass(), StringCipher.decode(""));
        Object adCore = FieldHelp.getField(adImpl, adImpl.getClass(), StringCipher.decode(""));
        Object adData = FieldHelp.getField(adCore, adCore.getClass(), StringCipher.decode(""));
        return (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringCipher.decode(""));
    }
}
