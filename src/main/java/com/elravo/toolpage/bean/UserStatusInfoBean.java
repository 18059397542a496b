/*
 * Records one user-status entry keyed by a long id: product and device ids, a latitude and
 * longitude pair, province, city and area names, two int status fields and two long times. Every
 * field has a plain getter and setter, and nothing is derived or checked.
 */
package com.elravo.toolpage.bean;

import java.io.Serializable;

public class UserStatusInfoBean implements Serializable {
    private long id;
    private String prdId;
    private String deviceId;
    /**
     * lat and lon are doubles that stay 0.0 until set, so an unset location reads as the point
     * 0,0.
     */
    private double lat;
    private double lon;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * warnStatu and informStatu are raw ints, and their setters accept any int value without a
     * check.
     */
    private int warnStatu;
    private int informStatu;
    /**
     * ctime and utime are plain longs left at 0 until their setters run.
     */
    private long ctime;
    private long utime;


    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCtime() {
        return ctime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    public int getInformStatu() {
        return informStatu;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPrdId() {
        return prdId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public long getUtime() {
        return utime;
    }

    public int getWarnStatu() {
        return warnStatu;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The int argument widens into the long field, so this method can only set ids within int
     * range. For example, passing 42 stores 42L.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInformStatu(int informStatu) {
        this.informStatu = informStatu;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public void setWarnStatu(int warnStatu) {
        this.warnStatu = warnStatu;
    }
}
