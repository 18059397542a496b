/*
 * Static accessors keep app settings, account values, small cached texts and a few JSON-encoded
 * objects in Android SharedPreferences, spread over five private files: the default prefsName
 * file, an account file, a settings file, a cache file and a log file. Every method opens its file
 * with getSharedPreferences. Most then either read one key with a fixed fallback or write one key
 * through an editor, using apply() everywhere except saveTokenCommit, which uses commit(). The
 * files are the only shared state, so a stored value is seen only by a method that names the same
 * file and the same key field. Getter and setter names often differ, so pairs must be matched by
 * key field, as the per-method comments do. PushSwitchBean, TimeWeatherPushBean,
 * WeatherPushDataBean, CityInfo and LocationModel pass through fastjson as JSON strings, and
 * methods without a Context parameter take one from AppContextHolder2.getInstance().getContext().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.model.bean.PushSwitchBean;
import com.obraren.weather.model.bean.TimeWeatherPushBean;
import com.obraren.weather.model.bean.WeatherPushDataBean;

public class WeatherPrefs {

    /**
     * Name of the account file, used by the methods that touch sessionKey and the account-prefixed
     * key fields.
     */
    private static final String prefsAccountName = StringDecoder.decode("");

    /**
     * Name of the cache file. Only replaceLogEntry, which wipes and rewrites it, and
     * getStringByName, which reads it, use this file.
     */
    private static final String prefsCacheName = StringDecoder.decode("");

    /**
     * Key names are resolved once, during class initialization, through StringDecoder.decode. A
     * value must be read with the same getter type it was written with, because SharedPreferences
     * getters throw ClassCastException on a type mismatch.
     */
    private static final String accountTokenKey = StringDecoder.decode("");

    private static final String accountNameKey = StringDecoder.decode("");

    private static final String accountIdKey = StringDecoder.decode("");

    private static final String accountVipKey = StringDecoder.decode("");

    private static final String accountLoggedInKey = StringDecoder.decode("");

    private static final String accountNickKey = StringDecoder.decode("");

    /**
     * Settings file holding the settingsNotifyKey and settingsSoundKey values. The
     * settingsShakeKey and settingsVibrateKey fields declared next to it are stored in prefsName
     * instead.
     */
    private static final String prefsSettingsName = StringDecoder.decode("");

    private static final String settingsNotifyKey = StringDecoder.decode("");

    private static final String settingsSoundKey = StringDecoder.decode("");

    /**
     * Default file used by most accessors, by the generic by-key methods and by the JSON-backed
     * objects.
     */
    private static final String prefsName = StringDecoder.decode("");

    /**
     * Log file, used only by appendGlobalLog and getGlobalPushTokenValue, both under logBufferKey.
     */
    private static final String prefsLogName = StringDecoder.decode("");

    private static final String settingsShakeKey = StringDecoder.decode("");

    private static final String settingsVibrateKey = StringDecoder.decode("");

    private static final String cacheTimestampKey = StringDecoder.decode("");

    private static final String userAvatarKey = StringDecoder.decode("");

    private static final String userLevelKey = StringDecoder.decode("");

    private static final String pollIntervalKey = StringDecoder.decode("");

    private static final String pushEnabledKey = StringDecoder.decode("");

    public static final String weatherAlertKey = StringDecoder.decode("");

    public static final String morningPushKey = StringDecoder.decode("");

    public static final String cityCodeKey = StringDecoder.decode("");

    public static final String tempUnitKey = StringDecoder.decode("");

    private static final String alarmCountKey = StringDecoder.decode("");

    private static final String radarEnabledKey = StringDecoder.decode("");

    private static final String darkModeKey = StringDecoder.decode("");

    private static final String lastTokenKey = StringDecoder.decode("");

    private static final String windUnitKey = StringDecoder.decode("");

    private static final String alarmCountKey2 = StringDecoder.decode("");

    private static final String retryCountKey = StringDecoder.decode("");

    private static final String maxRetryKey = StringDecoder.decode("");

    private static final String displayModeKey = StringDecoder.decode("");

    private static final String rainAlertKey = StringDecoder.decode("");

    public static final String pressureUnitKey = StringDecoder.decode("");

    private static final String cityCacheTextKey = StringDecoder.decode("");

    public static final String startHourKey = StringDecoder.decode("");

    public static final String quietModeKey = StringDecoder.decode("");

    public static final String uvAlertKey = StringDecoder.decode("");

    public static final String locationTimeoutKey = StringDecoder.decode("");

    public static final String pushTimeKey = StringDecoder.decode("");

    public static final String lastLocationTimeKey = StringDecoder.decode("");

    public static final String lastSyncTimeKey = StringDecoder.decode("");

    public static final String lastSyncDataKey = StringDecoder.decode("");

    public static final String cityNameKey = StringDecoder.decode("");

    public static final String warningTextKey = StringDecoder.decode("");

    public static final String feedbackKey = StringDecoder.decode("");

    public static final String alertSoundKey = StringDecoder.decode("");

    public static final String syncDataKey = StringDecoder.decode("");

    public static final String cityIdKey = StringDecoder.decode("");

    public static final String cityCacheKey = StringDecoder.decode("");

    public static final String logKey = StringDecoder.decode("");

    public static final String pushTokenKey = StringDecoder.decode("");

    public static final String widgetEnabledKey = StringDecoder.decode("");

    public static final String updateIntervalKey = StringDecoder.decode("");

    public static final String lastUpdateTimeKey = StringDecoder.decode("");

    public static final String sessionKey = StringDecoder.decode("");

    public static final String autoLocateKey = StringDecoder.decode("");

    public static final String lastWeatherKey = StringDecoder.decode("");

    public static final String lastErrorKey = StringDecoder.decode("");

    public static final String lastFeedKey = StringDecoder.decode("");

    public static final String locationJsonKey = StringDecoder.decode("");

    public static final String notifyEnabledKey = StringDecoder.decode("");

    private static final String snoozeCountKey = StringDecoder.decode("");

    private static final String snoozeMinutesKey = StringDecoder.decode("");

    private static final String lastCheckTimeKey = StringDecoder.decode("");

    private static final String cacheTimeKey = StringDecoder.decode("");

    private static final String offlineFlagKey = StringDecoder.decode("");

    private static final String lastPushKey = StringDecoder.decode("");

    private static final String lastCityNameKey = StringDecoder.decode("");

    private static final String soundEnabledKey = StringDecoder.decode("");

    private static final String vibrateEnabledKey = StringDecoder.decode("");

    private static final String dayOffsetKey = StringDecoder.decode("");

    private static final String launchCountKey = StringDecoder.decode("");

    private static final String dailyPushKey = StringDecoder.decode("");

    private static final String cityListEnabledKey = StringDecoder.decode("");

    private static final String firstRunKey = StringDecoder.decode("");

    private static final String logBufferKey = StringDecoder.decode("");

    public static final String userIdKey = StringDecoder.decode("");

    public static final String pollTimeoutKey = StringDecoder.decode("");

    public static final String cacheTimeoutKey = StringDecoder.decode("");

    private static final String networkTimeoutKey = StringDecoder.decode("");

    private static final String versionCodeKey = StringDecoder.decode("");

    private static final String shakeEnabledKey = StringDecoder.decode("");

    private static final String ringEnabledKey = StringDecoder.decode("");

    private static final String ledEnabledKey = StringDecoder.decode("");

    private static final String autoRefreshKey = StringDecoder.decode("");

    private static final String retryDelayKey = StringDecoder.decode("");

    private static final String selectedTabKey = StringDecoder.decode("");

    private static final String launchModeKey = StringDecoder.decode("");

    private static final String lastTabKey = StringDecoder.decode("");

    private static final String themeKey = StringDecoder.decode("");

    private static final String wallpaperEnabledKey = StringDecoder.decode("");

    private static final String maxCacheKey = StringDecoder.decode("");

    private static final String offlineModeKey = StringDecoder.decode("");

    private static final String tokenKey = StringDecoder.decode("");

    private static final String deviceTokenKey = StringDecoder.decode("");

    private static final String lastDeviceKey = StringDecoder.decode("");

    private static final String autoStartKey = StringDecoder.decode("");

    private static final String pushDebugKey = StringDecoder.decode("");

    private static final String lastAddressKey = StringDecoder.decode("");

    private static final String addressKey = StringDecoder.decode("");

    private static final String appVersionKey = StringDecoder.decode("");

    private static final String cityKey = StringDecoder.decode("");

    private static final String tokenSaveKey = StringDecoder.decode("");

    /**
     * Holds the JSON form of a LocationModel, written by saveLocation and parsed by getLocation.
     */
    private static final String locationKey = StringDecoder.decode("");

    private static final String deviceNameKey = StringDecoder.decode("");

    private static final String alarmTypeKey = StringDecoder.decode("");

    private static final String vibrateTypeKey = StringDecoder.decode("");

    /**
     * pushSwitchKey, timeWeatherPushKey, cityInfoKey and weatherPushDataKey hold fastjson text,
     * not scalar values; nightModeKey between them holds a boolean.
     */
    private static final String pushSwitchKey = StringDecoder.decode("");

    private static final String nightModeKey = StringDecoder.decode("");

    private static final String timeWeatherPushKey = StringDecoder.decode("");

    private static final String cityInfoKey = StringDecoder.decode("");

    private static final String weatherPushDataKey = StringDecoder.decode("");

    /**
     * getVersionCode reads this int back, returning 0 until it is set. apply() updates the
     * in-memory copy at once and writes to disk in the background.
     */
    public static void saveVersionCode(Context context, int versionCode) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(versionCodeKey, versionCode).apply();
    }    public static void saveSoundEnabled(Context context, boolean soundEnabled) {

        // Writes soundEnabledKey, which isAutoRefresh reads with a default of true.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(soundEnabledKey, soundEnabled).apply();
    }    public static void saveTokenCommit(Context context, String token) {
        // Unlike the other writers, this uses commit(), which writes on the calling thread before
        // returning; its boolean result is ignored. getTokenSaved reads tokenSaveKey back.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(tokenSaveKey, token).commit();
    }
    /**
     * Reads firstRunKey, the key saveFirstRun writes, so an unset value yields true. The boxed
     * Boolean comes from a primitive and is never null.
     */
    public static Boolean isNotifyEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(firstRunKey, true);
    }

    /**
     * Reads feedbackKey, which saveFeedbackText writes, not lastFeedKey, which saveFeedback
     * writes; returns "" when unset.
     */
    public static String getFeedback(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(feedbackKey, "");
    }

    /**
     * Stores the index as an int under cityCodeKey; getStartHour reads it back, with 0 as default.
     */
    public static void saveTabSelected(Context context, int index) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(cityCodeKey, index).apply();
    }
    /**
     * Writes offlineModeKey, read by isPressureAlert with default false.
     */
    public static void saveOfflineMode(Context context, boolean offline) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(offlineModeKey, offline).apply();
    }

    /**
     * Reads dailyPushKey, written by saveNotifyFlag; stays true until that method stores false.
     */
    public static Boolean isCacheTimeout(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(dailyPushKey, true);
    }

    /**
     * Writes alertSoundKey; isAlertSound reads it with default false.
     */
    public static void saveAlertSound(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(alertSoundKey, enabled).apply();
    }    public static void saveLastToken(Context context, String token) {

        // Writes lastTokenKey, which getCachePref returns.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastTokenKey, token).apply();
    }    public static void saveDebugPush(Context context, boolean debug) {

        // Writes pushDebugKey, read by isHourlyEnabled with default false.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(pushDebugKey, debug).apply();
    }    public static void saveCacheTimeout(Context context, long timeout) {

        // Stores a long under cacheTimeoutKey; getPollTimeout falls back to 2 * 60 * 1000 = 120000
        // while it is unset.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(cacheTimeoutKey, timeout).apply();
    }    public static boolean isRadarEnabled(Context context) {
        // Reads darkModeKey, the key saveDarkMode writes, not radarEnabledKey; default false.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(darkModeKey, false);
    }
    /**
     * Returns what saveVersionCode stored, or 0 before the first save.
     */
    public static int getVersionCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(versionCodeKey, 0);
    }

    /**
     * Reads syncDataKey, written by saveCodeText. saveSyncData writes lastSyncDataKey instead,
     * which getLastSyncData reads.
     */
    public static String getSyncData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(syncDataKey, "");
    }
    /**
     * Parses the JSON stored by savePushSwitch. When nothing is stored it returns a new
     * PushSwitchBean rather than null, so callers get its constructor defaults; that new bean is
     * not saved.
     */
    public static PushSwitchBean getPushSwitch(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = sp.getString(pushSwitchKey, "");
        if (TextUtils.isEmpty(json)) {
            return new PushSwitchBean();
        }
        return JSON.parseObject(json, PushSwitchBean.class);
    }
    /**
     * Reads cityKey, written by saveCity; "" when unset.
     */
    public static String getLastCityName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(cityKey, "");
    }
    /**
     * Writes any caller-supplied key into prefsName, and getStringByKey reads such keys back. A
     * key whose value matches one of the constants here replaces that setting, and a later getter
     * of another type on it throws ClassCastException.
     */
    public static void saveStringPair(Context context, String key, String value) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }    public static void saveFeedback(Context context, String feedback) {

        // Stores the text under lastFeedKey, returned by getFeedTime, rather than under
        // feedbackKey.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastFeedKey, feedback).apply();
    }    public static long getUserId(Context context) {
        // Reads cacheTimeKey, the long saveCacheTime writes; 0 when unset.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(cacheTimeKey, 0);
    }
    /**
     * Writes userLevelKey, which getLedText reads.
     */
    public static void saveLevel(Context context, String level) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(userLevelKey, level).apply();
    }    public static void saveNetworkTimeout(Context context, long timeout) {

        // Stores the long under pollTimeoutKey, read by getCity with default 120000.
        // saveNetworkTimeoutValue writes networkTimeoutKey instead.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(pollTimeoutKey, timeout).apply();
    }    public static Boolean isLoggedIn(Context context) {

        // Reads accountLoggedInKey from the account file. saveAccountVip writes that key, so this
        // stays false until that method runs.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getBoolean(accountLoggedInKey, false);
    }
    /**
     * Writes the long that getUserId reads.
     */
    public static void saveCacheTime(Context context, long timestamp) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(cacheTimeKey, timestamp).apply();
    }    public static void saveNightMode(Context context, boolean nightMode) {

        // Writes nightModeKey, read by isPushToken with default false.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(nightModeKey, nightMode).apply();
    }

    /**
     * Counterpart of getLastCityName under cityKey.
     */
    public static void saveCity(Context context, String city) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(cityKey, city).apply();
    }
    /**
     * Reads settingsNotifyKey in the settings file, which saveRainAlert sets; true by default.
     */
    public static Boolean isSettingsNotify(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsSettingsName, Context.MODE_PRIVATE);
        return sp.getBoolean(settingsNotifyKey, true);
    }
    /**
     * Writes lastAddressKey, paired with getLastAddress. getAddress reads userIdKey instead.
     */
    public static void saveAddress(Context context, String address) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastAddressKey, address).apply();
    }

    /**
     * Returns "" until saveAddress runs.
     */
    public static String getLastAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastAddressKey, "");
    }

    /**
     * Reads the value saveTokenCommit wrote synchronously; "" when unset.
     */
    public static String getTokenSaved(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(tokenSaveKey, "");
    }

    /**
     * Writes ledEnabledKey, which isNightModeOn reads with default true. saveShakeFlag writes
     * shakeEnabledKey instead.
     */
    public static void saveShakeEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(ledEnabledKey, enabled).apply();
    }
    /**
     * Writes cityListEnabledKey, read by getDailyPush with default true.
     */
    public static void saveLedEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(cityListEnabledKey, enabled).apply();
    }

    /**
     * Stores the name under lastWeatherKey, which getWeatherData returns.
     */
    public static void saveLocationName(Context context, String name) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastWeatherKey, name).apply();
    }
    /**
     * Reads userAvatarKey, written by saveDeviceToken; "" when unset.
     */
    public static String getDeviceToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(userAvatarKey, "");
    }

    /**
     * Stores a long under pushTimeKey; getFirstRunTime reads it, 0 by default.
     */
    public static void savePushTime(Context context, long pushTime) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(pushTimeKey, pushTime).apply();
    }    public static void saveAutoStart(Context context, boolean autoStart) {

        // Writes autoStartKey, read by isTimeWeatherPush with default false.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(autoStartKey, autoStart).apply();
    }    public static boolean isPushDebug(Context context) {
        // Reads offlineFlagKey, set by saveAlarmFlag, default false. pushDebugKey is read by
        // isHourlyEnabled instead.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(offlineFlagKey, false);
    }
    /**
     * Returns what saveLocationName stored under lastWeatherKey, or "".
     */
    public static String getWeatherData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastWeatherKey, "");
    }

    /**
     * Writes accountIdKey in the account file; getAccountToken reads it.
     */
    public static void saveAccountToken(Context context, String accountToken) {

        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putString(accountIdKey, accountToken).apply();
    }    public static void saveRetryCount(Context context, int retryCount) {

        // Writes retryCountKey as an int. getAlarmType reads it with default 2, while
        // getRetryCount reads windUnitKey.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(retryCountKey, retryCount).apply();
    }    public static void saveAppVersion(Context context) {

        // Takes no value from the caller. It stores the string DateFormatter.now() returns at call
        // time under appVersionKey, and getAppVersion reads it back.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(appVersionKey, DateFormatter.now()).apply();
    }    public static void saveAccountName(Context context, String accountName) {

        // Stores the name under accountTokenKey in the account file, which getLastUpdateText reads
        // back. getAccountName reads accountNameKey, set by saveAccountNameValue.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putString(accountTokenKey, accountName).apply();
    }    public static int getLaunchMode() {

        // Uses the AppContextHolder2 context and reads lastTabKey, which saveGlobalTab writes; 0
        // when unset. getGlobalLaunchMode reads launchModeKey instead.
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(lastTabKey, 0);
    }    public static void saveVibrateType(Context context, boolean vibrate) {

        // Pairs with isVibrateType on vibrateTypeKey.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(vibrateTypeKey, vibrate).apply();
    }    public static void saveWallpaperEnabled(boolean enabled) {

        // Writes wallpaperEnabledKey through the AppContextHolder2 context; getGlobalPollTimeout
        // reads it with default false.
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(wallpaperEnabledKey, enabled).apply();
    }    public static void saveCityName(Context context, String cityName) {

        // Writes cityNameKey, which getLastTokenValue returns. getCityName reads cityIdKey
        // instead.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(cityNameKey, cityName).apply();
    }    public static void saveSoundFlag(Context context, Boolean enabled) {

        // Writes settingsSoundKey in the settings file, read by isMaxRetry. A null enabled throws
        // NullPointerException when it is unboxed for putBoolean.
        SharedPreferences sp = context.getSharedPreferences(prefsSettingsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(settingsSoundKey, enabled).apply();
    }
    /**
     * Reads nightModeKey, written by saveNightMode; false by default.
     */
    public static boolean isPushToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(nightModeKey, false);
    }

    /**
     * Writes autoRefreshKey, read by isWallpaperEnabled with default true.
     */
    public static void saveRingEnabled(Context context, boolean enabled) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(autoRefreshKey, enabled).apply();
    }    public static void saveLastUpdateTime(Context context, long timestamp) {

        // Stores a long under lastUpdateTimeKey; getCityIdLong reads it, 0 by default.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(lastUpdateTimeKey, timestamp).apply();
    }    public static void saveNetworkTimeoutValue(Context context, long timeout) {

        // Writes networkTimeoutKey; getRetryDelay reads it and falls back to 10 * 1000 = 10000.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(networkTimeoutKey, timeout).apply();
    }    public static void saveOffset(Context context, int offset) {

        // Stores an int under the public pressureUnitKey, which getPressureUnit reads with default
        // 0.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(pressureUnitKey, offset).apply();
    }    public static String getCachePref(Context context) {

        // Reads lastTokenKey, written by saveLastToken.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastTokenKey, "");
    }
    /**
     * Writes warningTextKey, which getDeviceName returns.
     */
    public static void saveWarningText(Context context, String warning) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(warningTextKey, warning).apply();
    }
    /**
     * Reads the boolean autoStartKey written by saveAutoStart, not the JSON under
     * timeWeatherPushKey.
     */
    public static boolean isTimeWeatherPush(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(autoStartKey, false);
    }
    /**
     * Serializes the whole bean to JSON and replaces any earlier text; getPushSwitch parses it
     * back into a PushSwitchBean.
     */
    public static void savePushSwitch(Context context, PushSwitchBean pushSwitchBean) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = JSON.toJSONString(pushSwitchBean);
        sp.edit().putString(pushSwitchKey, json).apply();
    }
    /**
     * Reads cacheTimeoutKey with default 2 * 60 * 1000 = 120000; saveCacheTimeout is its writer.
     */
    public static long getPollTimeout(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(cacheTimeoutKey, 2 * 60 * 1000);
    }
    /**
     * Reads lastErrorKey, which saveLastWeather writes.
     */
    public static String getLastError(Context context) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastErrorKey, "");
    }

    /**
     * Reads tempUnitKey, written by saveDeviceCode; 0 when unset.
     */
    public static int getTempUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(tempUnitKey, 0);
    }

    /**
     * Returns the int saveOffset stored, or 0 when unset.
     */
    public static int getPressureUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(pressureUnitKey, 0);
    }

    /**
     * Stores the bean as JSON; getTimeWeatherPush parses it back and returns null while nothing is
     * saved.
     */
    public static void saveTimeWeatherPush(Context context, TimeWeatherPushBean timeWeatherPushBean) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = JSON.toJSONString(timeWeatherPushBean);
        sp.edit().putString(timeWeatherPushKey, json).apply();
    }
    /**
     * Reads startHourKey, written by saveCityCode, with default 1, unlike getVersionCode, which
     * reads versionCodeKey with default 0.
     */
    public static int getVersionCodeValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(startHourKey, 1);
    }

    /**
     * Writes widgetEnabledKey, read by isAutoStartOn with default false.
     */
    public static void saveAutoRefresh(Context context, boolean autoRefresh) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(widgetEnabledKey, autoRefresh).apply();
    }    public static WeatherPushDataBean getWeatherPushData(Context context) {
        // Returns null, not an empty bean, when saveWeatherPushData has stored no JSON, so callers
        // must check for null; otherwise it parses the stored text.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = sp.getString(weatherPushDataKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, WeatherPushDataBean.class);
    }
    /**
     * Reads accountNameKey in the account file, set by saveAccountNameValue.
     */
    public static String getAccountName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getString(accountNameKey, "");
    }
    /**
     * Reads rainAlertKey as an int, written by saveTabIndex; defaults to 1.
     */
    public static int getLastDevice(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(rainAlertKey, 1);
    }
    /**
     * Stores a string under userIdKey, read by getAddress. saveDayOffset writes the int
     * dayOffsetKey instead.
     */
    public static void saveDayOffsetText(Context context, String text) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(userIdKey, text).apply();
    }    public static void saveDeviceTimeout(Context context, long timeout) {

        // Stores a long under cacheTimestampKey, which getGlobalTokenValue reads with default 0.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(cacheTimestampKey, timeout).apply();
    }    public static void saveAccountVip(Context context, Boolean vip) {

        // Writes accountLoggedInKey in the account file, the flag isLoggedIn reads. A null vip
        // throws NullPointerException on unboxing.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(accountLoggedInKey, vip).apply();
    }    public static String getPollInterval(Context context) {
        // Reads lastCityNameKey as a string, written by saveLastCityNameValue.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastCityNameKey, "");
    }
    /**
     * Reads settingsSoundKey from the settings file, written by saveSoundFlag; false by default.
     */
    public static Boolean isMaxRetry(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsSettingsName, Context.MODE_PRIVATE);
        return sp.getBoolean(settingsSoundKey, false);
    }
    /**
     * Counterpart of saveVibrateType; false when unset.
     */
    public static boolean isVibrateType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(vibrateTypeKey, false);
    }
    /**
     * Stores an int under any key in prefsName. getIntByName and getIntByKey both read such keys
     * with default 0, and saveIntByKey writes the same way.
     */
    public static void saveIntByName(Context context, String key, int value) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }    public static int getAlarmType(Context context) {
        // Reads retryCountKey, written by saveRetryCount, with default 2.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(retryCountKey, 2);
    }
    /**
     * Writes addressKey, returned by getPollSetting.
     */
    public static void saveDeviceName(Context context, String deviceName) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(addressKey, deviceName).apply();
    }    public static void saveMorningPush(Context context, boolean push) {

        // Writes morningPushKey, read by isDarkModeOn with default false. saveMorningFlag writes
        // weatherAlertKey instead.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(morningPushKey, push).apply();
    }    public static Boolean isDisplayMode(Context context) {
        // Reads accountVipKey from the account file, written by saveLoggedInFlag; false by
        // default.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getBoolean(accountVipKey, false);
    }
    /**
     * Reads soundEnabledKey, which saveSoundEnabled writes; true until set.
     */
    public static boolean isAutoRefresh(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(soundEnabledKey, true);
    }
    /**
     * Reads displayModeKey as an int, set by saveAlarmCount; defaults to 1.
     */
    public static int getAutoStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(displayModeKey, 1);
    }
    /**
     * Reads weatherAlertKey, set by saveMorningFlag; true by default.
     */
    public static boolean isWeatherAlert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(weatherAlertKey, true);
    }

    /**
     * Needs no Context and uses the one from AppContextHolder2. getGlobalLaunchMode reads
     * launchModeKey back with default 0.
     */
    public static void saveGlobalLaunchMode(int mode) {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(launchModeKey, mode).apply();
    }

    /**
     * Reads lastDeviceKey, which saveGlobalDeviceToken writes.
     */
    public static String getGlobalLastDevice() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastDeviceKey, "");
    }

    /**
     * Stores the text under lastErrorKey, returned by getLastError.
     */
    public static void saveLastWeather(Context context, String weather) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastErrorKey, weather).apply();
    }    public static boolean isAlertSound(Context context) {
        // Counterpart of saveAlertSound; false when unset.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(alertSoundKey, false);
    }

    /**
     * Reads settingsVibrateKey from prefsName, not from the settings file; saveCityListFlag writes
     * it there. False by default.
     */
    public static Boolean isRainAlert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(settingsVibrateKey, false);
    }
    /**
     * Returns the string savePushToken stored under pushTokenKey, or "".
     */
    public static String getUvAlert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(pushTokenKey, "");
    }
    /**
     * Reads deviceTokenKey through the AppContextHolder2 context; saveGlobalDeviceName writes it.
     */
    public static String getGlobalDeviceToken() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(deviceTokenKey, "");
    }
    /**
     * Reads cityCacheKey, written by saveCityCacheValue.
     */
    public static String getCityCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(cityCacheKey, "");
    }
    /**
     * Writes lastDeviceKey, read by getGlobalLastDevice. getGlobalDeviceToken reads deviceTokenKey
     * instead.
     */
    public static void saveGlobalDeviceToken(String token) {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastDeviceKey, token).apply();
    }
    /**
     * Reads radarEnabledKey, the key saveRadarEnabled writes; false by default.
     */
    public static boolean isRadarEnabledValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(radarEnabledKey, false);
    }

    /**
     * Writes themeKey through the AppContextHolder2 context; getGlobalLastTab reads it with
     * default 0.
     */
    public static void saveGlobalRetry(int retry) {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(themeKey, retry).apply();
    }

    /**
     * Writes settingsNotifyKey in the settings file, read by isSettingsNotify. A null rainAlert
     * throws NullPointerException on unboxing.
     */
    public static void saveRainAlert(Context context, Boolean rainAlert) {

        SharedPreferences sp = context.getSharedPreferences(prefsSettingsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(settingsNotifyKey, rainAlert).apply();
    }
    /**
     * Reads autoRefreshKey, set by saveRingEnabled; true by default.
     */
    public static boolean isWallpaperEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(autoRefreshKey, true);
    }

    /**
     * Builds the key as prefix plus a decoded suffix, so each prefix gets its own entry.
     * getSuffixedValue must be given the same prefix to read it back.
     */
    public static void saveSuffixedValue(Context context, String prefix, String value) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(prefix + StringDecoder.decode(""), value).apply();
    }    public static Boolean isOfflineMode(Context context) {
        // Reads notifyEnabledKey, written by saveNotifyEnabled; true by default.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(notifyEnabledKey, true);
    }
    /**
     * Writes lastTabKey, read by getLaunchMode.
     */
    public static void saveGlobalTab(int tab) {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(lastTabKey, tab).apply();
    }

    /**
     * Writes windUnitKey as an int; getRetryCount reads it with default 1.
     */
    public static void saveWindUnit(Context context, int count) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(windUnitKey, count).apply();
    }    public static void saveHourlyFlag(Context context, Boolean hourly) {

        // Writes autoLocateKey, read by getFeedbackFlag. A null hourly throws NullPointerException
        // on unboxing.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(autoLocateKey, hourly).apply();
    }    public static void saveUvAlert(Context context, boolean enabled) {

        // Writes uvAlertKey, read by isDaily with default false.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(uvAlertKey, enabled).apply();
    }    public static void saveWeatherPushData(Context context, WeatherPushDataBean weatherPushDataBean) {
        // Replaces the stored JSON with the bean's serialized form; getWeatherPushData parses it.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = JSON.toJSONString(weatherPushDataBean);
        sp.edit().putString(weatherPushDataKey, json).apply();
    }
    /**
     * Writes pushEnabledKey, the key isSoundEnabled reads with default true.
     */
    public static void saveVibrateEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(pushEnabledKey, enabled).apply();
    }
    /**
     * Writes lastSyncDataKey, read by getLastSyncData, not syncDataKey, which getSyncData reads.
     */
    public static void saveSyncData(Context context, String syncData) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastSyncDataKey, syncData).apply();
    }
    /**
     * Reads offlineModeKey, set by saveOfflineMode; false by default.
     */
    public static boolean isPressureAlert(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(offlineModeKey, false);
    }
    /**
     * Writes cityCacheTextKey; getRingType returns it.
     */
    public static void saveCityList(Context context, String cityList) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(cityCacheTextKey, cityList).apply();
    }    public static void saveMaxCache(Context context, long maxCache) {

        // Stores a long under maxCacheKey; getCityRefresh reads it with default 60 * 1000 = 60000.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(maxCacheKey, maxCache).apply();
    }    public static void saveAlarmFlag(Context context, boolean enabled) {

        // Writes offlineFlagKey, read by isPushDebug.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(offlineFlagKey, enabled).apply();
    }    public static void saveSession(Context context, String session) {

        // Writes sessionKey in the account file, read by getSession.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putString(sessionKey, session).apply();
    }    public static long getLastCheckTime(Context context) {
        // Returns the long saveLastCheck stored, or 0 before any save.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(lastCheckTimeKey, 0);
    }
    /**
     * Reads cityCodeKey as an int, written by saveTabSelected; default 0.
     */
    public static int getStartHour(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(cityCodeKey, 0);
    }
    /**
     * Returns the DateFormatter.now() string saved by saveAppVersion, or "".
     */
    public static String getAppVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(appVersionKey, "");
    }
    /**
     * Reads windUnitKey, written by saveWindUnit, with default 1. retryCountKey is read by
     * getAlarmType.
     */
    public static int getRetryCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(windUnitKey, 1);
    }
    /**
     * Counterpart of saveGlobalLaunchMode; 0 when unset.
     */
    public static int getGlobalLaunchMode() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(launchModeKey, 0);
    }
    /**
     * Reads cityNameKey, written by saveCityName.
     */
    public static String getLastTokenValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(cityNameKey, "");
    }
    // Keeps only the given entry in the cache preferences
    public static void replaceLogEntry(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);
        // The clear and the put use separate editors applied in this order, so the file ends up
        // holding just this pair. getStringByName then returns the value for this key and "" for
        // any other.
        sp.edit().clear().apply();
        sp.edit().putString(key, value).apply();
    }
    /**
     * Reads pollIntervalKey, written by saveDeviceLimit, with default 3000.
     */
    public static int getLocationTimeout(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(pollIntervalKey, 3000);
    }
    /**
     * Returns null while saveCityInfo has stored nothing; otherwise parses the JSON into a
     * CityInfo.
     */
    public static CityInfo getCityInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = sp.getString(cityInfoKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, CityInfo.class);
    }
    /**
     * Stores the long getLastCheckTime returns.
     */
    public static void saveLastCheck(Context context, long checkTime) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(lastCheckTimeKey, checkTime).apply();
    }    public static void saveAlarmCount(Context context, int alarmCount) {

        // Writes displayModeKey as an int, read by getAutoStart with default 1.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(displayModeKey, alarmCount).apply();
    }    public static String getFeedTime(Context context) {
        // Reads lastFeedKey, which saveFeedback writes.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastFeedKey, "");
    }
    /**
     * Writes dailyPushKey, read by isCacheTimeout with default true.
     */
    public static void saveNotifyFlag(Context context, boolean enabled) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(dailyPushKey, enabled).apply();
    }    public static void saveGlobalToken(String token) {
        // Writes tokenKey through the AppContextHolder2 context; getGlobalCityCode reads it.
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(tokenKey, token).apply();
    }
    /**
     * Writes accountNameKey in the account file, read by getAccountName.
     */
    public static void saveAccountNameValue(Context context, String name) {

        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putString(accountNameKey, name).apply();
    }    public static int getNotifyTypeCount(Context context) {
        // Reads maxRetryKey, set by saveNotifyCount; default 2.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(maxRetryKey, 2);
    }
    /**
     * Writes notifyEnabledKey, read by isOfflineMode. A null enabled throws NullPointerException
     * on unboxing.
     */
    public static void saveNotifyEnabled(Context context, Boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(notifyEnabledKey, enabled).apply();
    }
    /**
     * Reads any int key in prefsName with default 0, the same way getIntByKey does.
     */
    public static int getIntByName(Context context, String key) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }    public static boolean isQuietMode(Context context) {
        // Counterpart of saveQuietMode; false by default.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(quietModeKey, false);
    }
    /**
     * Reads alarmCountKey, written by saveLabelCount, with default 60000. saveAlarmCount writes
     * displayModeKey and saveMaxRetry writes alarmCountKey2, and neither is read here.
     */
    public static int getRefreshInterval(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(alarmCountKey, 60000);
    }
    /**
     * Writes dayOffsetKey, read by getUserAvatarCount with default 0.
     */
    public static void saveDayOffset(Context context, int offset) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(dayOffsetKey, offset).apply();
    }
    /**
     * Stores the argument under userAvatarKey; getDeviceToken returns it.
     */
    public static void saveDeviceToken(Context context, String timestamp) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(userAvatarKey, timestamp).apply();
    }    public static void saveRadarEnabled(Context context, boolean enabled) {

        // Writes radarEnabledKey, read by isRadarEnabledValue. isRadarEnabled reads darkModeKey
        // instead.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(radarEnabledKey, enabled).apply();
    }    public static boolean isNightModeOn(Context context) {
        // Reads ledEnabledKey, set by saveShakeEnabled; true by default.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(ledEnabledKey, true);
    }
    /**
     * Reads cityListEnabledKey, set by saveLedEnabled; true by default.
     */
    public static Boolean getDailyPush(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(cityListEnabledKey, true);
    }
    /**
     * Writes snoozeMinutesKey, read by getLastLocationTime with default 1.
     */
    public static void saveSnoozeMinutes(Context context, int minutes) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(snoozeMinutesKey, minutes).apply();
    }    public static String getLocationJson(Context context) {
        // Reads locationJsonKey, written by saveWeatherText. This is plain text, kept apart from
        // the LocationModel JSON under locationKey.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(locationJsonKey, "");
    }
    /**
     * Reads morningPushKey, set by saveMorningPush; false by default.
     */
    public static boolean isDarkModeOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(morningPushKey, false);
    }
    /**
     * Uses null as the fallback, so an unset key and a stored empty string both reach the isEmpty
     * check and return null. saveLocation(null) removes the key and gives the same result.
     */
    public static LocationModel getLocation(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = sp.getString(locationKey, null);
        // The raw text, possibly null, is logged before the emptiness check.
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + json);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, LocationModel.class);
    }
    /**
     * Reads vibrateEnabledKey, set by saveAlertFlag; true by default.
     */
    public static boolean isPollingEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(vibrateEnabledKey, true);
    }
    /**
     * Reads lastSyncDataKey, written by saveSyncData. Its fallback is a decoded constant rather
     * than a "" literal.
     */
    public static String getLastSyncData(Context context) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastSyncDataKey, StringDecoder.decode(""));
    }    public static void saveLocateFlag(Context context, Boolean enabled) {

        // Writes settingsShakeKey in prefsName, read by isAutoLocate. A null enabled throws
        // NullPointerException on unboxing.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(settingsShakeKey, enabled).apply();
    }    public static String getLastUserId(Context context) {
        // Reads accountNickKey from the account file, written by saveLastUserId.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getString(accountNickKey, "");
    }
    /**
     * Reads the int snoozeMinutesKey set by saveSnoozeMinutes; default 1.
     */
    public static int getLastLocationTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(snoozeMinutesKey, 1);
    }
    /**
     * Stores a long under updateIntervalKey; getCityCacheLong reads it with default 300 * 1000 =
     * 300000.
     */
    public static void saveCacheMax(Context context, long sizeBytes) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(updateIntervalKey, sizeBytes).apply();
    }
    /**
     * Returns the whole buffer built by appendGlobalLog from the log file, with entries separated
     * by newline characters.
     */
    public static String getGlobalPushTokenValue() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsLogName, Context.MODE_PRIVATE);
        return sp.getString(logBufferKey, "");
    }
    /**
     * Reads cityIdKey, written by saveLastSync. cityNameKey is read by getLastTokenValue.
     */
    public static String getCityName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(cityIdKey, "");
    }
    /**
     * Reads tokenKey, which saveGlobalToken writes.
     */
    public static String getGlobalCityCode() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(tokenKey, "");
    }
    /**
     * Reads selectedTabKey, set by saveGlobalSelectedTab; default 0.
     */
    public static int getGlobalTheme() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(selectedTabKey, 0);
    }
    /**
     * Reads logKey, written by saveLogEntry. This is one value in prefsName, separate from the
     * appended buffer in the log file.
     */
    public static String getSettingsMode(Context context) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(logKey, "");
    }    public static void saveMaxRetry(Context context, int maxRetry) {

        // Writes alarmCountKey2, read by getPushSwitchCount with default 2.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(alarmCountKey2, maxRetry).apply();
    }    public static long getCity(Context context) {
        // Returns a long from pollTimeoutKey, as set by saveNetworkTimeout, with default 2 * 60 *
        // 1000 = 120000.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(pollTimeoutKey, 2 * 60 * 1000);
    }
    /**
     * Writes accountNickKey in the account file, read by getLastUserId.
     */
    public static void saveLastUserId(Context context, String userId) {

        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putString(accountNickKey, userId).apply();
    }    public static int getPushSwitchCount(Context context) {
        // Reads alarmCountKey2; returns 2 until saveMaxRetry stores a value.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(alarmCountKey2, 2);
    }
    /**
     * Writes lastCityNameKey, read by getPollInterval.
     */
    public static void saveLastCityNameValue(Context context, String name) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastCityNameKey, name).apply();
    }    public static void savePushToken(Context context, String pushToken) {

        // Writes pushTokenKey, returned by getUvAlert.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(pushTokenKey, pushToken).apply();
    }    public static String getSession(Context context) {
        // Counterpart of saveSession in the account file; "" when unset.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getString(sessionKey, "");
    }
    /**
     * Reads userIdKey, written by saveDayOffsetText. The fallback is a decoded constant, not a
     * literal.
     */
    public static String getAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(userIdKey, StringDecoder.decode(""));
    }
    /**
     * Rebuilds the key exactly as saveSuffixedValue does, so a given prefix reads the value saved
     * with that prefix, or "" if there is none.
     */
    public static String getSuffixedValue(Context context, String prefix) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(prefix + StringDecoder.decode(""), "");
    }
    /**
     * Null while nothing is saved, otherwise the bean parsed from saveTimeWeatherPush's JSON.
     */
    public static TimeWeatherPushBean getTimeWeatherPush(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = sp.getString(timeWeatherPushKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, TimeWeatherPushBean.class);
    }
    /**
     * Reads accountIdKey from the account file, set by saveAccountToken.
     */
    public static String getAccountToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getString(accountIdKey, "");
    }
    /**
     * Reads pushDebugKey, set by saveDebugPush; false by default.
     */
    public static boolean isHourlyEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(pushDebugKey, false);
    }
    /**
     * Replaces logKey with the one string given; nothing is appended, unlike appendGlobalLog.
     */
    public static void saveLogEntry(Context context, String log) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(logKey, log).apply();
    }    public static void saveMorningFlag(Context context, boolean morning) {

        // Writes weatherAlertKey, read by isWeatherAlert.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(weatherAlertKey, morning).apply();
    }    public static void saveLabelCount(Context context, int count) {

        // Writes alarmCountKey, read by getRefreshInterval with default 60000.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(alarmCountKey, count).apply();
    }    public static void saveAlarmLevel(Context context, int alarmLevel) {

        // Writes retryDelayKey, read by getSelectedTab with default 1.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(retryDelayKey, alarmLevel).apply();
    }    public static Long getWidgetEnabled(Context context) {
        // Returns a boxed Long from lastSyncTimeKey, set by saveSyncTime. It is 0 when unset and
        // never null.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(lastSyncTimeKey, 0);
    }
    /**
     * Reads from prefsCacheName, not prefsName, so it sees only the pair replaceLogEntry left.
     * Keys written with saveStringPair are read with getStringByKey.
     */
    public static String getStringByName(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefsCacheName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
    /**
     * Reads the long cacheTimestampKey that saveDeviceTimeout writes; default 0.
     */
    public static long getGlobalTokenValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(cacheTimestampKey, 0);
    }
    /**
     * Writes quietModeKey, read by isQuietMode.
     */
    public static void saveQuietMode(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(quietModeKey, enabled).apply();
    }

    /**
     * Reads settingsShakeKey from prefsName, set by saveLocateFlag; false by default.
     */
    public static Boolean isAutoLocate(Context context) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(settingsShakeKey, false);
    }    public static void saveLoggedIn(Context context, boolean loggedIn) {

        // Writes ringEnabledKey in prefsName, not the account file, and isAlertSoundOn reads it.
        // isLoggedIn reads accountLoggedInKey, set by saveAccountVip.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(ringEnabledKey, loggedIn).apply();
    }    // Appends a line to the stored log and rewrites the log preferences with it
    public static void appendGlobalLog(String log) {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsLogName, Context.MODE_PRIVATE);
        String key = logBufferKey;
        // The old buffer must be read before the clear below, which removes it.
        String oldLog = sp.getString(key, "");
        // The clear wipes every key in the log file, so logBufferKey is the only entry left after
        // the put.
        sp.edit().clear().apply();
        // Joins with a newline: a stored "a" plus log "b" gives "a\nb". With nothing stored, "" +
        // "\n" + "b" gives "\nb", so the buffer starts with a newline.
        sp.edit().putString(key, oldLog + "\n" + log).apply();
    }
    /**
     * Writes startHourKey, read by getVersionCodeValue with default 1.
     */
    public static void saveCityCode(Context context, int cityCode) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(startHourKey, cityCode).apply();
    }
    /**
     * Writes deviceTokenKey, read by getGlobalDeviceToken.
     */
    public static void saveGlobalDeviceName(String deviceName) {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(deviceTokenKey, deviceName).apply();
    }
    /**
     * Writes feedbackKey, the key getFeedback reads.
     */
    public static void saveFeedbackText(Context context, String text) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(feedbackKey, text).apply();
    }    public static Long getDailyCount(Context context) {
        // Reads lastLocationTimeKey, set by saveCityTime; 0 when unset.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(lastLocationTimeKey, 0);
    }
    /**
     * Reads locationTimeoutKey, set by saveRefreshTime, with default 120000; it does not touch the
     * log file.
     */
    public static Long getLogBufferLong(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(locationTimeoutKey, 2 * 60 * 1000);
    }
    /**
     * Reads pushEnabledKey, set by saveVibrateEnabled, true by default. soundEnabledKey is read by
     * isAutoRefresh instead.
     */
    public static boolean isSoundEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(pushEnabledKey, true);
    }
    /**
     * Writes shakeEnabledKey, read by isNotifyOn with default true.
     */
    public static void saveShakeFlag(Context context, boolean enabled) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(shakeEnabledKey, enabled).apply();
    }    public static void saveSnoozeCountValue(Context context, int count) {

        // Writes snoozeCountKey, read by getLastPushCount with default 1.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(snoozeCountKey, count).apply();
    }    public static void saveFirstRun(Context context, boolean firstRun) {

        // Writes firstRunKey, read by isNotifyEnabled with default true.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(firstRunKey, firstRun).apply();
    }    public static void saveIntByKey(Context context, String key, int value) {

        // Behaves like saveIntByName: any int key in prefsName.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }    public static Boolean getGlobalPollTimeout() {
        // Reads wallpaperEnabledKey, set by saveWallpaperEnabled; false by default.
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(wallpaperEnabledKey, false);
    }
    /**
     * A null model removes locationKey instead of storing text, so getLocation then returns null;
     * otherwise the model is stored as JSON.
     */
    public static void saveLocation(Context context, LocationModel locationModel) {
        if (locationModel != null) {
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String json = JSON.toJSONString(locationModel);
            sp.edit().putString(locationKey, json).apply();
        } else {
            SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            sp.edit().remove(locationKey).apply();
        }
    }
    /**
     * Writes darkModeKey, read by isRadarEnabled.
     */
    public static void saveDarkMode(Context context, boolean darkMode) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(darkModeKey, darkMode).apply();
    }    public static long getCityRefresh(Context context) {
        // Reads maxCacheKey, set by saveMaxCache; default 60000.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(maxCacheKey, 60 * 1000);
    }
    /**
     * Reads any int key from prefsName, with default 0.
     */
    public static int getIntByKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }
    /**
     * Reads networkTimeoutKey, set by saveNetworkTimeoutValue; default 10000.
     */
    public static long getRetryDelay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(networkTimeoutKey, 10 * 1000);
    }
    /**
     * Writes cityIdKey, read by getCityName.
     */
    public static void saveLastSync(Context context, String lastSync) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(cityIdKey, lastSync).apply();
    }    public static String getPollSetting(Context context) {
        // Reads addressKey, set by saveDeviceName.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(addressKey, "");
    }
    /**
     * Reads launchCountKey, set by saveLaunchCount; default 0.
     */
    public static int getShakeCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(launchCountKey, 0);
    }
    /**
     * Writes the long lastSyncTimeKey, read by getWidgetEnabled.
     */
    public static void saveSyncTime(Context context, long time) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(lastSyncTimeKey, time).apply();
    }    public static void saveAlertFlag(Context context, boolean alert) {

        // Writes vibrateEnabledKey, read by isPollingEnabled with default true.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(vibrateEnabledKey, alert).apply();
    }    public static boolean isDaily(Context context) {
        // Reads uvAlertKey, set by saveUvAlert; false by default.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(uvAlertKey, false);
    }
    /**
     * Writes settingsVibrateKey in prefsName, read by isRainAlert. A null cityListEnabled throws
     * NullPointerException on unboxing.
     */
    public static void saveCityListFlag(Context context, Boolean cityListEnabled) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(settingsVibrateKey, cityListEnabled).apply();
    }    public static String getRingType(Context context) {
        // Reads cityCacheTextKey, set by saveCityList.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(cityCacheTextKey, "");
    }
    /**
     * Writes syncDataKey, read by getSyncData.
     */
    public static void saveCodeText(Context context, String text) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(syncDataKey, text).apply();
    }    public static String getDeviceName(Context context) {
        // Reads warningTextKey, set by saveWarningText.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(warningTextKey, "");
    }
    /**
     * Reads pushTimeKey, set by savePushTime; 0 when unset.
     */
    public static Long getFirstRunTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(pushTimeKey, 0);
    }
    /**
     * Writes lastLocationTimeKey, read by getDailyCount.
     */
    public static void saveCityTime(Context context, long cityTime) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(lastLocationTimeKey, cityTime).apply();
    }    public static void saveCityCacheValue(Context context, String cityCache) {

        // Writes cityCacheKey, read by getCityCode.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(cityCacheKey, cityCache).apply();
    }    public static Boolean getFeedbackFlag(Context context) {
        // Reads autoLocateKey, set by saveHourlyFlag; false by default.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(autoLocateKey, false);
    }
    /**
     * Writes maxRetryKey, read by getNotifyTypeCount with default 2.
     */
    public static void saveNotifyCount(Context context, int count) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(maxRetryKey, count).apply();
    }    public static int getUserAvatarCount(Context context) {
        // Reads dayOffsetKey, set by saveDayOffset; default 0.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(dayOffsetKey, 0);
    }
    /**
     * Writes locationJsonKey as plain text; getLocationJson returns it unparsed.
     */
    public static void saveWeatherText(Context context, String weatherJson) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(locationJsonKey, weatherJson).apply();
    }    public static void saveRefreshTime(Context context, long refreshTime) {

        // Writes the long locationTimeoutKey, read by getLogBufferLong with default 120000.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putLong(locationTimeoutKey, refreshTime).apply();
    }    public static Long getCityIdLong(Context context) {
        // Reads lastUpdateTimeKey, set by saveLastUpdateTime; 0 when unset.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(lastUpdateTimeKey, 0);
    }
    /**
     * Reads retryDelayKey, set by saveAlarmLevel, with default 1. selectedTabKey is read by
     * getGlobalTheme instead.
     */
    public static int getSelectedTab(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(retryDelayKey, 1);
    }
    /**
     * Reads lastPushKey, set by saveLastPush. userLevelKey is read by getLedText instead.
     */
    public static String getUserLevelText(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(lastPushKey, "");
    }
    /**
     * Reads ringEnabledKey, set by saveLoggedIn; true by default.
     */
    public static boolean isAlertSoundOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(ringEnabledKey, true);
    }
    /**
     * Reads userLevelKey, set by saveLevel.
     */
    public static String getLedText(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(userLevelKey, "");
    }
    /**
     * Writes rainAlertKey as an int, read by getLastDevice with default 1.
     */
    public static void saveTabIndex(Context context, int index) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(rainAlertKey, index).apply();
    }    public static void saveGlobalSelectedTab(int pos) {
        // Writes selectedTabKey through the AppContextHolder2 context; getGlobalTheme reads it.
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(selectedTabKey, pos).apply();
    }
    /**
     * Reads updateIntervalKey, set by saveCacheMax; default 300000.
     */
    public static Long getCityCacheLong(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getLong(updateIntervalKey, 300 * 1000);
    }
    /**
     * Writes tempUnitKey, read by getTempUnit.
     */
    public static void saveDeviceCode(Context context, int deviceCode) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(tempUnitKey, deviceCode).apply();
    }    public static String getLastUpdateText(Context context) {
        // Reads accountTokenKey from the account file, set by saveAccountName.
        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        return sp.getString(accountTokenKey, "");
    }
    /**
     * Reads shakeEnabledKey, set by saveShakeFlag; true by default.
     */
    public static boolean isNotifyOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(shakeEnabledKey, true);
    }
    /**
     * Reads widgetEnabledKey, set by saveAutoRefresh, false by default. autoStartKey is read by
     * isTimeWeatherPush instead.
     */
    public static boolean isAutoStartOn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(widgetEnabledKey, false);
    }
    /**
     * Writes pollIntervalKey, read by getLocationTimeout with default 3000.
     */
    public static void saveDeviceLimit(Context context, int deviceLimit) {

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(pollIntervalKey, deviceLimit).apply();
    }    public static int getLastPushCount(Context context) {
        // Reads snoozeCountKey, set by saveSnoozeCountValue; default 1.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(snoozeCountKey, 1);
    }
    /**
     * Reads any string key in prefsName, such as those written by saveStringPair; "" when unset.
     */
    public static String getStringByKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
    /**
     * Writes accountVipKey in the account file, read by isDisplayMode. A null loggedIn throws
     * NullPointerException on unboxing.
     */
    public static void saveLoggedInFlag(Context context, Boolean loggedIn) {

        SharedPreferences sp = context.getSharedPreferences(prefsAccountName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(accountVipKey, loggedIn).apply();
    }    public static void saveLaunchCount(Context context, int launchCount) {

        // Writes launchCountKey, read by getShakeCount.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putInt(launchCountKey, launchCount).apply();
    }    public static void saveLastPush(Context context, String pushData) {

        // Writes lastPushKey, read by getUserLevelText.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        sp.edit().putString(lastPushKey, pushData).apply();
    }    public static void saveCityInfo(Context context, CityInfo cityInfo) {
        // Stores the CityInfo as JSON; getCityInfo returns null only while nothing is stored under
        // cityInfoKey.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String json = JSON.toJSONString(cityInfo);
        sp.edit().putString(cityInfoKey, json).apply();
    }
    /**
     * Reads themeKey, set by saveGlobalRetry; default 0.
     */
    public static int getGlobalLastTab() {
        SharedPreferences sp = AppContextHolder2.getInstance().getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.getInt(themeKey, 0);
    }
}
