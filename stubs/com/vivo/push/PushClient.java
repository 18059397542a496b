// Stand-in for the vivo push SDK, which no registry serves: no vivo push service is present, so turning
// push on fails through the callback and there is no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    public static final int STATE_SERVICE_UNAVAILABLE = 101;
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_SERVICE_UNAVAILABLE);
        }
    }

    public String getRegId() {
        return null;
    }
}
