/*
 * Holds one information feed entry, all strings except imageList. @Keep preserves it through code
 * shrinking.
 */
package com.obraren.weather.health.bean

import androidx.annotation.Keep

@Keep
data class InfoFlow(
    val clickUrl: String,
    val creativeType: String,
    val imageList: List<String>,
    val interactionType: String,
    val isAd: String,
    val msgId: String,
    val msgOrigin: String,
    val source: String,
    val title: String,
    val updateTime: String
)
