/*
 * Loads a template interstitial ad through the TTAdSdk for a given code id, then renders it and
 * shows it on the activity given at construction. loadInteractionAd builds or reuses the AdSlot
 * and the TTAdNative, then requests one ad. The load callback attaches the shared listeners, keeps
 * the ad and renders it, and a successful render calls bindAd to show it. The show, click,
 * load-error and render-failure callbacks each report an event through sendAdEvent.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告加载Tool类
 */

public class InteractionAdLoader {
    private TTNativeExpressAd expressAd;           //插屏广告
    private Activity activity;
    private TTAdNative adNative;  //加载广告对象
    private AdSlot adSlot;  //广告位参数
    private String codeId; //广告Id
    /**
     * Starts at 3. bindAd sets 2 when it has no ad to show, and sets 1 just before showing,
     * keeping 1 even if showing throws.
     */
    private int adStatus = 3;//广告状态
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Every ad received by a load is added here, and entries are only ever added within this
     * class.
     */
    private List<TTNativeExpressAd> expressAds = new ArrayList<>();    //插屏广告对象列表
    private String adSource = "";
    private String reportTag = "";

    public InteractionAdLoader(Activity activity) {
        this.activity = activity;
    }


    //设置广告监听
    private void setupExpressAd(List<TTNativeExpressAd> listAd) {
        if (listAd == null || listAd.isEmpty()) return;
        if (this.interactionListener == null) {
            this.createInteractionListener();
        }
        TTAdDislike.DislikeInteractionCallback interaction = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AdLog.d("gamesdk_GL_EI_AD", "express dislike:" + value);
            }

            @Override
            public void onCancel() {

            }
        };
        // Only the first ad in the list gets the listeners, which matches the single ad requested
        // through setAdCount(1) in loadInteractionAd.
        if (listAd.size() > 0) {
            listAd.get(0).setExpressInteractionListener(this.interactionListener);
            listAd.get(0).setDislikeCallback(this.activity, interaction);
        }
    }

    //展示广告
    private boolean bindAd() {
        AdLog.d("gamesdk_GL_EI_AD", "bindAd");
        // Called from onRenderSuccess, which ignores the result; with no loaded ad it records
        // status 2 and shows nothing.
        if (this.expressAd == null) {
            this.adStatus = 2;
            return false;
        }

        try {
            this.adStatus = 1;
            this.expressAd.showInteractionExpressAd(this.activity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    // 上报广告事件
    private void sendAdEvent(byte eventType) {
        AdActionEventBuilder adActionEventBuilder = new AdActionEventBuilder();

        // Passes adSource in two positions, plus the current codeId, an empty string, the given
        // event code and fixed label strings.
        adActionEventBuilder.report(this.adSource, this.codeId, "", eventType, "\u6e38\u620f\u5217\u8868\u6a21\u677f\u63d2\u5c4f", this.adSource, "\u6a21\u677f\u63d2\u5c4f", "\u4eca\u65e5\u5934\u6761");
    }

    /**
     * 加载插屏广告
     *
     * @param codeId 广告Id
     */
    public void loadInteractionAd(String codeId) {

        // TextUtils.isEmpty catches both null and empty ids, so no request is made and no event is
        // sent.
        if (TextUtils.isEmpty(codeId)) {
            Log.d("gamesdk_GL_EI_AD", "loadInteraction codeId is empty");
            return;
        }

        Log.d("gamesdk_GL_EI_AD", "loadInteraction ADId:" + codeId);

        //设定插屏广告参数
        float expressViewWidth = 320;
        // Without a DisplayMetricsHelper instance, the accepted size falls back to 320 wide by 0
        // high.
        float expressViewHeight = 0;
        if (DisplayMetricsHelper.getInstance() != null) {
            expressViewHeight = DisplayMetricsHelper.getInstance().getHeight();
            expressViewWidth = DisplayMetricsHelper.getInstance().getWidth();
        }
        // On the first call the adSlot null check short-circuits before codeId is ever assigned,
        // so equals is never reached on a null field. After that the slot is rebuilt only when the
        // id changes, and otherwise it keeps its earlier size.
        if (this.adSlot == null || !this.codeId.equals(codeId)) {
            this.adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(640, 320).setSupportDeepLink(true)
                    .setAdCount(1).build();
        }
        this.codeId = codeId;
        if (this.adNative == null) {
            try {
                this.adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the SDK could not create the native loader, the method returns quietly, although
        // adSlot and codeId are already updated.
        if (this.adNative == null) return;
        this.adNative.loadInteractionExpressAd(this.adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d("gamesdk_GL_EI_AD", "loadInteraction  onError - code: " + code + " message: " + message);
                        sendAdEvent((byte) 21);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (!list.isEmpty()) {
                            expressAds.addAll(list);
                            AdLog.d("gamesdk_GL_EI_AD", "loadInteraction load success express : " + list.size());
                            // Listeners are attached before render so that the render callbacks
                            // reach onRenderSuccess and bindAd.
                            setupExpressAd(list);
                            expressAd = list.get(0);
                            expressAd.render();
                            // Clearing the SDK's list leaves expressAds and expressAd intact,
                            // since they already hold their own references.
                            list.clear();
                        }
                    }
                });
    }

    private void createInteractionListener() {
        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdShow(View view, int type) {
                sendAdEvent((byte) 1);
                GameAdHelper.reportEvent(reportTag, 8, 1);
            }

            @Override
            public void onAdClicked(View view, int type) {
                sendAdEvent((byte) 2);
                GameAdHelper.reportEvent(reportTag, 8, 2);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                bindAd();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                sendAdEvent((byte) 40);
                AdLog.d("gamesdk_GL_EI_AD", "express onRenderFail:" + code + ":" + msg);
            }
        };
    }
}
