/*
 * Carries one position and its address as string fields plus a long timestamp, with no logic of
 * its own. A mapper that works through getters and setters sees each field as a pair, and any
 * field never set stays null, or 0 for the timestamp.
 */
package com.obraren.location;

/**
 * A located position with its address, as the location helper hands it on and the prefs keep it (JSON).
 */
public class LocationModel {

    private String province;
    private String city;
    private String cityCode;
    private String adCode;
    private String district;
    /**
     * Latitude and longitude are text, not numbers, so they pass through JSON unchanged. Anything
     * that computes with them must parse them first and allow for null.
     */
    private String latitude;
    private String longitude;
    private String road;
    private String street;
    private String poiName;
    /**
     * Stays 0 until setTimestamp is called; nothing in this class fills it in.
     */
    private long timestamp;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
