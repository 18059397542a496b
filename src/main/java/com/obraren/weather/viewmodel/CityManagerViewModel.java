/*
 * Backs the city-management screen by exposing three lazily created LiveData streams and filling
 * them from CityRepository and WeatherRepository callbacks. loadWeatherByCities fetches weather
 * for a list of cities. For each returned entry it writes the temperatures and weather into the
 * stored city and posts the refreshed city list. loadAllCities posts the stored list, and
 * selectCity posts a completion signal. The callbacks write to the fields directly, so each getter
 * must be called once before the load method that posts to it. postValue lets the callbacks
 * deliver from any thread.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherByCityListBean;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.CityRepository;
import unnamed.WeatherRepository;

/**
 * 城市管理的业务处理
 */
public class CityManagerViewModel extends AndroidViewModel {

    /**
     * Receives the full stored city list after each per-city weather update made in
     * loadWeatherByCities.
     */
    private MutableLiveData<List<CityInfo>> weatherCityList;
    /**
     * Receives null from selectCity whether the reminder update succeeded or failed, so the value
     * carries no data and marks only that the update finished.
     */
    private MutableLiveData<List<CityInfo>> cityUpdateResult;
    /**
     * Holds the stored city list from loadAllCities, or null when listing fails.
     */
    private MutableLiveData<List<CityInfo>> allCities;

    public CityManagerViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<CityInfo>> getCityUpdateResult() {
        if (cityUpdateResult == null) {
            cityUpdateResult = new MutableLiveData<>();
        }
        return cityUpdateResult;
    }

    public MutableLiveData<List<CityInfo>> getAllCities() {
        if (allCities == null) {
            allCities = new MutableLiveData<>();
        }
        return allCities;
    }

    /**
     * For a response of three entries, three repository updates run and weatherCityList can be
     * posted three times, each time with the list as it stands after that update. A null or empty
     * response posts nothing, and so does a failure.
     */
    public void loadWeatherByCities(List<String> cities) {
        WeatherRepository.getInstance().getWeatherByCities(cities, new IResponse<List<WeatherByCityListBean>>() {
            @Override
            public void onSuccess(List<WeatherByCityListBean> response) {
                if (response != null && response.size() > 0) {
                    for (WeatherByCityListBean bean : response) {
                        String cityCode = bean.getCityCode();
                        String mixTemperature = bean.getMixTemperature();
                        String maxTemperature = bean.getMaxTemperature();
                        String weather = bean.getWeather();

                        // Each update writes the four values for cityCode and also returns the
                        // whole stored list, so observers see the latest state after every single
                        // write.
                        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                                .updateAndListCities(cityCode, mixTemperature, maxTemperature, weather, new CityRepository.CityListCallback() {
                                    @Override
                                    public void onSuccess(List<CityInfo> cities) {
                                        weatherCityList.postValue(cities);
                                    }

                                    @Override
                                    public void onError(String message) {

                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(String message, String code) {

            }
        });
    }

    public MutableLiveData<List<CityInfo>> getWeatherCityList() {
        if (weatherCityList == null) {
            weatherCityList = new MutableLiveData<>();
        }
        return weatherCityList;
    }

    /**
     * Passes the code to WeatherRepository.checkResult and ignores both outcomes, so callers get
     * no LiveData signal from this method.
     */
    public void removeCity(String cityCode) {
        WeatherRepository.getInstance().checkResult(cityCode, new IResponse() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailure(String message, String code) {

            }
        });
    }

    public void loadAllCities() {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listAllCities(new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        allCities.postValue(cities);
                    }

                    @Override
                    public void onError(String message) {
                        allCities.postValue(null);
                    }
                });
    }

    /**
     * Stores code at position through the repository's asynchronous update, and no result is
     * reported back.
     */
    public void updateCityPosition(int position, String code) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .updateCityCodeAsync(position, code);
    }

    /**
     * Sets the reminder flag for cityCode through the repository, then posts null on
     * cityUpdateResult on either outcome.
     */
    public void selectCity(String cityCode, Boolean reminder) {
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .setCityRemind(cityCode, reminder, new CityRepository.CityCallback() {
                    @Override
                    public void onCityLoaded(CityInfo cityInfo) {
                        cityUpdateResult.postValue(null);
                    }

                    @Override
                    public void onError(String message) {
                        cityUpdateResult.postValue(null);
                    }
                });
    }
}
