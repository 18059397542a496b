/*
 * Provides empty static bodies for the six DefaultLifecycleObserver callbacks. Each takes the
 * observer as an explicit first argument, so a caller can run a default callback body as a plain
 * static call.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDefaults {

    public static void $default$onCreate(DefaultLifecycleObserver _this, LifecycleOwner owner) {
    }

    public static void $default$onStart(DefaultLifecycleObserver _this, LifecycleOwner owner) {
    }

    public static void $default$onResume(DefaultLifecycleObserver _this, LifecycleOwner owner) {
    }

    public static void $default$onPause(DefaultLifecycleObserver _this, LifecycleOwner owner) {
    }

    public static void $default$onStop(DefaultLifecycleObserver _this, LifecycleOwner owner) {
    }

    public static void $default$onDestroy(DefaultLifecycleObserver _this, LifecycleOwner owner) {
    }
}
