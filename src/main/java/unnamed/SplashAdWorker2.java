/*
 * A splash variant of the feed ad loader that reports itself as the splash source type. It wraps
 * the native render in a splash style when the worker params supply a banner container. It holds
 * at most one splash style and releases it on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.SplashStyle;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;

public class SplashAdWorker2 extends TtFeedAdLoader {

    /**
     * The only style instance this worker owns. It is replaced by wrapperRender and cleared by
     * destroy.
     */
    private SplashStyle splashStyle;

    public SplashAdWorker2(Context context,
                          AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener,
                          AdWorkerParams params,
                          String appId) {
        super(context, adSource, positionConfigItem, adListener, params, appId);
    }

    @Override
    public void destroy() {
        super.destroy();

        // Nulling the field after destroying the style means a second destroy call does not
        // destroy the same style twice.
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        // Without a banner container there is nothing to host the splash style, so the parent's
        // wrapping is used unchanged.
        if (bannerContainer == null) {
            return super.wrapperRender(render);
        }

        SplashStyle splashStyle = new SplashStyle(application, bannerContainer);
        // Any previous style is destroyed before being replaced, so repeated wrapping never leaves
        // an older style alive.
        if (this.splashStyle != null) {
            this.splashStyle.destroy();
        }
        this.splashStyle = splashStyle;
        return splashStyle;
    }
}
