/*
 * Serializable, mutable summary of one place's weather. It holds the city, code, location and
 * province, the sky condition as two strings, and the temperature as an int. With only the default
 * constructor, a new instance reads 0 for temperature and null for every string until its setters
 * run.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

public class WeatherInfo implements Serializable {

    private String city;
    private String code;
    private String location;
    private String province;
    private String skycon;
    private String skyconType;
    /**
     * Because this is an int, 0 is both the default and a real reading.
     */
    private int temperature;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSkycon() {
        return skycon;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public String getSkyconType() {
        return skyconType;
    }

    public void setSkyconType(String skyconType) {
        this.skyconType = skyconType;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }
}
