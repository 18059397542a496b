/*
 * Ad loader for a banner slot whose load step never requests an ad. loadAfterInit records a load
 * failure with code -100 and then moves on to the next source through loadNext. doShow only makes
 * the shared banner container visible. The helper that attaches bannerView keeps that container
 * hidden until doShow runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 横幅广告加载器
 *
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private AdView bannerView;

    public BannerAdLoader(Context context, AdSource adSourceBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams workerParams, String posId) {
        super(context, adSourceBean, positionConfigItem, adListener, workerParams, posId);
    }




    /**
     * Hides the container before adding the view, so the banner appears only once doShow sets it
     * visible; the view fills the container in both dimensions.
     */
    private void addBannerToContainer() {
        params.getBannerContainer().setVisibility(View.GONE);
        params.getBannerContainer().addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isSupportCache() {
        return false;
    }

    @Override
    public void doShow(Activity activity) {
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void loadAfterInit() {
        // The failure stat is recorded before loadNext, so it is logged before control passes to
        // the next source.
        loadFailStat(-100, StringDecoder.decode(""));
        loadNext();
    }


    @Override
    public void destroy() {
        super.destroy();
    }
}
