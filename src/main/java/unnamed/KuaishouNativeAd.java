/*
 * Adapts a Kuaishou native ad object to the SDK's NativeAd base, mapping its title, description,
 * icon, images, button text and video view onto the base getters. Registration goes through the
 * list-based doRegister, which passes the views to the Kuaishou object and turns its click and
 * show callbacks into the base notifications. The single-view doRegister forwards to it only when
 * reflection cannot find a matching list-based method declared on NativeAd.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.kuaishoucore.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手自渲染广告类型
 */
public class KuaishouNativeAd extends NativeAd<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd nativeAdObj, IAdListener adListener) {
        super(nativeAdObj, adListener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View buttonView) {
        // Only register here when the base class lacks the list-based registration
        boolean hasListMethod = false;
        try {
            // getDeclaredMethod either returns a method or throws, so the flag is true exactly
            // when NativeAd itself declares this name with (ViewGroup, List) parameters; inherited
            // methods are not seen.
            Method listRegisterMethod = NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasListMethod = listRegisterMethod != null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the method is found, this override registers nothing and leaves registration to the
        // list-based path.
        if (!hasListMethod) {
            LogUtils.logw(null, StringDecoder.decode(""));
            // Wraps the lone button as the click list so the same registration logic applies.
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(buttonView);
            doRegister(container, clickViewList);
        }

    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
    }

    @Override
    public View getAdvancedView() {
        KSAdVideoPlayConfigImpl adVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        // The returned video view starts muted.
        adVideoPlayConfig.setVideoSoundEnable(false);
        return mNativeAdObj.getVideoView(SceneAdSdk.getApplicationContext(), adVideoPlayConfig);
    }

    @Override
    public String getBtnText() {
        String btnText = mNativeAdObj.getActionDescription();
        // Falls back to a fixed label when the Kuaishou object has no action text.
        return TextUtils.isEmpty(btnText) ? StringDecoder.decode("") : btnText;
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once and cached in the base field, so later calls return the same list even if the
        // ad's images change; a null image list yields an empty list.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<KsImage> imageList = mNativeAdObj.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    mImageUrlList.add(ksImage.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getAdSource();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getAppName();
    }

    @Override
    public boolean isIsApp() {
        // Only interaction type 1 counts as an app ad; every other value returns false.
        return mNativeAdObj.getInteractionType() == 1;
    }

    public KsNativeAd getNativeAd() {
        return mNativeAdObj;
    }

    @Override
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> viewList) {
        // Nothing is registered without an ad object or with a null or empty view list.
        if (mNativeAdObj != null && viewList != null && viewList.size() > 0) {
            // A null container is derived from the first view: the view itself if it is a group,
            // else its parent, else null. For example, a lone button inside a LinearLayout makes
            // that layout the container.
            if (viewGroup == null) {
                View view = viewList.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                } else {
                    viewGroup = null;
                }
            }

            mNativeAdObj.registerViewForInteraction(viewGroup, viewList, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    notifyAdClick();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    notifyAdShow();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    // Returning false reports the download dialog as not handled here.
                    return false;
                }

            });
        }
    }

    @Override
    public void unRegisterView() {

    }

}
