/*
 * Loads and shows a draw-feed video ad through TTAdSdk as one bidding ad source. loadAd requests
 * ads asynchronously and stores the first result, wraps it as nativeAdData and tells adListener.
 * An empty list or an error moves on through loadNext and records a failure statistic. doShow must
 * follow a successful load, since it uses the stored ad directly, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.VideoDrawStyle;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class DrawVideoAdWorker extends BiddingAdWorker {

    /**
     * 今日头条请求的广告数据
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawVideoAdWorker(Context context, AdSource adData, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String moduleClickCode) {
        super(context, adData, positionConfigItem, adWorkerListener, adWorkerParams, moduleClickCode);
    }

    @Override
    public String getBidRequestToken() {
        // Built from the same ad slot that loadAd requests, so the bid token matches the later
        // load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    public void loadAd() {
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty result counts as a failure: hand off to the next source, then
                // record the failure.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }

                // Only the first ad is used; any others in the list are ignored.
                drawFeedAd = list.get(0);

                setRequestIds(drawFeedAd.getMediaExtraInfo());

                drawFeedAd.setCanInterruptVideoPlay(true);

                nativeAdData = new TtNativeAdWrapper(drawFeedAd, adListener, DrawVideoAdWorker.this);

                // The listener is optional; the loaded ad stays stored even without it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int i, String s) {
                loadNext();
                // The failure detail joins the error code and message around a fixed separator.
                loadFailStat(i + StringDecoder.decode("") + s);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        // A render the base class already made into VideoDrawStyle is kept. Otherwise a draw style
        // is built only when params supply a banner container.
        INativeAdRender render1 = super.wrapperRender(render);
        if (render1 instanceof VideoDrawStyle) {
            return render1;
        }
        ViewGroup bannerContainer = null;
        if (params == null) {
            bannerContainer = null;
        } else {
            bannerContainer = params.getBannerContainer();
        }
        if (bannerContainer == null) {
            return render1;
        }
        VideoDrawStyle drawStyle = new VideoDrawStyle(application, bannerContainer);
        // The button colors and text color replace the style's defaults only when set; a text
        // color of 0 counts as unset.
        if (params.getDrawVideoBtnColors() != null) {
            drawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        if (params.getDrawVideoBtnTextColor() != 0) {
            drawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }

        return drawStyle;
    }

    @Override
    public void doShow(Activity activity) {
        if (activity != null) {
            // The activity goes to the ad for app-download handling. A null activity skips this
            // step, and rendering still runs.
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    @Override
    public void destroy() {
        // The null check lets destroy run even when no ad ever loaded.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads advertiser details by reflection. A named field two superclasses above the ad's
        // class holds an object, and that object's named no-argument method returns the
        // JSONObject. Any missing member or wrong type surfaces as the declared Throwable.
        Field declaredField = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(drawFeedAd);
        Method infoMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) infoMethod.invoke(fieldValue);
    }
}
