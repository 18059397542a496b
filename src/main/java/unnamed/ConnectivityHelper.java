/*
 * Both public checks go through isConnected, which compares the type of the active network. It
 * reads the context from AppContextHolder2, so that context has to be set first.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Which kind of network the device is on now (Wi-Fi or mobile data).
 */
public class ConnectivityHelper {

    public static boolean isWifiConnected() {
        return isConnected(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected() {
        return isConnected(ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(int type) {
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder2.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // If the service is not available, both checks return false.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only the active network counts: when Wi-Fi is active, isMobileConnected returns false
        // even if mobile data is also up.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
