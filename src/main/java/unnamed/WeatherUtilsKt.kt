/*
 * Holds Android helpers for weather screens: unit conversion through the system display metrics,
 * ViewModel lookup, and building layout params that match a view's parent. It also parses a JSON
 * forecast list and builds tip messages from it. The parse functions find today's and tomorrow's
 * entries by comparing each entry's date with the current clock, and return null unless every
 * requested day is found. The three compare functions share one check on the entry's type: type 4
 * passes all of them, while 1, 2 and 3 each pass only one. Each returns a Triple of the message,
 * whether a tip exists, and that type.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.obraren.database.bean.CityInfo
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlin.math.abs

/**
 * Uses the system Resources' metrics, not an Activity's, so at density 2.0 a value of 10f becomes
 * 20f.
 */
fun Float.dpToPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
)

/**
 * Truncates toward zero: at density 1.5, 3 becomes 4.5 px and then 4.
 */
fun Int.dpToPxInt(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * Scoped to this activity's ViewModelStore, so repeated calls with the same class return the same
 * instance.
 */
fun <T : AndroidViewModel> AppCompatActivity.activityViewModel(viewModelClass: Class<T>): T {
    val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    return ViewModelProvider(this.viewModelStore, factory).get(viewModelClass)
}

/**
 * Scaled pixels follow the user's font size setting as well as density, so the result can differ
 * from dpToPx for the same value.
 */
fun Float.spToPx(): Float{
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics
    )
}

