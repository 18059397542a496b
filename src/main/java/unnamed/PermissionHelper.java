/*
 * Requests runtime permissions and throttles repeats. requestPermissions asks only for permissions
 * not yet granted, and when force is set it also skips any whose group was asked within the last
 * day. onRequestPermissionsResult stores a request time per group in GlobalFlags, which
 * isRecentlyRequested reads back. grantedCount is a static counter raised by both the request loop
 * and the result callback, and allGranted compares it with the length of the required list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelper {

    /**
     * 86,400,000 ms, the window isRecentlyRequested uses.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Raised once per permission skipped in requestPermissions and once per permission in a
     * result; repeated calls keep adding unless resetGrantedCount runs in between.
     */
    private static int grantedCount = 0;

    /**
     * Constants in an interface are implicitly public static final.
     */
    public interface PermissionKeys {
        String STRING_1 = StringDecoder.decode("");

        String STRING_2 = StringDecoder.decode("");

        String STRING_3 = StringDecoder.decode("");

        String STRING_4 = StringDecoder.decode("");

        String STRING_5 = StringDecoder.decode("");

        String STRING_6 = StringDecoder.decode("");
    }

    /**
     * Its length, five, is the exact count allGranted expects.
     */
    private static final String[] requiredPermissions = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public interface OnPermissionResultListener {
        void onPermissionResult(String permission, boolean granted);
    }

    public static void requestPermissions(Activity activity, String[] permissions, boolean force) {
        List<String> permissionList;
        try {
            permissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                int permissionState = ContextCompat.checkSelfPermission(activity, permissions[i]);
                // With force false only the current grant state matters; with force true, a denied
                // permission asked within the past day is also skipped and still counted in
                // grantedCount.
                boolean recentlyRequested = isRecentlyRequested(permissions[i]) && force;
                if (permissionState != PackageManager.PERMISSION_GRANTED && !recentlyRequested) {
                    permissionList.add(permissions[i]);
                } else {
                    grantedCount++;
                }
            }

            // Nothing left to ask, so no system dialog is shown.
            if (permissionList.size() < 1) {
                return;
            }

            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetGrantedCount() {
        grantedCount = 0;
    }

    public static boolean isRecentlyRequested(String permission) {
        long now = System.currentTimeMillis();
        // Map the permission to its group, then compare against that group's last request time.
        int index;
        // The hash picks a candidate and equals confirms it, so a colliding string falls to -1.
        // Here hashes -1888586689 and -63024214 (indices 4 and 3) share one stored time, as do
        // -406040016 and 1365911975 (indices 2 and 1).
        switch (permission.hashCode()) {
            case -1888586689:
                index = permission.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case -406040016:
                index = permission.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case -63024214:
                index = permission.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -5573545:
                index = permission.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case 603653886:
                index = permission.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 1365911975:
                index = permission.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // An unknown permission returns false, so it is never throttled.
        switch (index) {
            case 0:
                // A time stored 2 hours ago gives 7,200,000 < 86,400,000, so true; the default 0
                // makes the difference far larger than a day, so a group never asked returns
                // false.
                return (now - GlobalFlags.getLong(StringDecoder.decode(""), 0L)) < DAY_MILLIS;
            case 1:
            case 2:
                return (now - GlobalFlags.getLong(StringDecoder.decode(""), 0L)) < DAY_MILLIS;
            case 3:
            case 4:
                return (now - GlobalFlags.getLong(StringDecoder.decode(""), 0L)) < DAY_MILLIS;
            case 5:
                return (now - GlobalFlags.getLong(StringDecoder.decode(""), 0L)) < DAY_MILLIS;
            default:
                return false;
        }
    }

    public static void recordRequestTime(String permission) {
        long now = System.currentTimeMillis();
        // Map the permission to its group, then store that group's request time.
        int index;
        // The index numbers differ from isRecentlyRequested, but the pairs match: -1888586689 and
        // -63024214 (5 and 4) share a write, as do -406040016 and 1365911975 (2 and 1).
        switch (permission.hashCode()) {
            case -1888586689:
                index = permission.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case -406040016:
                index = permission.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case -63024214:
                index = permission.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case -5573545:
                index = permission.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case 603653886:
                index = permission.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case 1365911975:
                index = permission.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                GlobalFlags.putLong(StringDecoder.decode(""), now);
                break;
            case 1:
            case 2:
                GlobalFlags.putLong(StringDecoder.decode(""), now);
                break;
            case 3:
                GlobalFlags.putLong(StringDecoder.decode(""), now);
                break;
            case 4:
            case 5:
                GlobalFlags.putLong(StringDecoder.decode(""), now);
                break;
            // An unknown permission stores no time.
            default:
                break;
        }
    }

    public static void reportStatistics(Context context, String action, String type) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(""), action);
            params.put(StringDecoder.decode(""), type);
            StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestRequiredPermissions(Activity activity) {
        // force true keeps permissions asked within the last day from being asked again; both
        // statistics events are sent whether or not a dialog appeared.
        requestPermissions(activity, requiredPermissions, true);
        reportStatistics(activity, StringDecoder.decode(""), StringDecoder.decode(""));
        reportStatistics(activity, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void requestOptionalPermissions(Activity activity) {
        // Both permissions must be denied; if either is granted nothing is requested. force false
        // means no one-day throttle applies.
        if (isPermissionDenied(activity.getApplicationContext(), StringDecoder.decode(""))
                && isPermissionDenied(activity.getApplicationContext(), StringDecoder.decode(""))) {
            requestPermissions(activity,
                    new String[]{StringDecoder.decode(""),
                            StringDecoder.decode("")}, false);
        }
    }

    public static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, OnPermissionResultListener permissionResultListener) {
        // For any other code no time is recorded and the listener is not called.
        if (requestCode == REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                // Counted whether granted or denied, so allGranted reflects answered plus skipped
                // permissions, not confirmed grants.
                grantedCount++;
                String permission = permissions[i];
                // Stored for every answered permission, granted or denied, which starts its
                // group's one-day window.
                recordRequestTime(permission);
                if (permissionResultListener != null)
                    permissionResultListener.onPermissionResult(permission, grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    public static boolean allGranted() {
        // Exact equality: with five required permissions, a count of 4 or 6 both return false.
        return grantedCount == requiredPermissions.length;
    }

    public static boolean hasRequiredPermissions(Activity activity) {
        for (int i = 0; i < requiredPermissions.length; i++) {
            // Checks live grant state and stops at the first permission not granted.
            if (ContextCompat.checkSelfPermission(activity, requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}
