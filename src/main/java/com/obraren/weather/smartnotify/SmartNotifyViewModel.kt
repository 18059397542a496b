package com.obraren.weather.smartnotify

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.WeatherPageDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheEntry
import unnamed.CacheManager
import unnamed.WeatherRepository
import unnamed.parseWeek

/**
 * Smart notice tab: the cities kept for notices and each city's yesterday/today/tomorrow forecast.
 */
class SmartNotifyViewModel(application: Application) : AndroidViewModel(application) {

    /** first: whether to select the first page; second: the kept cities */
    val cityListLiveData = MutableLiveData<Pair<Boolean, List<CacheEntry>>>()

    fun fetchCities(isSelectFirst: Boolean) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) { CacheManager.getAll() }
            cityListLiveData.value = Pair(isSelectFirst, list)
        }
    }

    /** After a city was added: reload the list and show the newest one. */
    fun refresh() {
        fetchCities(false)
    }

    fun loadForecast(entry: CacheEntry, callback: (List<Forecast15DayBean>?) -> Unit) {
        WeatherRepository.getInstance().getWeatherPage(entry.cityId, 1, object : IResponse<WeatherPageDataBean> {
            override fun onSuccess(page: WeatherPageDataBean?) {
                val forecasts = page?.forecast15DayWeathers ?: return callback(null)
                callback(parseWeek(JSON.toJSONString(forecasts)))
            }

            override fun onFailure(code: String?, msg: String?) {
                callback(null)
            }
        })
    }
}
