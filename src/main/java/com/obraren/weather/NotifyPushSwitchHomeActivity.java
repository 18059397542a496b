/*
 * Asks the user, from the home page, to enable notifications, and shows the city passed in the
 * city extra. Confirming opens system settings and sets waitingForSettings. Only after that does
 * onResume check the notification state, logging the result and finishing one second later if
 * notifications are on.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.EventTracker;
import unnamed.PermissionHelper2;
import unnamed.StringDecoder;

/**
 * 首页跳转通知权限
 */
@Route(path = "/weather/NotifyPushSwitchHomeActivity")
public class NotifyPushSwitchHomeActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView confirmButton;
    private ImageView closeButton;
    private TextView locationText;
    /**
     * Stays false until the confirm button is tapped, so the first resume never closes the screen;
     * once set it is never cleared, so every later resume checks again.
     */
    private boolean waitingForSettings = false;

    /**
     * Filled from the city extra and read when the location text is set in onCreate.
     */
    @Autowired(name = "city")
    public String cityName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification_open);
        initSwitchViews();

        EventTracker.trackWithPairs(StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!waitingForSettings) {
            return;
        }

        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            // Waits one second before closing; the Handler posts to the looper of the thread
            // running onResume.
            new Handler().postDelayed(this::finish, 1000);
        } else {
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }


    private void initSwitchViews() {
        confirmButton = findViewById(R.id.tv_confirm);
        closeButton = findViewById(R.id.iv_close);

        locationText = findViewById(R.id.tv_location);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        locationText.setText(String.format(StringDecoder.decode(""), cityName));
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // Set before leaving for settings so that the resume on return runs the check.
            waitingForSettings = true;

            // Vivo devices go to the notification settings page; others go to the app's details
            // page.
            if (RomUtils.isVivo()) {
                PermissionHelper2.openNotificationSettings(this);
            } else {
                PermissionHelper2.openAppDetailSettings(this);
            }

            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
