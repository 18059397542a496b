/*
 * Fetches general weather for a city through the repository and publishes the result in
 * weatherLiveData for observers. requestWeather is the public entry point; it passes the city
 * code, latitude and longitude to the repository with a callback that posts the outcome.
 */
package com.obraren.weather.health.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.CityInfoBean
import com.obraren.weather.model.bean.GeneralWeatherBean
import unnamed.WeatherRepository

class ThermometerViewModel(application: Application) : AndroidViewModel(application) {

    var weatherLiveData: MutableLiveData<GeneralWeatherBean> = MutableLiveData()

    private fun fetchWeather(cityInfoBean: CityInfoBean){
        WeatherRepository.getInstance().getGeneralWeather(cityInfoBean.citycode,cityInfoBean.lat,cityInfoBean.lng,
            object : IResponse<GeneralWeatherBean>{
                override fun onFailure(code: String?, msg: String?) {
                    // A failure posts null, so observers must handle a null value.
                    weatherLiveData.postValue(null)
                }

                override fun onSuccess(generalWeatherBean: GeneralWeatherBean?) {
                    // A null success is dropped, which leaves the last posted value in place.
                    if (generalWeatherBean != null){
                        weatherLiveData.postValue(generalWeatherBean)
                    }
                }
            } )
    }

    fun requestWeather(cityInfoBean: CityInfoBean){
        fetchWeather(cityInfoBean)
    }

}
