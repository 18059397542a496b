/*
 * Logging interface whose nested AndroidLogger passes each error, debug and verbose call, with its
 * tag, message and throwable, to the android.util.Log method of the same level.
 */
package unnamed;

import android.util.Log;

public interface Logger3 {

    public static class AndroidLogger implements Logger3 {

        public void error(String tag, String content, Throwable th) {
            Log.e(tag, content, th);
        }

        public void debug(String tag, String content, Throwable th) {
            Log.d(tag, content, th);
        }

        public void verbose(String tag, String content, Throwable th) {
            Log.v(tag, content, th);
        }
    }
}
