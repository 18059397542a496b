/*
 * One bottom tab: id, index and type as ints, and text for the title, url and both icon states.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 主页底部的一个标签
 */
@Keep
public class MainTabBean {
    public int id;
    public int index;
    public int type;
    public String title;
    public String url;
    public String iconSelected;
    public String iconUnSelect;
    public boolean isBigIcon;

    /**
     * This is the only accessor; the other fields are read directly.
     */
    public String getUrl() {
        return url;
    }
}
