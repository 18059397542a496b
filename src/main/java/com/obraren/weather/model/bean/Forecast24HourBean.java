/*
 * One forecast hour: a time text plus nested Serializable holders for temperature, sky condition
 * and wind, so the whole hour can serialize.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 24小时预报中的一小时
 */
@Keep
public class Forecast24HourBean implements Serializable {
    public String date;
    public TemperatureBean temperature;
    public SkyconValueBean skyconValue;
    public WindDirectionBean windDirection;
    public WindSpeedBean windSpeed;

    @Keep
    public static class TemperatureBean implements Serializable {
        /**
         * The hour has one integer temperature, not the max, min and average of Forecast15DayBean.
         */
        public int value;
    }

    @Keep
    public static class SkyconValueBean implements Serializable {
        public String skyconValue;
        public String skyconDesc;
    }

    @Keep
    public static class WindDirectionBean implements Serializable {
        public String avgDirection;
    }

    @Keep
    public static class WindSpeedBean implements Serializable {
        public String avgSpeed;
    }
}
