/*
 * Holds one entry's description text. It is Serializable, so RealTimeBean's aqiList can serialize.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 空气质量（逐时）
 */
@Keep
public class AqiListBean implements Serializable {
    public String avgDesc;
}
