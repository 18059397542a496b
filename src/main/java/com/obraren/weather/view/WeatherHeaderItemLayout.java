/*
 * Shows one forecast entry (date, temperature range, air quality, weather icon and a shortened
 * description) inflated from a layout into this RelativeLayout. Every constructor ends in
 * initView, which looks up the child views once. bind then fills them from a Forecast15DayBean and
 * can be called again to rebind.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.StringDecoder;
import unnamed.TextTruncator;
import unnamed.WeatherResourceMapper;

public class WeatherHeaderItemLayout extends RelativeLayout {
    private TextView dateText;
    private TextView temperatureText;
    private TextView airQualityText;
    private ImageView iconView;
    private TextView descriptionText;

    public WeatherHeaderItemLayout(Context context) {
        this(context, null);
    }

    public WeatherHeaderItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherHeaderItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.weather_header_item_layout, this, true);
        dateText = findViewById(R.id.tv_date);
        temperatureText = findViewById(R.id.tv_temperature);
        airQualityText = findViewById(R.id.tv_air_quality);
        iconView = findViewById(R.id.iv_weather_icon);
        descriptionText = findViewById(R.id.tv_weather_description);
        // Only the temperature text gets the font from WeatherResourceMapper.
        WeatherResourceMapper.setCustomFont(getContext(), temperatureText);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void bind(String date, Forecast15DayBean data) {
        // A null bean leaves the views showing whatever they held before.
        if (data == null) {
            return;
        }
        dateText.setText(date);
        // The decoded format string receives the minimum and then the maximum. The bean's
        // temperature and aqi objects must be non-null, or binding throws.
        temperatureText.setText(String.format(StringDecoder.decode(""), data.temperature.min, data.temperature.max));
        airQualityText.setText(data.aqi.avgDesc);
        WeatherResourceMapper.setWeatherIcon(iconView, data.daytimeWeather);
        descriptionText.setText(TextTruncator.truncate(data.weatherChangeDesc, 6, StringDecoder.decode("")));
    }
}
