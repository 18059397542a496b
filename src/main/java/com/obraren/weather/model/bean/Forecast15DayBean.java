/*
 * One day of the forecast, held in public fields. It has day and night weather texts, a skycon
 * code and text, and nested holders for temperature, aqi, humidity, pressure, visibility, UV, wind
 * and dressing. Every nested class is Serializable too, which Java serialization needs before the
 * whole day can serialize.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 15天预报中的一天
 */
@Keep
public class Forecast15DayBean implements Serializable {
    public String date;
    public String daytimeWeather;
    public String nightWeather;
    public String skyconValue;
    public String skyconDesc;
    public String weatherChangeDesc;
    public TemperatureBean temperature;
    public AqiBean aqi;
    public AvgBean humidity;
    public AvgBean pressure;
    public AvgBean visibility;
    public UltravioletBean ultraviolet;
    public WindDirectionBean windDirection;
    public WindSpeedBean windSpeed;
    public DressingBean dressing;

    @Keep
    public static class TemperatureBean implements Serializable {
        /**
         * Whole-number max, min and average, unlike the text averages in AvgBean.
         */
        public int max;
        public int min;
        public int avg;
    }

    @Keep
    public static class AqiBean implements Serializable {
        public int avg;
        public String avgDesc;
    }

    @Keep
    public static class AvgBean implements Serializable {
        public String avg;
    }

    @Keep
    public static class UltravioletBean implements Serializable {
        public String desc;
    }

    @Keep
    public static class WindDirectionBean implements Serializable {
        public String avgDirection;
    }

    @Keep
    public static class WindSpeedBean implements Serializable {
        public String avgSpeed;
    }

    @Keep
    public static class DressingBean implements Serializable {
        /**
         * Held as text, unlike the Int that HealthManager's thresholds take.
         */
        public String index;
        public String desc;
    }
}
