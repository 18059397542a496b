// Stand-in for the Xiaomi push SDK's logger setter (its SDK is not on Maven Central): the logger is kept, and with
// no push SDK present nothing writes to it.
package unnamed;

import android.content.Context;

public class PushLoggerBinder {

    private static PushLogger logger;

    public static void bindLogger(Context context, PushLogger pushLogger) {
        logger = pushLogger;
    }
}
