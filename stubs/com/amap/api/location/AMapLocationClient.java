// Stand-in for the AMap location SDK (com.amap.api.location, not on Maven Central). There is no location
// service here: the device's position is read from system properties (amap.location.latitude, .longitude,
// .province, .city, .district, .cityCode, .adCode, .street, .poiName) and handed to the listener on the main
// thread; with no latitude/longitude set, the listener gets error 12 (no position).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String PROPERTY_PREFIX = "amap.location.";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(readPosition());
            }
        }
    };

    /**
     * The AMap client throws from this constructor unless updatePrivacyShow and updatePrivacyAgree
     * were called with consent first; this stub only rejects a null context, and the two privacy
     * methods below do nothing.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readPosition() {
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty(PROPERTY_PREFIX + "latitude");
        String longitude = System.getProperty(PROPERTY_PREFIX + "longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(12);
            location.setErrorInfo("no position set");
            return location;
        }
        try {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            location.setErrorCode(12);
            location.setErrorInfo("bad position: " + latitude + "," + longitude);
            return location;
        }
        location.setProvince(System.getProperty(PROPERTY_PREFIX + "province"));
        location.setCity(System.getProperty(PROPERTY_PREFIX + "city"));
        location.setDistrict(System.getProperty(PROPERTY_PREFIX + "district"));
        location.setCityCode(System.getProperty(PROPERTY_PREFIX + "cityCode"));
        location.setAdCode(System.getProperty(PROPERTY_PREFIX + "adCode"));
        location.setStreet(System.getProperty(PROPERTY_PREFIX + "street"));
        location.setPoiName(System.getProperty(PROPERTY_PREFIX + "poiName"));
        return location;
    }
}
