/*
 * Declares a routing-framework provider contract for refreshing and loading weather.
 */
package com.obraren.tools.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface IWeatherService : IProvider {

    fun refresh()

    fun loadWeather(cityCode: String, vararg tags: String)

}
