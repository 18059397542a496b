/*
 * Double-checked singleton: the version check goes to WeatherApi and converts the JSON reply to
 * VersionResult, while reminder times are read from and written to the "weather_reminder_setting"
 * preferences. Every callback is posted to the UI thread through ThreadUtils.runInUIThread,
 * whatever thread the work ran on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;

/**
 * Settings page data: the app version check (server) and the weather reminder times (kept on the device).
 */
public class SettingsRepository {

    private static final String PREFS_NAME = "weather_reminder_setting";

    private static volatile SettingsRepository instance;

    public static SettingsRepository getInstance() {
        if (instance == null) {
            synchronized (SettingsRepository.class) {
                if (instance == null) {
                    instance = new SettingsRepository();
                }
            }
        }
        return instance;
    }

    public void checkVersion(final IResponse<VersionResult> callback) {
        WeatherApi.getInstance().getAppVersionInfo(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                // A null reply reaches the callback as a null result, not as a failure.
                VersionResult result = json == null ? null : json.toJavaObject(VersionResult.class);
                ThreadUtils.runInUIThread(() -> callback.onSuccess(result));
            }

            @Override
            public void onFailure(String code, String msg) {
                ThreadUtils.runInUIThread(() -> callback.onFailure(code, msg));
            }
        });
    }

    public void fetchReminderSetting(final IResponse<ReminderSetting> callback) {
        SharedPreferences sp = preferences();
        ReminderSetting setting = new ReminderSetting();
        setting.amEnabled = sp.getBoolean("amEnabled", false);
        // Defaults when nothing is saved: both switches off, morning at 8:00 and evening at 20:00.
        setting.amHour = sp.getInt("amHour", 8);
        setting.amMinute = sp.getInt("amMinute", 0);
        setting.pmEnabled = sp.getBoolean("pmEnabled", false);
        setting.pmHour = sp.getInt("pmHour", 20);
        setting.pmMinute = sp.getInt("pmMinute", 0);
        // The preferences are read on the calling thread; only the callback is posted to the UI
        // thread.
        ThreadUtils.runInUIThread(() -> callback.onSuccess(setting));
    }

    public void saveReminderSetting(ReminderSetting setting, final IResponse<Boolean> callback) {
        // commit writes synchronously and returns whether it succeeded; the callback gets that
        // boolean through onSuccess, and onFailure is never called.
        boolean saved = preferences().edit()
                .putBoolean("amEnabled", setting.amEnabled)
                .putInt("amHour", setting.amHour)
                .putInt("amMinute", setting.amMinute)
                .putBoolean("pmEnabled", setting.pmEnabled)
                .putInt("pmHour", setting.pmHour)
                .putInt("pmMinute", setting.pmMinute)
                .commit();
        ThreadUtils.runInUIThread(() -> callback.onSuccess(saved));
    }

    private SharedPreferences preferences() {
        // Fetches AppContextHolder2's context on each call and opens the file in private mode.
        return AppContextHolder2.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
