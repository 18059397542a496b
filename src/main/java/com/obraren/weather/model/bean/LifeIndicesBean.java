/*
 * One life index: an int type, text for the index, level, value and copy, and two link strings.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 生活指数
 */
@Keep
public class LifeIndicesBean implements Serializable {
    public int lifeType;
    public String index;
    public String level;
    public String value;
    public String copywriting;
    public String url;
    public String link;
}
