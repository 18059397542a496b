/*
 * Holds one saved city as a Room entity. Room maps every field not marked @Ignore to a column,
 * reaching the private ones through the getter and setter pairs below, and reaches uid directly as
 * a public field. The seleted flag exists only in memory, so it is lost whenever cities are loaded
 * again.
 */
package com.obraren.database.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A city the user keeps: one row of the city table (columns in table order).
 */
@Entity
public class CityInfo {

    /**
     * Because of autoGenerate, Room assigns uid on insert when it is 0, so a new CityInfo left at
     * the default 0 gets the next free id. There is no setter, so code that must target an
     * existing row writes the public field.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    private int pid;
    private String cityCode;
    private String name__cn;
    private String district_cn;
    private String province;
    /**
     * Coordinates and, further down, temperatures are kept as text exactly as given, with no
     * parsing or rounding here. Callers must convert them and handle null.
     */
    private String latitude;
    private String longitude;
    private String road;
    /**
     * Room stores done and remind as 0 or 1 in integer columns; a newly constructed city has both
     * false.
     */
    private boolean done;
    private boolean remind;
    private String mixTemperature;
    private String maxTemperature;
    private String weather;

    /** marks a listed city the user already keeps; not a column */
    @Ignore
    private boolean seleted;

    public int getUid() {
        return uid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName__cn() {
        return name__cn;
    }

    public void setName__cn(String name__cn) {
        this.name__cn = name__cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public String getMixTemperature() {
        return mixTemperature;
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
