package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's handle on the running application (the one AppContextHolder2 holds).
 */
public class AdSdkInstance {

    private static final AdSdkInstance INSTANCE = new AdSdkInstance();

    public static AdSdkInstance getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder2.getInstance().getContext();
    }

    public Application getApplication() {
        return AppContextHolder2.getInstance().getApplication();
    }
}
