/*
 * Holds four lazily created LiveData streams for a city and map screen: search results, map
 * points, real-time weather and radar images. Each fetch method calls a repository and posts the
 * outcome from the callback with postValue, which may be called off the main thread. The static
 * accessors at the end return the raw field without creating it. A stream must therefore be
 * obtained through its getter before a fetch can post to it.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContextHolder2;
import unnamed.CityRepository;
import unnamed.StringDecoder;
import unnamed.WeatherRepository;

public class CityLocationViewModel extends AndroidViewModel {
    private MutableLiveData<RealTimeBean> realTimeLiveData; // 实时天气
    private MutableLiveData<List<Double>> pointsLiveData;//地图和坐标
    private MutableLiveData<List<RadarImagesBean>> radarLiveData; // 雷达
    private MutableLiveData<List<CityInfo>> cityListLiveData; // 城市列表

    public CityLocationViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Each getter creates its stream on the first call and returns the same instance after that,
     * so observers and fetch callbacks share it.
     */
    public MutableLiveData<RealTimeBean> getRealTimeLiveData() {
        if (realTimeLiveData == null) {
            realTimeLiveData = new MutableLiveData<>();
        }
        return realTimeLiveData;
    }

    public MutableLiveData<List<Double>> getPointsLiveData() {
        if (pointsLiveData == null) {
            pointsLiveData = new MutableLiveData<>();
        }
        return pointsLiveData;
    }

    public MutableLiveData<List<CityInfo>> getCityListLiveData() {
        if (cityListLiveData == null) {
            cityListLiveData = new MutableLiveData<>();
        }
        return cityListLiveData;
    }

    public MutableLiveData<List<RadarImagesBean>> getRadarLiveData() {
        if (radarLiveData == null) {
            radarLiveData = new MutableLiveData<>();
        }
        return radarLiveData;
    }

    public void searchCities(String keyword) {
        // The keyword plus a decoded suffix forms the query. A non-empty result is posted as is;
        // an empty list, null or an error posts null, so an observer clears earlier results
        // instead of keeping them.
        CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).listCitiesByArgs(new String[]{keyword + StringDecoder.decode("FA==")}, new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                if (list != null && list.size() > 0) {
                    cityListOf(CityLocationViewModel.this).postValue(list);
                } else {
                    cityListOf(CityLocationViewModel.this).postValue(null);
                }
            }

            @Override
            public void onError(String message) {
                cityListOf(CityLocationViewModel.this).postValue(null);
            }
        });
    }

    public void fetchPoints(String province, String city, String countryCode) {
        WeatherRepository.getInstance().getRadarWeathers(province, city, countryCode, new IResponse<List<Double>>() {
            @Override
            public void onSuccess(List<Double> doubles) {
                // Only a non-empty list is posted. An empty success posts nothing and leaves the
                // old value, while a failure posts null.
                if (doubles != null && doubles.size() > 0) {
                    pointsOf(CityLocationViewModel.this).postValue(doubles);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                pointsOf(CityLocationViewModel.this).postValue(null);
            }
        });


    }


    public void fetchRealTime(String lat, String lon,String cityCode) {
        WeatherRepository.getInstance().getRealTimeWeather(lat, lon,cityCode, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean realTimeBean) {
                // The null check skips posting when getRealTimeLiveData was never called. A
                // success may still post a null bean and a failure posts null, so observers must
                // handle null.
                if (realTimeOf(CityLocationViewModel.this) != null) {
                    realTimeOf(CityLocationViewModel.this).postValue(realTimeBean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (realTimeOf(CityLocationViewModel.this) != null) {
                    realTimeOf(CityLocationViewModel.this).postValue(null);
                }
            }
        });
    }


    public void fetchRadarImages(String adcode, String lat, String lng, String radarId) {
        WeatherRepository.getInstance().getRadarImages(adcode, lat, lng, radarId, new IResponse<List<RadarImagesBean>>() {
            @Override
            public void onSuccess(List<RadarImagesBean> bean) {
                // Follows the same pattern as fetchRealTime: the radar list goes out as received,
                // possibly null or empty, and a failure posts null.
                if (radarOf(CityLocationViewModel.this) != null) {
                    radarOf(CityLocationViewModel.this).postValue(bean);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (radarOf(CityLocationViewModel.this) != null) {
                    radarOf(CityLocationViewModel.this).postValue(null);
                }
            }
        });
    }


    /**
     * Returns the field directly, which is null until getPointsLiveData has run, and as a raw
     * type, so callers get no generic checking.
     */
    public static MutableLiveData pointsOf(CityLocationViewModel provider) {
        return provider.pointsLiveData;
    }

    public static MutableLiveData realTimeOf(CityLocationViewModel provider) {
        return provider.realTimeLiveData;
    }

    public static MutableLiveData radarOf(CityLocationViewModel provider) {
        return provider.radarLiveData;
    }

    public static MutableLiveData cityListOf(CityLocationViewModel provider) {
        return provider.cityListLiveData;
    }
}
