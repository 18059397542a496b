/*
 * Dispatches AdRequestController messages on the looper of the thread that creates this handler,
 * handling each one while holding the controller's lock. What 0 hands a parameter map to
 * handleParams; 1 and 3 both end by rerunning process(); any other what is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public class LoaderHandler extends Handler {

    public final AdRequestController owner;

    public LoaderHandler(AdRequestController owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(final Message msg) {
        synchronized (AdRequestController.getLock(owner)) {
            switch (msg.what) {
                case 0:
                    HashMap<String, Object> data = (HashMap<String, Object>) msg.obj;

                    AdRequestController.handleParams(owner, data);

                    break;
                case 1:
                    // Resets status to 0 and cancels any pending future before process(), so the
                    // rerun does not overlap the earlier task.
                    AdRequestController.setStatus(owner, 0);
                    if (AdRequestController.getFuture(owner) != null) {
                        AdRequestController.getFuture(owner).cancel(true);
                    }

                    owner.process();
                    break;
                case 3: {
                    // The payload is a source type string; when it and the cache are present, the
                    // cache is queried for it before process() runs.
                    String sourceType = (String) msg.obj;
                    if (sourceType != null && AdRequestController.getCache(owner) != null) {
                        AdRequestController.getCache(owner).containsLoader(sourceType);
                    }

                    owner.process();
                }
                break;
            }
        }
    }

}
