/*
 * Adapts an SDK NativeResponse, held in the inherited mNativeAdObj, to the NativeAd base type.
 * Most getters read straight from that response. The image list and the rendered XNativeView are
 * built on first request and reused after that. Registering views hands them to the SDK, and the
 * SDK's click and exposure callbacks become notifyAdClick and notifyAdShow on the base class; on
 * exposure an impression is also recorded against the resolved container. The single-view register
 * variant delegates to the list variant only when a reflective method lookup on NativeAd fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.R;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告实体类
 */
public class BaiduNativeAd extends NativeAd<NativeResponse> {
    private XNativeView nativeView;
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse data, IAdListener listener) {
        super(data, listener);
        this.context = context;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {

        // The list is built once and cached in the inherited field, so later calls return the same
        // list. A single image URL wins over multi-picture URLs. For example, an empty single URL
        // with multi-picture URLs [a, b] gives [a, b]. If neither source has anything, the result
        // is an empty list, not null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }

        return mImageUrlList;
    }

    @Override
    public boolean isIsApp() {
        // Action type 2 is treated as an app ad, which also makes getBtnText pick the download
        // string instead of the detail string.
        return mNativeAdObj.getAdActionType() == 2;
    }

    @Override
    public String getAdTagUrl() {
        return mNativeAdObj.getBaiduLogoUrl();
    }

    @Override
    public int getAdTag() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getBtnText() {
        return isIsApp() ?
                SdkContextHolder.getApplicationContext().getResources().getString(R.string.baidu_ad_btn_ad_download) :
                SdkContextHolder.getApplicationContext().getResources().getString(R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public View getAdvancedView() {
        // The view is created with the constructor's context and rendered only on the first call;
        // later calls return that same view.
        if (null == nativeView) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> nativeViewList) {

        // Nothing is registered when there is no response or the view list is null or empty.
        if (mNativeAdObj != null && nativeViewList != null && nativeViewList.size() > 0) {

            // With no container, the code falls back to the first view if it is a ViewGroup,
            // otherwise to that view's parent. The container stays null if the first view has no
            // parent.
            if (container == null) {
                View firstView = nativeViewList.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else {
                    if (firstView.getParent() != null) {
                        container = (ViewGroup) firstView.getParent();
                    } else {
                        container = null;
                    }
                }
            }

            // A final copy is kept so the anonymous listener can record the impression against the
            // container resolved above.
            final ViewGroup interactionView = container;

            mNativeAdObj.registerViewForInteraction(container, nativeViewList, nativeViewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    LogUtils.logw(null, StringDecoder.decode(""));
                    notifyAdClick();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    LogUtils.logw(null, StringDecoder.decode(""));
                    // The response is reached through the static accessor and recorded before
                    // notifyAdShow, so the base class learns of the show only after the impression
                    // call.
                    NativeResponse data = (NativeResponse) BaiduNativeAd.getNativeAdObj(BaiduNativeAd.this);
                    data.recordImpression(interactionView);
                    notifyAdShow();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }

    }

    /**
     * 父类没有 doRegister(ViewGroup, List) 时，改用列表方式注册
     */
    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View targetView) {
        // The method name is decoded at run time. When a NotifyAd method with that name taking
        // (ViewGroup, List) exists, this returns without registering anything. Only
        // NoSuchMethodException wraps the target view in a one-element list and delegates to the
        // list variant.
        try {
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> viewList = new ArrayList<>();
            viewList.add(targetView);
            doRegister(container, viewList);
            return;
        }
    }

    @Override
    public void unRegisterView() {

    }

    /**
     * Static accessor through which the anonymous listener above reads the wrapped response.
     */
    public static Object getNativeAdObj(BaiduNativeAd mMTNativeAd) {
        return mMTNativeAd.mNativeAdObj;
    }
}
