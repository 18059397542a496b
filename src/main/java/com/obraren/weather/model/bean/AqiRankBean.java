/*
 * One ranking row: the city's names and codes, its aqi, a sort value and a located-city flag.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 空气质量排行中的一个城市
 */
@Keep
public class AqiRankBean {
    public String city;
    public String cityCode;
    public String prov;
    public int aqi;
    public int sort;
    public boolean isLocationCity;
}
