/*
 * Carries a city's coordinates, code, names and province, all as strings. Latitude and longitude
 * are text, not numbers, so callers must parse them before any arithmetic. Fields are reached only
 * through plain getters and setters that store values unchanged.
 */
package com.obraren.weather.model.bean;

public class CityInfoBean {

    private String lat;
    private String lng;
    private String citycode;
    private String districtcn;
    private String province;
    private String namecn;

    public String getCitycode() {
        return citycode;
    }

    public String getDistrictcn() {
        return districtcn;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getNamecn() {
        return namecn;
    }

    public String getProvince() {
        return province;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setDistrictcn(String districtcn) {
        this.districtcn = districtcn;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
