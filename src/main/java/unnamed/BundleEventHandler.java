/*
 * Turns a JSON HTTP response into a Bundle holding the serialized payload under "data" and stores
 * it on the shared holder; other response types leave the holder unchanged.
 */
package unnamed;

import android.os.Bundle;

public class BundleEventHandler implements EventHandler {
    public final BundleHolder bundleHolder;

    public BundleEventHandler(EventSource er, BundleHolder holder) {
        this.bundleHolder = holder;
    }

    @Override
    public void attachBundle(HttpResponse response) throws Throwable {
        if (response instanceof JsonHttpResponse) {
            Bundle bundle = new Bundle();
            bundle.putString("data", new JsonSerializer().serialize(((JsonHttpResponse) response).getPayload()));
            // Replaces any bundle already on the holder instead of merging with it.
            this.bundleHolder.bundle = bundle;
        }
    }
}
