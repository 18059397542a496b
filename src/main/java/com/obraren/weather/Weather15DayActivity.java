/*
 * Hosts the 15-day forecast fragment. Router-injected fields carry the city and activity
 * identifiers. onCreate replaces an empty city code or name with values from WeatherPrefs, logs
 * them, and shows the fragment. The fragment's back callback finishes this activity.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.DebugLog;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;
import kotlin.Unit;

/**
 * 未来15天预报
 */
@Route(path = "/weather/Weather15DayActivity")
public class Weather15DayActivity extends BaseLoadingActivity {

    private final static String TAG = StringDecoder
            .decode("");

    @Autowired
    public String cityName;


    @Autowired
    public String cityCode;
    @Autowired
    public int index;
    @Autowired(name = "activityId")
    public String activityId;
    @Autowired(name = "activityEntrance")
    public String activityEntrance;

    /**
     * Adapts finish to the fragment's back callback, which expects a Unit-returning function.
     */
    private Unit closeActivity() {
        finish();
        return null;
    }

    private void showFragment() {
        // Looks the fragment up by the class-name tag that addFragment uses. After recreation the
        // restored instance is reused rather than a second copy being created.
        Weather15DayFragment restored = (Weather15DayFragment) getSupportFragmentManager().findFragmentByTag(Weather15DayFragment.class.getName());
        // The fragment receives index plus one; an injected index of 0 becomes 1.
        Weather15DayFragment fragment = restored != null ? restored : Weather15DayFragment.newInstance(cityName, cityCode, activityId, activityEntrance, true, index + 1);
        addFragment(fragment);
        // Set on both new and restored fragments.
        fragment.setBackCallback(() -> closeActivity());
    }

    private void addFragment(Fragment fragment) {
        // A restored fragment is already attached, so adding it again is skipped.
        if (fragment.isAdded()) {
            return;
        }
        String name = fragment.getClass().getName();
        // Allowing state loss lets the add go through even after the activity state is saved; in
        // that case the add may not survive recreation.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, name).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_15day_activity);
        // Falls back to the saved values only when the injected ones are null or empty.
        if (cityCode == null || TextUtils.isEmpty(cityCode)) {
            cityCode = WeatherPrefs.getAccountToken(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = WeatherPrefs.getAccountName(this);
        }
        DebugLog.log(TAG, getClass().getSimpleName() + StringDecoder
                .decode("") + cityCode + StringDecoder
                .decode("") + cityName);
        showFragment();
    }
}
