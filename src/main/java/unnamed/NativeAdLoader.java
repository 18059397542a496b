/*
 * Loads native feed ads through TTAdSdk into a queue and shows them one at a time inside a
 * caller-given container. preload and loadNativeAd fill adList. showAd and loadAndShowAd store the
 * container, slot and scene in fields, inflate the ad layout once, and let bindAd take the head of
 * the queue, fill the views, attach them, register click and show reporting, start an auto-hide
 * countdown and request the next ad. dismissAd detaches and releases every view and cancels the
 * timer, so the next showAd inflates a fresh layout.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

//信息流自渲染加载广告
public class NativeAdLoader {

    /**
     * Fixed at construction; used as the ad slot code id and in every reported event.
     */
    private String codeId;
    private String slotId;

    private String sceneName;
    private String adTitle;
    /**
     * Built lazily on the first load and reused for all later requests.
     */
    private AdSlot adSlot;
    private TTAdNative adNative;

    private View adView;
    private TextView titleView;
    private TextView descView;

    private FrameLayout imageLayout;
    private LinearLayout titleLayout;
    private ImageView imageView;
    private ImageView adLogo;
    private ViewGroup container;
    private CountDownTimer countDownTimer;
    private TextView autoCloseTip;

    /**
     * Loaded ads that have not been shown yet. onNativeAdLoad appends to the end and bindAd
     * consumes from the front.
     */
    private List<TTNativeAd> adList = new ArrayList<>();

    public NativeAdLoader(String codeId) {
        this.codeId = codeId;
    }

    /**
     * Needs container to be set, because the inflater takes its Context from it. The layout is
     * inflated with a null root, so adView stays detached until bindAd adds it.
     */
    private void initViews() {
        adView = LayoutInflater.from(container.getContext()).inflate(
                R.layout.cmgame_sdk_loading_interaction_ad_layout, null, false);
        imageLayout = adView.findViewById(R.id.cmgame_sdk_ad_image_lay);
        titleLayout = adView.findViewById(R.id.cmgame_sdk_ad_title_lay);
        imageView = adView.findViewById(R.id.cmgame_sdk_image_view_ad);
        titleView = adView.findViewById(R.id.cmgame_sdk_ad_title);
        descView = adView.findViewById(R.id.cmgame_sdk_ad_desc);
        autoCloseTip = adView.findViewById(R.id.cmgame_sdk_auto_close_tip);
        adLogo = adView.findViewById(R.id.cmgame_sdk_ad_logo);
    }

    private void startCountDown() {
        if (countDownTimer == null) {
            // The countdown length comes from the slot's config (default 5 seconds). The timer is
            // built once per loader and reused by later starts until dismissAd nulls it.
            int countdownSeconds = (int) GameAdHelper.getInteractionAdConfig(
                    slotId, "loading_ad_countdown_time", 5);
            countDownTimer = new CountDownTimer(countdownSeconds * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks fire every 500 ms and the shown number is rounded up. For example,
                    // 4300 ms left gives 4 + 1 = 5, and 300 ms left gives 0 + 1 = 1.
                    int leftSeconds = (int) (millisUntilFinished / 1000);
                    autoCloseTip.setText(AppContextHolder.getInstance().getContext().getString(
                            R.string.cmgame_sdk_business_interstitial_countdown_pattern2, leftSeconds + 1));
                }

                @Override
                public void onFinish() {
                    Log.d("gamesdk_ttNativeAd", "startCountDown onFinish");
                    // When time runs out, the ad is hidden and detached in the same way as in
                    // dismissAd, but the view references are kept for reuse.
                    adView.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    container.removeView(adView);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Returns true only when a queued ad was bound and shown. On an empty queue it starts a
     * background load that will not display anything, hides the container and returns false. Any
     * exception while binding is caught and also yields false.
     */
    private boolean bindAd() {
        if (adList.isEmpty()) {
            Log.d("gamesdk_ttNativeAd", "bindAd ad is empty");
            preload();
            adView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            return false;
        }
        try {
            Log.d("gamesdk_ttNativeAd", "bindAd showAd");
            startCountDown();
            TTNativeAd ad = adList.get(0);
            // Removing the head ensures each loaded ad is bound at most once.
            adList.remove(0);

            // Only the first image of the ad is displayed.
            String imageUrl = ((TTImage) ad.getImageList().get(0)).getImageUrl();
            ImageLoader2.display(AppContextHolder.getInstance().getContext(), imageUrl, imageView);
            adTitle = ad.getTitle();
            titleView.setText("[" + adTitle + "]");
            descView.setText(ad.getDescription());
            adLogo.setImageBitmap(ad.getAdLogo());

            List<View> clickViews = new ArrayList<>();
            //图片和标题区域设为可点击区域
            clickViews.add(imageLayout);
            clickViews.add(titleLayout);

            adView.setVisibility(View.VISIBLE);
            // Removing before adding avoids the ViewGroup error for a child that already has a
            // parent when the same adView is bound again in the same container.
            container.removeView(adView);
            container.addView(adView);
            container.setVisibility(View.VISIBLE);

            // The container is the ad's root view, and the image and title areas act as both click
            // and creative-click views. Every click or show is reported twice: through reportEvent
            // with type 2 or 1, and through GameAdHelper with sceneName, 6 and the same type.
            ad.registerViewForInteraction(container, clickViews, clickViews,
                    new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            Log.d("gamesdk_ttNativeAd", "bindAd onAdClicked");
                            reportEvent((byte) 2);
                            GameAdHelper.reportEvent(
                                    sceneName,
                                    6, 2);
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            Log.d("gamesdk_ttNativeAd", "bindAd onAdCreativeClick");
                            reportEvent((byte) 2);
                            GameAdHelper.reportEvent(
                                    sceneName,
                                    6, 2);
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            Log.d("gamesdk_ttNativeAd", "bindAd onAdShow");
                            reportEvent((byte) 1);
                            GameAdHelper.reportEvent(
                                    sceneName,
                                    6, 1);
                        }
                    });
            // Refills the queue after a successful bind so the next showAd has an ad ready.
            preload();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends one ad action event with the slot, the code id, the title of the most recently bound
     * ad (null before any bind) and the given type. Type 1 is sent on show, 2 on click and 21 on a
     * load error.
     */
    private void reportEvent(byte type) {
        new AdActionEventBuilder().report(
                slotId, codeId, adTitle,
                type, "开屏大卡",
                "开屏大卡", "大卡",
                "今日头条");
    }

    /**
     * Loads without displaying; results wait in adList for a later showAd.
     */
    public void preload() {
        loadNativeAd(false);
    }

    /**
     * Every step is guarded by a null check, so a second call does nothing. Nulling the views
     * forces showAd to inflate a new layout next time.
     */
    public void dismissAd() {
        if (adView != null) {
            Log.d("gamesdk_ttNativeAd", "dismissAd");
            adView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            container.removeView(adView);
            adView = null;
            titleView = null;
            descView = null;

            imageLayout = null;
            titleLayout = null;
            imageView = null;
            adLogo = null;
            container = null;
            autoCloseTip = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Fields are set before binding because bindAd, the countdown and the reporting listeners all
     * read them.
     */
    public boolean showAd(ViewGroup container, String slotId, String sceneName) {
        this.container = container;
        this.slotId = slotId;
        this.sceneName = sceneName;

        if (adView == null) {
            initViews();
        }
        return bindAd();
    }

    public void loadNativeAd(final boolean showAfterLoad) {
        Log.d("gamesdk_ttNativeAd", "loadNativeAd mCodeId:" + codeId);
        if (adSlot == null) {
            // Requests one ad per call with a 720x380 image, native ad type 2 and deep-link
            // support.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(720, 380)
                    .setNativeAdType(2)
                    .setAdCount(1)
                    .setUserID("user123")
                    .build();
        }
        if (adNative == null) {
            try {
                // If creation throws, adNative stays null. The load is then skipped, and creation
                // is tried again on the next call.
                adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getInstance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adNative == null) {
            return;
        }
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("gamesdk_ttNativeAd", "loadNativeAd onError code: " + code + " message: " + message);
                reportEvent((byte) 21);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // An empty result adds nothing and never triggers display.
                if (ads.isEmpty()) {
                    return;
                }
                for (TTNativeAd ad : ads) {
                    Log.d("gamesdk_ttNativeAd", "loadNativeAd onNativeAdLoad title:" + ad.getTitle() + " imageMode: " +
                            ad.getImageMode());
                }
                adList.addAll(ads);
                if (showAfterLoad) {
                    // Uses the container, slot and scene stored by loadAndShowAd. bindAd shows the
                    // head of the queue, which may be an ad queued earlier rather than the one
                    // just loaded.
                    showAd(container, slotId, sceneName);
                }
            }
        });
    }

    /**
     * Stores the display targets first, because the load callback reads them when it calls showAd.
     * A new load is requested even when adList already holds ads.
     */
    public void loadAndShowAd(ViewGroup container, String slotId, String sceneName) {
        Log.d("gamesdk_ttNativeAd", "loadAndShowAd mCodeId:" + codeId);
        this.container = container;
        this.slotId = slotId;
        this.sceneName = sceneName;
        loadNativeAd(true);
    }
}
