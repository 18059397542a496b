// Stand-in for the AMap location SDK (com.amap.api.location, not on Maven Central): the options of a client;
// the stand-in keeps them and honours onceLocation and interval.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }

    /**
     * Kept here, but nothing in this stub reads it; the AMap SDK uses it to choose HTTP or HTTPS
     * for its network location requests.
     */
    private static AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean gpsFirst;
    private long httpTimeOut = 30000;
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean locationCacheEnable = true;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        locationProtocol = protocol;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
