/*
 * Base for GDT reward-video ad workers that adds server-side bidding on top of AbstractAdWorker.
 * When property is AdStatus.TYPE_FIVE and the configured bid type is 1, loadAfterInit asks
 * BidRequestManager for a bid, handles the reply on the UI thread and passes the first ad's token,
 * price and source data to requestBidResult. Every other case clears the cached ad and price and
 * calls finishLoad directly. The same two conditions gate updateEcpmPrice's use of cachedEcpmPrice
 * and the request and stat URLs, which are filled in from placeholders and sent through
 * RequestChain. Subclasses build the SDK ad with createRewardVideoAD and implement onBiddingWin
 * and onBiddingLoss for client-side bidding outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.gdtcore.GDTSource;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 激励视频
 */
public abstract class AbstractRewardVideoAd extends AbstractAdWorker {

    /**
     * Activity resolved in the constructor; isSupportCache reports caching support only while it
     * is non-null.
     */
    public Activity activity;

    /**
     * Bid type read once at construction; 1 means server-to-server bidding, which isBiddingModeS2s
     * reports and every bidding gate below checks.
     */
    public final int biddingMode = AdConfigManager.getInstance().getBidType();

    public AbstractRewardVideoAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAdSourceName) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sdkAdSourceName);
        // Prefers the activity behind the given context and falls back to the top activity when
        // the context does not resolve to one.
        if ((activity = ActivityUtils.getActivityByContext(context)) == null) {
            activity = ActivityUtils.getTopActivity();
        }

    }

    /**
     * 是否支持广告的缓存功能
     */
    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    @Override
    public void loadAfterInit() {
        // Only property TYPE_FIVE with bid type 1 takes the server bid path; every other
        // combination goes straight to finishLoad.
        if (property == AdStatus.TYPE_FIVE) {

            if (biddingMode == 1) {

                // 获取自己的buyerId
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

                // The request sends the GDT app id, the position id and the SDK buyer id, and its
                // callbacks may arrive off the main thread.
                BidRequestManager.getInstance().requestBid(getAppId2(), positionId, buyerId, new ICommonRequestListener<AdBidResponse>() {

                    private void handleFail(String code, String errorMsg) {
                        // After a timeout a late failure is dropped, so it neither advances to the
                        // next source nor reports failure stats.
                        if (isTimeOut) {
                            return;
                        }
                        loadNext();
                        loadFailStat(code + StringDecoder.decode("") + errorMsg);
                        // Reports the bidding stat with type 4, an empty source and price 0, which
                        // fills the price placeholder with an empty string.
                        reportBiddingStat("", 0, 4);
                    }

                    // 失败处理切回主线程执行
                    private void postFail(String code, String errorMsg) {
                        ThreadUtils.runInUIThread(() -> handleFail(code, errorMsg));
                    }

                    @Override
                    public void onSuccess(AdBidResponse response) {
                        // The whole success path runs on the UI thread and, like the failure path,
                        // is ignored once the load has timed out.
                        ThreadUtils.runInUIThread(() -> {
                            if (isTimeOut) {
                                return;
                            }

                            String token = response.token;

                            List<AdBidResponse.BidItem> bid = response.bids;
                            // Only the first bid and its first ad item are used; a missing or
                            // empty list at either level fails with the response message.
                            if (bid == null || bid.isEmpty()) {
                                postFail(response.message, StringDecoder.decode(""));
                                return;
                            }

                            List<AdBidResponse.BidItem.AdItem> adItems = bid.get(0).ads;
                            if (adItems == null || adItems.isEmpty()) {
                                postFail(response.message, StringDecoder.decode(""));
                                return;
                            }

                            AdBidResponse.BidItem.AdItem adItem = adItems.get(0);
                            String price = adItem.price;
                            if (price != null) {
                                try {
                                    // The price string is divided by 100, so "850" becomes 8.5; a
                                    // non-numeric price lands in the catch and fails the same way
                                    // as a missing one.
                                    Double d = Double.parseDouble(price) / 100D;
                                    requestBidResult(token, d, adItem.sourceId, adItem.sourceToken);
                                } catch (Exception e) {
                                    postFail(response.message, StringDecoder.decode(""));
                                }
                            } else {
                                postFail(response.message, StringDecoder.decode(""));
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Transport failures are reported with code 504 and the listener's
                        // message.
                        postFail(String.valueOf(504), errorMsg);
                    }

                });

            } else {
                // Clears the cached reward ad and bid price so no earlier result carries over,
                // then finishes loading.
                rewardAd = null;
                cachedEcpmPrice = null;
                finishLoad();
            }
        } else {
            rewardAd = null;
            cachedEcpmPrice = null;
            finishLoad();
        }
    }

    @Override
    public void setAdvertisersEvent() {
        JSONObject adInfo = null;
        try {
            // Three fields are read straight from the advertiser info and two more from a JSON
            // object stored there as a string.
            JSONObject appMonitor = (JSONObject) getAdvertisersInformation();
            if (appMonitor != null) {
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(""), appMonitor.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), appMonitor.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), appMonitor.optString(StringDecoder.decode(""), null));

                // If this nested string fails to parse, the catch logs it, but the finally block
                // still copies the three fields already put.
                JSONObject cp_info = new JSONObject(appMonitor.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                adInfo.put(StringDecoder.decode(""), cp_info.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), cp_info.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
        } finally {
            // adInfo stays null when there is no advertiser info, leaving the statistics bean
            // untouched.
            if (adInfo != null) {
                mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    /**
     * 获取渲染器实现类
     */
    @SuppressWarnings("unchecked")
    @Override
    public IInteractionAdRender wrapperRender(IInteractionAdRender adRender) {
        return new InteractionAdRenderWrapper(adRender);
    }

    /**
     * 获取渲染器实现类
     */
    @SuppressWarnings("unchecked")
    @Override
    public INativeAdRender wrapperRender(INativeAdRender adRender) {
        return new NativeAdRenderWrapper(adRender);
    }

    /**
     * 创建广点通sdk中的广告相关对象
     */
    public RewardVideoAD createRewardVideoAD(Context context, String appId, RewardVideoADListener listener, String positionId) {
        RewardVideoAD rewardVideoAD;

        // mutedConfig 0 leaves volumeOn null so the SDK default applies; 1 gives false (muted);
        // any other value gives true.
        Boolean volumeOn = null;
        if (mutedConfig != 0) {
            volumeOn = mutedConfig != 1;
        }

        // Without a position id, the constructors taking only the app id are used; with one, a
        // null volumeOn is passed as true because both constructors used here with a position id
        // also take the volume flag.
        if (TextUtils.isEmpty(positionId)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, volumeOn, positionId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, true, positionId);
            }
        }

        // Attaches the user id and extra data built by makeRewardCallbackUserid and
        // makeRewardCallbackExtraData as server-side reward verification options.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());
        return rewardVideoAD;
    }

    @Override
    public void reportEcpmDefault() {
        // Reports type 1 with the loader's source type, converted by SourceTypeConverter, and this
        // worker's biddingPrice.
        reportBiddingStat(SourceTypeConverter.convert(loader.getSource().getSourceType()), biddingPrice, 1);
    }

    @SuppressWarnings("unchecked")
    public void updateEcpmPrice(int ecpmUpdateType, String defaultEcpmPrice) {

        // Under server bidding the bid-response price in cachedEcpmPrice is used. Otherwise
        // ecpmUpdateType is read as hundredths, so 1250 becomes 12.5, unless it equals
        // TYPE_MINUS_ONE. Outside TYPE_FIVE the default price string is parsed, and an unparseable
        // value leaves the price unchanged.
        if (property == AdStatus.TYPE_FIVE) {

            if (biddingMode == 1) {
                if (cachedEcpmPrice != null) {
                    setCurADSourceEcpmPrice(cachedEcpmPrice);
                }
            } else if (ecpmUpdateType != AdStatus.TYPE_MINUS_ONE) {
                setCurADSourceEcpmPrice(ecpmUpdateType / 100D);
            }

        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(defaultEcpmPrice));
            } catch (Exception e) {
                // NOOP
            }
        }

    }

    @Override
    public void sendRequestUrl() {
        if (requestUrl != null && property == AdStatus.TYPE_FIVE && biddingMode == 1) {
            // An ad count of 0 fills the placeholder with an empty string, and the filled address
            // replaces requestUrl.
            String adCountStr = adCount == 0 ? "" : String.valueOf(adCount);
            requestUrl = requestUrl.replace(AD_COUNT_PLACEHOLDER, adCountStr);

            RequestChain.create(SceneAdSdk.getApplicationContext())
                    .url(requestUrl)
                    .onSuccess((response) -> logRequestSuccess(response))
                    .onError((error) -> logRequestError(error))
                    .build()
                    .start();
        }
    }

    /**
     * Placeholder for the ad count in requestUrl, also replaced by the price in statUrl.
     */
    private static final String AD_COUNT_PLACEHOLDER = StringDecoder.decode("");

    private void logRequestSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
    }

    private void logRequestError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
    }

    private static final String PLACEHOLDER_ID = StringDecoder.decode("");

    private static final String PLACEHOLDER_STATE = StringDecoder.decode("");

    /**
     * A price of 0 becomes an empty string. The three placeholders take the price, the source and
     * the type (4 from a bid failure, 1 from reportEcpmDefault), and the filled address is stored
     * back in statUrl before the request.
     */
    public void reportBiddingStat(String highestPriceSource, int highestPrice, int type) {
        if (statUrl != null && property == AdStatus.TYPE_FIVE && biddingMode == 1) {
            // 替换占位符后请求上报地址
            String priceStr = highestPrice == 0 ? "" : String.valueOf(highestPrice);
            statUrl = statUrl.replace(AD_COUNT_PLACEHOLDER, priceStr)
                    .replace(PLACEHOLDER_ID, highestPriceSource)
                    .replace(PLACEHOLDER_STATE, String.valueOf(type));

            LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + statUrl);

            RequestChain.create(SceneAdSdk.getApplicationContext())
                    .url(statUrl)
                    .onSuccess((response) -> logReportSuccess(response))
                    .onError((error) -> logReportError(error))
                    .build()
                    .start();
        }
    }

    private void logReportSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logReportError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Codes compared with property and ecpmUpdateType; TYPE_FIVE enables the bidding paths and
     * TYPE_MINUS_ONE marks an ecpm value to skip.
     */
    public interface AdStatus {
        int TYPE_MINUS_ONE = -1;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
        int TYPE_FIVE = 5;

    }

    @Override
    public boolean isBiddingModeS2s() {
        return biddingMode == 1;
    }

    @Override
    public void biddingECPMLoss(final AdLoader loser) {

        super.biddingECPMLoss(loser);

        // Subclasses hear of a loss only in bidding mode that is not server-to-server. The winner
        // source is chosen by comparing the loser's source type with a fixed string, and the price
        // is this worker's biddingPrice.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            String highestSource;
            if (loser.getSource().getSourceType().equals(StringDecoder.decode(""))) {
                highestSource = StringDecoder.decode("");
            } else {
                highestSource = StringDecoder.decode("");
            }

            this.onBiddingLoss(highestSource, biddingPrice);
        }
    }

    @Override
    public void biddingECPMWin(AdLoader loader) {

        super.biddingECPMWin(loader);

        if (isBiddingMode() && !isBiddingModeS2s()) {
            this.onBiddingWin();
        }
    }

    public abstract void onBiddingLoss(String winSource, int winPrice);

    public abstract void onBiddingWin();

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeMap.resolveSourceType(this);
    }

    public String getAppId2() {
        // Casts the ad source to GDTSource, so any other source type throws ClassCastException.
        return ((GDTSource) getSource()).getAppId();
    }
}
