/*
 * Shows the current weather for one city. onCreate binds the views and styles the action bar, then
 * requests real-time data from WeatherRepository behind a loading dialog. On success, bindWeather
 * writes each RealTimeBean field into its view, adds decoded label text, stamps the current time
 * and maps skyconType to an icon. On failure, it shows a toast. The loading dialog is hidden on
 * both paths.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.model.bean.RealTimeBean;

import unnamed.DateFormatter;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;
import unnamed.WeatherRepository;
import unnamed.WeatherResourceMapper;

@Route(path = "/weather/WeatherRealTimeActivity")
public class WeatherRealTimeActivity extends BaseLoadingActivity {

    private CommonActionBar actionBar;
    private TextView timeView;
    private TextView temperatureView;
    private TextView descriptionView;
    private ImageView iconView;
    private TextView adviceView;
    private TextView sensibleTemperatureView;
    private TextView uvView;
    private TextView humidityView;
    private TextView pressureView;
    private TextView windView;
    private TextView visibilityView;
    private TextView sunriseView;
    private TextView sunsetView;

    /**
     * Set from Intent extras by the companion injector. cityName is the title and the WeatherPrefs
     * lookup key, and cityCode is the request key.
     */
    @Autowired
    public String cityName;
    @Autowired
    public String cityCode;

    /**
     * Must run after setContentView. initActionBar is called last because it needs actionBar
     * already found.
     */
    private void bindViews() {
        actionBar = findViewById(R.id.actionbar);
        timeView = findViewById(R.id.tv_weather_time);
        temperatureView = findViewById(R.id.tv_temperature);
        iconView = findViewById(R.id.iv_weather_icon);
        descriptionView = findViewById(R.id.tv_weather_description);
        adviceView = findViewById(R.id.tv_travel_advice);
        sensibleTemperatureView = findViewById(R.id.tv_sensible_temperature);
        uvView = findViewById(R.id.tv_uv);
        humidityView = findViewById(R.id.tv_humidity);
        pressureView = findViewById(R.id.tv_kpa);
        windView = findViewById(R.id.tv_wind_info);
        visibilityView = findViewById(R.id.tv_visibility);
        sunriseView = findViewById(R.id.tv_sunrise);
        sunsetView = findViewById(R.id.tv_sunset);
        initActionBar();
        initBackButton();
    }

    private void initBackButton() {
        // A tap on the back button goes to onBackClick, which finishes the activity and reports
        // the click.
        actionBar.setBackButtonOnClickListener(this::onBackClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadRealTime() {
        showLoadingDialog();
        // Only cityCode is supplied; the two other arguments are passed as null.
        WeatherRepository.getInstance().getRealTimeWeather(cityCode, null, null, new IResponse<RealTimeBean>() {
            @Override
            public void onFailure(String code, String msg) {
                // The views are left unfilled on failure; only the toast tells the user anything.
                ToastUtils.showSingleToast(WeatherRealTimeActivity.this, StringDecoder
                        .decode(""));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(RealTimeBean result) {
                // The dialog is hidden before binding, so an exception in bindWeather still leaves
                // it closed.
                hideLoadingDialog();
                bindWeather(result);
            }
        });
    }

    private void bindWeather(RealTimeBean realTimeBean) {
        // String concatenation turns a null field into the text "null", whereas setText with a
        // null field shows nothing.
        temperatureView.setText(realTimeBean.temperature + StringDecoder
                .decode(""));
        descriptionView.setText(realTimeBean.skycon);
        adviceView.setText(realTimeBean.forecastKeypoint);
        sensibleTemperatureView.setText(realTimeBean.apparentTemperature + StringDecoder
                .decode(""));
        uvView.setText(realTimeBean.ultravioletDesc);
        humidityView.setText(realTimeBean.humidity);
        pressureView.setText(realTimeBean.pressure);
        // Direction and speed are joined with no separator between them.
        windView.setText(realTimeBean.windDirection + realTimeBean.windSpeed);
        visibilityView.setText(realTimeBean.visibility + StringDecoder
                .decode(""));
        sunriseView.setText(StringDecoder
                .decode("") + realTimeBean.sunriseTime);
        sunsetView.setText(StringDecoder
                .decode("") + realTimeBean.sunsetTime);
        // The decoded pattern is filled with the current time from DateFormatter, not a time taken
        // from the response.
        String formatDate = String.format(StringDecoder
                .decode(""), DateFormatter.getCurrentTime());
        timeView.setText(formatDate);
        // The icon comes from skyconType; the text above uses skycon.
        WeatherResourceMapper.setWeatherIcon(iconView, realTimeBean.skyconType);
        WeatherResourceMapper.setCustomFont(this, temperatureView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_info_activity);
        bindViews();
        initBackButton();
        loadRealTime();
    }

    private void initActionBar() {
        actionBar.init();
        // The title is set to the plain name first. It is replaced with "name province" when
        // WeatherPrefs holds a non-empty string for cityName, and otherwise set to the plain name
        // again.
        actionBar.setTitle(cityName);
        String provinceCity = WeatherPrefs.getStringByName(this, cityName);
        if (!TextUtils.isEmpty(provinceCity)) {
            actionBar.setTitle(cityName + " " + provinceCity);
        } else {
            actionBar.setTitle(cityName);
        }
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder
                .decode(""));
        actionBar.setActionBarBackgroundColor(StringDecoder
                .decode(""));
        actionBar.setActionBarBackgroundResource(R.drawable.bg_blue_weather_info);

        ImageView imageView = actionBar.getBackButton();
        // Padding is cleared and the margins below are raw pixel values, because LayoutParams
        // margins are in px.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setImageResource(R.drawable.ic_arrow_white);
        // The cast requires the back button's parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.leftMargin = 10;
        params.bottomMargin = 10;
        imageView.setLayoutParams(params);
    }
}
