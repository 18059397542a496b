/*
 * Reads connectivity from the system ConnectivityManager; every public check goes through
 * getActiveNetworkInfo, which gives null for a null context or a missing manager, and that null
 * counts as offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtils {

    public static boolean isOffline() {
        // Checks the context held by AppContextHolder.
        return !isNetworkAvailable(AppContextHolder.getInstance().getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** Type of the active network (ConnectivityManager.TYPE_*), -1 when there is none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet connected gives -1, the same as no network.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
