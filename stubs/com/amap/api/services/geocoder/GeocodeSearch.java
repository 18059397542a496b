// Stand-in for the AMap search SDK's geocoder (com.amap.api:search, not served by Maven Central). AMap's
// server can't be had: reverse geocoding uses the platform's android.location.Geocoder where the device
// has one; otherwise the listener gets an empty address and an error code.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeocodeSearch {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_SERVICE_UNAVAILABLE = 1804;
    public static final int CODE_NO_RESULT = 1901;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        WORKER.execute(() -> {
            RegeocodeAddress address = new RegeocodeAddress(null, null, null, null, null);
            int code = CODE_SERVICE_UNAVAILABLE;
            // Only the query's point is used; the AMap geocoder also takes the query's search
            // radius and coordinate type into account, while here the platform Geocoder is simply
            // asked for one address.
            LatLonPoint point = query != null ? query.getPoint() : null;
            if (point != null && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        address = new RegeocodeAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                                a.getThoroughfare(), a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                        code = CODE_SUCCESS;
                    } else {
                        code = CODE_NO_RESULT;
                    }
                } catch (Exception e) {
                    code = CODE_SERVICE_UNAVAILABLE;
                }
            }
            final RegeocodeResult result = new RegeocodeResult(query, address);
            final int rCode = code;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, rCode);
                }
            });
        });
    }
}
