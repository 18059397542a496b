// Stand-in for the start of the paid-channel attribution SDK, which can't be had: nothing to start.
package unnamed;

import android.app.Application;

public class ExtraInitializer {

    public static void init(Application application) {
    }
}
