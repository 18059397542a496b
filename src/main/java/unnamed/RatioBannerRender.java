/*
 * Banner renderer that, before the normal render, pushes a positive ratio onto its container when
 * that container is a RatioLayout. A zero or negative ratio leaves the container's existing ratio
 * untouched.
 */
package unnamed;

import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.RatioLayout;
import com.obraren.sceneadsdk.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * 按比例去buildView的banner渲染器
 */
public class RatioBannerRender extends AdvancedBannerRender {

    public RatioBannerRender(RatioLayout bannerContainer) {
        super(bannerContainer);
    }

    @Override
    public void render(NativeAd<?> nativeAdData) {
        if (ratio > 0) {
            if (bannerContainer instanceof RatioLayout) {
                ((RatioLayout) bannerContainer).setRatio(ratio);
            }
        }
        super.render(nativeAdData);
    }
}
