/*
 * Holds a parsed response: code times, info flow items, return code and message, and server date.
 */
package com.obraren.weather.health.bean

import androidx.annotation.Keep

@Keep
data class WearClothBean(
    val codeTimes: List<CodeTime>,
    val infoFlowList: List<InfoFlow>,
    val rtnCode: String,
    val rtnMsg: String,
    val serverDate: String
)
