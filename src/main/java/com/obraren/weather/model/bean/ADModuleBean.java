/*
 * Holds an ad position and an activity id as plain public text fields.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 列表中插入的广告模块
 */
@Keep
public class ADModuleBean {
    public String adPosition;
    public String activityId;
}
