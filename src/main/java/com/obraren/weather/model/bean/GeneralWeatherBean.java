/*
 * Groups the real-time weather, the daily forecasts and a keypoint text; SpeakerBean carries no
 * fields.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 综合天气：实时天气、15天预报与天气播报
 */
@Keep
public class GeneralWeatherBean {
    public RealTimeBean realTimeWeather;
    public List<Forecast15DayBean> forecast15DayWeathers;
    public String forecastKeypoint;

    @Keep
    public static class SpeakerBean {
    }
}
