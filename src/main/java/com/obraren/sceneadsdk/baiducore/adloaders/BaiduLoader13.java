/*
 * Loads one Baidu native ad for a position and always wraps it as a video ad, whatever its style
 * type. The base worker's native rendering then shows it. loadAfterInit requests ads through the
 * manager made in the constructor. A non-empty result keeps the first response, stores its price
 * in bidding mode and fires onAdLoaded. Failures or an empty result record a statistic and call
 * loadNext. Closing the landing page is forwarded as onAdClosed. doShow reports a bidding win on
 * exposure, and biddingECPMLoss reports a loss, both through the stored nativeResponse.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import unnamed.AdWorker2;
import unnamed.BaiduNativeVideoAd;
import unnamed.StringDecoder;

/**
 * 百度信息流类广告加载
 */
public class BaiduLoader13 extends AdWorker2 {
    /**
     * Stays null until a load returns a non-empty list; the show and loss reporting check it for
     * null before using it.
     */
    private NativeResponse nativeResponse;

    private final BaiduNativeManager nativeManager;

    public BaiduLoader13(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
            AdWorkerParams adWorkerParams, String codeId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, codeId);
        // positionId is inherited and is read only after the superclass constructor has run.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                // 视频广告落地页关闭
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    // Unlike the other callbacks here, closing the landing page is passed on to
                    // the listener as a close event.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The reason code and the message are combined into a single string for both the
                // log and the failure statistic.
                String failReason = reason + StringDecoder.decode("") + message;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + failReason);
                //原生广告请求失败
                loadFailStat(failReason);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // A null or empty list counts as a failure, so onAdLoaded is not fired.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                } else {
                    // Only the first element is kept; the rest of the list is dropped.
                    nativeResponse = list.get(0);
                    // 注入价格 竞价
                    if (isBiddingMode()) {
                        // The ECPM level is turned into a price and stored before onAdLoaded, so
                        // the price is in place when the load is announced.
                        double ecpmPrice = toEcpmPrice(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpmPrice);
                    }

                    // No style check and no video preload happen here; the download callbacks
                    // below only log.
                    BaiduNativeVideoAd baiduNativeVideoAd = new BaiduNativeVideoAd(context, nativeResponse, adListener);
                    nativeAdData = baiduNativeVideoAd;

                    // adListener may be null, so the load event is sent only when one is set.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                String reasonMsg = reason + StringDecoder.decode("") + message;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + reasonMsg);
                // Handled the same way as a request failure: statistic first, then loadNext.
                loadFailStat(reasonMsg);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                //原生广告视频下载失败
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                //原生广告视频下载成功
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The proxy wraps adListener, and its onAdShowed adds the exposure report after the
            // proxy's own handling.
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingMode()) {
                        if (nativeResponse != null) {
                            //曝光上报
                            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + nativeResponse
                                    .getECPMLevel());
                            // The level passed back is the one read from the same response at load
                            // time, and only in bidding mode.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            });
        }
        // renderNativeView runs even if nativeAdData is null; only the listener wrap depends on
        // it.
        adStyle = 2;
        renderNativeView();//渲染
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        // The superclass handles the loss first. The loss is sent to Baidu only when a response
        // exists, with the reason from getBiddingLossReason.
        super.biddingECPMLoss(adLoader);
        if (nativeResponse != null) {
            //竞败上报
            String lossReason = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossReason);
            nativeResponse.biddingFail(lossReason);
        }
    }


}
