/*
 * Singleton that gets a device location by blocking the calling thread while a dedicated handler
 * thread asks location providers for a fix. A caller takes the class lock and, if no fix younger
 * than five seconds is cached, stores the timeouts, posts MSG_CHECK_PROVIDERS and waits on the
 * instance monitor. The handler tries GPS first, switches to network when the GPS timeout fires,
 * and its paths end in notifyWaiters, which wakes the caller. The listener stores the fix in
 * lastKnownLocation and lastLocation; the caller copies lastKnownLocation out, clears it, and may
 * fall back to the system's last known location.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 获取设备位置的辅助类。
 */
@SuppressLint("MissingPermission")
public class LocationHelper {
    /**
     * Cache lifetime: getCachedLocation ignores a fix older than 5000 ms.
     */
    private static final int LOCATION_TIMEOUT_MS = 5000;

    private static final int MSG_CHECK_PROVIDERS = 0;
    private static final int MSG_TIMEOUT = 1;
    private static final int MSG_STOP = 2;

    private static LocationHelper instance;

    /**
     * Provider selection, timeouts and stopping all run as messages on this named handler thread,
     * never on the waiting caller's thread.
     */
    private Handler handler = HandlerThread2.createNamedHandler("T-lct", new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_CHECK_PROVIDERS:
                        decideProvider();
                        break;
                    case MSG_TIMEOUT:
                        fallbackToNetwork();
                        break;
                    case MSG_STOP:
                        stopLocationUpdates();
                        break;
                }
            } catch (Throwable t) {
                ErrorReporter3.getInstance().report(t);
                // On any failure the waiters are still woken, so an exception does not leave a
                // caller blocked in wait.
                notifyWaiters();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private LocationManager locationManager;
    /**
     * For both timeouts, 0 disables that provider, a positive value arms a timeout in seconds, and
     * a negative value enables the provider with no timeout.
     */
    private int gpsTimeoutSeconds;
    private int networkTimeoutSeconds;
    /**
     * Time of the last fix in System.currentTimeMillis; together with lastLocation it forms the
     * cache.
     */
    private long lastFixTime;
    private Location lastLocation;
    /**
     * Hand-off slot from the listener to the waiting caller; cleared after every successful
     * request.
     */
    private Location lastKnownLocation;

    private LocationHelper() {
    }

    /**
     * Creates the single instance lazily, checking again under the class lock so concurrent first
     * calls create only one.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public Location getLocation(Context context) {
        // Both timeouts 0 means neither provider is tried, so only the last-known fallback can
        // yield a location.
        return getLocationWithTimeouts(context, 0, 0);
    }

    public Location getLocation(Context context, int gpsTimeoutSec) {
        // Example: gpsTimeoutSec 10 tries GPS for ten seconds, then fallbackToNetwork sees network
        // timeout 0 and wakes the caller without a fix.
        return getLocationWithTimeouts(context, gpsTimeoutSec, 0);
    }

    public Location getLocationWithTimeouts(Context context, int gpsTimeoutSec, int networkTimeoutSec) {
        return getLocationOrRequest(context, gpsTimeoutSec, networkTimeoutSec, true);
    }

    /**
     * 获取设备的地理位置，如果最近检索到位置则返回缓存。
     *
     * @param context           应用程序的安卓上下文
     * @param gpsTimeoutSec     GPS定位的最大检索时间（秒）
     * @param networkTimeoutSec 网络定位的最大检索时间（秒）
     * @param useLastKnown      未获取到位置时是否使用最后已知位置
     * @return 设备当前地理定位，如果遇到错误或无法获取则为null，例如，由于权限或超时
     */
    public Location getLocationOrRequest(Context context, int gpsTimeoutSec, int networkTimeoutSec, boolean useLastKnown) {
        return getLocationWithCache(context, gpsTimeoutSec, networkTimeoutSec, useLastKnown, false);
    }

    /**
     * 获取设备的地理位置，如果最近检索到位置则返回缓存。
     *
     * @param context           应用程序的安卓上下文
     * @param gpsTimeoutSec     GPS定位的最大检索时间（秒）
     * @param networkTimeoutSec 网络定位的最大检索时间（秒）
     * @param useLastKnown      未获取到位置时是否使用最后已知位置
     * @param noCache           是否忽略缓存
     * @return 设备当前地理定位，如果遇到错误或无法获取则为null，例如，由于权限或超时
     */
    public Location getLocationWithCache(Context context, int gpsTimeoutSec, int networkTimeoutSec, boolean useLastKnown, boolean noCache) {
        // Checked once without the lock and again under it, so concurrent callers share one
        // request and later ones get the fresh cache; the class lock stays held while
        // requestLocation waits, since wait releases only this instance's monitor.
        Location gps = getCachedLocation(noCache);
        if (gps == null) {
            synchronized (LocationHelper.class) {
                gps = getCachedLocation(noCache);
                if (gps == null) {
                    gps = requestLocation(context, gpsTimeoutSec, networkTimeoutSec, useLastKnown);
                }
            }
        }
        return gps;
    }

    /**
     * 返回{@link #LOCATION_TIMEOUT_MS}毫秒内缓存的位置副本。
     */
    private Location getCachedLocation(boolean noCache) {
        // Example: a fix stored at 1000 ms is returned until 6000 ms; at 6001 the difference 5001
        // exceeds 5000 and null is returned.
        if (noCache || lastLocation == null || System.currentTimeMillis() - lastFixTime > LOCATION_TIMEOUT_MS) {
            return null;
        }
        // A copy is returned so callers cannot alter the cached fix.
        return new Location(lastLocation);
    }

    private Location getLastKnownLocation() {
        Location result = null;
        try {
            // Asks the manager, through a method named in the string table, first with the
            // provider key used by requestGpsUpdates and then with the one used by
            // requestNetworkUpdates if the first gives null; any error is reported as a warning
            // and gives null.
            result = (Location) ReflectionHelper.invokeMethod(locationManager, StringTable.get(121), StringTable.get(122));
            if (result == null) {
                result = (Location) ReflectionHelper.invokeMethod(locationManager, StringTable.get(121), StringTable.get(123));
            }
        } catch (Throwable t) {
            ErrorReporter3.getInstance().reportWarning(t);
        }
        return result;
    }

    private Location requestLocation(Context context, int gpsTimeoutSec, int networkTimeoutSec, boolean useLastKnown) {
        try {
            ActivityStackHelper activityStackHelper = ActivityStackHelper.get(context);
            // Without fine-location permission nothing is requested and null is returned.
            if (!activityStackHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return null;
            }

            // The timeouts go into fields because the handler thread reads them in decideProvider
            // and fallbackToNetwork.
            gpsTimeoutSeconds = gpsTimeoutSec;
            networkTimeoutSeconds = networkTimeoutSec;
            if (locationManager == null) {
                locationManager = (LocationManager) activityStackHelper.getSystemService(Context.LOCATION_SERVICE);
            }

            if (locationManager == null) {
                return null;
            }

            // 在处理线程上选择定位提供者，并等待其结果
            synchronized (this) {
                // The message is posted while this monitor is held, so the handler cannot call
                // notifyAll before wait releases the monitor and the wake-up is not lost.
                handler.sendEmptyMessageDelayed(MSG_CHECK_PROVIDERS, 50);
                // wait has no timeout: the caller stays blocked until some path calls
                // notifyWaiters.
                wait();
            }


            // The system's last known location is used only when no fix arrived and the caller
            // allows it.
            if (lastKnownLocation == null && useLastKnown) {
                lastKnownLocation = getLastKnownLocation();
            }

            if (lastKnownLocation == null) {
                return null;
            }

            // The fix becomes the cache that later calls within five seconds receive.
            lastLocation = new Location(lastKnownLocation);
            lastFixTime = System.currentTimeMillis();
            try {
                return new Location(lastKnownLocation);
            } finally {
                // Cleared in finally, after the copy is made, so the next request starts with an
                // empty slot.
                lastKnownLocation = null;
            }
        } catch (Throwable t) {
            // Any failure, including an interrupted wait, is reported and yields null.
            ErrorReporter3.getInstance().report(t);
            return null;
        }
    }

    private void decideProvider() {
        // GPS is used when its timeout is non-zero and the provider is enabled, otherwise network
        // under the same test, otherwise the caller is woken without a fix.
        boolean hasGps = gpsTimeoutSeconds != 0;
        boolean hasNetwork = networkTimeoutSeconds != 0;
        if (locationManager != null) {
            if (hasGps && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                requestGpsUpdates();
            } else if (hasNetwork && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                requestNetworkUpdates();
            } else {
                notifyWaiters();
            }
        } else {
            notifyWaiters();
        }
    }

    private void fallbackToNetwork() {
        if (locationManager != null) {
            // GPS updates are removed before network is requested, so only one registration is
            // active.
            locationManager.removeUpdates(locationListener);
            if (networkTimeoutSeconds != 0 && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                requestNetworkUpdates();
            } else {
                notifyWaiters();
            }
        }
    }

    private void requestGpsUpdates() {
        try {
            // Registers locationListener through a manager method named in the string table, with
            // arguments 1000 and 0.
            ReflectionHelper.invokeMethodWithArgs(
                    locationManager,
                    StringTable.get(124),
                    new Object[]{StringTable.get(122), 1000, 0, locationListener},
                    new Class<?>[]{String.class, long.class, float.class, LocationListener.class});

            if (gpsTimeoutSeconds > 0) {
                // Example: gpsTimeoutSeconds 5 posts MSG_TIMEOUT after 5000 ms, which leads to
                // fallbackToNetwork.
                handler.sendEmptyMessageDelayed(MSG_TIMEOUT, gpsTimeoutSeconds * 1000);
            }
        } catch (Throwable t) {
            ErrorReporter3.getInstance().reportWarning(t);
            // If registration throws, the timeout path runs at once, so the caller is not left
            // waiting on GPS.
            handler.sendEmptyMessage(MSG_TIMEOUT);
        }
    }

    private void requestNetworkUpdates() {
        try {
            ReflectionHelper.invokeMethodWithArgs(
                    locationManager,
                    StringTable.get(124),
                    new Object[]{StringTable.get(123), 1000, 0, locationListener},
                    new Class<?>[]{String.class, long.class, float.class, LocationListener.class});

            if (networkTimeoutSeconds > 0) {
                // The network timeout is the last one: MSG_STOP removes updates and wakes the
                // caller.
                handler.sendEmptyMessageDelayed(MSG_STOP, networkTimeoutSeconds * 1000);
            }
        } catch (Throwable t) {
            ErrorReporter3.getInstance().reportWarning(t);
            handler.sendEmptyMessage(MSG_STOP);
        }
    }

    private void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        notifyWaiters();
    }

    private void notifyWaiters() {
        try {
            synchronized (this) {
                // notifyAll wakes every caller waiting on this instance and must be called while
                // holding its monitor, hence the synchronized block.
                notifyAll();
            }
        } catch (Throwable t) {
            ErrorReporter3.getInstance().report(t);
        }
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                // Updates are removed on the first callback, so each request takes a single fix.
                locationManager.removeUpdates(this);

                // The hand-off slot and the cache get separate copies, because the caller clears
                // the slot after reading it.
                lastKnownLocation = new Location(location);
                lastLocation = new Location(location);
                lastFixTime = System.currentTimeMillis();
            } catch (Throwable t) {
                ErrorReporter3.getInstance().report(t);
            } finally {
                // The finally block wakes the caller even if storing the fix fails.
                notifyWaiters();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
