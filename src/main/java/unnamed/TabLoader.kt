/*
 * Reads the tab list bundled in assets with Gson and reports it through exactly one of two
 * callbacks, called synchronously on the caller's thread.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obraren.weather.model.bean.MainTabBean

/**
 * 主页底部标签列表。标签配置的服务端无法取得，这里给出程序默认的标签：assets/main_tabs.json
 */
class TabLoader(private val context: Context) {

    fun load(success: (List<MainTabBean>?) -> Unit, failure: () -> Unit) {
        val list: ArrayList<MainTabBean>? = try {
            // use closes the reader even when reading throws.
            val text = context.assets.open(TABS_FILE).bufferedReader().use { it.readText() }
            // The TypeToken subclass keeps the element type, so Gson builds MainTabBean objects
            // rather than maps.
            Gson().fromJson(text, object : TypeToken<ArrayList<MainTabBean>>() {}.type)
        } catch (e: Exception) {
            DebugLog.log(TAG, e.toString())
            null
        }
        // Null covers a caught exception as well as an empty file or JSON null; an empty array
        // still goes to success.
        if (list == null) {
            failure()
        } else {
            success(list)
        }
    }

    companion object {
        private const val TAG = "TabLoader"
        private const val TABS_FILE = "main_tabs.json"
    }
}
