/*
 * Loads and shows one self-rendered native ad from the com.bytedance open ad SDK, with bidding
 * support. buildAdSlot4 describes the request and is shared by getBidRequestToken and loadAd, so
 * the bid token and the later load use the same slot settings. On load, the first returned ad is
 * stored and its media extra info goes to setRequestIds. The ad is then wrapped as nativeAdData
 * before adListener.onAdLoaded fires. doShow defers to renderNativeView, and destroy releases the
 * ad before the parent class cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条自渲染广告
 */
public class TtNativeAdWorker extends BiddingAdWorker {

    private TTNativeAd ttNativeAd;

    public TtNativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    /**
     * Asks for exactly one ad. Once bidToken is non-empty, the slot carries it through withBid;
     * otherwise the slot is a plain request.
     */
    private AdSlot buildAdSlot4() {
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)

                // 默认大图广告尺寸
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        if (!TextUtils.isEmpty(bidToken)) {
            slotBuilder.withBid(bidToken);
        }
        return slotBuilder.build();
    }

    @Override
    public String getBidRequestToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 1);
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot4();

        TTAdNative nativeAd = createAdNative2();
        nativeAd.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                loadNext();

                String msg = errorCode + StringDecoder.decode("") + errorMsg;
                loadFailStat(msg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // Unlike the error path, an empty result has no SDK code or message, so it reports
                // its own failure text.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    String msg = StringDecoder.decode("");
                    loadFailStat(msg);
                    return;
                }

                ttNativeAd = ads.get(0);

                setRequestIds(ttNativeAd.getMediaExtraInfo());

                // The wrapper is built before onAdLoaded fires, so nativeAdData is ready when the
                // listener reacts.
                nativeAdData = new TtNativeAdWrapper(ttNativeAd, adListener, TtNativeAdWorker.this);

                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                // 广告加载成功
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    // 通过反射读取广告主信息
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a private field declared on the superclass of the ad's runtime class. It then
        // calls a declared no-argument method on that value and casts the result to JSONObject. A
        // null ttNativeAd or field value throws NullPointerException, and a missing field or
        // method throws NoSuchFieldException or NoSuchMethodException.
        String matchVars = StringDecoder.decode("");
        Class<?> classA = ttNativeAd.getClass().getSuperclass();
        Field field = classA.getDeclaredField(matchVars);
        field.setAccessible(true);
        Object obj = field.get(ttNativeAd);

        String varB = StringDecoder.decode("");
        Class<?> classB = obj.getClass();
        Method method = classB.getDeclaredMethod(varB);
        Object result = method.invoke(obj);
        return (JSONObject) result;
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public void destroy() {
        // The SDK ad is released before the base-class cleanup; a worker that never loaded goes
        // straight to super.destroy.
        if (null != ttNativeAd) {
            ttNativeAd.destroy();
        }
        super.destroy();

    }
}
