// Stand-in for the OPPO/Heytap push SDK, which no registry serves: no Heytap push service is present,
// so push is reported unsupported and a registration fails through the callback.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static final int CODE_SERVICE_UNAVAILABLE = -2;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_SERVICE_UNAVAILABLE, null);
        }
    }
}
