package unnamed

import android.app.Application
import com.obraren.weather.receiver.WeatherRegularReceiver

/**
 * Start-up work of the main process: the app holder (router, web functions, HTTP) and the regular weather receiver.
 */
class MainProcessHelper(private val application: Application) : ProcessHelper {

    override fun onApplicationCreate() {
        AppHolder.init(application, AppConfig2(false))
        WeatherRegularReceiver.register(application)
    }
}
