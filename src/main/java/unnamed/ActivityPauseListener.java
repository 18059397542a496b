package unnamed;

import android.app.Activity;

/**
 * An interface for listeners that can detect Activity pause event.
 */
public interface ActivityPauseListener {
    void onActivityPause(Activity activity);
}
