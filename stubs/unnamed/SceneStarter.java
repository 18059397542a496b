// Stand-in for the ad SDK's scene features (lock screen, outside-app scenes): none is rebuilt, nothing starts.
package unnamed;

import android.app.Application;

public class SceneStarter {

    public static void start(Application application) {
    }
}
