package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Application context for screens, read from the one the Application hands to AppContextHolder2.
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder2.getInstance().getContext();
    }

    public Application getApplication() {
        return AppContextHolder2.getInstance().getApplication();
    }
}
