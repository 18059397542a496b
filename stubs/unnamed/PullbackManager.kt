// Stand-in for the ad SDK's user-recall module, which is not rebuilt: nothing starts.
package unnamed

import android.app.Application

object PullbackManager {
    fun init(application: Application) {
    }
}
