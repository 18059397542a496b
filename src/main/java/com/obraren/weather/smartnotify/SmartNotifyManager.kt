/*
 * Builds two shared mutable lists once, when the object is first accessed: default cities paired
 * from two string-array resources, and notification entries tagged with the type constants.
 */
package com.obraren.weather.smartnotify

import com.obraren.weather.R
import unnamed.AppContextHolder
import unnamed.CityItem
import unnamed.NotifyItem
import unnamed.StringDecoder

object SmartNotifyManager {

    @Retention(AnnotationRetention.SOURCE)
    annotation class WeatherNotifyTYPE

    const val TYPE_1 = 1
    const val TYPE_2 = 2
    const val TYPE_3 = 3
    const val TYPE_4 = 4
    const val TYPE_8 = 8

    /**
     * Both arrays are read through AppContextHolder's context during object initialization.
     */
    private val cityNames = AppContextHolder.getInstance().context.resources.getStringArray(R.array.default_city_name)
    private val cityCodes = AppContextHolder.getInstance().context.resources.getStringArray(R.array.default_city_code)

    val cities = arrayListOf<CityItem>()
    val notifyList = arrayListOf<NotifyItem>()

    init {
        // Default cities: names and codes are paired by index
        for (i in cityNames.indices){
            val name =cityNames[i]
            // cityCodes needs at least as many entries as cityNames, otherwise this throws
            // ArrayIndexOutOfBoundsException; any extra codes are ignored.
            val code = cityCodes[i]
            // Every default city starts with its flag set to false.
            cities.add(CityItem(name,code, false))
        }

        initNotifyList()
    }
    /**
     * Appends four entries in type order 1 to 4; the list is never cleared, so calling this again
     * would add duplicates.
     */
    private fun initNotifyList() {
        notifyList.add(NotifyItem(StringDecoder.decode(""), TYPE_1) )
        notifyList.add(NotifyItem(StringDecoder.decode(""), TYPE_2) )
        notifyList.add(NotifyItem(StringDecoder.decode(""), TYPE_3) )
        notifyList.add(NotifyItem(StringDecoder.decode(""), TYPE_4) )

    }


}
