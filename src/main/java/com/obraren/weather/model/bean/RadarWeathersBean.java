/*
 * Wraps one list of doubles. The getter returns the stored list itself, so a caller's edits change
 * this bean.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 雷达降水序列
 */
@Keep
public class RadarWeathersBean {
    private List<Double> radarWeathers;

    public List<Double> getRadarWeathers() {
        return radarWeathers;
    }

    public void setRadarWeathers(List<Double> radarWeathers) {
        this.radarWeathers = radarWeathers;
    }
}
