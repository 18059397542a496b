/*
 * Weather summary for one city in a list, keyed by cityCode. Both temperatures and the weather are
 * kept as strings, so nothing here formats or compares them.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 城市列表中一个城市的天气概况
 */
@Keep
public class WeatherByCityListBean {
    private String cityCode;
    private String mixTemperature;
    private String maxTemperature;
    private String weather;

    /**
     * Plain accessors with no checks: a null that is set is a null that is read.
     */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getMixTemperature() {
        return mixTemperature;
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
