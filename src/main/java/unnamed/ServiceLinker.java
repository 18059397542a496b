/*
 * Binds to a service named by strings from ServiceStrings and turns the returned binder into a
 * ServiceResult. buildResult marks the result available when the binder exposes a local interface.
 * It then fills three fields through resolveService, the last two only when a package name is
 * known, falling back to the context's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

public class ServiceLinker extends BaseServiceConnector {
    public ServiceLinker(Context context) {
        super(context);
    }

    @Override
    public Intent createBindIntent() {
        Intent intent = new Intent();
        intent.setClassName(ServiceStrings.get(115), ServiceStrings.get(116));
        return intent;
    }

    @Override
    public ServiceResult buildResult(IBinder service) {
        boolean activated = false;
        // Any failure while querying is logged and leaves available false; the result is still
        // built.
        try {
            if (service != null) {
                IInterface iface = service.queryLocalInterface(ServiceStrings.get(117));
                activated = iface != null;
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().log(t);
        }

        ServiceResult result = new ServiceResult();
        result.available = activated;

        // packageName is filled once from the context and reused on later calls.
        if (TextUtils.isEmpty(packageName)) {
            Context ctx = context;
            if (ctx != null) {
                packageName = ctx.getPackageName();
            }
        }

        result.first = resolveService(ServiceStrings.get(69), service, ServiceStrings.get(117), 1);

        // Without a package name, the second and third fields stay null and resolveService is not
        // called.
        if (!TextUtils.isEmpty(packageName)) {
            result.second = resolveService(ServiceStrings.get(70), service, ServiceStrings.get(117), 2, packageName);
        } else {
            result.second = null;
        }

        if (!TextUtils.isEmpty(packageName)) {
            result.third = resolveService(ServiceStrings.get(75), service, ServiceStrings.get(117), 3, packageName);
        } else {
            result.third = null;
        }

        return result;
    }
}
