// Stand-in for the ad SDK's start on the splash page (after the privacy agreement): the ad SDK can't be had,
// so there is nothing to start.
package unnamed;

import android.app.Application;

public class AppInitializer {

    public static void init(Application application) {
    }
}
