package unnamed

import android.app.Application

/**
 * Work done when the application context is attached, before onCreate: the start-up log begins here.
 */
class AttachInitializer {
    companion object {
        fun onAttach(application: Application) {
            StartupLog.start()
        }
    }
}
