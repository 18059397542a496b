/*
 * Handles the system location service. initSdk opens the location settings screen for a result.
 * isEnabled reports whether location is on. A null activity or context makes initSdk do nothing
 * and isEnabled return false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

/**
 * 系统定位服务：打开定位服务的设置页（结果回到 requestCode），查询定位服务是否已开启
 */
public class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        // The result comes back to the activity's onActivityResult under requestCode; isEnabled
        // then reads the new state.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing service gives false; LocationManagerCompat also covers API levels without
        // LocationManager.isLocationEnabled.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }
}
