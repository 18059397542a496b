/*
 * Turns ad lifecycle moments (source request results, request timing, load, impression, click,
 * reward, close, cache hits) and ad-detail beans into analytics events and hands each one to a
 * persistent store. Each static report method fills a fresh JSONObject from a StatisticsAdBean,
 * usually through fillPositionFields and fillCommonFields, merges the bean's extra event data
 * last, then calls uploadEvent or saveEvent on the lazily created singleton. Both of those wrap
 * the fields with device and app parameters computed once per process, plus channel, city and a
 * timestamp, and pass the result to StatisticsStorage. uploadEvent also forwards two specific
 * event ids to a third-party statistics executor. reportSourceRequest first filters source results
 * against a table of error codes and messages.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyFactory;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsReporter {

    /**
     * Fixed number written into every event's base parameters; it is separate from the project id
     * that AdConfigManager supplies for the per-event position fields.
     */
    private static final int PROJECT_ID = 22221;

    /**
     * Log tag for the debug payload dumps. It is public and not final, so other code can replace
     * it at runtime.
     */
    public static String TAG = StringDecoder.decode("");

    /**
     * Maps an error code to one expected message, or to several messages joined by a delimiter. It
     * is filled once by the static initializer and read only by isIgnoredError.
     */
    private static final Map<Integer, String> errorCodeMessages = new HashMap<>();

    /**
     * An instance field initializer, so it runs during construction of the singleton.
     * SceneAdSdk.getApplication() must already return the application by the first getInstance
     * call, because createBaseParams reads display metrics from it outside any try block.
     */
    private final Map<String, Object> baseParams = createBaseParams();

    /**
     * Builds the full payload and stores it. A JSONException from building is swallowed with no
     * log, so a failed build drops the event silently. When the id matches either of two ids, the
     * same JSONObject instance is also given to the third-party uploader after it has been saved.
     */
    public void uploadEvent(String eventId, JSONObject eventData) {
        try {
            //把data的字段合并到头部
            JSONObject data = buildEventPayload(eventId, eventData);

            StatisticsStorage.getInstance(SceneAdSdk.getApplication()).save(eventId, data);

            // equals is called on eventId, so a null id would throw NullPointerException here,
            // after the save has already happened.
            if (eventId.equals(StringDecoder.decode("")) || eventId.equals(StringDecoder.decode(""))) {
                //上传数据到第三方
                ThirdPartyFactory.getStatistics().execUpload(SceneAdSdk.getApplication(), eventId, data);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Same payload building and storing as uploadEvent, but it never reaches the third-party
     * uploader, whatever the event id.
     */
    public void saveEvent(String eventId, JSONObject eventData) {
        try {
            //把data的字段合并到头部
            JSONObject data = buildEventPayload(eventId, eventData);

            StatisticsStorage.getInstance(SceneAdSdk.getApplication()).save(eventId, data);
        } catch (JSONException e) {
        }

    }


    static {
        // Runs once at class initialization, before any isIgnoredError call can read the table.
        errorCodeMessages.put(310001, StringDecoder.decode(""));
        errorCodeMessages.put(40021, StringDecoder.decode(""));
        errorCodeMessages.put(40006, StringDecoder.decode(""));
        errorCodeMessages.put(40004, StringDecoder.decode(""));
        errorCodeMessages.put(40003, StringDecoder.decode(""));
        errorCodeMessages.put(20001, StringDecoder.decode(""));
        errorCodeMessages.put(6000, StringDecoder.decode(""));
        errorCodeMessages.put(5004, StringDecoder.decode(""));
        errorCodeMessages.put(200, "");
    }

    /**
     * Returns false for any code missing from the table. For a known code, an empty stored message
     * means every message for that code counts as ignored. A stored value containing the delimiter
     * is split, and the caller's message must equal one piece exactly; otherwise it must equal the
     * whole stored value. A null message is ignored only in the empty-entry case, since
     * equals(null) is false. Example: for a stored value made of two messages joined by the
     * delimiter, a message equal to the second piece returns true.
     */
    private static boolean isIgnoredError(int code, String message) {
        if (errorCodeMessages.containsKey(code)) {
            String errorMessage = errorCodeMessages.get(code);
            if (TextUtils.isEmpty(errorMessage)) {
                return true;
            } else {
                if (errorMessage != null) {
                    if (errorMessage.contains(StringDecoder.decode(""))) {
                        // String.split treats its argument as a regular expression, so the
                        // delimiter is matched as a pattern, not as literal text.
                        String[] messageList = errorMessage.split(StringDecoder.decode(""));
                        for (String s : messageList) {
                            if (s.equals(message)) {
                                return true;
                            }
                        }
                    } else {
                        return errorMessage.equals(message);
                    }
                }

            }
        }

        return false;
    }


    /**
     * 返回静态代理实例
     *
     * @return 单例
     */
    private static StatisticsReporter getInstance() {
        // Delegates to the holder, so the instance and its baseParams are built on the first call
        // only, under the JVM's class-initialization locking.
        return SingletonHolder.getInstance();
    }

    /**
     * 私有化构造函数
     */
    private StatisticsReporter() {
    }

    /**
     * 单例的静态内部类
     */
    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialized. That is the moment createBaseParams
         * reads device, package and display state, and those values are never refreshed afterward.
         */
        private static final StatisticsReporter INSTANCE = new StatisticsReporter();

        private SingletonHolder() {
        }

        /**
         * Public accessor, so code outside this class can reach the instance even though
         * StatisticsReporter.getInstance is private.
         */
        public static StatisticsReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 返回需要合并到每个事件中参数
     *
     * @return 参数列表
     */
    private Map<String, Object> createBaseParams() {
        // Collects static device and app facts into one map that every event copies. Several facts
        // go under two different keys each, so both key sets carry identical values.
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        //系统版本名 ANDROID 版本信息取 Build.VERSION.RELEASE
        String osVersion = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced by a fallback value, so these two keys are
        // always present.
        params.put(StringDecoder.decode(""), osVersion == null ? StringDecoder.decode("") : osVersion);
        params.put(StringDecoder.decode(""), osVersion == null ? StringDecoder.decode("") : osVersion);
        params.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturer());
        params.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturer());

        // 手机品牌
        String brand = Build.BRAND;
        // The brand is stored as read, with no empty check, unlike the model below.
        params.put(StringDecoder.decode(""), brand);

        String model = Build.MODEL;
        // An empty or null model falls back to a fixed value; otherwise the trimmed model goes
        // under both keys.
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            params.put(StringDecoder.decode(""), model.trim());
            params.put(StringDecoder.decode(""), model.trim());
        }
        // 应用versionCode
        try {
            // Looking up the app's own package can throw; the catch swallows it, so the three
            // version fields are simply absent from every event when it fails.
            PackageInfo packageInfo = SceneAdSdk.getApplication().getPackageManager().getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            params.put(StringDecoder.decode(""), packageInfo.versionCode);
            params.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
        }

        // 获取屏幕宽高
        DisplayMetrics dm = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int devicePixelWidth = dm.widthPixels;
        int devicePixelHeight = dm.heightPixels;
        try {
            // Any failure from here to the puts, including a failed cast or lookup, jumps to the
            // catch, which stores the plain sizes instead.
            WindowManager windowManager = (WindowManager) SceneAdSdk.getApplication().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // Display.getRealSize exists from API 17 (JELLY_BEAN_MR1) on. It reports the full
            // physical size and overrides the DisplayMetrics values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point outSize = new Point();
                display.getRealSize(outSize);
                devicePixelWidth = outSize.x;
                devicePixelHeight = outSize.y;
            }

            // The current rotation and both sizes go to the StatisticsDataAUtils helpers. Each
            // result is written under two keys, matching the four keys the catch block writes.
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalWidth(rotation, devicePixelWidth, devicePixelHeight));
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalHeight(rotation, devicePixelWidth, devicePixelHeight));
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalWidth(rotation, devicePixelWidth, devicePixelHeight));
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalHeight(rotation, devicePixelWidth, devicePixelHeight));
        } catch (Exception e) {
            // Fallback writes the unadjusted width and height under the same four keys, so the
            // fields exist even if the window manager path fails.
            params.put(StringDecoder.decode(""), devicePixelWidth);
            params.put(StringDecoder.decode(""), devicePixelHeight);
            params.put(StringDecoder.decode(""), devicePixelWidth);
            params.put(StringDecoder.decode(""), devicePixelHeight);
        }


        // androidId
        String deviceAndroidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        // The Android id is added only when non-empty, so an event carries either a real id or no
        // such key at all.
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            params.put(StringDecoder.decode(""), deviceAndroidId);
            params.put(StringDecoder.decode(""), deviceAndroidId);
        }

        params.put(StringDecoder.decode(""), SceneAdSdk.getSdkVersion());
        params.put(StringDecoder.decode(""), PROJECT_ID);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // Wrapped unmodifiable because this one map is shared by every event for the life of the
        // process; events copy it instead of changing it.
        return Collections.unmodifiableMap(params);
    }

    /**
     * 组合事件所有参数，可用于上报，也可能用于日志输出
     *
     * @param eventId   事件id
     * @param eventData 通过静态管理类，输入属性，构建后返回
     * @return 事件所有参数
     */
    private JSONObject buildEventPayload(String eventId, JSONObject eventData) throws JSONException {
        // Copies baseParams into a new JSONObject, so later puts for this event never touch the
        // shared map.
        JSONObject builder = new JSONObject(baseParams);
        String channel = ChannelUtils2.getChannel(SceneAdSdk.getApplication());
        builder.put(StringDecoder.decode(""), channel);
        // The config service returned here is used directly for the city, with no null check.
        ISdkConfigService sdkConfigService = ModuleService.getService(ISdkConfigService.class);

        builder.put(StringDecoder.decode(""), sdkConfigService.getCity());
        // java.sql.Timestamp.toString renders local time as yyyy-mm-dd hh:mm:ss with fractional
        // seconds, in the JVM default time zone.
        builder.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        // Runs after the base, channel, city and time fields and before the three puts below.
        // Those three keys therefore hold the values set below, even if the merge wrote the same
        // names, because put replaces an existing mapping.
        StatisticsDataAUtils.mergeJSONObject(eventData, builder);

        // Stores a boolean telling whether the channel equals one specific value, next to the raw
        // channel.
        builder.put(StringDecoder.decode(""), channel.equals(StringDecoder.decode("")));
        builder.put(StringDecoder.decode(""), channel);
        builder.put(StringDecoder.decode(""), true);

        // Debug-only logging that does not change the returned payload. For ids starting with a
        // given prefix, only the caller's eventData is printed; for all other ids, the whole
        // merged payload is printed.
        if (SceneAdSdk.isDebug()) {
            JSONObject event = new JSONObject();
            if (eventId.startsWith(StringDecoder.decode(""))) {
                event.put(eventId, eventData);
            } else {
                event.put(eventId, builder);
            }
            LogUtils.logd(TAG, JsonUtils.formatJson(event.toString()));
        }

        return builder;
    }

    /**
     * 合并事件额外参数
     *
     * @param resultObject   主要参数
     * @param statisticsBean bean中额外参数
     */
    private static void mergeEventData(JSONObject resultObject, StatisticsAdBean statisticsBean) {
        // A bean without extra data leaves the object untouched. When extra data exists, it is
        // merged after all fixed fields the caller has written.
        if (statisticsBean.getEventDataJsonObject() == null) {
            return;
        }
        StatisticsDataAUtils.mergeJSONObject(statisticsBean.getEventDataJsonObject(), resultObject);
    }


    /**
     * 上报各广告源的请求结果
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportSourceRequest(StatisticsAdBean statisticsBean, int errorCode, String errorMsg) {
        // Decides whether a source result is stored, only logged in debug, or dropped. The
        // decision depends on the bean's upload flag, its strategy type, its priority and
        // isIgnoredError.
        if (statisticsBean == null) {
            return;
        }

        // When the bean is not marked for upload, nothing is stored. In debug builds a preview
        // event is built and logged, then the method returns in every build.
        if (!statisticsBean.isSourceRequestUpload()) {
            if (SceneAdSdk.isDebug()) {
                try {
                    JSONObject eventDataObject = new JSONObject();
                    //所属的广告信息
                    fillCommonFields(statisticsBean, eventDataObject);

                    eventDataObject.put(StringDecoder.decode(""), errorCode);
                    eventDataObject.put(StringDecoder.decode(""), errorMsg);
                    eventDataObject.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
                    eventDataObject.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
                    eventDataObject.put(StringDecoder.decode(""), statisticsBean.getAdRequestTake());

                    JSONObject event = new JSONObject();
                    event.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    event.put(StringDecoder.decode(""), eventDataObject);
                    LogUtils.logd(TAG, JsonUtils.formatJson(event.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // equals is called on getStgType(), so this path needs a non-null strategy type. Beans of
        // any other type skip the filter and are uploaded.
        if(statisticsBean.getStgType().equals(StringDecoder.decode(""))){
            // The constant is on the left, so a null priority compares unequal and enters the
            // error filter.
            if(!StringDecoder.decode("").equals(statisticsBean.getPriority())){
                // Only results that isIgnoredError does not recognize are stopped here. Those are
                // logged in debug and dropped; recognized code and message pairs fall through to
                // the upload below. Example: a code absent from the table returns false, so this
                // branch returns without uploading.
                if(!isIgnoredError(errorCode, errorMsg)){
                    if(SceneAdSdk.isDebug()){
                        try {
                            JSONObject eventDataObject = new JSONObject();
                            //所属的广告信息
                            fillCommonFields(statisticsBean, eventDataObject);

                            eventDataObject.put(StringDecoder.decode(""), errorCode);
                            eventDataObject.put(StringDecoder.decode(""), errorMsg);
                            eventDataObject.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
                            eventDataObject.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
                            eventDataObject.put(StringDecoder.decode(""), statisticsBean.getAdRequestTake());


                            JSONObject event = new JSONObject();
                            event.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            event.put(StringDecoder.decode(""), eventDataObject);
                            LogUtils.logd(TAG, JsonUtils.formatJson(event.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            }else{
                // A matching priority only writes an info log, then falls through to the upload.
                LogUtils.logi(TAG, StringDecoder.decode(""));
            }
        }


        // Reached by beans outside the filtered strategy type, by matching-priority beans, and by
        // recognized errors. A JSONException while filling skips the upload.
        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), errorCode);
            object.put(StringDecoder.decode(""), errorMsg);
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getAdRequestTake());
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告请求关闭
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdRequestClose(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        // The puts, merge and upload share one try, so a JSONException at any step prevents the
        // upload.
        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestNum());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestType());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            // The close duration comes from the bean's close timing; the request start and finish
            // times accompany it.
            object.put(StringDecoder.decode(""), statisticsBean.getAdCloseTake());
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告激励视频完成
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdRewardTake(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestNum());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestType());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            // Reports the reward duration with the same fields and order as the close report,
            // apart from the duration getter and the event id.
            object.put(StringDecoder.decode(""), statisticsBean.getAdRewardTake());
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告激励视频关闭
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestNum());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestType());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            // Same layout as the reward report, with the reward-close duration instead.
            object.put(StringDecoder.decode(""), statisticsBean.getAdRewardCloseTake());
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上报广告请求用时
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdRequestTiming(StatisticsAdBean statisticsBean) {

        // No null check here, so a null bean throws from the first getter. The merge and upload
        // sit outside the try, so a JSONException from a put still uploads whatever fields were
        // written before it.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getAdRequestTake());
            object.put(StringDecoder.decode(""), statisticsBean.getConfigResultCode());

            // The project id comes from AdConfigManager at report time, unlike PROJECT_ID, which
            // is fixed in the base parameters.
            object.put(StringDecoder.decode(""), AdConfigManager.getInstance().getProjectId());
            object.put(StringDecoder.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }


    /**
     * 上报广告位信息
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdPosition(StatisticsAdBean statisticsBean) {

        // Like reportAdRequestTiming, this needs a non-null bean and uploads even after a failed
        // put.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), statisticsBean.getAdPosId());
            object.put(StringDecoder.decode(""), statisticsBean.getSessionId());
            object.put(StringDecoder.decode(""), AdConfigManager.getInstance().getProjectId());
            object.put(StringDecoder.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }

    /**
     * 上报广告配置请求结果
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportCSJTiming(StatisticsAdBean statisticsBean) {

        // Uses only the position-level fields plus strategy, config result and timing, not
        // fillCommonFields. The upload happens even when a put inside the try fails.
        JSONObject object = new JSONObject();
        try {
            fillPositionFields(statisticsBean, object);
            object.put(StringDecoder.decode(""), statisticsBean.getStgType());
            object.put(StringDecoder.decode(""), statisticsBean.getStgId());
            object.put(StringDecoder.decode(""), statisticsBean.getStgName());
            object.put(StringDecoder.decode(""), statisticsBean.getCrowdId());
            object.put(StringDecoder.decode(""), statisticsBean.getAdModule());
            object.put(StringDecoder.decode(""), statisticsBean.getAdModuleName());
            object.put(StringDecoder.decode(""), statisticsBean.getConfigResultCode());
            object.put(StringDecoder.decode(""), statisticsBean.getConfigResultMessage());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getAdRequestTake());
            object.put(StringDecoder.decode(""), statisticsBean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }


    /**
     * 上报广告点击
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdClickInstall(StatisticsAdBean statisticsBean) {

        // The body matches reportAdClick field for field; only the event id argument can tell the
        // two reports apart.
        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestNum());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestType());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            // The pool position id is written only when non-null; the other getters are written as
            // returned.
            if (statisticsBean.getAdpoolAdposId() != null) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdpoolAdposId());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdClickTake());
            object.put(StringDecoder.decode(""), statisticsBean.isInstall());
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告点击
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdClick(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            // Request count and type come first, then timing. The click duration and install flag
            // follow the optional pool position id.
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestNum());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestType());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            if (statisticsBean.getAdpoolAdposId() != null) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdpoolAdposId());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdClickTake());
            object.put(StringDecoder.decode(""), statisticsBean.isInstall());
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上报广告曝光渲染结果
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportImpressionResult(StatisticsAdBean statisticsBean, int errorCode, String errorMsg) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), errorCode);
            object.put(StringDecoder.decode(""), errorMsg);
            object.put(StringDecoder.decode(""), statisticsBean.getImpressionType());
            object.put(StringDecoder.decode(""), statisticsBean.getImpressionOrder());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            if (statisticsBean.getAdpoolAdposId() != null) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdpoolAdposId());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdImpressionTake());
            // -1 marks a missing cached-pool eCPM, so the key is left out instead of sending -1.
            if(statisticsBean.getAdPoolCachePlacementEcpm() != -1){
                object.put(StringDecoder.decode(""), statisticsBean.getAdPoolCachePlacementEcpm());
            }
            // Today's and the total impression counts are attached to every impression result,
            // whether it succeeded or failed.
            object.put(StringDecoder.decode(""), statisticsBean.getTodayImpTimes());
            object.put(StringDecoder.decode(""), statisticsBean.getTotalImpTimes());

            mergeEventData(object, statisticsBean);
            // A code of exactly 200 goes under one event id, and any other code under the other.
            // The object built is the same in both branches. Example: 200 goes to the first id;
            // 404 or 0 go to the second.
            if (errorCode == 200) {
                getInstance().uploadEvent(StringDecoder.decode(""), object);
            } else {
                getInstance().uploadEvent(StringDecoder.decode(""), object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告请求用时、拉取广告结果
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdRequestResult(StatisticsAdBean statisticsBean, int errorCode) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getAdRequestTake());
            // The caller's errorCode is stored as the fetch result, beside the bean's request
            // timing.
            object.put(StringDecoder.decode(""), errorCode);

            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告信息
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdLoad(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        // No try is needed here because fillCommonFields catches its own JSONException. A failure
        // there still uploads the partly filled object.
        JSONObject object = new JSONObject();
        //所属的广告信息
        fillCommonFields(statisticsBean, object);

        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }

    /**
     * 上报广告曝光
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportAdImpression(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            //所属的广告信息
            fillCommonFields(statisticsBean, object);

            object.put(StringDecoder.decode(""), statisticsBean.getImpressionType());
            object.put(StringDecoder.decode(""), statisticsBean.getImpressionOrder());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            if (statisticsBean.getAdpoolAdposId() != null) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdpoolAdposId());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdImpressionTake());
            // Uses the winning pool eCPM, with the same -1 sentinel as the impression-result
            // report.
            if(statisticsBean.getWinAdPoolCachePlacementEcpm() != -1){
                object.put(StringDecoder.decode(""), statisticsBean.getWinAdPoolCachePlacementEcpm());
            }
            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Has the same shape as reportAdBasic and reportAdBasicInfo: common fields plus extra data.
     * Only the event id argument differs between the three.
     */
    public static void reportAdFillBasic(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        //所属的广告信息
        fillCommonFields(statisticsBean, object);

        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }

    /**
     * Common fields plus the bean's extra data only, with the same partial-upload behavior as
     * reportAdLoad.
     */
    public static void reportAdBasic(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        //所属的广告信息
        fillCommonFields(statisticsBean, object);

        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }

    /**
     * Shares its body with the two reports above; only the event id passed to uploadEvent sets it
     * apart.
     */
    public static void reportAdBasicInfo(StatisticsAdBean statisticsBean) {

        if (statisticsBean == null) {
            return;
        }

        JSONObject object = new JSONObject();
        //所属的广告信息
        fillCommonFields(statisticsBean, object);

        mergeEventData(object, statisticsBean);
        getInstance().uploadEvent(StringDecoder.decode(""), object);

    }

    /**
     * 添加所有的参数
     *
     * @param statisticsBean 包含数据的bean
     * @param object         json对象
     */
    private static void fillCommonFields(StatisticsAdBean statisticsBean, JSONObject object) {
        // Position fields are written first and are kept even if a later put here fails. A
        // JSONException stops the remaining ad fields, is printed and is not rethrown. With
        // Android's JSONObject, putting a null value removes the key, so null getters leave their
        // fields absent.
        fillPositionFields(statisticsBean, object);
        try {
            object.put(StringDecoder.decode(""), statisticsBean.getSourceId());
            object.put(StringDecoder.decode(""), statisticsBean.getPlacementId());
            object.put(StringDecoder.decode(""), statisticsBean.getMediation());
            object.put(StringDecoder.decode(""), statisticsBean.getMediationId());
            object.put(StringDecoder.decode(""), statisticsBean.getStgId());
            object.put(StringDecoder.decode(""), statisticsBean.getStgName());
            object.put(StringDecoder.decode(""), statisticsBean.getCrowdId());
            object.put(StringDecoder.decode(""), statisticsBean.getAdModule());
            object.put(StringDecoder.decode(""), statisticsBean.getAdModuleName());
            object.put(StringDecoder.decode(""), statisticsBean.getStgType());

            // -1 means no waiting value; only other values are written. reportCacheEvent writes
            // this getter unconditionally.
            long stratifyBestWaiting = statisticsBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                object.put(StringDecoder.decode(""), stratifyBestWaiting);
            }

            // Optional descriptive strings from here on are written only when non-empty, so an
            // empty string never replaces an absent field.
            if (!TextUtils.isEmpty(statisticsBean.getAderIds())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAderIds());
            }

            if (!TextUtils.isEmpty(statisticsBean.getAdAppName())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(statisticsBean.getAdAppPackageName())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(statisticsBean.getAdAppDeveloperName())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdAppDeveloperName());
            }


            if (!TextUtils.isEmpty(statisticsBean.getAdReflectionAbnormalClassName())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdReflectionAbnormalClassName());
            }

            if (!TextUtils.isEmpty(statisticsBean.getAdvertiser())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdvertiser());
            }

            if (!TextUtils.isEmpty(statisticsBean.getAdTitle())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdTitle());
            }

            if (!TextUtils.isEmpty(statisticsBean.getAdDesc())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdDesc());

            }
            if (!TextUtils.isEmpty(statisticsBean.getAdIcon())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdIcon());

            }
            if (!TextUtils.isEmpty(statisticsBean.getAdImage())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdImage());

            }
            // The promotion eCPM getter can return null, and then the key is skipped. The eCPM,
            // reveal and type below are always written.
            if (statisticsBean.getPromotionPrdEcpm() != null) {
                object.put(StringDecoder.decode(""), statisticsBean.getPromotionPrdEcpm());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdEcpm());
            object.put(StringDecoder.decode(""), statisticsBean.getAdEcpmReveal());
            object.put(StringDecoder.decode(""), statisticsBean.getAdType());

            String adStyleName = statisticsBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                object.put(StringDecoder.decode(""), adStyleName);
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdStyle());
            object.put(StringDecoder.decode(""), statisticsBean.getAdMode());
            object.put(StringDecoder.decode(""), statisticsBean.getPriority());
            object.put(StringDecoder.decode(""), statisticsBean.getWeight());
            object.put(StringDecoder.decode(""), statisticsBean.getSessionId());
            if (!TextUtils.isEmpty(statisticsBean.getSourceSessionId())) {
                object.put(StringDecoder.decode(""), statisticsBean.getSourceSessionId());
            }

            // Both version fields depend on the name being non-empty, so a version code is never
            // sent without its name.
            if (!TextUtils.isEmpty(statisticsBean.getAdSdkVersionName())) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdSdkVersionCode());
                object.put(StringDecoder.decode(""), statisticsBean.getAdSdkVersionName());
            }

            // The fill type is written only together with a non-empty fill position, in the same
            // way as the version pair.
            if (!TextUtils.isEmpty(statisticsBean.getFillAdpos())) {
                object.put(StringDecoder.decode(""), statisticsBean.getFillType());
                object.put(StringDecoder.decode(""), statisticsBean.getFillAdpos());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上报广告详情曝光的事件
     *
     * @param adInfoBean 包含数据的bean
     */
    public static void reportAdInfoDetail(AdInfoBean adInfoBean) {

        // Goes through saveEvent, so the event is stored but never forwarded to the third-party
        // uploader. A JSONException from fillAdInfoFields skips the three fields below, but the
        // partial object is still saved.
        JSONObject object = new JSONObject();
        try {
            fillAdInfoFields(adInfoBean, object);

            // These three fields are specific to the detail report, on top of the shared fields
            // from fillAdInfoFields.
            object.put(StringDecoder.decode(""), adInfoBean.isEnabled2());
            object.put(StringDecoder.decode(""), adInfoBean.getPosition());
            object.put(StringDecoder.decode(""), adInfoBean.getTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(""), object);
    }


    /**
     * 上报广告详情曝光的事件
     *
     * @param adInfoBean 包含数据的bean
     */
    public static void reportAdInfoTiming(AdInfoBean adInfoBean) {

        JSONObject object = new JSONObject();
        try {
            fillAdInfoFields(adInfoBean, object);

            //以下是计时字段
            object.put(StringDecoder.decode(""), adInfoBean.getDuration());
            // The selected flag goes with the duration, so the stored timing record shows whether
            // the item was chosen.
            object.put(StringDecoder.decode(""), adInfoBean.isSelected());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(""), object);
    }

    /**
     * 上报广告详情曝光的事件
     *
     * @param adInfoBean 包含数据的bean
     */
    public static void reportAdInfoSummary(AdInfoBean adInfoBean) {

        // Writes only source, brand and category, not the full fillAdInfoFields set, and still
        // saves after a failed put.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), adInfoBean.getSource());
            object.put(StringDecoder.decode(""), adInfoBean.getBrand());
            object.put(StringDecoder.decode(""), adInfoBean.getCategory());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().saveEvent(StringDecoder.decode(""), object);
    }

    /**
     * 上报广告缓存数据
     *
     * @param statisticsBean 包含数据的bean
     */
    public static void reportCacheEvent(StatisticsAdBean statisticsBean, long cacheTake) {

        // Builds its own field list instead of using fillCommonFields. It compares the cached
        // placement with the current one by id, source, eCPM and priority. Here the merge and
        // upload are inside the try, so a JSONException drops the event.
        JSONObject object = new JSONObject();
        try {
            fillPositionFields(statisticsBean, object);
            object.put(StringDecoder.decode(""), statisticsBean.getSourceId());
            object.put(StringDecoder.decode(""), statisticsBean.getPlacementId());
            object.put(StringDecoder.decode(""), statisticsBean.getStgId());
            object.put(StringDecoder.decode(""), statisticsBean.getStgName());
            object.put(StringDecoder.decode(""), statisticsBean.getCrowdId());
            object.put(StringDecoder.decode(""), statisticsBean.getAdModule());
            object.put(StringDecoder.decode(""), statisticsBean.getAdModuleName());
            object.put(StringDecoder.decode(""), statisticsBean.getStgType());
            object.put(StringDecoder.decode(""), statisticsBean.getAdEcpm());
            object.put(StringDecoder.decode(""), statisticsBean.getAdEcpmReveal());
            object.put(StringDecoder.decode(""), statisticsBean.getFillCount());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestNum());
            object.put(StringDecoder.decode(""), statisticsBean.getUnitRequestType());
            object.put(StringDecoder.decode(""), statisticsBean.getPriority());
            object.put(StringDecoder.decode(""), statisticsBean.getWeight());
            // Written as-is, so -1 is sent here, unlike the sentinel check in fillCommonFields.
            object.put(StringDecoder.decode(""), statisticsBean.getStratifyBestWaiting());
            object.put(StringDecoder.decode(""), statisticsBean.getStartRequestTime());
            object.put(StringDecoder.decode(""), statisticsBean.getFinishRequestTime());
            object.put(StringDecoder.decode(""), cacheTake);
            object.put(StringDecoder.decode(""), statisticsBean.getSessionId());


            object.put(StringDecoder.decode(""), statisticsBean.getCachePlacementId());
            object.put(StringDecoder.decode(""), statisticsBean.getCacheSourceId());
            // -1 marks a missing eCPM for the cached placement. The current placement's eCPM below
            // follows the same rule.
            if (statisticsBean.getCachePlacementEcpm() != -1) {
                object.put(StringDecoder.decode(""), statisticsBean.getCachePlacementEcpm());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getCachePlacementPriority());
            object.put(StringDecoder.decode(""), statisticsBean.getCurrentPlacementId());
            object.put(StringDecoder.decode(""), statisticsBean.getCurrentSourceId());
            if (statisticsBean.getCurrentPlacementEcpm() != -1) {
                object.put(StringDecoder.decode(""), statisticsBean.getCurrentPlacementEcpm());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getCurrentPlacementPriority());
            if(statisticsBean.getCacheTake() > 0){
                object.put(StringDecoder.decode(""), statisticsBean.getCacheTake());
            }


            mergeEventData(object, statisticsBean);
            getInstance().uploadEvent(StringDecoder.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 填充一些广告位级别的字段信息
     *
     * @param statisticsBean 源bean
     * @param object         需要添加字段的json
     */
    private static void fillPositionFields(StatisticsAdBean statisticsBean, JSONObject object) {
        // Writes the ad-position identity, limits, project settings, load mode and optional
        // request ids. When a user service and user info exist, it also writes the current IP and
        // city. A JSONException stops the later puts, is printed and is not rethrown.
        try {
            object.put(StringDecoder.decode(""), statisticsBean.getPositionId());
            object.put(StringDecoder.decode(""), statisticsBean.getAdPosId());
            object.put(StringDecoder.decode(""), statisticsBean.getAdPosDbId());
            String vAdPosId = statisticsBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                object.put(StringDecoder.decode(""), statisticsBean.getAdPosId());
                object.put(StringDecoder.decode(""), statisticsBean.getAdPosName());
            } else {
                object.put(StringDecoder.decode(""), vAdPosId);
                object.put(StringDecoder.decode(""), statisticsBean.getvAdPosName());
            }
            object.put(StringDecoder.decode(""), statisticsBean.getAdPosName());
            object.put(StringDecoder.decode(""), statisticsBean.getAdPositionType());
            object.put(StringDecoder.decode(""), statisticsBean.getAdPositionTypeName());
            object.put(StringDecoder.decode(""), statisticsBean.getShowLimit());
            object.put(StringDecoder.decode(""), statisticsBean.getEcpmLimit());

            object.put(StringDecoder.decode(""), AdConfigManager.getInstance().getProjectId());
            object.put(StringDecoder.decode(""), SceneAdSdk.getParams().isSupportGroupPackages());

            object.put(StringDecoder.decode(""), statisticsBean.getLoadMode());
            // Both request ids are added only when non-empty, so an empty id never appears as a
            // value.
            if (!TextUtils.isEmpty(statisticsBean.getCsjRequestId())) {
                object.put(StringDecoder.decode(""), statisticsBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsBean.getPlacementRequestId())) {
                object.put(StringDecoder.decode(""), statisticsBean.getPlacementRequestId());
            }

            // The user service and its login result are both optional. IP and city are attached
            // only when both exist, and a null getter result leaves that key absent.
            IUserService userService = ModuleService.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult userInfoBean = userService.getWxUserInfo();
                if (userInfoBean != null) {
                    String currentIp = userInfoBean.getCurrentIp();
                    String currentCity = userInfoBean.getCurrentCity();

                    object.put(StringDecoder.decode(""), currentIp);
                    object.put(StringDecoder.decode(""), currentCity);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充广告详情的公共字段信息
     *
     * @param adInfoBean 源bean
     * @param object     需要添加字段的json
     */
    private static void fillAdInfoFields(AdInfoBean adInfoBean, JSONObject object) throws JSONException {
        // Throws JSONException to the caller instead of catching it, so the caller's try decides
        // what is still saved.
        object.put(StringDecoder.decode(""), adInfoBean.getSource());
        object.put(StringDecoder.decode(""), adInfoBean.getBrand());
        object.put(StringDecoder.decode(""), adInfoBean.getCategory());
        object.put(StringDecoder.decode(""), adInfoBean.getImageUrl());
        object.put(StringDecoder.decode(""), adInfoBean.getIndex());
        object.put(StringDecoder.decode(""), adInfoBean.getHint());

        // With no type, the source and image URL are written under the type and caption keys.
        // Otherwise the real type and caption are used.
        if (TextUtils.isEmpty(adInfoBean.getType())) {
            object.put(StringDecoder.decode(""), adInfoBean.getSource());
            object.put(StringDecoder.decode(""), adInfoBean.getImageUrl());
        } else {
            object.put(StringDecoder.decode(""), adInfoBean.getType());
            object.put(StringDecoder.decode(""), adInfoBean.getCaption());
        }

        // These trailing fields are written unconditionally, so a null getter only leaves its key
        // absent.
        object.put(StringDecoder.decode(""), adInfoBean.getLabel());
        object.put(StringDecoder.decode(""), adInfoBean.isEnabled());
        object.put(StringDecoder.decode(""), adInfoBean.getSummary());
        object.put(StringDecoder.decode(""), adInfoBean.getTotal());
        object.put(StringDecoder.decode(""), adInfoBean.getAmount());
        object.put(StringDecoder.decode(""), adInfoBean.getScore());

    }


    /**
     * 生成sessionId
     *
     * @return 返回SessionId
     */
    public static String generateSessionId() {
        // A thin wrapper, so callers in the statistics package get session ids from SceneUtil
        // without depending on it directly.
        return SceneUtil.newSessionId();
    }

    public static void uploadPayload(StatisticsPayload payload) {
        // fastjson serializes the payload with a PayloadSerializer configured for its runtime
        // class. payload must be non-null because getClass is called on it.
        String data = JSON.toJSONString(payload, new PayloadSerializer((payload.getClass())));

        try {
            // The text is reparsed into an org.json object because uploadEvent takes that type. A
            // parse failure is printed and nothing is uploaded.
            JSONObject object = new JSONObject(data);
            getInstance().uploadEvent(StringDecoder.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void uploadRawEvent(String eventName, JSONObject eventData) {
        // Stores the caller's event under the caller's name through saveEvent, so it gets the base
        // parameters but no third-party forwarding.
        getInstance().saveEvent(eventName, eventData);
    }
}
