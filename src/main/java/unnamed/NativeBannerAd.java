/*
 * Shows a TTAdSdk native ad as a banner inside a container the caller provides. The expected order
 * is setContainer, then loadBannerAd, which fills adList asynchronously, then show, which inflates
 * the views on first use and renders the ad at the head of adList. Each successful render removes
 * that ad and requests another at once, so the list works as a one-ahead prefetch queue.
 * Impressions and clicks are reported both through reportAction and GameAdHelper, and adShown
 * limits impression reports to one per rendered ad. release drops the views and queued ads, while
 * hide only hides the banner view.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd {
    private TTAdNative adNative;
    private ViewGroup container;
    private View bannerView;
    private ImageView bannerImage;
    private TextView titleView;
    private TextView descView;
    private ImageView logoView;
    /**
     * Appended to by onNativeAdLoad and consumed from index 0 by renderAd.
     */
    private List<TTNativeAd> adList = new ArrayList<>();
    private String codeId;
    private String adPosition;
    private String sourceTag;
    private String title;
    /**
     * Reset to false for each render and set by the first onAdShow, so repeated show callbacks for
     * one ad are reported once.
     */
    private boolean adShown = false;
    /**
     * Image width for ads in image mode 3 (142dp). Both widths are computed at construction, so
     * AppContextHolder must already hold a context by then.
     */
    private int bannerWidth = (int) DimenUtils.dpToPx(AppContextHolder.getInstance().getContext(), 142.0F);
    /**
     * Image width for ads in any other image mode (121dp).
     */
    private int narrowBannerWidth = (int) DimenUtils.dpToPx(AppContextHolder.getInstance().getContext(), 121.0F);
    /**
     * Reused across loads and rebuilt only when the code id changes.
     */
    private AdSlot adSlot;

    /**
     * These static accessors let the anonymous listener classes reach private state; setAdShown
     * returns the value it just assigned.
     */
    public static boolean setAdShown(NativeBannerAd that, boolean shown) {
        return that.adShown = shown;
    }

    public static boolean isAdShown(NativeBannerAd that) {
        return that.adShown;
    }

    public static String getSourceTag(NativeBannerAd that) {
        return that.sourceTag;
    }

    /**
     * If no ad has arrived yet, it requests one and returns false. For example, calling show right
     * after the first loadBannerAd usually returns false until onNativeAdLoad has filled adList.
     */
    private boolean renderAd() {
        if(this.adList.isEmpty()) {
            this.reloadAd();
            return false;
        } else {
            try {
                this.adShown = false;
                TTNativeAd insertAd = this.adList.get(0);
                // Mode 3 gets the wide 142dp image and every other mode the narrow 121dp one; the
                // logo is moved to match.
                if (insertAd.getImageMode() != 3) {
                    this.setBannerWidth(this.narrowBannerWidth);
                } else {
                    this.setBannerWidth(this.bannerWidth);
                }

                // Only the first image is used. An ad with no images throws here, and the catch
                // below turns that into a false result.
                ImageLoader2.load(AppContextHolder.getInstance().getContext(), ((TTImage) insertAd.getImageList().get(0)).getImageUrl(), this.bannerImage);
                this.logoView.setImageBitmap(insertAd.getAdLogo());
                this.title = insertAd.getTitle();
                this.titleView.setText(this.title);
                this.descView.setText(insertAd.getDescription());
                // The ad is removed only after its title, description and logo have been copied
                // into the views.
                this.adList.remove(0);
                List<View> adViews = new ArrayList<>();
                adViews.add(this.bannerView);
                // The container is cleared so that only one banner view is inside it; the banner
                // is then added at a fixed 320dp width.
                this.container.removeAllViews();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = (int) DimenUtils.dpToPx(this.container.getContext(), 320.0F);
                this.container.addView(this.bannerView, lp);
                // The banner view is registered as both the click view and the creative view, so
                // either callback below can fire for a tap.
                insertAd.registerViewForInteraction(this.container, adViews, adViews, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Log.d("gamesdk_ttBannerAd", "NativeBanner  onAdClicked");
                        NativeBannerAd.reportEvent(NativeBannerAd.this, (byte) 2);
                        GameAdHelper.reportEvent(NativeBannerAd.getSourceTag(NativeBannerAd.this), 3, 2);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Log.d("gamesdk_ttBannerAd", "NativeBanner  onAdCreativeClick");
                        NativeBannerAd.reportEvent(NativeBannerAd.this, (byte) 2);
                        GameAdHelper.reportEvent(NativeBannerAd.getSourceTag(NativeBannerAd.this), 3, 2);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        // Only the first impression after a render is reported; renderAd resets
                        // the flag for the next ad.
                        if (!NativeBannerAd.isAdShown(NativeBannerAd.this)) {
                            NativeBannerAd.setAdShown(NativeBannerAd.this, true);
                            Log.d("gamesdk_ttBannerAd", "NativeBanner onAdShow");
                            NativeBannerAd.reportEvent(NativeBannerAd.this, (byte) 1);
                            GameAdHelper.reportEvent(NativeBannerAd.getSourceTag(NativeBannerAd.this), 3, 1);
                        } else {
                            Log.d("gamesdk_ttBannerAd", "NativeBanner onAdShow and not report");
                        }
                    }
                });
                // Requests the next ad right away so one is usually queued before the next show
                // call.
                this.reloadAd();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static void reportEvent(NativeBannerAd that, byte event){
        that.reportAction(event);
    }

    public static List getAdList(NativeBannerAd that) {
        return that.adList;
    }

    /**
     * Reuses the last arguments; before any loadBannerAd call codeId is null, so loadBannerAd only
     * logs an empty id and returns.
     */
    private void reloadAd() {
        this.loadBannerAd(this.codeId, this.adPosition, this.sourceTag);
    }

    /**
     * The logo's left margin is the image width minus 15dp, for example 127dp for the 142dp width,
     * keeping it near the image's right edge.
     */
    private void setBannerWidth(int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.bannerImage.getLayoutParams();
        lp.width = width;
        this.bannerImage.setLayoutParams(lp);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) this.logoView.getLayoutParams();
        lp2.leftMargin = (int) ((float)width - DimenUtils.dpToPx(this.logoView.getContext(), 15.0F));
        this.logoView.setLayoutParams(lp2);
    }

    /**
     * Inflated without a parent; renderAd attaches it to the container with its own layout params.
     */
    private void initViews() {
        this.bannerView = LayoutInflater.from(this.container.getContext()).inflate(R.layout.cmgame_sdk_native_banner_layout, null, false);
        this.bannerImage = (ImageView) this.bannerView.findViewById(R.id.cmgame_sdk_image);
        this.titleView = (TextView) this.bannerView.findViewById(R.id.cmgame_sdk_desc_tx);
        this.descView = (TextView) this.bannerView.findViewById(R.id.cmgame_sdk_desc_tx2);
        this.logoView = (ImageView) this.bannerView.findViewById(R.id.cmgame_sdk_ad_logo);
    }

    /**
     * title is that of the most recently rendered ad, so events sent before any render carry a
     * null title.
     */
    private void reportAction(byte type) {
        new AdActionEventBuilder().report(adPosition, codeId, title, type, "原生banner", adPosition, "原生banner", "今日头条");
    }

    /**
     * bannerImage, logoView and adSlot are kept. After release, show returns false until
     * setContainer is called again, and the views are inflated again.
     */
    public void release() {
        this.container = null;
        this.bannerView = null;
        this.descView = null;
        this.titleView = null;
        this.adList.clear();
        this.adNative = null;
    }

    public void hide() {
        if(this.bannerView != null) {
            this.bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null code id is logged and nothing is loaded. The slot asks for one ad with an
     * accepted image size of 228 by 150.
     */
    public void loadBannerAd(String codeId, String adPosition, String sourceTag) {
        if(TextUtils.isEmpty(codeId)) {
            Log.d("gamesdk_ttBannerAd", "loadBannerAd codeId is empty");
        } else {
            Log.d("gamesdk_ttBannerAd", "loadBannerAd ADId:" + codeId);
            // When adSlot is null the check stops before this.codeId.equals, so the still-null
            // codeId of a first call is never dereferenced.
            if(this.adSlot == null || !this.codeId.equals(codeId)) {
                this.adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(228, 150).setNativeAdType(1).setAdCount(1).build();
            }
            this.codeId = codeId;
            this.adPosition = adPosition;
            this.sourceTag = sourceTag;
            // The native loader is created lazily. If creation throws, the exception is printed
            // and the method returns without loading.
            if(this.adNative == null) {
                try{
                    this.adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getInstance().getContext());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            if(this.adNative == null) {
                return;
            }

            this.adNative.loadNativeAd(this.adSlot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d("gamesdk_ttBannerAd", "loadBannerAd ADId onError code: " + code + " message: " + message);
                    // A load error is only logged and reported as event 21; adList is left as it
                    // was and no retry is made here.
                    NativeBannerAd.reportEvent(NativeBannerAd.this, (byte) 21);
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ad) {
                    if(!ad.isEmpty()) {
                        for (TTNativeAd nativeAd : ad) {
                            Log.d("gamesdk_ttBannerAd", "loadBannerAd onNativeAdLoad:" + nativeAd.getTitle() + "," + nativeAd.getImageMode());
                        }
                        // Ads are appended, so several loads finishing before a render can queue
                        // more than one ad.
                        NativeBannerAd.getAdList(NativeBannerAd.this).addAll(ad);
                    }
                }
            });
        }
    }

    public void setContainer(ViewGroup container){
        this.container = container;
    }

    /**
     * Returns false without a container. Otherwise the views are made visible before rendering,
     * even when renderAd then returns false.
     */
    public boolean show(){
        if(this.container == null) {
            return false;
        } else {
            if(this.bannerView == null) {
                this.initViews();
            }
            this.bannerView.setVisibility(View.VISIBLE);
            this.container.setVisibility(View.VISIBLE);
            return this.renderAd();
        }
    }
}
