// Stand-in for the AMap location SDK (com.amap.api.location, not on Maven Central): the listener of a client.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
