package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.tool.network.response.IResponse;

/**
 * 广告页用到的服务端配置：服务器时间与审核状态。
 * 本构建没有这台服务器：时间取本机时钟，审核状态取不到（回调失败，广告页按未取到处理）
 */
public class ConfigLoader {

    private final Context context;
    /**
     * Posting through the main looper delivers every callback on the main thread, whatever thread
     * made the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConfigLoader(Context context) {
        this.context = context;
    }

    public void fetchServerTime(IResponse<Long> callback) {
        // The time is read when the method is called, not when the callback runs.
        final long now = System.currentTimeMillis();
        mainHandler.post(() -> callback.onSuccess(now));
    }

    public void fetchReviewStatus(IResponse<Boolean> callback) {
        // This always fails with code "-1", so onSuccess is never called.
        mainHandler.post(() -> callback.onFailure("-1", "no config server"));
    }
}
