// Stand-in for the news content SDK's API object: prepares the news channels from the app's news data
// file and tells the request's listener, within the request's timeout.
package com.obraren.content;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.content.info.InfoChannels;
import com.obraren.content.info.InfoListener;
import com.obraren.content.info.InfoParams;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class ContentApi {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ContentApi() {
    }

    public void preloadInfo(Activity activity, InfoParams params) {
        final InfoListener listener = params.getListener();
        if (activity == null || listener == null) {
            return;
        }
        final Context context = activity.getApplicationContext();
        final AtomicBoolean answered = new AtomicBoolean(false);
        if (params.getRequestTimeout() > 0) {
            mainHandler.postDelayed(() -> {
                if (answered.compareAndSet(false, true)) {
                    listener.onLoadedError("request timed out");
                }
            }, params.getRequestTimeout());
        }
        LOADER.execute(() -> {
            List<String> channels = null;
            String error = null;
            try {
                channels = InfoChannels.list(context, params.getChannel());
                if (channels.isEmpty()) {
                    error = "no news channel";
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final List<String> result = channels;
            final String message = error;
            mainHandler.post(() -> {
                if (!answered.compareAndSet(false, true)) {
                    return;
                }
                if (message != null) {
                    listener.onLoadedError(message);
                } else {
                    listener.onLoaded(InfoChannels.loader(params), result);
                }
            });
        });
    }
}
