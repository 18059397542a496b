/*
 * A load chain for filling an ad cache. The constructor builds a key from a prefix, the slot, the
 * channel, the ad position id and a mode string chosen from the mode config. Loaders without cache
 * support are skipped with a log line. Showing a loader binds it to the cache slot; when a
 * notifier is set, the loader is also handled and a cache-loaded notice is sent. The base
 * showLoader runs after either path. The worker never reports a usable cache and never counts as a
 * preload.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class CacheAdWorker extends AdLoadChain {
    public CacheAdWorker(StratifyConfig config) {
        super(config);
        String prefix = StringDecoder.decode("");
        String mode = "";
        // The flags are tested in order, so the first set flag picks the mode. Only the high-ecpm
        // pool mode also changes the prefix. With no flag set, mode stays empty.
        if (modeConfig.isPushCacheMode()) {
            mode = StringDecoder.decode("");
        } else if (modeConfig.isFillHighEcpmMode()) {
            mode = StringDecoder.decode("");
        } else if (modeConfig.isFillVAdPosIdCacheMode()) {
            mode = StringDecoder.decode("");
        } else if (modeConfig.isFillHighEcpmPoolMode()) {
            mode = StringDecoder.decode("");
            prefix = StringDecoder.decode("");
        }
        cacheKey = prefix + StringDecoder.decode("") + slotId
                + StringDecoder.decode("") + config.getChannel()
                + StringDecoder.decode("") + adPosId
                + StringDecoder.decode("") + mode + StringDecoder.decode("");
    }

    @Override
    public boolean isCacheAvailable(AdLoader adLoader) {
        return false;
    }

    @Override
    public void onPreShow(Activity activity, int adIndex) {
    }

    @Override
    public void loadIfSupportCache(AdLoader adLoader) {
        // Loaders that cannot be cached never reach the base loading logic.
        if (!adLoader.isSupportCache()) {
            LogUtils.logi(logTag, cacheKey + adLoader + StringDecoder.decode(""));
            return;
        }
        super.loadIfSupportCache(adLoader);
    }

    @Override
    public boolean isPreload() {
        return false;
    }

    @Override
    public void showLoader(AdLoader adLoader) {
        // With no notifier, the loader is only bound. With a notifier, it is handled with a false
        // flag, then bound, then announced through notifyCacheLoaded, in that order.
        if (notifier == null) {
            bindLoader(cacheSlot, adLoader);
        } else {
            handleLoader(adLoader, false);
            bindLoader(cacheSlot, adLoader);
            notifyCacheLoaded(adLoader);
        }
        super.showLoader(adLoader);
    }
}
