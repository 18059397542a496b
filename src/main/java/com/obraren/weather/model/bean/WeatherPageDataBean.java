/*
 * Everything one city weather page needs, as public fields: real-time weather, hourly and daily
 * forecasts, warnings, life indices, reminders and air quality.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 城市天气页的全部数据
 */
@Keep
public class WeatherPageDataBean {
    public RealTimeBean realTimeWeather;
    public List<Forecast15DayBean> forecast15DayWeathers;
    public List<Forecast24HourBean> forecast24HourWeathers;
    public List<EarlyWarningBean> earlyWarningWeathers;
    public List<LifeIndicesBean> lifeIndices;
    public List<WeatherReminderBean> weatherReminders;
    public AirQualityBean airQuality;
}
