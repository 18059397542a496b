/*
 * Static entry points that forward ad SDK initialization and the enabled check to the AdSdkManager
 * singleton.
 */
package unnamed

import android.app.Activity
import android.content.Context
import kotlin.jvm.JvmStatic

object AdHelper {
    @JvmStatic
    fun initAdSdk(activity: Activity?, code: Int) {
        AdSdkManager.getInstance().initSdk(activity, code)
    }
    
    @JvmStatic
    fun isAdEnabled(context: Context?): Boolean {
        return AdSdkManager.getInstance().isEnabled(context)
    }
}
