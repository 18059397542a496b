/*
 * Current conditions: temperatures and aqi are ints and most other readings are text. The items of
 * aqiList are Serializable, so the bean serializes whole. sunriseTime and sunsetTime stay strings,
 * and nothing here parses them.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 实时天气
 */
@Keep
public class RealTimeBean implements Serializable {
    public int temperature;
    public int apparentTemperature;
    public String skycon;
    public String skyconType;
    public int aqi;
    public List<AqiListBean> aqiList;
    public String aqiSuggestMeasures;
    public String forecastKeypoint;
    public String humidity;
    public String pressure;
    public String visibility;
    public String windDirection;
    public String windSpeed;
    public String ultravioletDesc;
    public String sunriseTime;
    public String sunsetTime;
}
