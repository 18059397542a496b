/*
 * Adds a bidding step in front of the TTAdSdk ad load. In bidding mode, loadAfterInit sends a bid
 * request through BiddingRequestManager. A returned token and price go to applyBidResult, while
 * any failure is sent to the UI thread, which moves to the next loader, records a failure stat and
 * reports a bid loss. The stored bidToken is later attached in buildAdSlot, so subclasses load a
 * slot that carries the bid. Win, loss and no-ad callback URLs, kept as JSON arrays in winUrls and
 * biddingUrls, are each fired once with RequestChain after their placeholders are replaced.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 对接csj sdk bidding 广告
 */
public abstract class BiddingAdWorker extends AbstractAdWorker {

    /**
     * Token from the bid response. It is set on the UI thread in handleResponse, rewritten by
     * applyPriceMacro and passed to AdSlot.Builder.withBid in buildAdSlot when non-empty.
     */
    public String bidToken;

    public BiddingAdWorker(Context context, AdSource adPlatformConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, adPlatformConfig, positionConfigItem, adListener, params, requestId);
    }
    /**
     * Does nothing once isTimeOut is set, so a late failure neither moves the waterfall again nor
     * reports a second time. Otherwise it advances to the next loader first, then records the code
     * and message joined by a separator, then sends loss notifications.
     */
    private void handleFailAndLoadNext(String code, String message) {
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(code + StringDecoder.decode("") + message);
        reportBidLoss();
    }

    /**
     * Logging-only callbacks for the RequestChain calls below. Response bodies and errors are
     * never inspected, so a failed callback request changes no state.
     */
    private void onLoadSuccessLog(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onBiddingLoadError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onReportSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onReportRequestError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onBidReportSuccess(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onBidReportError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Posts failure handling to the UI thread, the same thread handleResponse is posted to. Both
     * paths therefore read isTimeOut and change worker state in one order.
     */
    private void failOnUiThread(final String code, final String message) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public final void run() {
                handleFailAndLoadNext(code, message);
            }
        });
    }

    /**
     * Overridden to true for every bidding worker, regardless of mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; the field defaults to
     * false.
     */
    public boolean supportRenderControl;

    @Override
    public void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> urls = JSON.parseArray(this.biddingUrls, String.class);
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            String callbackUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + callbackUrl);
            ((RequestChain) RequestChain.of(AppContextHolder.getInstance().getContext()).url(callbackUrl).success(response -> onLoadSuccessLog(response)).error(error -> onBiddingLoadError(error)).build()).start();
        }
    }

    /**
     * Static entry points used from the anonymous listener in loadAfterInit to reach this worker's
     * failure, success and timeout state.
     */
    public static void failLoad(BiddingAdWorker worker, String code, String message) {
        worker.failOnUiThread(code, message);
    }

    public static void notifyBidSuccess(BiddingAdWorker worker, String token, Double price, String impressionUrls, String clickUrls) {
        worker.applyBidResult(token, price, impressionUrls, clickUrls);
    }

    public static boolean checkTimedOut(BiddingAdWorker worker) {
        return worker.isTimeOut;
    }

    /**
     * Subclasses supply the SDK bid request token. An empty value makes bidding mode fail at once
     * with code 504.
     */
    public abstract String getBidRequestToken();

    @Override
    public void loadAfterInit() {
        if (isBiddingMode()) {
            if (TextUtils.isEmpty(getBidRequestToken())) {
                failOnUiThread(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            BiddingRequestManager.getInstance().requestBidding(getBidRequestToken(), this.sceneAdId, this.positionId, new ICommonRequestListener<BiddingResponse>() {
                @Override
                public final void onSuccess(BiddingResponse response) {
                    // Moves to the UI thread so handleResponse reads isTimeOut and writes bidToken
                    // on the same thread as failOnUiThread.
                    ThreadUtils.runInUIThread(() -> {handleResponse(response);
                    });
                }

                private void handleResponse(BiddingResponse response) {
                    // A bid that arrives after the timeout is dropped without any stat or loss
                    // report.
                    if (BiddingAdWorker.checkTimedOut(BiddingAdWorker.this)) {
                        return;
                    }
                    // The token is stored even when empty, so a failed bid clears an earlier token
                    // and buildAdSlot then leaves out withBid.
                    BiddingAdWorker.this.bidToken = response.token;
                    if (!TextUtils.isEmpty(BiddingAdWorker.this.bidToken)) {
                        try {
                            // A null or non-numeric price throws, for example "abc" gives
                            // NumberFormatException, and the empty catch then drops to the failure
                            // path with the response's error code. A price of "12.5" becomes 12.5.
                            Double price = Double.parseDouble(response.price);
                            List<String> impressionUrls = response.impressionUrls;
                            List<String> clickUrls = response.clickUrls;
                            // apply the bid result
                            BiddingAdWorker.notifyBidSuccess(BiddingAdWorker.this, BiddingAdWorker.this.bidToken, price, JSON.toJSONString(impressionUrls), JSON.toJSONString(clickUrls));
                            // The success path ends here, so the failure code below runs only for
                            // an empty token or a parse error.
                            return;
                        } catch (Exception e) {
                        }
                    }
                    String errorCode = response.errorCode;
                    String errorMessage = response.errorMessage;
                    // A fallback message is used when the server sends none. errorCode is passed
                    // on as it is, even if null.
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = StringDecoder.decode("");
                    }
                    BiddingAdWorker.failLoad(BiddingAdWorker.this, errorCode, errorMessage);
                }

                @Override
                public void onFail(String message) {
                    // Network or request failures use the same 504 code as an empty token.
                    BiddingAdWorker.failLoad(BiddingAdWorker.this, String.valueOf(504), message);
                }
            });
            return;
        }
        loadWithoutBidding();
    }

    @Override
    public void setAdvertisersEvent() {
        // adInfo stays null unless the nested parse succeeds, so the finally block writes nothing
        // when the key is absent or parsing fails.
        JSONObject adInfo = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(StringDecoder.decode(""))) {
                // A nested JSON object stored as a string under one key is parsed, then two
                // top-level values are copied into it, so all five statistics fields below are
                // read from that one object.
                adInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                adInfo.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e) {
            // reading the advertiser information failed: record the ad object's class
            LogUtils.loge(null, StringDecoder.decode(""));
            // getAdObject returns null in this class, so the class name is recorded only when a
            // subclass overrides it.
            if (getAdObject() != null) {
                this.mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
            }
        } finally {
            if (adInfo != null) {
                this.mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(""), null));
                this.mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    public void reportWinUrls() {
        // Nothing is sent without win URLs or outside bidding mode. Each URL is requested as it
        // is, with no placeholder replacement.
        if (this.winUrls == null || !isBiddingMode()) {
            return;
        }
        List<String> urls = JSON.parseArray(this.winUrls, String.class);
        if (urls != null) {
            for (String url : urls) {
                LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + url);
                ((RequestChain) RequestChain.of(AppContextHolder.getInstance().getContext()).url(url).success(response -> onReportSuccess(response)).error(error -> onReportRequestError(error)).build()).start();
            }
        }
    }

    @Override
    public void applyPriceMacro() {
        // priceCents is divided by 1000 and then by 100, that is by 100000, so 250000 becomes
        // "2.5" in the token. The replacement runs before the base class step and calls replace on
        // bidToken, so bidToken must be non-null here.
        this.bidToken = this.bidToken.replace(StringDecoder.decode(""), String.valueOf((this.priceCents / 1000.0d) / 100.0d));
        super.applyPriceMacro();
    }

    @Override
    public void reportBidLoss() {
        // The guard matches reportWinUrls: no URLs or no bidding mode means no loss report.
        if (this.biddingUrls == null || !isBiddingMode()) {
            return;
        }
        String bidder = "";
        if (this.adLoader != null) {
            String sourceType = this.adLoader.getSource().getSourceType();
            int index = -1;
            // A switch on hashCode, confirmed by equals, gives each known source type an index
            // from 0 to 5, and the chain below maps that index to a bidder name. An unknown type
            // or a null adLoader leaves bidder empty, and the empty value is still put into the
            // URLs.
            switch (sourceType.hashCode()) {
                case -1818601297:
                    if (sourceType.equals(StringDecoder.decode(""))) {
                        index = 5;
                        break;
                    }
                    break;
                case -660666483:
                    if (sourceType.equals(StringDecoder.decode(""))) {
                        index = 4;
                        break;
                    }
                    break;
                case 70423:
                    if (sourceType.equals(StringDecoder.decode(""))) {
                        index = 0;
                        break;
                    }
                    break;
                case 72581929:
                    if (sourceType.equals(StringDecoder.decode(""))) {
                        index = 1;
                        break;
                    }
                    break;
                case 93498907:
                    if (sourceType.equals(StringDecoder.decode(""))) {
                        index = 2;
                        break;
                    }
                    break;
                case 1202078029:
                    if (sourceType.equals(StringDecoder.decode(""))) {
                        index = 3;
                        break;
                    }
                    break;
            }
            if (index == 0) {
                bidder = StringDecoder.decode("");
            } else if (index == 1) {
                bidder = StringDecoder.decode("");
            } else if (index == 2) {
                bidder = StringDecoder.decode("");
            } else if (index == 3) {
                bidder = StringDecoder.decode("");
            } else if (index == 4) {
                bidder = StringDecoder.decode("");
            } else if (index == 5) {
                bidder = StringDecoder.decode("");
            }
        }
        String winner = bidder;
        List<String> urls = JSON.parseArray(this.biddingUrls, String.class);
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            // Three placeholders are replaced in order: a fixed one, then bidPrice as text, then
            // the winner name. Each resulting URL is fired once.
            String lossUrl = url.replace(StringDecoder.decode(""), StringDecoder.decode("")).replace(StringDecoder.decode(""), String.valueOf(this.bidPrice)).replace(StringDecoder.decode(""), winner);
            LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(this.bidPrice) + StringDecoder.decode("") + winner);
            // Logs the full loss URL through the utilcode logger as well as the SDK logger above.
            com.blankj.utilcode.util.LogUtils.dTag(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + lossUrl);
            ((RequestChain) RequestChain.of(AppContextHolder.getInstance().getContext()).url(lossUrl).success(response -> onBidReportSuccess(response)).error(error -> onBidReportError(error)).build()).start();
        }
    }

    /**
     * A null map is ignored. Only a String value under the request-id key is used, and that same
     * id fills both statistics fields.
     */
    public void setRequestIds(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        Object requestId = map.get(StringDecoder.decode(""));
        if (requestId instanceof String) {
            String id = (String) requestId;
            this.mStatisticsAdBean.setCsjRequestId(id);
            this.mStatisticsAdBean.setPlacementRequestId(id);
        }
    }

    public Object getAdObject() {
        return null;
    }

    /**
     * The slot asks for one ad, allows deep links and uses orientation 1. Image size defaults to
     * the app screen size, and the user id and extra data come from the base class reward-callback
     * helpers.
     */
    public AdSlot buildAdSlot() {
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);
        if (this.supportRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.bidToken)) {
            builder.withBid(this.bidToken);
        }
        // For splash ads, the container's measured size replaces the screen size when both sides
        // are positive. A container not yet laid out reports 0×0 and falls back to the screen
        // size.
        if (getAdSourceType() == AdSourceType.SPLASH && this.params != null) {
            ViewGroup bannerContainer = this.params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }
        return builder.build();
    }

    public TTAdNative createAdNative2() {
        // Each call creates a new TTAdNative bound to this worker's context.
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }
}
