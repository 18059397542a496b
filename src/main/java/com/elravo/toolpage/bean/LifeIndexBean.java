/*
 * Holds one life-index entry: a title, an int res, a label and an icon URL, each read and written
 * through plain getters and setters. It is Serializable, like the WeatherIndexBean that lists
 * these entries.
 */
package com.elravo.toolpage.bean;

import java.io.Serializable;

public class LifeIndexBean implements Serializable {
    private String iconUrl;
    private String title;
    private int res;
    private String label;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills every field except iconUrl, which stays null until setIconUrl is called.
     */
    public LifeIndexBean(String title, int res, String label) {
        this.title = title;
        this.res = res;
        this.label = label;
    }

    /**
     * Leaves the strings null and res at 0 until the setters fill them.
     */
    public LifeIndexBean() {
    }
}
