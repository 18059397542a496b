/*
 * Loads a single native feed ad through the TTAdSdk library for a bidding ad worker. buildAdSlot
 * gives one request description, used both for the bid token and for loadFeedAd. On success, the
 * first ad is wrapped as nativeAdData and the listener is told. A failure or an empty result moves
 * on through loadNext. doShow only renders the wrapped view, so a load must have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BiddingAdWorker {
    private TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
        // Set before any slot is built, so buildAdSlot requests render control by default.
        this.supportRenderControl = true;
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base class is destroyed first; then the ad is released and the reference cleared, so
        // a second destroy does nothing to it.
        TTNativeAd tTNativeAd = this.feedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
            this.feedAd = null;
        }
    }

    private AdSlot buildAdSlot() {
        // Requests one ad with a 640 by 320 image size and orientation value 1; the user ID and
        // media extra come from the base class's reward-callback helpers.
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);
        if (this.supportRenderControl) {
            supportDeepLink.supportRenderControl();
        }
        // The bid token is added only when one is set and non-empty, so the same builder serves
        // both plain and bidding loads.
        if (!TextUtils.isEmpty(this.bidToken)) {
            supportDeepLink.withBid(this.bidToken);
        }
        return supportDeepLink.build();
    }

    /**
     * Reads the advertiser data held in a field of the loaded ad's superclass via reflection.
     */
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a field declared on the ad's direct superclass, then calls a no-argument method on
        // that field's value and casts the result; a null feedAd or any reflection failure
        // propagates as the declared Throwable.
        Field field = this.feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object obj = field.get(this.feedAd);
        return (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode("")).invoke(obj);
    }

    @Override
    public String getBidRequestToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    }

    @Override
    public void loadFeedAd() {
        createAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                LogUtils.logi(TtFeedAdLoader.this.AD_LOG_TAG, StringDecoder.decode("") + TtFeedAdLoader.this.sceneAdId + StringDecoder.decode("") + TtFeedAdLoader.this.positionId + StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                TtFeedAdLoader.this.loadNext();
                TtFeedAdLoader.this.loadFailStat(i + StringDecoder.decode("") + str);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(TtFeedAdLoader.this.AD_LOG_TAG, StringDecoder.decode("") + TtFeedAdLoader.this.sceneAdId + StringDecoder.decode("") + TtFeedAdLoader.this.positionId);
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is kept, matching the single ad the slot asks for.
                    TtFeedAdLoader.this.feedAd = list.get(0);
                    TtFeedAdLoader ttFeedAdLoader = TtFeedAdLoader.this;
                    ttFeedAdLoader.nativeAdData = new TtNativeAdWrapper(ttFeedAdLoader.feedAd, TtFeedAdLoader.this.adListener, TtFeedAdLoader.this);
                    TtFeedAdLoader.this.setRequestIds(list.get(0).getMediaExtraInfo());
                    if (TtFeedAdLoader.this.adListener != null) {
                        TtFeedAdLoader.this.adListener.onAdLoaded();
                        return;
                    }
                    return;
                }
                // A null or empty list counts as no fill and moves on to the next source without
                // recording a failure stat.
                TtFeedAdLoader.this.loadNext();
            }
        });
    }
}
