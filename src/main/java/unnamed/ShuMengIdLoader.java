/*
 * Obtains a device identifier, caches it in shared preferences and exposes it through
 * SceneAdSdk.setOaid. fetchId is the entry point. A cached id is applied at once and then
 * refreshed quietly, once per instance, through ensureRequested. A persisted failure triggers
 * postActivate(4) and the same quiet refresh. Otherwise a visible request starts, timed by the
 * static requestStartTime. requestId picks OaidClient or ShuMengIdClient. Visible results pass
 * through reportResult, which tracks one analytics event ever and persists the finished flag, and
 * then through saveId on success or postActivate(4) on error. Quiet results only update the cached
 * id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShuMengIdLoader {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static ShuMengIdLoader instance;

    private SharePrefenceUtils prefs;
    /**
     * Cached id. When it is non-empty, fetchId uses it directly instead of waiting for a request.
     */
    private String deviceId;
    /**
     * 是否已上报过请求结果
     */
    private boolean finished;
    /**
     * 是否最终请求失败，如果失败则直接走流量补充流程
     */
    private boolean failed;

    /**
     * 是否已经请求过了
     */
    private boolean initialized = false;

    /**
     * 请求开始时间，用于计算时间消耗
     */
    public static long requestStartTime = -1;


    /**
     * Restores the cached id and the two persisted flags; both flags default to false when absent.
     */
    public ShuMengIdLoader(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
        // 读取本地存储的 id
        deviceId = prefs.getString(StringDecoder.decode(""));
        finished = prefs.getBoolean(StringDecoder.decode(""), false);
        failed = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Only the first caller's context is used to build the instance; later calls ignore their
     * context argument.
     */
    public static ShuMengIdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ShuMengIdLoader.class) {
                if (instance == null) {
                    instance = new ShuMengIdLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 是否是受限制支持厂商
     */
    private boolean isRestrictedDevice() {
        // A null MANUFACTURER is replaced by a decoded fallback. The trimmed value is compared
        // case-insensitively against four decoded constants.
        String manufacture = Build.MANUFACTURER == null ? StringDecoder.decode("") : Build.MANUFACTURER.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacture)
                || StringDecoder.decode("").equalsIgnoreCase(manufacture)
                || StringDecoder.decode("").equalsIgnoreCase(manufacture)
                || StringDecoder.decode("").equalsIgnoreCase(manufacture);
    }

    private void requestId(final Context context, final boolean quiet, final Runnable callback) {
        SceneAdParams params = SceneAdSdk.getParams();
        // OaidClient is used when the device matches, when SDK params are missing or when there is
        // no app key. ShuMengIdClient is used only when an app key is available.
        if (isRestrictedDevice() || params == null || TextUtils.isEmpty(params.getShuMengAppKey())) {
            // 部分厂商直接按失败处理
            String manufacture = Build.MANUFACTURER == null ? StringDecoder.decode("") : Build.MANUFACTURER.trim();
            // A manufacturer matching either of these two decoded values gets no request at all. A
            // visible call reports code 1008611 and posts activation 4, and a quiet call simply
            // returns.
            if (StringDecoder.decode("").equalsIgnoreCase(manufacture) || StringDecoder.decode("").equalsIgnoreCase(manufacture)) {
                if (!quiet) {
                    this.reportResult(context, 1008611, "");
                    AttributionManager.getInstance().postActivate(4);
                }
                return;
            }

            new OaidClient(new OaidClient.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (quiet) { // 静默获取
                        SceneAdSdk.setOaid(oaid);
                        // A quiet success updates the id in memory and in prefs but skips
                        // reporting, the callback and activation.
                        setDeviceId(ShuMengIdLoader.this, oaid);
                        getPrefs(ShuMengIdLoader.this).putString(StringDecoder.decode(""), oaid);
                    } else {
                        // A visible success is reported first and then saved, which runs the
                        // callback and posts activation 3.
                        reportResultStatic(ShuMengIdLoader.this, context, 200, oaid);
                        saveIdStatic(ShuMengIdLoader.this, oaid, callback);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // Quiet errors are ignored entirely, so a failed refresh leaves the cached id
                    // unchanged.
                    if (!quiet) {
                        reportResultStatic(ShuMengIdLoader.this, context, errorCode, "");
                        AttributionManager.getInstance().postActivate(4);
                    }
                }
            }).request(context);

        } else {
            new ShuMengIdClient(new ShuMengIdClient.Callback() {
                @Override
                public void onSuccess(@NonNull String id) {
                    if (quiet) { // 静默获取
                        SceneAdSdk.setOaid(id);
                        setDeviceId(ShuMengIdLoader.this, id);
                        getPrefs(ShuMengIdLoader.this).putString(StringDecoder.decode(""), id);
                    } else {
                        reportResultStatic(ShuMengIdLoader.this, context, 200, id);
                        saveIdStatic(ShuMengIdLoader.this, id, callback);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    if (!quiet) {
                        reportResultStatic(ShuMengIdLoader.this, context, errorCode, "");
                        AttributionManager.getInstance().postActivate(4);
                    }
                }
            }).request(context, params.getShuMengAppKey());
        }
    }

    /**
     * 如果还没请求过设备号，则进行请求
     */
    private void ensureRequested(Context context) {
        // 通过设置标志位，防止重复请求
        if (initialized) {
            return;
        }
        // The flag lives only in memory, so each instance makes at most one quiet request no
        // matter how often fetchId runs.
        initialized = true;
        requestId(context, true, null);
    }

    /**
     * 上报结果并进行一些本地过程处理
     *
     * @param val 请求成功时为获取到的 id
     */
    private void reportResult(Context context, int errorCode, String val) {
        // Elapsed time since fetchId started the request. For example, a start at 10,000 and a
        // result at 10,750 gives 750 ms.
        long timeConsume = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("")
                + timeConsume
                + StringDecoder.decode("")
                + errorCode + StringDecoder.decode("")
                + val);
        // Cleared before the finished check, so a later fetchId can start another request even
        // when this result is not tracked.
        requestStartTime = -1;

        // Once finished has been persisted, later results are only logged and never tracked again.
        if (finished) {
            return;
        }

        // 上报请求结果
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), timeConsume);
            // The success property is true only for code 200.
            jsonObject.put(StringDecoder.decode(""), errorCode == 200);
            if (errorCode == 200) {
                jsonObject.put(StringDecoder.decode(""), val);
            } else {
                String requestError = StringDecoder.decode("");
                // Known error codes map to their own decoded labels; any other code keeps the
                // default label.
                switch (errorCode) {
                    case 1008611:
                        requestError = StringDecoder.decode("");
                        break;
                    case 1008612:
                        requestError = StringDecoder.decode("");
                        break;
                    case 1008613:
                        requestError = StringDecoder.decode("");
                        break;
                    case 1008615:
                        requestError = StringDecoder.decode("");
                        break;
                    case 500:
                        requestError = StringDecoder.decode("");
                        break;
                }
                jsonObject.put(StringDecoder.decode(""), requestError);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.getInstance().trackWithProperties(StringDecoder.decode(""), jsonObject);

        // 标记请求过了
        prefs.putBoolean(StringDecoder.decode(""), true);
        finished = true;
        // A 500 with the network up is persisted as a failure, so later fetchId calls skip the
        // visible request and go straight to activation 4. A 500 while offline stays retryable.
        if (errorCode == 500) {
            if (Machine.isNetworkOK(context)) {
                failed = true;
                prefs.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    /**
     * 保存获取的 id，并进行一些本地处理
     */
    private void saveId(String id, final Runnable callback) {
        // The callback runs before the id is persisted, and activation 3 follows last.
        SceneAdSdk.setOaid(id);
        if (callback != null) {
            callback.run();
        }
        prefs.putString(StringDecoder.decode(""), id);
        AttributionManager.getInstance().postActivate(3);

    }

    /**
     * 获取设备号：本地已有时直接使用，否则发起请求
     */
    public void fetchId(Context context, final Runnable callback) {
        // A cached id short-circuits the visible request, which is why the quiet refresh is the
        // only way the cached value gets replaced.
        if (!TextUtils.isEmpty(deviceId)) {
            LogUtils.logw(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + this.deviceId);
            saveId(deviceId, callback);
            // 请求一下新的 ID
            this.ensureRequested(context);
            return;
        }
        // 之前请求失败了，直接走流量补充流程
        if (failed) {
            LogUtils.logw(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // 初始化失败，补充上报
            AttributionManager.getInstance().postActivate(4);
            this.ensureRequested(context);
            return;
        }

        // 记录请求时间，用于进行一些时间消耗统计
        if (requestStartTime != -1) { // 已经在请求了
            // A call made while a visible request is in flight returns without running or keeping
            // its own callback.
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        this.requestId(context, false, callback);
    }

    /**
     * 获取 Prefs
     */
    public static SharePrefenceUtils getPrefs(ShuMengIdLoader instance) {
        // Static accessors let the anonymous request callbacks reach this instance's private
        // state.
        return instance.prefs;
    }

    /**
     * 设置 DeviceId
     */
    public static String setDeviceId(ShuMengIdLoader instance, String id) {
        // Updates only the in-memory id and returns the same id; persisting it is left to the
        // caller.
        instance.deviceId = id;
        return id;
    }

    /**
     * Delegates to saveId so callbacks can set the oaid, run the callback, persist the id and post
     * activation.
     */
    public static void saveIdStatic(ShuMengIdLoader instance, String id, final Runnable callback) {
        instance.saveId(id, callback);
    }

    /**
     * Delegates to reportResult, so the report-once rule and the failure flag apply to callback
     * results.
     */
    public static void reportResultStatic(ShuMengIdLoader instance, Context context, int errorCode, String val) {
        instance.reportResult(context, errorCode, val);
    }
}
