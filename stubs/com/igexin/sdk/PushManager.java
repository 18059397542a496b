// Stand-in for the Getui push SDK, which no registry serves: no Getui service is present, so nothing starts.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static PushManager instance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<?> userIntentService) {
    }
}
