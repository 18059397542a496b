/*
 * Reads the app's own package info with permissions, disabled components and services, then passes
 * the context and that info to three calls on k. Any Throwable is caught and logged under the
 * "ManifestChecker" tag, so run never throws.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.xiaomi.mipush.sdk.k;

public final class ManifestChecker implements Runnable {

    public final Context context;

    public ManifestChecker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS | PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_SERVICES);
            k.ڝ(context);
            k.ㄸ(context, packageInfo);
            k.ڪ(context, packageInfo);
        } catch (Throwable e) {
            Log.e("ManifestChecker", "", e);
        }
    }
}
