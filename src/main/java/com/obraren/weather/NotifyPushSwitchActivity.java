/*
 * Asks the user to turn on notifications. Opening it stores the morning push preference as true
 * and logs analytics events. Each resume checks whether notifications are enabled and, if so,
 * closes the screen one second later. The open button sends the user to system settings, and
 * coming back triggers that same resume check, while the close button simply finishes.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder2;
import unnamed.EventTracker;
import unnamed.PermissionHelper2;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;

/**
 * 推送通知开关页面
 */

@Route(path = "/weather/NotifyPushSwitchActivity")
public class NotifyPushSwitchActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView openButton;
    private ImageView closeButton;
    private LinearLayout container;

    /**
     * 开关状态，0 为初始状态
     */
    private int switchState = 0 ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogfragment_app_notifypush_switch);
        initSwitchViews();

        WeatherPrefs.saveMorningPush(AppContextHolder2.getInstance().getContext(),true);
        AnalyticsTracker.track(StringDecoder.decode(""));   //打开页面
        EventTracker.trackWithPairs(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, including the first, so a user whose notifications are
        // already enabled sees the screen close about a second after it opens.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            EventTracker.trackWithPairs(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
            // The Handler is bound to the looper of the thread running onResume, the main thread,
            // so finish runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            EventTracker.trackWithPairs(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
        }
    }


    private void initSwitchViews() {
        openButton = findViewById(R.id.tv_open);
        closeButton = findViewById(R.id.iv_close);
        container = findViewById(R.id.ll_container);

        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        container.setOnClickListener(this);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            AnalyticsTracker.track(StringDecoder.decode(""));
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            finish();
        } else if (v.getId() == R.id.tv_open) {
            AnalyticsTracker.track(StringDecoder.decode(""));
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // Vivo devices are sent to the notification settings page; all others go to the app's
            // details page in system settings.
            if (RomUtils.isVivo()){
                PermissionHelper2.openNotificationSettings(this);
            }else{
                PermissionHelper2.openAppDetailSettings(this);
            }

        } else if (v.getId() == R.id.ll_container) {
            // Taps on the container are only logged, so tapping the background does not close the
            // screen.
            EventTracker.trackWithPairs(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
            //不做操作
        }
        // Reports the click to the Sensors analytics SDK after every branch, including ids not
        // matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
