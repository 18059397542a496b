/*
 * Holds a timestamp plus morning, afternoon and night weather push counts, all starting at zero.
 */
package com.obraren.weather.model.bean

import androidx.annotation.Keep

@Keep
open class TimeWeatherPushBean {
    var timestamp: Long = 0
    var morningWeatherPushCount = 0
    var afternoonWeatherPushCount = 0
    var nightWeatherPushCount = 0
}
