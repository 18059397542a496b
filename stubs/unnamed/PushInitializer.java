// Stand-in for the Xiaomi push start (its SDK is not on Maven Central): no push service to register with.
package unnamed;

import android.content.Context;

public class PushInitializer {

    public static void init(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
