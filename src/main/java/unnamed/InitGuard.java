package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Process;

/**
 * Isolated processes (sandboxed services such as a WebView renderer) run none of the app's start-up work.
 */
public class InitGuard {

    public static boolean shouldSkip(Application application) {
        return Build.VERSION.SDK_INT >= 28 && Process.isIsolated();
    }
}
