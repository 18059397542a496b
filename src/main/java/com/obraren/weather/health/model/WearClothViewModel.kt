/*
 * Loads clothing advice and 15-day forecasts and publishes them through LiveData for the UI to
 * observe. Each public call starts a coroutine on viewModelScope. Network results arrive through
 * IResponse callbacks, which launch again on viewModelScope before setting a value. Forecasts come
 * first from a string cached under the city code, and the network is used only when that cache is
 * absent or parses to an empty list.
 */
package com.obraren.weather.health.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.health.bean.WearClothBean
import com.obraren.weather.model.bean.Forecast15DayBean
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.JsonUtils
import unnamed.WeatherApi
import unnamed.parseForecastData

class WearClothViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The requested codeTime travels with the result so observers can match a value to its
     * request; a null bean signals failure.
     */
    var wearClothNews = MutableLiveData<Pair<String?, WearClothBean?>>()
    var forecasts = MutableLiveData<List<Forecast15DayBean>>()

    fun loadWearClothNews(codeTime: String? = null) {
        viewModelScope.launch {
            try {
                WeatherApi.getInstance().getWearCloth(
                    codeTime,
                    object : IResponse<WearClothBean> {
                        override fun onFailure(code: String?, msg: String?) {
                            // LiveData.value must be set on the main thread, and viewModelScope
                            // dispatches there whatever thread the callback runs on.
                            viewModelScope.launch {
                                wearClothNews.value = Pair(codeTime, null)
                            }
                        }

                        override fun onSuccess(bean: WearClothBean?) {
                            viewModelScope.launch {
                                wearClothNews.value = Pair(codeTime, bean)
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                // This catches only exceptions thrown while starting the request; errors reported
                // later go through onFailure.
                wearClothNews.value = Pair(codeTime, null)
            }
        }
    }

    fun getWeatherInfoByCityCode(cityCode: String) {
        viewModelScope.launch {
            try {
                val cache = AppPreferences.getNamespacedString(cityCode)

                val cacheList = cache?.let { 
                    // The same arguments as for fresh results are used, so both paths give lists
                    // of the same shape.
                    parseForecastData(it, listOf(2, 3, 4))
                }

                // A missing cache, a null parse result or an empty list all lead to a network
                // fetch.
                if (cacheList.isNullOrEmpty()) {
                    WeatherApi.getInstance().get15DayForecast(cityCode, null, null, object : IResponse<List<Forecast15DayBean>?> {
                            override fun onFailure(code: String?, msg: String?) {
                                viewModelScope.launch {
                                    forecasts.value = null
                                }
                            }

                            override fun onSuccess(list: List<Forecast15DayBean>?) {
                                // The list is cached as JSON and that JSON is parsed, so observers
                                // get the same form a later cache hit would give.
                                val listJson = JsonUtils.toJson(list)
                                AppPreferences.putNamespacedString(
                                    cityCode,
                                    listJson
                                )
                                viewModelScope.launch {
                                    forecasts.value = listJson?.let {
                                        parseForecastData(it, listOf(2, 3, 4))
                                    }
                                }
                            }
                        })
                } else {
                    forecasts.value = cacheList
                }
            } catch (e: Exception) {
                forecasts.value = null
            }
        }
    }
}
