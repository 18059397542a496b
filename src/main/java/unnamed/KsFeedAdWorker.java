/*
 * Loads one feed ad from the ad SDK, forwards its click, show and dislike events to the worker's
 * IAdListener, and adds its view to the banner container on show. loadAfterInit must run first,
 * because only a successful load sets feedAd and the eCPM price that doShow and
 * getAdvertisersInformation then read. On a load error or an empty result it hands off to the next
 * source through loadNext and records the failure with loadFailStat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdWorker extends BaseAdWorker {
    private KsFeedAd feedAd;

    public KsFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adType) {
        super(context, adSource, positionConfigItem, adListener, params, adType);
    }

    @Override
    public void loadAfterInit() {
        // The scene asks for a single ad and takes the banner container's width when one exists; a
        // width of 0, as getWidth returns before layout, leaves the SDK's default size.
        KsScene.Builder builder = createScene();
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        KsScene sceneData = builder.build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(sceneData, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // Moving to the next source comes before the failure statistic, so the fallback
                // load starts without waiting on the logging call.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // Only the first ad is used; a null list, an empty list or a null first entry are
                // all treated as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    feedAd.setVideoSoundEnable(false);
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            // A dislike is reported to the listener as a close of the ad.
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    // The SDK eCPM is divided by 100 for the worker's price, e.g. 2500 becomes
                    // 25.0; a zero or negative eCPM leaves the price unset, and doShow multiplies
                    // by 100 again.
                    if (feedAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(feedAd.getECPM() / 100.0);
                    }
                    // onAdLoaded is only signalled after the interaction listener and price are in
                    // place, so a listener that shows at once sees both.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        // A view that already has a parent is skipped, since ViewGroup.addView rejects a child
        // that already has one; with no activity or no loaded ad nothing is shown.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                    // Converts the stored price back to SDK units, e.g. 25.0 becomes a bid of
                    // 2500; the int cast drops any fraction below one unit.
                    feedAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // reads the ad info held by the feed ad through reflection
        String decode = StringDecoder.decode("");
        // getDeclaredField only searches the runtime class of feedAd, not its superclasses, and
        // throws if the field is absent; that exception, like a missing loaded ad, reaches the
        // caller through throws Throwable.
        Field adInfoField = feedAd.getClass().getDeclaredField(decode);
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(feedAd);
    }
}
