package com.obraren.weather.health.bean

import androidx.annotation.Keep

/**
 * One dated entry of the wear-cloth answer.
 */
@Keep
data class CodeTime(
    val code: String?,
    val time: String?
)
