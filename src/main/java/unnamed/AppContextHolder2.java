/*
 * Keeps the application context as a process-wide singleton. attachContext runs first and stores
 * the base context. bindApplication later stores the Application and replaces that context with
 * the application context. Until bindApplication runs, getApplication returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context: the base context from attachBaseContext, then the Application from onCreate.
 */
public class AppContextHolder2 {

    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    private Context context;

    private Application application;

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public void attachContext(Context base) {
        // Only a stopgap so that getContext works before onCreate; bindApplication overwrites it.
        context = base;
    }

    public void bindApplication(Application app) {
        application = app;
        // From this point getContext returns the application context, not the base context that
        // attachContext stored.
        context = app.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }
}
