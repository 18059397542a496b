/*
 * Lazily created singleton that puts a native ad behind a remote config switch and holds one
 * NativeAdLoader built from DisplayMetricsHelper's ad code id. loadAd preloads into that loader.
 * On first use showAd creates the loader and loads and shows in one step; after that it shows
 * through the existing loader. destroy only dismisses the ad and keeps the loader for reuse.
 * adHolder is read and written without locking.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

public class NativeAdManager {
    private static final String TAG = "gamesdk_ttNativeAdM";
    private static NativeAdManager instance;
    private NativeAdLoader adHolder;

    private NativeAdManager() {
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                // Checked again inside the lock so two threads racing on the first call do not
                // each build an instance.
                if (instance == null) {
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }

    public boolean showAd(ViewGroup container, String source, String mediaCodeId) {
        // The cast assumes the config value is a Boolean; when it is false, nothing touches
        // adHolder.
        boolean countDownTime = (boolean) GameAdHelper.getInteractionAdConfig("", "loading_cardad_switch", true);
        if (!countDownTime) {
            Log.i(TAG, "showAd countDownTime: " + countDownTime);
            return  false;
        }
        if (adHolder == null) {
            String adCodeId = DisplayMetricsHelper.getAdCodeId();
            if (TextUtils.isEmpty(adCodeId)) {
                return false;
            }
            adHolder = new NativeAdLoader(adCodeId);
            adHolder.loadAndShowAd(container, source, mediaCodeId);
            // Reports true as soon as load-and-show starts, before it is known whether an ad
            // actually appeared.
            return  true;
        }
        return adHolder != null && adHolder.showAd(container, source, mediaCodeId);
    }

    public void loadAd() {
        boolean countDownTime = (boolean) GameAdHelper.getInteractionAdConfig("", "loading_cardad_switch", true);
        if (!countDownTime) {
            Log.i(TAG, "loadAd countDownTime: " + countDownTime);
            return;
        }
        String adCodeId = DisplayMetricsHelper.getAdCodeId();
        if (TextUtils.isEmpty(adCodeId)) {
            return;
        }
        // Unlike showAd, the ad code id is checked even when a loader already exists, and the
        // existing loader is reused for the preload.
        if (adHolder == null) {
            adHolder = new NativeAdLoader(adCodeId);
        }
        adHolder.preload();
    }

    /**
     * adHolder stays set, so the next showAd goes through this same loader's showAd rather than
     * creating a new one.
     */
    public void destroy() {
        if (adHolder != null) {
            adHolder.dismissAd();
        }
    }
}
