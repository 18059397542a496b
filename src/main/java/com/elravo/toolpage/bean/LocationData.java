/*
 * Plain mutable holder for a place: region names, coordinates and a mode flag, set and read back
 * through accessors with no checks or derived values.
 */
package com.elravo.toolpage.bean;

/**
 * The place the tool pages show weather for; mode 1 follows the located position, mode 2 is an address picked by hand.
 */
public class LocationData {

    private String province;
    private String city;
    private String district;
    /**
     * Latitude and longitude stay 0.0 until set, so an unfilled instance reads as a real
     * coordinate rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * An unset mode reads 0, which is neither of the two documented modes.
     */
    private int mode;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
