/*
 * Binds one day of a 15-day forecast into a RecyclerView row. The constructor looks up the
 * temperature, description, air and icon views once, and bindData then fills them from a
 * Forecast15DayBean, so those views must exist before any bind.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

/**
 * 天气信息视图holder
 */
public class WeatherInfoHolder extends RecyclerView.ViewHolder {

    /**
     * Last bean accepted by bindData. A null input does not replace it.
     */
    private Forecast15DayBean forecast;

    private TextView temperature;
    private TextView weatherDescription;
    private TextView airDescription;
    private ImageView weatherIcon;

    public WeatherInfoHolder(View itemView) {
        super(itemView);
        initViews();
        initListeners();
    }

    private void initViews() {
        temperature = (itemView.findViewById(R.id.tv_temperature));
        weatherDescription = (itemView.findViewById(R.id.tv_weather_description));
        airDescription = itemView.findViewById(R.id.tv_weather_air_description);
        weatherIcon = (itemView.findViewById(R.id.iv_weather_icon));
    }

    /**
     * A null input returns at once and leaves the texts and icon from the previous bind in place,
     * since nothing is cleared here.
     */
    public void bindData(Forecast15DayBean data) {
        if (data == null) {
            return;
        }
        forecast = data;

        // The min and max temperatures fill a decoded format pattern, and a decoded suffix is
        // appended after formatting.
        temperature.setText(String.format(StringDecoder.decode(""), forecast.temperature.min, forecast.temperature.max) + StringDecoder.decode(""));
        weatherDescription.setText(data.weatherChangeDesc);
        // The icon is picked from the daytime weather only.
        WeatherResourceMapper.setWeatherIcon(weatherIcon, data.daytimeWeather);
        airDescription.setText(StringDecoder.decode("") + data.aqi.avg + " " + data.aqi.avgDesc);
    }

    private void initListeners() {
    }
}
