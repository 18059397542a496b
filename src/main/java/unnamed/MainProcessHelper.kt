package unnamed

import android.app.Application

/**
 * Start-up work of the main process: the app holder (router, web functions, HTTP).
 */
class MainProcessHelper(private val application: Application) : ProcessHelper {

    override fun onApplicationCreate() {
        AppHolder.init(application, AppConfig2(false))
    }
}
