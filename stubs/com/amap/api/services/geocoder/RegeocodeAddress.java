// Stand-in for the AMap search SDK (not served by Maven Central): the address found for a point.
package com.amap.api.services.geocoder;

/**
 * Holds only five address parts; the AMap SDK's class also gives the street number, roads, POIs
 * and more.
 */
public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String township;
    private final String formatAddress;

    RegeocodeAddress(String province, String city, String district, String township, String formatAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
