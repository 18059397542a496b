/*
 * Screen that lets the user turn morning and evening reminders on or off, change their times, flip
 * a lock flag and see whether system notifications are allowed. On creation it binds views, wires
 * click handlers and fetches the stored reminder setting, which applySettings turns into the
 * amTime and pmTime strings. Those strings also serve as the on/off state, where an empty value
 * means off. Each toggle or picker change rewrites them and calls collectSettings, which parses
 * both into a ReminderSetting and passes it to saveSettings. After a save, only a true result
 * feeds back into applySettings, so the switches redraw only once the repository confirms.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder2;
import unnamed.DeviceFeatures;
import unnamed.ReminderSetting;
import unnamed.SettingsRepository;
import unnamed.StringDecoder;
import unnamed.TimePickerDialog;
import unnamed.WeatherPrefs;

/** Activity for notification settings */
@Route(path = "/setting/WeatherNoticeActivity")
public class WeatherNoticeActivity extends BaseLoadingActivity {

    /** Morning notification enable switch */
    private RelativeLayout amSwitchLayout;
    /** Morning notification toggle view */
    private View amSwitchView;
    /** Morning notification time layout */
    private RelativeLayout amChangeLayout;
    /** Morning notification time text view */
    private TextView amChangeTimeView;
    /** Morning notification time picker */
    private TimePickerDialog amPicker;
    /** Evening notification enable switch */
    private RelativeLayout pmSwitchLayout;
    /** Evening notification toggle view */
    private View pmSwitchView;
    /** Evening notification time layout */
    private RelativeLayout pmChangeLayout;
    /** Evening notification time text view */
    private TextView pmChangeTimeView;
    /** Evening notification time picker */
    private TimePickerDialog pmPicker;
    /** Lock switch toggle view */
    private View lockSwitchView;
    /** Notification permission toggle view */
    private View notifySwitchView;
    /** Notification permission layout */
    private RelativeLayout notifyLayout;
    /** Top navigation bar */
    private CommonActionBar actionBar;

