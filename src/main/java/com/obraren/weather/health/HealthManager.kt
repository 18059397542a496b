/*
 * Maps a dressing index to an icon and to a tip, using the same two cut-offs in both.
 */
package com.obraren.weather.health

import com.obraren.weather.R

/**
 * 穿衣指数：指数越大越冷（0-3 炎热，4-5 温暖，6 及以上寒冷）
 */
object HealthManager {

    @JvmStatic
    fun getIcon(index: Int): Int = when {
        index <= 3 -> R.drawable.dressing_hot
        index <= 5 -> R.drawable.dressing_warm
        else -> R.drawable.dressing_cold
    }

    @JvmStatic
    fun getTip(dayTitle: String, desc: String, index: Int): String {
        val advice = when {
            index <= 3 -> "宜穿短袖、短裙等清凉透气的衣服"
            index <= 5 -> "宜穿衬衫、薄外套等较轻便的衣服"
            else -> "宜穿棉衣、羽绒服等保暖的衣服"
        }
        // dayTitle and desc are joined with no separator before the full-width comma. An index of
        // 4 or 5 picks the middle advice.
        return "$dayTitle$desc，$advice"
    }
}
