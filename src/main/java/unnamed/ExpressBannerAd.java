/*
 * Loads one express banner through the openadsdk API and puts its view into the banner container
 * from the worker params. loadAd builds an AdSlot and, on load, keeps the first ad, installs an
 * interaction listener and renders it. Render success is what reports onAdLoaded; load errors and
 * render failures move on through loadNext. doShow later reattaches that same listener and adds
 * the view, and onDestroy releases the ad. getBidRequestToken uses the same slot builder, so the
 * width rule applies to bidding as well.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends BiddingAdWorker {

    private TTNativeExpressAd expressAd;

    /**
     * Height handed to setExpressViewAcceptedSize; public and 0 unless assigned elsewhere.
     */
    public int expressHeight = 0;
    /**
     * Built in the load callback and reused by doShow, so loading and showing share one set of
     * handlers.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    public ExpressBannerAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String agentName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, agentName);
    }

    /**
     * 创建广告位请求参数
     * 横幅渲染宽度取横幅容器宽度，取不到时默认320
     */
    private AdSlot buildAdSlot3() {
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup adLayout = params.getBannerContainer();
            // Usable width is the container width minus horizontal padding, converted to dp; for
            // example 1080 px minus 2 × 30 px gives 1020 px. A container not yet laid out yields 0
            // or less and falls back to 320.
            width = adLayout.getWidth() - adLayout.getPaddingLeft() - adLayout.getPaddingRight();
            if (width > 0) {
                width = PxUtils.px2dip(width);
            } else {
                width = 320;
            }
        }

        AdSlot.Builder adBuilder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight).setImageAcceptedSize(640, 320);
        // The bid token is attached only when non-empty, so a load without bidding sends a plain
        // slot.
        if (!TextUtils.isEmpty(bidToken)) {
            adBuilder.withBid(bidToken);
        }
        return adBuilder.build();
    }


    @Override
    public void doShow(Activity activity) {
        // Shows only when an ad is loaded, its view has no parent yet, and a container exists; a
        // second call after the view was added does nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
            //设置下载监听
            expressAd.setDownloadListener(new AdDownloadListener(this));
            //设置广告事件监听
            expressAd.setExpressInteractionListener(expressInteractionListener);
            //设置不喜欢回调
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    //用户选择不喜欢原因后，移除广告展示
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }

                    // The close is reported whether or not the ad was still present to remove.
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {

                }
            });
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidRequestToken() {
        // Builds the slot afresh, so the token reflects the container width at the moment it is
        // requested.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 1);
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Requires a loaded expressAd. Reads a private field of the ad object by reflection and
        // invokes a no-argument method on its value. A missing member, an access failure or a
        // failed cast is thrown to the caller.
        Field f = expressAd.getClass().getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        Object fieldValue = f.get(expressAd);
        Method infoMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject info = (JSONObject) infoMethod.invoke(fieldValue);
        return info;
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot3();

        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                loadFailStat(code + StringDecoder.decode("") + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without loadFailStat or loadNext, so the worker
                // reports neither a load nor a failure.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1) in the slot.
                expressAd = ads.get(0);
                setRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Each show resets the click and show-event flags inherited from the
                        // worker.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure moves to the next source without recording a failure
                        // stat, unlike onError.
                        loadNext();
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only once rendering succeeds, not when the ad object
                        // arrives.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }
                };
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The outcome arrives through onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }
}
