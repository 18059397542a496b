package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Hands the application to the parts that need it before onCreate (the ad SDK core reads it from here).
 */
public class ContextAttacher {

    private static Application application;

    public static void attach(Context base, Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
