package unnamed

import android.app.Application

/**
 * Start-up work of the app's other processes (push, keep-alive): they need the router for their services.
 */
class OtherProcessHelper(private val application: Application) : ProcessHelper {

    override fun onApplicationCreate() {
        Router.init(application)
    }
}
