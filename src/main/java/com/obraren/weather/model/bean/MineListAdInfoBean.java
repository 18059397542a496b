/*
 * Holds an ad id as text and its source type as an int.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * “我的”页广告位
 */
@Keep
public class MineListAdInfoBean {
    public String sceneAdId;
    public int adSourceType;
}
