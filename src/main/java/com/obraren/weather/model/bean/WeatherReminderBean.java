/*
 * One weather reminder: type and status are ints that this class does not interpret, plus three
 * display texts.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

/**
 * 天气提醒（升降温、天气变化）
 */
@Keep
public class WeatherReminderBean {
    /**
     * Ints default to 0, so an unset type or status reads as 0.
     */
    private int type;
    private int status;
    /**
     * The three texts are independent, and the setters store them unchecked, nulls included.
     */
    private String weatherText;
    private String reminderText;
    private String frameText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public String getReminderText() {
        return reminderText;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public String getFrameText() {
        return frameText;
    }

    public void setFrameText(String frameText) {
        this.frameText = frameText;
    }
}
