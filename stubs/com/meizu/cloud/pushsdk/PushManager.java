// Stand-in for the Meizu push SDK, which no registry serves: no Meizu push service is present, so no
// registration takes place.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }
}