    /** Cached morning reminder time (empty string = disabled) */
    private String amTime;
    /** Cached evening reminder time (empty string = disabled) */
    private String pmTime;
    /** Whether the lock switch is on */
    private boolean lockEnabled;
    /** Whether system notification permission is granted */
    private boolean notificationsEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_notice_activity);
        // bindViews must run before bindListeners because the listeners attach to the fields it
        // fills, and loadSettings comes last so its callback writes into views that are already
        // bound.
        bindViews();
        bindListeners();
        loadSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading this on every resume, not once in onCreate, lets the row follow a permission
        // change made while the screen was paused.
        notificationsEnabled = NotificationManagerCompat.from(AppContextHolder2.getInstance().getContext())
                .areNotificationsEnabled();
        notifySwitchView.setBackgroundResource(
                notificationsEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
    }

    /** Bind all view references from the layout. */
    private void bindViews() {
        actionBar          = findViewById(R.id.actionbar);
        amSwitchLayout     = findViewById(R.id.rl_am_trswitch_layout);
        amSwitchView       = findViewById(R.id.view_am_trswitch);
        amChangeLayout     = findViewById(R.id.rl_am_trchange_layout);
        amChangeTimeView   = findViewById(R.id.tv_am_trchange_time);
        pmSwitchLayout     = findViewById(R.id.rl_pm_trswitch_layout);
        pmSwitchView       = findViewById(R.id.view_pm_trswitch);
        pmChangeLayout     = findViewById(R.id.rl_pm_trchange_layout);
        pmChangeTimeView   = findViewById(R.id.tv_pm_trchange_time);
        lockSwitchView     = findViewById(R.id.view_lock_switch);
        notifyLayout       = findViewById(R.id.rl_notify_layout);
        notifySwitchView   = findViewById(R.id.view_notify_switch);

        actionBar.initDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);

        // The lock flag is read synchronously from local preferences, unlike the reminder times,
        // which arrive later through loadSettings.
        lockEnabled = WeatherPrefs.isWeatherAlert(this);
        lockSwitchView.setBackgroundResource(
                lockEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);

        // Reveal the lock and notification rows when the device check is false
        if (!DeviceFeatures.hasLockScreen()) {
            // When hasLockScreen returns true, these two rows keep whatever visibility the layout
            // gives them.
            findViewById(R.id.rl_lock).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_notify_layout).setVisibility(View.VISIBLE);
        }
    }

    /** Wire up all click listeners. */
    private void bindListeners() {
        actionBar.setBackButtonOnClickListener(v -> onBackClicked(v));
        amSwitchLayout.setOnClickListener(v -> toggleAmTime(v));
        pmSwitchLayout.setOnClickListener(v -> togglePmTime(v));
        amChangeLayout.setOnClickListener(v -> showAmPicker(v));
        pmChangeLayout.setOnClickListener(v -> showPmPicker(v));

        // Toggle the lock switch and persist the new state
        lockSwitchView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                lockEnabled = !lockEnabled;
                // The new value is written at once and the drawable redrawn without waiting, with
                // no loading dialog and no repository call.
                WeatherPrefs.saveMorningFlag(WeatherNoticeActivity.this, lockEnabled);
                lockSwitchView.setBackgroundResource(
                        lockEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Notification switch only records the click
        notifySwitchView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // The click is still tracked after finish, because finish only schedules the close and
        // does not stop this method.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** Toggle the morning reminder on/off, keeping the cached time value in sync. */
    @SensorsDataInstrumented
    private void toggleAmTime(View view) {
        // When off, turning on takes whatever time the row currently shows, including one picked
        // while the reminder was off. When on, clearing the string turns it off. The switch
        // drawable is not changed here; it changes only when a save succeeds and applySettings
        // runs.
        if (TextUtils.isEmpty(amTime)) {
            amTime = amChangeTimeView.getText().toString();
        } else {
            amTime = "";
        }
        collectSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** Toggle the evening reminder on/off, keeping the cached time value in sync. */
    @SensorsDataInstrumented
    private void togglePmTime(View view) {
        // Mirrors the morning toggle; pmTime holds the pending value until the save result
        // arrives.
        if (TextUtils.isEmpty(pmTime)) {
            pmTime = pmChangeTimeView.getText().toString();
        } else {
            pmTime = "";
        }
        collectSettings();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showAmPicker(View view) {
        // The dialog is built on first tap and reused afterwards. Passing false here and true for
        // the evening picker is the only difference between the two dialogs.
        if (amPicker == null) {
            amPicker = new TimePickerDialog(this, false, new TimePickerDialog.TimePickerListener() {
                @Override
                public void onTimeSet(String[] time) {
                    // time[0] and time[1] are joined with a decoded separator, and collectSettings
                    // later splits on a separator decoded from the same argument to get hour and
                    // minute back.
                    String selected = time[0] + StringDecoder.decode("") + time[1];
                    // The label updates even while the reminder is off, so the next toggle-on
                    // picks up this time.
                    amChangeTimeView.setText(selected);
                    // Only persist when reminder is already active
                    if (!TextUtils.isEmpty(amTime)) {
                        amTime = selected;
                        collectSettings();
                    }
                }
            });
        }
        amPicker.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void showPmPicker(View view) {
        if (pmPicker == null) {
            // Same lazy construction and reuse as the morning picker, but with true as the second
            // argument.
            pmPicker = new TimePickerDialog(this, true, new TimePickerDialog.TimePickerListener() {
                @Override
                public void onTimeSet(String[] time) {
                    String selected = time[0] + StringDecoder.decode("") + time[1];
                    pmChangeTimeView.setText(selected);
                    // Only persist when reminder is already active
                    if (!TextUtils.isEmpty(pmTime)) {
                        pmTime = selected;
                        collectSettings();
                    }
                }
            });
        }
        pmPicker.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** Collect current form state, persist it and refresh the UI. */
    private void collectSettings() {
        // Both cached strings are read every time, so changing one reminder also resends the
        // other's current state. A disabled side leaves its hour and minute unset here.
        ReminderSetting setting = new ReminderSetting();
        if (TextUtils.isEmpty(amTime)) {
            setting.amEnabled = false;
        } else {
            setting.amEnabled = true;
            // Expects hour, separator, minute as written by the picker or applySettings. parts[0]
            // becomes the hour and parts[1] the minute, each parsed as a decimal int, so a minute
            // of 07 is stored as 7.
            String[] parts = amTime.split(StringDecoder.decode(""));
            setting.amHour   = Integer.parseInt(parts[0]);
            setting.amMinute = Integer.parseInt(parts[1]);
            // Track analytics event
            AnalyticsTracker.track(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(pmTime)) {
            setting.pmEnabled = false;
        } else {
            setting.pmEnabled = true;
            String[] parts = pmTime.split(StringDecoder.decode(""));
            setting.pmHour   = Integer.parseInt(parts[0]);
            setting.pmMinute = Integer.parseInt(parts[1]);
            // Track analytics event
            AnalyticsTracker.track(StringDecoder.decode(""));
        }
        // saveSettings shows a loading dialog for the round trip, and the switches change only
        // inside its success callback.
        saveSettings(setting);
    }

    /** Update UI to reflect the given reminder settings. */
    private void applySettings(ReminderSetting setting) {
        // amTime is rebuilt from the numeric fields, so it feeds both the label and later saves.
        if (setting.amEnabled) {
            amSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            // Minutes above 9 are appended as they are, while 0 to 9 get a decoded prefix first,
            // so minute 5 becomes that prefix followed by 5 and minute 30 stays 30. The hour gets
            // no such prefix.
            amTime = setting.amHour + StringDecoder.decode("")
                    + (setting.amMinute > 9 ? setting.amMinute : StringDecoder.decode("") + setting.amMinute);
            amChangeTimeView.setText(amTime);
        } else {
            amSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            amTime = "";
        }
        if (setting.pmEnabled) {
            pmSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            pmTime = setting.pmHour + StringDecoder.decode("")
                    + (setting.pmMinute > 9 ? setting.pmMinute : StringDecoder.decode("") + setting.pmMinute);
            pmChangeTimeView.setText(pmTime);
        } else {
            pmSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            pmTime = "";
        }
    }

    /** Load notification settings from {@link SettingsRepository} asynchronously. */
    private void loadSettings() {
        // The dialog is hidden on both outcomes. On failure amTime and pmTime stay null, which
        // TextUtils.isEmpty treats as off, so a later toggle turns a reminder on.
        showLoadingDialog();
        SettingsRepository.getInstance().fetchReminderSetting(new IResponse<ReminderSetting>() {
            @Override
            public void onSuccess(ReminderSetting setting) {
                // The settings are applied before the dialog is hidden, so the switches and labels
                // are filled before the screen can be used.
                applySettings(setting);
                hideLoadingDialog();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // The repository's errMsg is used directly as the toast text.
                ToastUtils.showSingleToast(WeatherNoticeActivity.this, errMsg);
                hideLoadingDialog();
            }
        });
    }

    /** Persist the given reminder settings to {@link SettingsRepository} asynchronously. */
    private void saveSettings(final ReminderSetting setting) {
        // Each save shows its own loading dialog. setting is final so the callback can apply the
        // exact object that was sent.
        showLoadingDialog();
        SettingsRepository.getInstance().saveReminderSetting(setting, new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The Boolean is unboxed here, so the repository must pass a non-null value.
                if (result) {
                    applySettings(setting);
                } else {
                    // A false result shows a decoded message and leaves the switches and labels as
                    // they were.
                    ToastUtils.showSingleToast(WeatherNoticeActivity.this, StringDecoder.decode(""));
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Failure only hides the dialog; no message is shown and the switches are not
                // redrawn.
                hideLoadingDialog();
            }
        });
    }
}
