/*
 * Holds one lazily created LiveData of GeneralWeatherBean, which observers reach through
 * getWeatherLiveData. fetchWeather takes a city code, temperature and weather text, and the
 * constructor's Application argument is not kept.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.weather.model.bean.GeneralWeatherBean;

public class CityWeatherViewModel extends ViewModel {

    private MutableLiveData<GeneralWeatherBean> weatherLiveData;

    public CityWeatherViewModel(@NonNull Application application) {

    }

    public MutableLiveData<GeneralWeatherBean> getWeatherLiveData() {
        if (weatherLiveData == null) {
            weatherLiveData = new MutableLiveData<>();
        }
        return weatherLiveData;
    }

    public void fetchWeather(String cityCode, String temperature, String weather) {
    }
}
