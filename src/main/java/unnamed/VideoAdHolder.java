/*
 * Holds one video ad and its listener in a single slot for the whole process. A caller stores them
 * with setPendingAd and starts VideoPlayAdActivity with startVideoActivity. takePendingAd returns
 * both and empties the slot.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.obraren.sceneadsdk.adcore.ad.vedio_ad.VideoPlayAd;
import com.obraren.sceneadsdk.adcore.ad.vedio_ad.VideoPlayAdActivity;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class VideoAdHolder {
    /**
     * The field is volatile so that double-checked locking in getInstance never exposes a partly
     * constructed instance.
     */
    private static volatile VideoAdHolder instance;

    private volatile VideoPlayAd<?> pendingAd;
    private volatile IAdListener pendingListener;

    private VideoAdHolder() {

    }

    public static void startVideoActivity(Context context) {
        Intent intent = new Intent(context, VideoPlayAdActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as an application context,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static VideoAdHolder getInstance() {
        if (instance == null) {
            synchronized (VideoAdHolder.class) {
                if (instance == null) {
                    instance = new VideoAdHolder();
                }
            }
        }

        return instance;
    }

    /**
     * A second call before a take replaces the previous ad and listener.
     */
    public void setPendingAd(VideoPlayAd<?> ad, IAdListener listener) {
        pendingListener = listener;
        pendingAd = ad;
    }

    /**
     * A second take in a row returns a pair with both members null.
     */
    public Pair<VideoPlayAd<?>, IAdListener> takePendingAd() {
        Pair<VideoPlayAd<?>, IAdListener> pair = new Pair<>(pendingAd, pendingListener);
        pendingAd = null;
        pendingListener = null;
        return pair;
    }
}
