package unnamed;

import android.app.Application;

/**
 * What runs once the server's user groups are loaded: the start-up log is written out.
 */
public class PostInitTasks {

    public static void run(Application application) {
        StartupLog.flush();
    }
}
