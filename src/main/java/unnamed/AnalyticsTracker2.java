/*
 * Gathers analytics events and profile updates and forwards them to AnalyticsSender, adding device
 * details and a stored profile to each event. Every public entry point goes through dispatch,
 * which checks PrivacyManager first: while isAdEnabled() returns true, calls are queued in
 * pendingEvents, and setEnabled(false) builds the device properties and replays the queue in
 * arrival order. Track events start from a copy of the preset device map, then take the persisted
 * profile and the caller's properties, then channel and install-day flags. The profile methods use
 * profileStore as their lock so that each read-modify-write finishes before another starts.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.EventType;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {


    /**
     * Created on the first enqueue; it holds the events dispatched while ads were enabled until
     * setEnabled(false) sends and clears them.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Read from Machine only when tracking is allowed, and added to the device map only when it is
     * non-empty.
     */
    private String androidId = null;
    /**
     * Unmodifiable map from buildDeviceInfo that each track event copies; it stays null until the
     * constructor or setEnabled(false) builds it.
     */
    private Map<String, Object> presetProperties;
    /**
     * Besides storing the profile, this object is the monitor for every profile read and write in
     * this class.
     */
    private final ProfileStore profileStore;
    /**
     * Supplies the stored install day that isSameDay compares against.
     */
    private final InstallStore installStore;
    /**
     * Built on the first isSameDay call and reused after that.
     */
    private SimpleDateFormat dateFormat;

    private final static String TAG = StringDecoder.decode("");

    /**
     * Formats the timestamp with the decoded pattern and compares the resulting string with the
     * stored install day. A missing or empty install day counts as the same day, so the result is
     * true.
     */
    private boolean isSameDay(long timestamp) {
        String installDay = installStore.getInstallDay();
        if (TextUtils.isEmpty(installDay)) {
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the boxed long
        // formats as a date.
        String temp = dateFormat.format(timestamp);
        return installDay.equals(temp);
    }

    /**
     * Each lookup that can throw sits in its own try block, so one failure drops only its own
     * entries and the rest of the map is still built.
     */
    private Map<String, Object> buildDeviceInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // If the SDK service lookup or either version call throws, both version entries are left
        // out.
        try {
            // 添加版本信息
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            info.put(StringDecoder.decode(""), sceneAdService.getSDKVersionName());
            info.put(StringDecoder.decode(""), sceneAdService.getSDKVersionCode());
        } catch (Exception ignore) {
        }

        String androidVersion = Build.VERSION.RELEASE;
        // A null release is replaced with a decoded fallback, so this key never holds null.
        if (androidVersion == null) {
            androidVersion = StringDecoder.decode("");
        }
        info.put(StringDecoder.decode(""), androidVersion);

        // 厂商
        info.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturer());
        // 手机型号
        String deviceModel = Build.MODEL;
        // TextUtils.isEmpty covers both null and "", and both store the fallback value.
        if (TextUtils.isEmpty(deviceModel)) {
            info.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            // 防止型号左右有空格
            info.put(StringDecoder.decode(""), deviceModel.trim());
        }

        // 获取版本名
        try {
            // If this lookup fails, the version name entry is left out and the error is logged.
            PackageInfo pi = SceneAdSdk.getApplicationContext().getPackageManager().getPackageInfo(SceneAdSdk.getApplicationContext().getPackageName(), 0);
            info.put(StringDecoder.decode(""), pi.versionName);
        } catch (Exception e) {
            LogUtils.loge(TAG, StringDecoder.decode(""));
            LogUtils.loge(TAG, e);
        }

        // 屏幕宽度，屏幕高度
        DisplayMetrics dm = SceneAdSdk.getApplicationContext().getResources().getDisplayMetrics();
        // The DisplayMetrics size is the starting value, and it is what gets stored if the block
        // below throws.
        int tempWidth = dm.widthPixels;
        int tempHeight = dm.heightPixels;
        // On API 17 and above the real display size replaces the metrics size. The rotation and
        // both sizes then go to the helper methods, and the catch stores the unadjusted size
        // instead.
        try {
            WindowManager windowManager = (WindowManager) SceneAdSdk.getApplicationContext().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17){
                // 获取包含导航栏的真实屏幕尺寸
                Point size = new Point();
                display.getRealSize(size);
                tempWidth = size.x;
                tempHeight = size.y;
            }
            int realWidth = StatisticsDataAUtils.getNaturalWidth(rotation, tempWidth, tempHeight);
            int realHeight = StatisticsDataAUtils.getNaturalHeight(rotation, tempWidth, tempHeight);
            info.put(StringDecoder.decode(""), realWidth);
            info.put(StringDecoder.decode(""), realHeight);
        } catch (Exception e) {
            info.put(StringDecoder.decode(""), tempWidth);
            info.put(StringDecoder.decode(""), tempHeight);
        }

        if (!TextUtils.isEmpty(androidId)) {
            info.put(StringDecoder.decode(""), androidId);
        }

        // dispatch wraps this shared map in a new JSONObject before adding to it, so the
        // unmodifiable wrapper is never written.
        return Collections.unmodifiableMap(info);
    }

    /**
     * 合并 Profile 信息，用新属性覆盖旧属性
     */
    public void mergeProfile(JSONObject properties) {
        // A null argument leaves the stored profile unchanged.
        if (properties == null) {
            return;
        }
        synchronized (profileStore) {
            final JSONObject current = profileStore.read();
            // current is the target of the merge and is written back while the lock is still held,
            // so two concurrent merges cannot overwrite each other's result.
            StatisticsDataAUtils.mergeSuperJSONObject(properties, current);
            profileStore.write(current);
        }
    }

    /**
     * 清除指定的 Profile 属性值
     */
    public void removeProfile(String property) {
        synchronized (profileStore) {
            final JSONObject current = profileStore.read();
            // Removing a key that is absent changes nothing in the JSONObject, but the object is
            // still written back.
            current.remove(property);
            profileStore.write(current);
        }
    }

    /**
     * 获取 Profile 信息
     */
    public JSONObject getProfile() {
        synchronized (profileStore) {
            return profileStore.read();
        }
    }

    /**
     * 清空 Profile 信息
     */
    public void clearProfile() {
        synchronized (profileStore) {
            // The profile is cleared by storing an empty object, not by deleting the store.
            profileStore.write(new JSONObject());
        }
    }

    /**
     * 触发自定义事件
     *
     * @param eventName 事件名称
     */
    public void track(String eventName) {
        dispatch(EventType.TRACK, eventName, new JSONObject());
    }


    /**
     * These properties are merged after the preset map and the stored profile.
     */
    public void trackWithProperties(String eventName, JSONObject properties) {
        dispatch(EventType.TRACK, eventName, properties);
    }

    /**
     * 操作 Profile 信息
     */
    public void profileSet(JSONObject properties) {
        // The name is null because dispatch's profile branch never reads it.
        dispatch(EventType.PROFILE_SET, null, properties);
    }

    public void profileSetOnce(JSONObject properties) {
        dispatch(EventType.PROFILE_SET_ONCE, null, properties);
    }

    /**
     * InstanceHolder is initialised on the first call, and JVM class initialisation makes sure
     * exactly one instance is built.
     */
    public static AnalyticsTracker2 getInstance() {
        return AnalyticsTracker2.InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        private static final AnalyticsTracker2 INSTANCE = new AnalyticsTracker2();

        private InstanceHolder() {
        }

        public static AnalyticsTracker2 getInstance() {
            return INSTANCE;
        }
    }

    /**
     * If isAdEnabled() is true at construction, androidId and presetProperties stay null until
     * setEnabled(false) fills them.
     */
    private AnalyticsTracker2() {
        if (!PrivacyManager.getInstance().isAdEnabled()) {
            androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplicationContext());
            presetProperties = buildDeviceInfo();
        }
        profileStore = new ProfileStore();
        installStore = new InstallStore();
    }

    /**
     * 为 false 时初始化预置属性，并发送缓存的事件
     *
     * @param enabled 是否启用
     */
    public void setEnabled(boolean enabled) {
        // Passing true does nothing: queued events are neither sent nor dropped.
        if (!enabled) {
            androidId = Machine.getDeviceAndroidId(SceneAdSdk.getApplicationContext());
            presetProperties = buildDeviceInfo();
            if (pendingEvents != null) {
                // The list's own monitor is held for the whole replay, so no enqueue can add to it
                // until the clear below runs.
                synchronized (pendingEvents) {
                    for (PendingEvent event : pendingEvents) {
                        dispatch(event.type, event.name, event.properties);
                    }
                    pendingEvents.clear();
                }
            }
        }
    }

    /**
     * The caller's JSONObject is stored by reference, so any change made to it before replay is
     * what gets sent.
     */
    private void enqueue(EventType type, String name, JSONObject properties) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, name, properties));
        }
    }

    /**
     * While isAdEnabled() is true, every event is queued and nothing is sent. Otherwise track
     * types and profile types each build a payload; a type that is neither sends nothing.
     */
    private void dispatch(EventType type, String name, JSONObject properties) {
        if (PrivacyManager.getInstance().isAdEnabled()) {
            enqueue(type, name, properties);
            return;
        }

        try {
            if (type.isTrack()) {

                // The merge order is preset device map, then the stored profile (read under its
                // lock), then the caller's properties, and the channel and day flags are added
                // after that.
                JSONObject mergedProperties = new JSONObject(presetProperties);

                synchronized (profileStore) {
                    StatisticsDataAUtils.mergeJSONObject(profileStore.read(), mergedProperties);
                }
                StatisticsDataAUtils.mergeJSONObject(properties, mergedProperties);

                String channel = ChannelUtils2.getChannel(SceneAdSdk.getApplicationContext());
                // Stores a boolean telling whether the app channel equals the decoded constant;
                // the next line stores the channel itself.
                mergedProperties.put(StringDecoder.decode(""),channel.equals(StringDecoder.decode("")));

                mergedProperties.put(StringDecoder.decode(""),channel);

                long currentTS = System.currentTimeMillis();
                // True when today's formatted date matches the install day, or when no install day
                // is stored.
                mergedProperties.put(StringDecoder.decode(""), isSameDay(currentTS));

                // When the payload already has this key and the preset map also has it, the preset
                // value replaces whatever the profile or the caller supplied.
                if (mergedProperties.has(StringDecoder.decode("")) && presetProperties.containsKey(StringDecoder.decode(""))) {
                    mergedProperties.put(StringDecoder.decode(""), presetProperties.get(StringDecoder.decode("")));
                }

                AnalyticsSender.getInstance().send(name, mergedProperties);
            } else if (type.isProfile()) {
                // The caller's properties are copied into a fresh object and sent as set or
                // set-once according to the type. Any other profile type sends nothing.
                JSONObject profile = new JSONObject();
                StatisticsDataAUtils.mergeJSONObject(properties, profile);
                if (type == EventType.PROFILE_SET) {
                    AnalyticsSender.getInstance().profileSet(profile);
                } else if (type == EventType.PROFILE_SET_ONCE) {
                    AnalyticsSender.getInstance().profileSetOnce(profile);
                }
            }
        } catch (JSONException e) {
            // A JSONException only prints a stack trace, so the event is dropped and not queued
            // again.
            e.printStackTrace();
        }
    }



    /**
     * This is a non-static inner class, so each queued event also holds a reference to the
     * tracker.
     */
    public class PendingEvent {
        public EventType type;
        public String name;
        public JSONObject properties;

        public PendingEvent(EventType type, String name, JSONObject properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }
}
