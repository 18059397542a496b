package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obraren.weather.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.WeatherPrefs;
import weatherserver.WeatherServerRule;

/**
 * The weather push switch of the settings page keeps its state when the page is closed and opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void setUp() throws Exception {
        // prefs names and keys are hidden (blank), so all prefs share one slot, where the Application's start
        // stores the receiver's sync time: start the page from empty prefs, so its own reads are what is tested
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    @Test
    public void weatherSwitchKeepsItsStateAcrossARestart() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        View weatherSwitch = first.get().findViewById(R.id.view_weather_switch);
        assertEquals(R.drawable.wn_btn_close, shadowOf(weatherSwitch.getBackground()).getCreatedFromResId());

        weatherSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.wn_btn_open, shadowOf(weatherSwitch.getBackground()).getCreatedFromResId());
        assertEquals(1, WeatherPrefs.getPushSwitch(first.get()).weatherNotify);
        first.pause().stop().destroy();

        ActivityController<SettingActivity> second = Robolectric.buildActivity(SettingActivity.class).setup();
        View restored = second.get().findViewById(R.id.view_weather_switch);
        assertEquals(R.drawable.wn_btn_open, shadowOf(restored.getBackground()).getCreatedFromResId());

        restored.performClick();
        second.pause().stop().destroy();
        ActivityController<SettingActivity> third = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(R.drawable.wn_btn_close,
                shadowOf(third.get().findViewById(R.id.view_weather_switch).getBackground()).getCreatedFromResId());
    }
}