fun Int.spToPxInt(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * 比较两天预报的最高温与最低温差异，生成温度变化的提示。
 * 仅当 day 的类型为 3 或 4 时才生成提示；两种提示同时满足时返回最低温的提示。
 *
 * @param day 提供提示类型的对象。
 * @param nextDay 第一天的预报，包含温度信息。
 * @param nextDay2 第二天的预报，包含温度信息。
 * @return Triple<String, Boolean, Int> - 包含提示信息、是否有提示信息、以及类型的三元组。
 */
fun compareTemperature(day: CacheEntry, nextDay: Forecast15DayBean, nextDay2: Forecast15DayBean): Triple<String, Boolean, Int> {
    // 检查类型是否在指定范围内（3或4），不满足条件则不生成提示信息
    if (day.type != 3 && day.type != 4) {
        return Triple("", false, day.type)
    }

    // Difference is first day minus second day: highs of 30 then 24 give 6, enough for the first
    // tip.
    val maxTemperature = nextDay.temperature.max
    val nextMaxTemperature = nextDay2.temperature.max
    val diffTemperature = maxTemperature - nextMaxTemperature


    val minTemperature = nextDay.temperature.min
    val nextMinTemperature = nextDay2.temperature.min
    // Negative when the first day's low is below the second's: lows of 10 then 16 give -6, so the
    // second tip is built with 6.
    val minTemperatureDiff = minTemperature - nextMinTemperature

    // 默认提示信息为空字符串，是否有提示信息默认为false
    var message: String? = ""
    var hasMessage = false

    val triple = if (diffTemperature >= 5) {
        // 第一天最高温比第二天高出 5度 及以上
        message = StringDecoder.decode("") + diffTemperature + StringDecoder.decode("")
        hasMessage = true
        Triple(message ?: "", hasMessage, day.type)
    } else {
        null
    }

    val triple2 = if (minTemperatureDiff< 0 && abs(minTemperatureDiff) >= 5) {
        // 第一天最低温比第二天低 5度 及以上
        message = StringDecoder.decode("") + abs(minTemperatureDiff) + StringDecoder.decode("")
        hasMessage = true
        Triple(message ?: "", hasMessage, day.type)
    } else {
        null
    }

    // If neither tip applied, the last branch rebuilds the result from message and hasMessage,
    // which still hold their initial values, so it reports no tip.
    return if ((triple != null && triple2 != null)){
        triple2
    } else if (triple!=null){
        triple
    }else if (triple2!=null){
        triple2
    } else {
        Triple(message ?: "", hasMessage, day.type)
    }

}

/**
 * 生成城市的完整名称
 *
 * 该函数接收一个CityInfo对象，分析城市的各种名称属性，然后构建并返回一个包含完整城市名称的字符串
 * 它首先创建一个映射表来跟踪唯一的名称，然后将所有不重复的名称拼接起来
 *
 * @param cityInfo 包含城市信息的对象，其中包括区县、城市名称和省份名称
 * @return 返回城市的完整名称字符串
 */
fun getCityFullName(cityInfo: CityInfo): String {
    // 使用HashMap来跟踪已经添加到城市全名中的名称，以避免重复
    val isAdded = HashMap<String, Boolean>()
    val stringBuilder = StringBuilder()

    // 针对城市信息对象中的每个属性进行处理
    for (cityName in arrayOf(cityInfo.province, cityInfo.district_cn, cityInfo.name__cn)) {
        // 检查名称是否已经被添加，如果没有，则添加到结果字符串中
        if (!isAdded.containsKey(cityName)) {
            isAdded[cityName] = true
            stringBuilder.append(cityName)
        }
    }

    // 将构建的字符串转换为不可变字符串并返回
    return stringBuilder.toString()
}

/**
 * 获取城市名称的函数扩展
 * 当城市名称的中文字段为空时，提供替代的名称显示逻辑
 * 优先显示城市中文名，如果为空则显示区县中文名，如果再为空则显示省份名称
 *
 * @return 返回城市名称的字符串表示
 */
fun CityInfo.getName(): String {
    // 检查名称是否为空，优先使用城市中文名
    if (!this.name__cn.isNullOrEmpty()) {
        return this.name__cn
    }

    // 如果城市中文名为空，检查区县中文名
    if (!this.district_cn.isNullOrEmpty()) {
        return this.district_cn
    }

    // 如果名称均为空，使用省份名称作为最后的显示
    return this.province
}


fun compareAQI(day: CacheEntry, nextDay: Forecast15DayBean): Triple<String, Boolean, Int> {
    // 检查类型是否在指定范围内（1或4），不满足条件则不生成提示信息
    if (day.type != 1 && day.type != 4) {
        return Triple("".orEmpty(), false, day.type)
    }
    val avg = nextDay.aqi.avg
    // Only averages from 101 through 300 give a tip, in three bands, each with its own prefix. For
    // example, 180 falls in 151..200 and its number is appended. At 100 or below, or above 300,
    // there is no tip.
    return when (avg) {
        in 101..150 -> {
            Triple(StringDecoder.decode("") + avg,true,day.type)
        }

        in 151..200 -> {
            Triple(StringDecoder.decode("") + avg,true,day.type)
        }

        in 201..300 -> {
            Triple(StringDecoder.decode("") + avg,true,day.type)
        }

        else -> {
            Triple("",false,day.type)
        }
    }

}

fun compareSkyCon(day: CacheEntry, nextDay: Forecast15DayBean): Triple<String, Boolean, Int> {
    // 检查类型是否在指定范围内（2或4），不满足条件则不生成提示信息
    if (day.type != 2 && day.type != 4) {
        return Triple("".orEmpty(), false, day.type)
    }
    val skyconValue = nextDay.skyconValue
    // Branch values are decoded at run time and compared by equality in order, and the first match
    // wins. A value that matches none gives no tip.
    return when (skyconValue) {
        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("") -> {
            Triple(StringDecoder.decode(""),true,day.type)
        }

        StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("") -> {
            Triple(StringDecoder.decode(""),true,day.type)
        }

        else -> {
            Triple("",false,day.type)
        }
    }
}

fun <T : AndroidViewModel> Fragment.fragmentViewModel(viewModelClass: Class<T>): T {
    // Throws if the fragment is not attached. The ViewModel is still scoped to the fragment's own
    // store, not the activity's.
    val activity = activity ?: throw Exception(StringDecoder.decode(""))
    return ViewModelProvider(
        viewModelStore,
        ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
    ).get(viewModelClass)
}

// 按 daysToGet 依次取昨、今、明、后天的预报（1-4），任一缺失返回 null
fun parseForecastData(jsonString: String, daysToGet: List<Int>): List<Forecast15DayBean>? {
    try {
        // Any exception from parsing, date handling or list access lands in the catch and yields
        // null, as does a null parse result.
        val forecasts = JSON.parseArray(jsonString, Forecast15DayBean::class.java) ?: return null
        val currentTimeMillis = System.currentTimeMillis()
        // The instant exactly 24 hours ahead, so tomorrow is whichever entry shares a calendar day
        // with it.
        val oneDayMillis = currentTimeMillis + 24 * 60 * 60 * 1000
        var yesterday: Forecast15DayBean? = null
        var today: Forecast15DayBean? = null
        var tomorrow: Forecast15DayBean? = null
        var afterTomorrow: Forecast15DayBean? = null

        for (i in 0..forecasts.size - 1) {
            val forecast15DayBean = forecasts[i]

            // Only the first entry that matches today counts. Yesterday is taken as the list
            // element just before it, whatever its date, and stays null if today is first.
            if (today == null && DateFormatter.isSameDay(DateFormatter.parseDate(forecast15DayBean.date, StringDecoder.decode("")), currentTimeMillis)) {
                yesterday = forecasts.getOrNull(i - 1)
                today = forecast15DayBean
            }
            if (tomorrow == null && DateFormatter.isSameDay(DateFormatter.parseDate(forecast15DayBean.date, StringDecoder.decode("")), oneDayMillis)) {
                // The day after tomorrow is likewise the next list element, not a date match.
                afterTomorrow = forecasts.getOrNull(i + 1)
                tomorrow = forecast15DayBean
            }
        }

        val result = mutableListOf<Forecast15DayBean?>()
        // Output order follows daysToGet, and any code other than 1 to 4 adds null.
        for (j in daysToGet) {
            when (j) {
                1 -> {
                    result.add(yesterday)
                }
                2 -> {
                    result.add(today)
                }
                3 -> {
                    result.add(tomorrow)
                }
                4 -> {
                    result.add(afterTomorrow)
                }
                else -> {
                    result.add(null)
                }
            }
        }
        val found = result.filterNotNull()
        // Any missing day or unknown code makes the sizes differ. For example, [2, 3] with no
        // tomorrow leaves one found against two asked, so the result is null. An empty daysToGet
        // also returns null.
        return if (found.isNotEmpty() && found.size == daysToGet.size) {
            found
        } else {
            null
        }
    } catch (e: Exception) {
        return null
    }
}

fun View.createLayoutParams(
    width: Int,
    height: Int,
    newLayoutParamsInvoker: ((Int, Int) -> ViewGroup.LayoutParams)? = null
): ViewGroup.LayoutParams? {
    // The specific layouts must be tested before the general ViewGroup branch, since each of them
    // is a ViewGroup too. A parent that is not a ViewGroup, or no parent, falls to the invoker,
    // and the result is null when no invoker is given.
    return when (this.parent) {
        is LinearLayout -> {
            LinearLayout.LayoutParams(width, height)
        }

        is RelativeLayout -> {
            RelativeLayout.LayoutParams(width, height)
        }

        is FrameLayout -> {
            FrameLayout.LayoutParams(width, height)
        }

        is ConstraintLayout -> {
            ConstraintLayout.LayoutParams(width, height)
        }

        is ViewGroup -> {
            ViewGroup.LayoutParams(width, height)
        }

        else -> {
            return newLayoutParamsInvoker?.invoke(width, height)
        }
    }
}

// 先按照成功返回昨,今,明
fun parseWeek(jsonString: String): ArrayList<Forecast15DayBean>? {
    try {
        val forecasts = JSON.parseArray(jsonString, Forecast15DayBean::class.java) ?: return null
        val currentTimeMillis = System.currentTimeMillis()
        val oneDayMillis = currentTimeMillis + 24 * 60 * 60 * 1000
        var yesterday: Forecast15DayBean? = null
        var today: Forecast15DayBean? = null
        var tomorrow: Forecast15DayBean? = null

        // Same lookup as parseForecastData, except that the day after tomorrow is not collected.
        for (i in 0..forecasts.size - 1) {
            val forecast15DayBean = forecasts[i]

            if (today == null && DateFormatter.isSameDay(DateFormatter.parseDate(forecast15DayBean.date, StringDecoder.decode("")), currentTimeMillis)) {
                yesterday = forecasts.getOrNull(i - 1)
                today = forecast15DayBean
            }
            if (tomorrow == null && DateFormatter.isSameDay(DateFormatter.parseDate(forecast15DayBean.date, StringDecoder.decode("")), oneDayMillis)) {
                tomorrow = forecast15DayBean
            }
        }
        // All three days must be found, otherwise the result is null.
        return if (yesterday != null && today != null && tomorrow != null) {
            arrayListOf(yesterday, today, tomorrow)
        } else {
            null
        }
    } catch (e: Exception) {
        return null
    }
}
