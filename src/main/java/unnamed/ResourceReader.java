/*
 * Lazily creates one shared reader bound to the first Context passed in. It looks up resource ids
 * by name and type in that app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;

import com.meizu.cloud.pushinternal.DebugLogger;

public class ResourceReader {
    private static ResourceReader instance;

    private Context context;
    private AssetManager assets;

    private ResourceReader(Context context) {
        this.context = context;
        this.initAssets();
    }

    /**
     * Later Context arguments are ignored once the instance exists.
     */
    public static ResourceReader getInstance(Context context) {
        if(instance == null) {
            instance = new ResourceReader(context);
        }
        return instance;
    }

    private void initAssets() {
        assets = this.context.getAssets();
    }

    public int getResourceId(String name, String type) {
        DebugLogger.i("ResourceReader","Get resource type " + type + " " +name);
        final ApplicationInfo appInfo = this.context.getApplicationInfo();
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        return this.context.getResources().getIdentifier(name, type, appInfo.packageName);
    }
}
