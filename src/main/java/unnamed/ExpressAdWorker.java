/*
 * Loads and shows one template ad from the com.qq.e ad SDK as a reward-video-style worker. loadAd
 * sizes the request to the banner container's width and asks for one ad with muted video. Its
 * listener keeps the first returned view, records that view's eCPM and sets loadSucceed. It
 * forwards load, exposure, click and close events to adListener, and an empty result or an error
 * moves on with loadNext. doShow needs a stored view from a successful load: it renders that view
 * inside a centred FrameLayout added to the banner container. The bidding win and loss notices go
 * through the same stored view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通模板广告
 */
public class ExpressAdWorker extends AbstractRewardVideoAd {

    /**
     * 广告对象
     */
    private NativeExpressADView expressAdView;

    public ExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    public void loadAd() {

        // 加载广告监听
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                String logStr = AD_LOG_TAG;
                LogUtils.logi(logStr, StringDecoder.decode(""));

                // An empty result goes straight to loadNext without a failure stat and leaves
                // expressAdView unchanged.
                if (null == adList || adList.isEmpty()) {
                    loadNext();
                    return;
                }

                // 此接口返回的listAdData 主要用于取出 ecpm 值
                expressAdView = adList.get(0);
                // The bound data may be null; then no eCPM is recorded, but the load still counts
                // as succeeded.
                AdData adData = expressAdView.getBoundData();
                if (adData != null) {
                    updateEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                }
                // Set before notifying the listener, so the flag is already true when onAdLoaded
                // runs.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Render failure and success are only logged; neither reaches adListener.
            @Override
            public void onRenderFail(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError error) {
                String logStr = AD_LOG_TAG;
                LogUtils.logi(logStr, StringDecoder.decode(""));
                // loadNext is called before the failure message is built, so the next source is
                // already requested when loadFailStat records the error code and message.
                reportBiddingStat("", 0, 3);
                loadNext();
                String msg = error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg();
                loadFailStat(msg);
            }
        };

        // Uses the activity as the SDK context when one is set, otherwise the application.
        Context context = activity != null ? activity : application;
        // Default width in dp, kept when the container is missing or not yet measured. A measured
        // container of 1080 px with 24 px padding on each side gives 1032 px, which px2dp turns
        // into 344 dp at a density of 3.
        int width = 320;

        // 有可能拿不到值，例如该高度设置post的同一个runnable中
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            int viewWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // The width is zero before layout, so only a positive width replaces the default.
            if (viewWidth > 0) {
                width = SizeUtils.px2dp(viewWidth);
            }
        }

        NativeExpressAD expressAD;
        // extraParam is passed to the SDK only when it is non-empty, which picks the longer
        // constructor.
        if (TextUtils.isEmpty(extraParam)) {
            expressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener);
        } else {
            expressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), positionId, listener, extraParam);
        }

        //注意设置为静音状态
        expressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build());

        // Requests a single ad; the listener keeps only the first view in any case.
        expressAD.loadAD(1);
    }

    @Override
    public void doShow(Activity activity) {
        // Skips when nothing was loaded or the view already has a parent, so repeated doShow calls
        // never add the same view a second time, which Android's addView would reject.
        if (expressAdView == null || expressAdView.getParent() != null) {
            return;
        }

        if (params == null) {
            return;
        }
        ViewGroup viewGroup = params.getBannerContainer();
        if (viewGroup == null) {
            return;
        }

        // Rendering is requested before the view is attached; its outcome only reaches the logging
        // callbacks.
        expressAdView.render();

        // 创建子视图容器
        FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The wrapper is created with the activity passed to doShow, not the worker's own field.
        FrameLayout rootView = new FrameLayout(activity);
        rootLayoutParams.gravity = Gravity.CENTER;
        viewGroup.addView(rootView, rootLayoutParams);

        FrameLayout.LayoutParams rootLayoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayoutParams2.gravity = Gravity.CENTER;
        rootView.addView(expressAdView, rootLayoutParams2);

        // AdViewHelper receives the wrapper, the ad view and destroyExpressAd, tying the ad's
        // release to that wrapper.
        AdViewHelper.attachDestroyListener(rootView, expressAdView, this::destroyExpressAd);
    }

    private void destroyExpressAd() {
        if (null != expressAdView) {
            expressAdView.destroy();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void onBiddingWin() {
        // Win and loss notices are sent only when an ad view is stored; otherwise they are
        // dropped.
        if (null != expressAdView) {
            expressAdView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onBiddingLoss(String adnId, int maxPrice) {
        if (null != expressAdView) {
            String msg = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + adnId + StringDecoder.decode("") + maxPrice;
            LogUtils.logd(AD_LOG_TAG, msg);
            // Passes the highest competing price, the constant 1 and the competing network id to
            // the SDK.
            expressAdView.sendLossNotification(maxPrice, 1, adnId);
        }
    }

    // 通过反射读取广告主信息
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Walks four private fields by reflection, starting from expressAdView; the last lookup
        // uses the superclass of the third object's class. A null expressAdView, or a null value
        // at any of the first three steps, throws NullPointerException at the next getClass call.
        // Other failures propagate through the throws clause.
        String matchVars = StringDecoder.decode("");
        NativeExpressADView tempVars = expressAdView;
        Class classA = tempVars.getClass();
        Object obj = FieldHelp.getField(tempVars, classA, matchVars);

        String varB = StringDecoder.decode("");
        Class classB = obj.getClass();
        Object obj2 = FieldHelp.getField(obj, classB, varB);

        String varC = StringDecoder.decode("");
        Class classC = obj2.getClass();
        Object obj3 = FieldHelp.getField(obj2, classC, varC);

        String matchVarsB = StringDecoder.decode("");
        Class classD = obj3.getClass();
        Object datObj = FieldHelp.getField(obj3, classD.getSuperclass(), matchVarsB);
        return (JSONObject) datObj;
    }

}
