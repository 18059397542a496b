/*
 * Builds the lock-screen page, made of a header filled from cached weather JSON, the current date
 * and battery state, an embedded InnerContentLSFragment, and an unlock button. initView runs the
 * child fragment transaction and wires the button, and initData fills the header. The embedded
 * fragment receives this fragment's own arguments. Pressing unlock notifies the registered unlock
 * listener and finishes the host activity.
 */
package com.obraren.snack.fragment;

import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.local.function.LSCallbackManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.sceneadsdk.base.BaseFragment;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateFormatter;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;
import unnamed.WeatherResourceMapper;

public class WeatherBdNewsContentFragment extends BaseFragment {
    private FrameLayout contentContainer;
    private LinearLayout unlockLayout;
    private Fragment innerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baidu_ls;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData() {
        updateWeatherView();
    }

    @Override
    public void initView() {
        contentContainer = findViewById(R.id.ls_sdk_ls_layout_content);
        unlockLayout = findViewById(R.id.content_sdk_ls_layout_unlock);

        // The same arguments bundle is handed on, so the inner fragment reads its content config
        // from whatever was passed to this fragment.
        innerFragment = new InnerContentLSFragment();
        innerFragment.setArguments(getArguments());
        // commitNow adds the child synchronously, so it is attached before initView returns; the
        // tag is this outer class's simple name.
        getChildFragmentManager().beginTransaction()
                .add(R.id.ls_sdk_ls_layout_content, innerFragment, WeatherBdNewsContentFragment.class.getSimpleName())
                .commitNowAllowingStateLoss();

        // The unlock listener is optional and skipped when unset. The finishing check avoids
        // calling finish on an activity that is already closing, and the click is then reported to
        // the analytics auto-track helper.
        unlockLayout.setOnClickListener(v -> {
            if (LSCallbackManager.getInstance().getUnLockListener() != null) {
                LSCallbackManager.getInstance().getUnLockListener().onSlide();
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void updateWeatherView() {
        TextView tvTemperature = findViewById(R.id.tv_temperature);
        TextView tvCommonWeather = findViewById(R.id.tv_weather);
        TextView tvLocation = findViewById(R.id.tv_location);
        TextView tvAq = findViewById(R.id.tv_aq);
        TextView tvWeek = findViewById(R.id.tv_week);
        RoundImageView viewBatteryProgress = findViewById(R.id.view_charge_progress);
        ImageView ivChargeIcon = findViewById(R.id.iv_battery_charging);
        TextView tvBatteryPercent = findViewById(R.id.tv_battery);
        ImageView ivWeatherIcon = findViewById(R.id.iv_weather_icon);
        // The stored string is parsed as StatusWeather JSON; when it is empty the method returns
        // before the date and battery views are filled as well.
        String weatherData = WeatherPrefs.getLastCityName(requireContext());
        if (TextUtils.isEmpty(weatherData)){
            return;
        }

        StatusWeather originWeather = JSON.parseObject(weatherData, StatusWeather.class);
        // Any exception while reading the current weather, such as a null current entry, is
        // swallowed. The city, temperature, sky and icon views set after the failure stay unset,
        // while the rest of the header is still filled.
        try {
            WeatherInfo currentWeather = originWeather.getCurrentWeather();
            tvLocation.setText(currentWeather.getCity());
            tvTemperature.setText(String.format(StringDecoder.decode(""), currentWeather.getTemperature()));
            tvCommonWeather.setText(currentWeather.getSkycon());
            ivWeatherIcon.setImageResource(WeatherResourceMapper.getWeatherIconRes(currentWeather.getSkyconType()));
        } catch (Exception e){
        }

        // The air-quality text and background are only set when real-time data exists; otherwise
        // tvAq keeps its layout defaults.
        if (originWeather.getRealTimeWeather() != null){
            tvAq.setText(WeatherResourceMapper.getAqiLevelText(originWeather.getRealTimeWeather().aqi));
            tvAq.setBackgroundResource(WeatherResourceMapper.getAqiBackground(originWeather.getRealTimeWeather().aqi, true));
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        tvWeek.setText(String.format(StringDecoder.decode(""), dateFormat.format(new Date()), DateFormatter.getWeekText(System.currentTimeMillis())));

        BatteryManager batteryManager = (BatteryManager) requireActivity().getSystemService(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            boolean isCharging = batteryManager.isCharging();
            if (isCharging){
                ivChargeIcon.setVisibility(View.VISIBLE);
            } else {
                ivChargeIcon.setVisibility(View.GONE);
            }
        } else {
            //6.0以下无法通过该接口获取是否在充电，直接将充电图标隐藏
            ivChargeIcon.setVisibility(View.GONE);
        }
        // BATTERY_PROPERTY_CAPACITY reports the remaining charge as a whole percentage, which
        // drives both the label and the bar.
        int batteryPercentNumber = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        tvBatteryPercent.setText(String.format(StringDecoder.decode(""), batteryPercentNumber));

        ViewGroup.LayoutParams layoutParams = viewBatteryProgress.getLayoutParams();
        // The bar's width is scaled from whatever width its layout params already hold, so the
        // layout must give it a fixed pixel width. For example, 200 px at 45% becomes (int)(200 *
        // 0.45) = 90 px.
        layoutParams.width = (int) (layoutParams.width * (batteryPercentNumber * 1.0 / 100));
        viewBatteryProgress.setLayoutParams(layoutParams);
        // Bar colour has three bands: above 30%, 11 to 30%, and 10% or below, so a reading of
        // exactly 30 falls into the middle band.
        if (batteryPercentNumber > 30){
            viewBatteryProgress.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        } else if (batteryPercentNumber > 10){
            viewBatteryProgress.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            viewBatteryProgress.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        }
    }
}
