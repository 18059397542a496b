// Stand-in for the vendor push SDK's cached push state (its SDK is not on Maven Central): no push SDK is present,
// so nothing is cached and there is nothing to clear or restore.
package unnamed;

import android.content.Context;

public class PushCache {

    public static void clear() {
    }

    public static void restore(Context context) {
    }
}
