/*
 * Decides whether this install counts as a natural channel, using cached results, a prejudge
 * request, an activation upload or a formal attribution upload. A lazily created singleton keeps
 * the results in fields and a preferences store, and holds back network calls until status events,
 * resume and the ad-head login result have set its gate flags. Callers wait either through
 * getAttribution, whose NatureCallbacks are all answered by dispatchPrejudge, or through activate,
 * whose single ActivateCallback is answered when the formal upload ends. Each request kind retries
 * once after an error and then reports code 500.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 归因管理器
 */
public class AttributionManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built manager.
     */
    private static volatile AttributionManager instance;
    private SharePrefenceUtils prefs;
    /**
     * True while the formal upload from tryRequestAttribution is in flight; cleared on error or in
     * handleActivateSuccess.
     */
    private boolean requesting;
    /**
     * Keeps one prejudge call in flight; cleared by handlePrejudgeResult or by the final error
     * path.
     */
    private boolean prejudgeRequesting;
    /**
     * Each counter only goes from 0 to 1 and is never reset, so each request kind gets one retry
     * for the life of the manager.
     */
    private int errorCountA = 0; // 预判错误次数
    private int errorCountB = 0; // 激活错误次数
    private int errorCountC = 0; // 正式归因错误次数
    /**
     * hasCache and lastCheckTime are set together by markCacheTime after a formal attribution
     * succeeds; while isSameDay holds, further formal requests are skipped.
     */
    private boolean hasCache;
    private long lastCheckTime;
    /** 延迟执行的分钟数，由设备ID计算 */
    private int delayMinute;
    /**
     * A single slot: a second activate call before the first is answered replaces it, and the slot
     * is cleared after each answer.
     */
    private ActivateCallback activateCallback;
    /**
     * Holds getAttribution callbacks until a prejudge or activation result, or a failure code, is
     * dispatched to all of them.
     */
    private List<NatureCallback> pendingCallbacks;
    /**
     * True when a prejudge or activation was wanted but held back until resume or login;
     * dispatchPrejudge clears it.
     */
    private boolean pendingPrejudge;
    /**
     * Set only by onLoginResult(true); both activation and formal attribution require it.
     */
    private boolean adHeadLogin = false;
    /**
     * Last formal attribution response; activate returns it from cache, and reportCustomEvent
     * filters codes with its customizeCodeList.
     */
    private DeviceActivateBean deviceBean;
    /**
     * Stops a second midnight delay from being posted while one is pending.
     */
    private boolean delayScheduled;
    /**
     * Bound to the main looper, so the delayed attribution runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String activityChannel;
    private boolean isNatureChannel;
    public int attributionType;
    public boolean attributionSuccess;
    /**
     * Nullable verdict from the custom attribution controller; when set it wins over
     * isNatureChannel in isNatureChannelNow.
     */
    public Boolean forceNature;
    /**
     * permissionGranted and resumed each go from false to true once, through the constructor or
     * onStatusChanged, and are never reset.
     */
    private boolean permissionGranted = false;
    private boolean resumed = false;

    private boolean initialized = false;

    /**
     * Set when the login reports attribution disabled; from then on getAttribution and activate
     * answer code -2 without any request.
     */
    private boolean activateDenied;

    /**
     * Keeps one activation call in flight; cleared in handleActivateResult or on the final error.
     */
    private boolean activating;


    /**
     * The unsynchronized first check skips the lock once the instance exists; the second check
     * inside the lock stops two threads from each creating one.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();
                }
            }
        }
        return instance;
    }

    private AttributionManager() {
        // When the permission is already granted here, formal attribution need not wait for status
        // 1 or 2.
        if (ContextCompat.checkSelfPermission(SceneAdSdk.getApplicationContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED){
            permissionGranted = true;
        }
        prefs = new SharePrefenceUtils(SceneAdSdk.getApplicationContext(), StringDecoder.decode(""));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Cached results are in memory before any caller can ask for them.
        loadFromPrefs();
    }

    /**
     * The cached values are read only on the first call, but every call pushes a non-empty channel
     * to the current params.
     */
    public void loadFromPrefs() {
        if (!initialized) {
            String cachedChannel = prefs.getString(StringDecoder.decode(""));
            // With nothing stored the default is true, so an install counts as natural until a
            // result says otherwise.
            boolean cachedNature = prefs.getBoolean(StringDecoder.decode(""), true);
            activityChannel = cachedChannel;
            isNatureChannel = cachedNature;
            attributionType = prefs.getInt(StringDecoder.decode(""));
            attributionSuccess = prefs.getBoolean(StringDecoder.decode(""));

            // forceNature stays null unless an override was stored, leaving the stored server flag
            // in charge.
            if (prefs.contains(StringDecoder.decode(""))) {
                forceNature = prefs.getBoolean(StringDecoder.decode(""));
            }
            initialized = true;
        }

        if (!TextUtils.isEmpty(activityChannel) && SceneAdSdk.getSceneAdParams() != null) {
            SceneAdSdk.getSceneAdParams().setActivityChannel(activityChannel);
        }
    }

    /**
     * Status values 1 and 2 act alike: they mark permission granted and retry formal attribution.
     * Values 3 and 4 act alike: they mark the app resumed, run any held-back prejudge or
     * activation, then retry. Each branch acts only on the first transition, and other values do
     * nothing. Example: status 3 arrives with ads disabled and no login yet; resumed becomes true
     * but nothing is sent, and onLoginResult(true) later starts the activation.
     */
    private void onStatusChanged(int status) {

        switch (status) {
            case 1:
                if (!permissionGranted) {
                    permissionGranted = true;
                    this.tryRequestAttribution();
                }
                break;
            case 2:
                if (!permissionGranted) {
                    permissionGranted = true;
                    this.tryRequestAttribution();
                }
                break;
            case 3:
                if (!resumed) {
                    resumed = true;
                    if (pendingPrejudge) {
                        // Ads enabled chooses the prejudge path; otherwise activation needs a
                        // completed login, and without one onLoginResult starts it later.
                        if (PrivacyManager.getInstance().isAdEnabled()) {
                            requestPrejudgeData();
                        } else if (adHeadLogin) {
                            requestActivate();
                        }
                    }
                    this.tryRequestAttribution();
                }
                break;
            case 4:
                if (!resumed) {
                    resumed = true;
                    if (pendingPrejudge) {
                        if (PrivacyManager.getInstance().isAdEnabled()) {
                            requestPrejudgeData();
                        } else if (adHeadLogin) {
                            requestActivate();
                        }
                    }
                    this.tryRequestAttribution();
                }
                break;

        }
    }

    /**
     * 判断是否自然量渠道
     * 优先使用自定义归因判断的结果
     */
    public boolean isNatureChannelNow() {
        return forceNature != null ? forceNature : isNatureChannel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * Formal attribution succeeded; the same-day checks in scheduleDelayedRequest and
     * tryRequestAttribution now skip new requests.
     */
    public void markCacheTime() {
        hasCache = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * Both times are formatted with the same pattern and compared as strings, so the pattern alone
     * sets how coarse the comparison is.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(time1).equals(sdf.format(time2));
    }

    /**
     * In the first ten minutes after midnight the request is postponed to a per-device minute; at
     * any other time it runs at once. Example: at 00:03:40 with delayMinute 7 the delay is (7 - 3)
     * * 60000 = 240000 ms, firing near 00:07:40, since seconds are ignored; at 00:08 with
     * delayMinute 5 the delay is 0.
     */
    public void scheduleDelayedRequest() {
        if (hasCache && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            // 0点后10分钟内按设备计算的分钟数延迟请求
            if (minute <= 10) {
                if (delayScheduled) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                // 0 means both unset and a valid result, so a device whose result is 0 recomputes
                // the same value on each call.
                if (delayMinute == 0) {
                    String did = Machine.getAndroidId(SceneAdSdk.getApplicationContext());
                    // Java's % keeps the sign of the hash, so Math.abs is needed to stay in 0..9;
                    // a hash of -23 gives -3, then 3.
                    delayMinute = Math.abs(did.hashCode() % 10);
                }
                int currentSecond = Calendar.getInstance().get(Calendar.SECOND);
                long delay;

                if (delayMinute >= minute) {
                    delay = (delayMinute - minute) * 60L * 1000L;
                } else {
                    delay = 0L;
                }
                if (delay < 0) {
                    delay = 0;
                }
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + minute + StringDecoder.decode("") + currentSecond);
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + delay);
                // The flag set right after this stops later calls in the window from posting again
                // until onDelayFinished clears it.
                handler.postDelayed(this::onDelayFinished, delay);
                delayScheduled = true;
                return;
            }
        }
        // Reached outside the midnight window, where attribution is tried at once.
        tryRequestAttribution();
    }

    private void onDelayFinished() {
        // Cleared before the attempt so a later midnight window can schedule again.
        delayScheduled = false;
        tryRequestAttribution();
    }

    public DeviceActivateBean getDeviceBean() {
        return deviceBean;
    }

    public void postActivate(int useWeek) {
        // The value is handled as a status code, so only 1 to 4 have any effect; the hop makes the
        // flag updates run on the UI thread.
        ThreadUtils.runInUIThread(() -> onStatusChanged(useWeek));
    }

    public boolean isActivated() {
        // Persisted flag set by markActivated after activation or formal attribution; false until
        // then.
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    private void markActivated() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }
    /**
     * 静态归因接口
     * 检查归因结果是否已保存，已存在则直接回调；
     * 否则请求预判或激活接口完成归因。
     */
    public void getAttribution(NatureCallback callback, boolean showErrorForNatureChannel) {
        // With inner attribution disabled the callback is never called at all.
        if (SceneAdSdk.getSceneAdParams() != null && !SceneAdSdk.getSceneAdParams().isEnableInnerAttribution()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // A cached channel answers at once with code 200 unless showErrorForNatureChannel is true;
        // it reports the stored isNatureChannel, not forceNature.
        if (!showErrorForNatureChannel && !TextUtils.isEmpty(activityChannel)) {
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = 200;
            prejudgeNatureBean.activityChannel = activityChannel;
            prejudgeNatureBean.isNatureChannel = isNatureChannel;
            prejudgeNatureBean.attributionType = attributionType;
            prejudgeNatureBean.isAttributionSuccess = attributionSuccess;
            callback.onResult(prejudgeNatureBean);
            return;
        }
        // 网络异常，报错
        if (!Machine.isNetworkOK(SceneAdSdk.getApplicationContext().getApplicationContext())) {
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            // Code -1 means no network; nothing is queued.
            prejudgeNatureBean.code = -1;
            callback.onResult(prejudgeNatureBean);
            return;
        }
        if (PrivacyManager.getInstance().isAdEnabled()) {
            addPendingCallback(callback);
            // The callback is queued either way; before resume the prejudge is only held back, and
            // status 3 or 4 sends it later.
            if (resumed) {
                requestPrejudgeData();
            } else {
                pendingPrejudge = true;
            }
        } else {
            if (activateDenied) {
                // 激活已被拒绝，直接报错
                PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                prejudgeNatureBean.code = -2;
                callback.onResult(prejudgeNatureBean);
            } else {
                addPendingCallback(callback);
                // Activation needs both login and resume; if either is missing the request is held
                // back until onLoginResult or onStatusChanged supplies it.
                if (adHeadLogin && resumed) {
                    requestActivate();
                } else {
                    pendingPrejudge = true;
                    // 尚未登录时发起广告头登录
                    if (!adHeadLogin) {
                        // Both listeners are empty; adHeadLogin changes only through
                        // onLoginResult.
                        ModuleService.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                                    @Override
                                    public void onResponse(WxUserLoginResult response) {

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                }
                        );
                    }
                }
            }
        }
    }

    /**
     * true records the login, runs a held-back activation once resumed and retries formal
     * attribution; false blocks activation for good and answers every queued NatureCallback and
     * the ActivateCallback with code -2.
     */
    public void onLoginResult(boolean attributionEnabled) {
        if (attributionEnabled) {
            adHeadLogin = true;
            // If not yet resumed, status 3 or 4 starts the activation later, because adHeadLogin
            // is now set.
            if (pendingPrejudge && resumed) {
                requestActivate();
            }
            this.tryRequestAttribution();
        } else {
            activateDenied = true;
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = -2;
            dispatchPrejudge(prejudgeNatureBean);
            DeviceActivateBean deviceBean = new DeviceActivateBean();
            deviceBean.code = -2;
            if (activateCallback != null) {
                activateCallback.onResult(deviceBean);
                activateCallback = null;
            }
        }
    }

    /**
     * 上报错误统计
     */
    private void logErrorStat(String url, String errorMessage) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put(StringDecoder.decode(""), url);
            if (errorMessage == null) {
                errorMessage = StringDecoder.decode("");
            }
            jsonParam.put(StringDecoder.decode(""), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + jsonParam.toString());
        StatisticsManager.getIns(SceneAdSdk.getApplicationContext()).doStatistics(StringDecoder.decode(""), jsonParam);
    }

    /**
     * 上报归因统计
     */
    private void logActivateStat(String requestName, String activityChannel, boolean isNatureChannel, int attributionType, boolean attributionSuccess) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put(StringDecoder.decode(""), requestName);
            jsonParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonParam.put(StringDecoder.decode(""), activityChannel);
            jsonParam.put(StringDecoder.decode(""), isNatureChannel);
            jsonParam.put(StringDecoder.decode(""), attributionType);
            jsonParam.put(StringDecoder.decode(""), attributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + jsonParam.toString());
        StatisticsManager.getIns(SceneAdSdk.getApplicationContext()).doStatistics(StringDecoder.decode(""), jsonParam);
    }

    /**
     * Gives the listener classes, which hold only the manager, a way to call the private
     * logActivateStat.
     */
    public static void logActivateStatFor(AttributionManager manager, String requestName, String activityChannel, boolean isNatureChannel, int attributionType, boolean attributionSuccess) {
        manager.logActivateStat(requestName, activityChannel, isNatureChannel, attributionType, attributionSuccess);
    }

    /**
     * Only a non-natural result asks AdSourceManager to initialize ready sources; a natural result
     * leaves ad sources untouched.
     */
    private void notifyNatureChange() {
        if (!isNatureChannelNow()) {
            if (SceneAdSdk.getSceneAdParams() != null) {
                AdSourceManager.getInstance(SceneAdSdk.getSceneAdParams()).initReadySources();
            }
        }
    }

    /**
     * 保存预判或激活信息的核心方法，预判和激活都走这里
     * @param isNatureChannelResult 预判和激活信息内的相应数据
     * @param activityChannelResult 同上
     * @param attributionTypeResult 同上
     * @param attributionSuccessResult 同上
     * @param force 是否缓存到本地
     */
    private void saveAttribution(String activityChannelResult, boolean isNatureChannelResult, int attributionTypeResult, boolean attributionSuccessResult, boolean force, Boolean forceNature) {
        isNatureChannel = isNatureChannelResult;
        activityChannel = activityChannelResult;
        attributionType = attributionTypeResult;
        // The config refresh fires only when attributionSuccess goes from false to true; a second
        // successful result does not refresh again.
        if (!attributionSuccess && attributionSuccessResult) {
            AdConfigManager.getInstance().refreshConfig();
        }

        attributionSuccess = attributionSuccessResult;
        // Set even when null, which clears an earlier override in memory; the persisted override
        // is left as it was, because null is not written.
        this.forceNature = forceNature;
        if (!TextUtils.isEmpty(activityChannelResult) && SceneAdSdk.getSceneAdParams() != null) {
            SceneAdSdk.getSceneAdParams().setActivityChannel(activityChannel);
        }
        if (force) {
            // An empty channel is not written, so a channel cached earlier stays stored.
            if (!TextUtils.isEmpty(activityChannel)) {
                prefs.putString(StringDecoder.decode(""), activityChannel);
            }
            prefs.putBoolean(StringDecoder.decode(""), isNatureChannel);
            prefs.putInt(StringDecoder.decode(""), attributionType);
            prefs.putBoolean(StringDecoder.decode(""), attributionSuccess);
            if (forceNature != null) {
                prefs.putBoolean(StringDecoder.decode(""), forceNature);
            }
        }
    }

    public void reportEvent(int customizeParam) {
        Application application = SceneAdSdk.getApplicationContext();
        // Without an application context the event is dropped.
        if (application == null) {
            return;
        }
        new StatsController(application).reportEvent(customizeParam);
    }

    public void reportCustomEvent(int customizeCode, String params) {
        Application application = SceneAdSdk.getApplicationContext();
        if (application == null) {
            return;
        }

        // A missing or empty code list lets every code through; otherwise the code must be present
        // as its decimal string, so 1001 passes only when "1001" is in the list.
        if (deviceBean != null && deviceBean.customizeCodeList != null && !deviceBean.customizeCodeList.isEmpty()) {
            if (!deviceBean.customizeCodeList.contains(String.valueOf(customizeCode))) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + customizeCode + StringDecoder.decode(""));
                return;
            }
        }
        new StatsController(application).reportError(customizeCode, params);
    }

    // 渠道预判，失败时重试一次，结果通过回调返回
    private void requestPrejudgeData() {
        // A second caller while a prejudge is in flight is answered by the same dispatch, since
        // its callback is already queued.
        if (prejudgeRequesting) {
            return;
        }
        prejudgeRequesting = true;
        new StatsController(SceneAdSdk.getApplicationContext().getApplicationContext()).reportUserAgent(new PrejudgeResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                logErrorStat(StringDecoder.decode(""), error.getMessage());

                // The first error retries at once, clearing the guard first so the retry is not
                // rejected; the second sends code 500 to all queued callbacks.
                if (errorCountA == 0) {
                    errorCountA++;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    prejudgeRequesting = false;
                    requestPrejudgeData();
                } else {
                    PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                    prejudgeNatureBean.code = 500;
                    dispatchPrejudge(prejudgeNatureBean);
                    prejudgeRequesting = false;
                }
            }
        });
    }

    /**
     * 启动正式归因
     */
    public void tryRequestAttribution() {
        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
        // 是否使用内部归因
        if (SceneAdSdk.getSceneAdParams() != null && !SceneAdSdk.getSceneAdParams().isEnableInnerAttribution()) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // Returns while an upload is in flight, or when a result was already obtained on the same
        // day.
        if (requesting || hasCache && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }

        // Once the same-day check has failed, the old cache no longer counts, whether or not a
        // request is sent.
        hasCache = false;
        // If any gate is still closed nothing is sent; the status events and onLoginResult call
        // this method again when they open a gate.
        if (adHeadLogin && permissionGranted && resumed) {
            requesting = true;
            new InstallInfoController(SceneAdSdk.getApplicationContext().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                    // deviceBean is replaced as soon as the response arrives, before any custom
                    // verdict.
                    deviceBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                    deviceBean.code = 200;

                    logActivateStat(StringDecoder.decode(""), deviceBean.activityChannel, deviceBean.isNatureChannel, deviceBean.attributionType, deviceBean.isAttributionSuccess);
                    // 获取到服务端返回的值后，进行端内自定义逻辑判断
                    if (SceneAdSdk.getSceneAdParams().getCustomAttributionController() != null) {
                        // Same hand-off as ActivateNatureCallback, but the verdict ends in
                        // handleActivateSuccess and the cached formal result.
                        SceneAdSdk.getSceneAdParams().getCustomAttributionController().requestAttribution(deviceBean, new CustomAttributionController.AttributionCallback() {
                            @Override
                            public void onResult(boolean isNature) {
                                deviceBean.isLogicNature = isNature;
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleActivateSuccess(deviceBean, isNature);
                                    }
                                });

                            }
                        });
                    } else {
                        handleActivateSuccess(deviceBean, null);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    logErrorStat(StringDecoder.decode(""), error.getMessage());
                    // Cleared before the retry so the in-flight guard does not block it.
                    requesting = false;
                    if (errorCountC == 0) {
                        errorCountC++;
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        tryRequestAttribution();
                    } else {
                        // 重试一次后若依然失败
                        if (activateCallback != null) {
                            DeviceActivateBean deviceBean = new DeviceActivateBean();
                            deviceBean.code = 500; // 客户端自带异常
                            activateCallback.onResult(deviceBean);
                            activateCallback = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * Completes a formal attribution: it marks the day's cache and always persists the result,
     * answers and clears the ActivateCallback, and releases the in-flight guard. It then refreshes
     * the remote config for non-natural results, updates the nature status, and runs the nature
     * task and ad-source setup, which do nothing for natural results. Natural results instead
     * force the inside guide closed.
     */
    private void handleActivateSuccess(DeviceActivateBean deviceBean, Boolean natureChannel) {
        AttributionManager.getInstance().markCacheTime();
        ActivationNoticeManager.getInstance().onActivateResult(deviceBean);
        saveAttribution(deviceBean.activityChannel, deviceBean.isNatureChannel, deviceBean.attributionType, deviceBean.isAttributionSuccess, true, natureChannel);
        markActivated();

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && deviceBean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(deviceBean.secondaryAttribution.reCallTime);
        }
        if (activateCallback != null) {
            activateCallback.onResult(deviceBean);
            activateCallback = null;
        }
        requesting = false;
        // 非自然量时刷新远程配置
        if (natureChannel != null) {
            if (!natureChannel) {
                SceneAdSdk.refreshRemoteConfig();
            }
        } else {
            if (deviceBean != null && !deviceBean.isNatureChannel) {
                SceneAdSdk.refreshRemoteConfig();
            }
        }
        NatureStatusManager.getInstance().updateStatus(deviceBean.status);
        tryRunNatureTask();
        notifyNatureChange();
        if (isNatureChannelNow()) {
            SceneAdSdk.getInsideGuideService().forceClose();
        }
    }

    /**
     * Completes an activation requested through getAttribution: it persists the result only when
     * the server says non-natural and answers all queued NatureCallbacks with the bean. Unlike
     * handleActivateSuccess, it does not mark the cache time or touch the ActivateCallback.
     */
    private void handleActivateResult(DeviceActivateBean deviceBean, Boolean natureChannel) {
        ActivationNoticeManager.getInstance().onActivateResult(deviceBean);
        markActivated();
        saveAttribution(deviceBean.activityChannel, deviceBean.isNatureChannel, deviceBean.attributionType, deviceBean.isAttributionSuccess, !deviceBean.isNatureChannel, natureChannel);

        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && deviceBean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(deviceBean.secondaryAttribution.reCallTime);
        }
        dispatchPrejudge(deviceBean);
        activating = false;
    }

    /**
     * Bridge for ActivateResponseListener and ActivateNatureRunnable, which need the private
     * handler.
     */
    public static void handleActivateFromInner(AttributionManager manager, DeviceActivateBean deviceBean, Boolean natureChannel) {
        manager.handleActivateResult(deviceBean, natureChannel);
    }

    private void handlePrejudgeResult(PrejudgeNatureBean prejudgeNatureBean, Boolean force) {
        // Persisted only for a non-natural prejudge; a natural one stays in memory, so the next
        // launch reloads whatever was cached before.
        saveAttribution(prejudgeNatureBean.activityChannel, prejudgeNatureBean.isNatureChannel, prejudgeNatureBean.attributionType, prejudgeNatureBean.isAttributionSuccess, !prejudgeNatureBean.isNatureChannel, force);
        dispatchPrejudge(prejudgeNatureBean);
        prejudgeRequesting = false;
    }

    /**
     * Bridge for PrejudgeResponseListener and PrejudgeNatureRunnable, which need the private
     * handler.
     */
    public static void handlePrejudgeFor(AttributionManager manager, PrejudgeNatureBean prejudgeNatureBean, Boolean force) {
        manager.handlePrejudgeResult(prejudgeNatureBean, force);
    }

    private void requestActivate() {
        if (activating) {
            return;
        }
        activating = true;
        // Success goes through ActivateResponseListener; the guard stays set until
        // handleActivateResult clears it, which with a custom controller waits for the verdict.
        new InstallInfoController(SceneAdSdk.getApplicationContext().getApplicationContext()).uploadDeviceInfo(new ActivateResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                logErrorStat(StringDecoder.decode(""), error.getMessage());

                // The first error retries after clearing the guard; the second sends code 500 to
                // all queued callbacks.
                if (errorCountB == 0) {
                    errorCountB++;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    activating = false;
                    requestActivate();
                } else {
                    PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                    prejudgeNatureBean.code = 500; // 客户端自带异常
                    dispatchPrejudge(prejudgeNatureBean);
                    activating = false;
                }
            }
        });
    }

    /**
     * Refreshes the nature status only for non-natural results and only in the main process.
     */
    private void tryRunNatureTask() {
        if (isNatureChannelNow()) {
            return;
        }
        if (!SceneAdSdk.isMainProcess(SceneAdSdk.getApplicationContext())) {
            return;
        }
        NatureStatusManager.getInstance().refresh();
    }

    public void activate(int useTimes, ActivateCallback callback) {
        // A cached result is returned without checking the day, so it may be from an earlier
        // same-day check; no request is made.
        if (hasCache) {
            callback.onResult(deviceBean);
            return;
        }
        if (!Machine.isNetworkOK(SceneAdSdk.getApplicationContext().getApplicationContext())) {
            DeviceActivateBean deviceBean = new DeviceActivateBean();
            deviceBean.code = -1;
            callback.onResult(deviceBean);
            return;
        }
        if (activateDenied) {
            DeviceActivateBean deviceBean = new DeviceActivateBean();
            deviceBean.code = -2;
            callback.onResult(deviceBean);
            return;
        }
        // The callback is stored before the status hop, so the attribution that hop may trigger
        // can answer it.
        activateCallback = callback;
        // useTimes is handled as a status code; only 1 to 4 can trigger an attribution attempt.
        postActivate(useTimes);
    }

    private void addPendingCallback(NatureCallback callback) {
        if (callback == null) {
            return;
        }
        // The constructor always creates the list, so this branch only matters if it were ever
        // nulled.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    private void dispatchPrejudge(PrejudgeNatureBean data) {
        // Cleared first, so later status events do not resend a request that has already been
        // answered.
        pendingPrejudge = false;
        // 默认隐私模式下，预判为非自然量时关闭广告开关
        if (PrivacyManager.getInstance().isPrivacyModeDefault() && data.code == 200 && !data.isNature()) {
            PrivacyManager.getInstance().setAdEnabled(false, true);
        }
        if (pendingCallbacks != null) {
            for(NatureCallback callback : pendingCallbacks) {
                // Every queued callback receives the same object, whether a success or a failure
                // code such as -2 or 500.
                callback.onResult(data);
            }
            pendingCallbacks.clear();
        }
    }
}
