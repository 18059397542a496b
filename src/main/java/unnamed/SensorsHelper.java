/*
 * Sets up and feeds the SensorsData analytics SDK. initSensors builds the config options and
 * creates the shared instance. It writes one-time profile values and registers super properties,
 * then adds a track callback and an event listener that schedule delayed flushes.
 * identifyAndEnable attaches a user id, turns collection on and fetches remote product properties.
 * filterProperties screens those properties by key pattern, value type and string length before
 * they are registered. Every rejected or truncated property is appended to the static
 * pendingIssues list, and after a successful remote load the collected issues are sent, one event
 * per issue.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorsHelper {

    /**
     * This flag is read with a default of true and set false right after the profileSetOnce block,
     * so later starts skip that block while the stored false remains.
     */
    private static final String installFlagKey = StringDecoder.decode("");
    private static final String extraKey = StringDecoder.decode("");

    private static final String logTag = SensorsHelper.class.getSimpleName();
    /**
     * Issues pile up across every isValidKey and filterProperties call; getPendingIssues hands out
     * this same list rather than a copy.
     */
    private static List<PropertyIssue> pendingIssues = new ArrayList<>();
    /**
     * In isValidKey a key must match this whole pattern, ignoring case; keys that do not match are
     * dropped and recorded as issues.
     */
    private static final Pattern keyPattern = Pattern.compile(StringDecoder.decode(""), Pattern.CASE_INSENSITIVE);

    /**
     * Pairs a property key with a message, built by the caller, that explains why the property was
     * rejected or shortened.
     */
    public static class PropertyIssue {
        private String key;
        private String value;

        public PropertyIssue(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Initializes the SensorsData SDK.
     *
     * @param app application context.
     */
    public static void initSensors(Application app, boolean isAgreeUseSDK, boolean isDebug) {
        // The server URL depends on the network: when isWifi returns true the statistics service's
        // debug URL is used, otherwise its release URL.
        SAConfigOptions options = new SAConfigOptions(
                (NetworkTypeChecker.isWifi())
                        ? ToolServiceHub.getInstance().getStatisticsService().getDebugServerUrl()
                        : ToolServiceHub.getInstance().getStatisticsService().getReleaseServerUrl()
        );
        options.enableHeatMap(true);
        options.enableLog(isDebug);

        // With consent, the user is identified and collection is enabled; without it, the options
        // disable collection before the SDK instance is created from them.
        if (isAgreeUseSDK) {
            identifyAndEnable(app);
        } else {
            options.disableDataCollect();
        }

        // Creates the shared SDK instance from these options; every later sharedInstance() call in
        // this method relies on it.
        SensorsDataAPI.sharedInstance(app, options);

        String channel = DeviceInfo4.getChannel(app);

        try {
            JSONObject profileInitJson = new JSONObject();
            profileInitJson.put(StringDecoder.decode(""), ToolServiceHub.getInstance().getStatisticsService().getAppId());
            profileInitJson.put(StringDecoder.decode(""), channel);
            profileInitJson.put(StringDecoder.decode(""), AppUtils.getAppName());


            // Because the default is true, a missing flag counts as a first install, so the
            // once-only profile values are pushed on that start.
            if (GlobalFlags.getFlag(installFlagKey, true)) { //Determined whether initially installed.
                SensorsDataAPI.sharedInstance().profileSetOnce(profileInitJson);
                GlobalFlags.setFlag(installFlagKey, false);
            }

            // Super properties registered here are merged into every later tracked event; the
            // version code is stored both as a string and as a number.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), ToolServiceHub.getInstance().getStatisticsService().getAppId());
            jsonObject.put(StringDecoder.decode(""), channel);
            // Stored as a boolean that is true when DeviceInfo2.getUrl() returns non-empty text.
            jsonObject.put(StringDecoder.decode(""), !TextUtils.isEmpty(DeviceInfo2.getUrl()));
            jsonObject.put(StringDecoder.decode(""), ToolServiceHub.getInstance().getToolConfigService().getPrdId());
            jsonObject.put(StringDecoder.decode(""), DeviceProperty.get());
            jsonObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            jsonObject.put(StringDecoder.decode(""), channel);
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), 306);
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);


        } catch (Exception e) {

        }

        // The callback sees each event before the SDK keeps it; it always returns true, so no
        // event is blocked and only its side effect matters.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties) {

                if (eventName.equals(StringDecoder.decode(""))
                        || eventName.equals(StringDecoder.decode(""))) {

                    // Holds the day-of-year of the last report; the default 0 never equals a real
                    // DAY_OF_YEAR (1 to 366), so the first matching event always reports.
                    int day = GlobalFlags.getInt(StringDecoder.decode(""), 0);
                    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

                    if (currentDay != day) { // at most once per calendar day
                        // Reports the product id, then flushes 300 ms later on a background thread
                        // so queued events go out promptly.
                        PrdInfoReporter.getInstance(app).reportPrdId();
                        ThreadUtils2.postBackgroundDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);
                        // Saves today's day-of-year, e.g. 45, so later matching events on day 45
                        // skip this block.
                        GlobalFlags.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }

        });
        // After an event is tracked, a single event name triggers a flush 1000 ms later; the other
        // listener callbacks do nothing.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                try {
                    // getString throws JSONException when the field is missing; it is caught and
                    // printed rather than thrown out of the listener.
                    if (event.getString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                        ThreadUtils2.postBackgroundDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                        }, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void resetAnonymousId() {
            }

            @Override
            public void identify() {
            }
        });
        // Logging is set on the live instance as well as on the options.
        SensorsDataAPI.sharedInstance().enableLog(isDebug);
        // Auto-tracking, installation tracking, React Native tracking and the heat map are enabled
        // last, after the callback and listener are in place, so the events they produce can reach
        // both.
        enableAutoTrack();
        trackInstall();
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    /**
     * Enables auto events for app start, app end and screen views, plus fragment screen views; any
     * SDK exception is printed and swallowed so init continues.
     */
    private static void enableAutoTrack() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * notify server the fact of a new use
     */
    private static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }

    /**
     * The id is set before collection is enabled, so events recorded after collection starts carry
     * it; remote properties are loaded after both.
     */
    public static void identifyAndEnable(Context context) {
        SensorsDataAPI.sharedInstance().identify(UserIdProvider.getUserId(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
        loadRemoteProperties(context);
    }

    private static void loadRemoteProperties(Context context) {
        // A null context skips the remote load entirely, so no super properties are added and no
        // issue events are sent.
        if (context == null) {
            return;
        }
        PrdInfoReporter.getInstance(context.getApplicationContext()).requestProductInfo(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject result) {
                // Remote properties are filtered first, so only accepted keys become super
                // properties, and the filtering fills pendingIssues.
                SensorsDataAPI.sharedInstance().registerSuperProperties(convertProperties(result));
                // After 2 s on a background thread, each pending issue is tracked as its own
                // event, reusing one JSONObject whose two fields are overwritten for each issue.
                ThreadUtils2.postBackgroundDelayed(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The raw List from getPendingIssues is cast back to PropertyIssue
                        // elements.
                        for (PropertyIssue issue : (List<PropertyIssue>) getPendingIssues()) {
                            jsonObject.put(StringDecoder.decode(""), issue.getKey());
                            jsonObject.put(StringDecoder.decode(""), issue.getValue());
                            trackEvent2(StringDecoder.decode(""), jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // A failure is only logged: no super properties are registered and pending issues
                // are not sent.
                DebugLog.log(StringDecoder.decode("") + errCode + StringDecoder.decode("") + msg);
            }
        });
    }

    /**
     * Public entry point that passes its input unchanged to filterProperties.
     */
    public static JSONObject convertProperties(com.alibaba.fastjson.JSONObject keys) {
        return filterProperties(keys);
    }

    /**
     * Copies a fastjson object into an org.json object. Keys that fail isValidKey are skipped,
     * values of accepted types are copied with long strings shortened, and other values are
     * recorded as issues. Null input gives an empty object.
     */
    private static JSONObject filterProperties(com.alibaba.fastjson.JSONObject keys) {

        JSONObject properties = new JSONObject();

        if (keys == null) {
            return properties;
        }

        for (String key : keys.keySet()) {

            if (!isValidKey(key)) { //is valid key, same as <code>keyPattern</code>
                continue;
            }

            try {
                Object o = keys.get(key);

                // Only these value types are copied; anything else is recorded as an issue, and a
                // null value makes o.toString() throw, which ends in the catch branch.
                if (o instanceof CharSequence
                        || o instanceof Number
                        || o instanceof JSONArray
                        || o instanceof Boolean
                        || o instanceof Date) {

                    // One specific key gets a limit of 16382 characters; all other keys are capped
                    // at 8191.
                    if (StringDecoder.decode("").equals(key)) {
                        int MAX = 16382;
                        // Only String values are length-checked; other CharSequence values pass
                        // through at any length.
                        if (o instanceof String) {
                            String s1 = (String) o;
                            // Example: a 20000-character value is cut to its first 16382
                            // characters plus an appended fixed string, written back into keys,
                            // and recorded as an issue.
                            if (s1.length() > MAX) {
                                keys.put(key, s1.substring(0, MAX) + StringDecoder.decode(""));
                                pendingIssues.add(new PropertyIssue(key, StringDecoder.decode("") + key + StringDecoder.decode("") + o.toString() + StringDecoder.decode("")));
                            }
                        }
                    } else {
                        int MAX_STRING_LENGTH = 8191;
                        if (o instanceof String) {
                            if (((String) o).length() > MAX_STRING_LENGTH) {
                                keys.put(key, ((String) o).substring(0, MAX_STRING_LENGTH) + StringDecoder.decode(""));
                                DebugLog.log(StringDecoder.decode("") + key + StringDecoder.decode("") + o.toString() + StringDecoder.decode(""));
                                pendingIssues.add(new PropertyIssue(key, StringDecoder.decode("") + key + StringDecoder.decode("") + o.toString() + StringDecoder.decode("")));
                            }
                        }
                    }
                    // Reads back from keys, so a shortened string replaces the original in the
                    // output; the input object is changed too.
                    properties.put(key, keys.get(key));
                } else {
                    pendingIssues.add(new PropertyIssue(key, StringDecoder.decode("") + key + StringDecoder.decode("")+ o.toString()+StringDecoder.decode("")));
                }
            } catch (Exception e) {
                // Any exception while reading or copying a value records the key as an issue, and
                // the loop moves on to the next key.
                pendingIssues.add(new PropertyIssue(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
            }
        }
        return properties;
    }

    /**
     * read property issues
     */
    public static List getPendingIssues() {
        return pendingIssues;
    }

    /**
     * Registers b as a single super property, so events tracked afterwards carry it.
     */
    public static void registerBooleanProperty(boolean b) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), b);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers s as a single super property in the same way as registerBooleanProperty.
     */
    public static void registerStringProperty(String s) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), s);
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends key, value and an empty page id under one fixed event name; if building the JSON
     * throws, the event is still tracked with the fields added so far.
     */
    public static void trackPairEvent(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), key);
            jsonObject.put(StringDecoder.decode(""), value);
            String pseudoPageId = "";
            jsonObject.put(StringDecoder.decode(""), pseudoPageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsHelper.trackEvent2(StringDecoder.decode(""), jsonObject);
    }

    /**
     * trackEvent with properties; null properties are sent as an empty object
     */
    public static void trackEvent2(String name, JSONObject properties) {
        // A null or empty name drops the event without tracking; TextUtils.isEmpty treats null as
        // empty.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(name, properties);
    }

    /**
     * Passes a non-null WebView to the SDK's showUpX5WebView with true; null is ignored.
     */
    public static void showWebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    /**
     * Tracks key and the OS API level under one event name; the value field is added only when
     * value is neither null nor empty.
     */
    public static void trackDeviceEvent(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), key);
            if (!StringUtils.isEmpty(value)) {
                jsonObject.put(StringDecoder.decode(""), value);
            }
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            String eventName = StringDecoder.decode("");
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same payload shape as trackDeviceEvent, with reason and an optional errorCode.
     */
    public static void trackDeviceInfo(String reason, String errorCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), reason);
            if (!StringUtils.isEmpty(errorCode)) {
                jsonObject.put(StringDecoder.decode(""), errorCode);
            }
            jsonObject.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            String eventName = StringDecoder.decode("");
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty keys are rejected with a generic issue, other keys must fully match
     * keyPattern, and every rejection is appended to pendingIssues.
     */
    private static boolean isValidKey(String key) {

        if (key == null || key.length() < 1) {
            pendingIssues.add(new PropertyIssue(StringDecoder.decode(""), StringDecoder.decode("")));
            return false;
        }

        boolean match = keyPattern.matcher(key).matches();
        if (!match) {
            pendingIssues.add(new PropertyIssue(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
            return false;
        }
        return true;
    }

}
