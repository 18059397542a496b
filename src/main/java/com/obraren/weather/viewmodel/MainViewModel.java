/*
 * Backs the main screen by starting an SDK through the UI-thread helper and loading a plaque bean
 * into LiveData. In the deprecated path, it locates the device and saves its city when the road
 * stored for the district has changed. locateAndUpdateCity checks either of two permissions,
 * requests a location and compares it with WeatherPrefs. saveLocatedCity then looks the district
 * up, derives the flag from the display-mode preference, stores the city and records its code and
 * name in WeatherPrefs. Completion is signalled by an EventBus post of Placeholder, and after a
 * save also by a StickyLiveDataBus post of null.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.PlaqueBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.AmapLocationHelper;
import unnamed.AppContextHolder;
import unnamed.CityRepository;
import unnamed.Placeholder;
import unnamed.PermissionUtils;
import unnamed.SdkInitializer;
import unnamed.StickyLiveDataBus;
import unnamed.StringDecoder;
import unnamed.WeatherPrefs;
import unnamed.WeatherRepository;

public class MainViewModel extends ViewModel {

    /**
     * Posted by loadPlaque. It stays null until getPlaque is called, and loadPlaque skips posting
     * while it is null.
     */
    private MutableLiveData<PlaqueBean> plaque;

    private MutableLiveData<JSONObject> jsonData;

    /**
     * Kept so that initSdk can hand it to the SDK initializer.
     */
    private final Application application;

    public MainViewModel(@NonNull Application application) {
        this.application = application;
    }

    /**
     * Skips initialization entirely when the application is null.
     */
    private void initSdk() {
        if (application != null) {
            SdkInitializer.getInstance().init(application);
        }
    }

    public void onPageResumed() {

    }

    public void onPagePaused() {

    }

    public void onPageStopped() {
    }

    public MutableLiveData<PlaqueBean> getPlaque() {
        if (plaque == null) {
            plaque = new MutableLiveData<>();
        }
        return plaque;
    }

    public MutableLiveData<JSONObject> getJsonData() {
        if (jsonData == null) {
            jsonData = new MutableLiveData<>();
        }
        return jsonData;
    }

    public void initSdkAsync() {
        // Hands initSdk to ThreadUtils.runInUIThread instead of running it on the caller's thread.
        ThreadUtils.runInUIThread(this::initSdk);
    }

    /**
     * Posts the bean on success and null on a null response or a failure, so observers read null
     * as no plaque. Nothing is posted if getPlaque has not yet created the LiveData.
     */
    public void loadPlaque() {
        WeatherRepository.getInstance().getPlaque(new IResponse<PlaqueBean>() {
            @Override
            public void onSuccess(PlaqueBean response) {
                if (response != null) {
                    if (plaque != null) {
                        plaque.postValue(response);
                    }
                } else {
                    if (plaque != null) {
                        plaque.postValue(null);
                    }
                }
            }

            @Override
            public void onFailure(String message, String code) {
                if (plaque != null) {
                    plaque.postValue(null);
                }
            }
        });
    }

    @Deprecated
    public void locateAndUpdateCity() {
        // The work goes through ThreadUtils.runInUIThread. Passing either of the two permission
        // checks is enough, and with neither granted nothing happens.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (PermissionUtils.hasPermission(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""))
                        || PermissionUtils.hasPermission(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""))) {

                    AmapLocationHelper.getInstance(AppContextHolder.getInstance().getContext()).requestLocation(new AmapLocationHelper.LocationCallback() {
                        @Override
                        public void onSuccess(LocationModel locationModel) {
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + locationModel.getLatitude());
                            if (locationModel != null) {
                                String district = locationModel.getDistrict();
                                String road = locationModel.getRoad();
                                // The value stored under the district name is compared with the
                                // current road. Only a change rewrites that entry and saves the
                                // city, and otherwise observers get the completion event at once.
                                if (!WeatherPrefs.getStringByName(AppContextHolder.getInstance().getContext(), district).equals(road)) {
                                    // update
                                    WeatherPrefs.replaceLogEntry(AppContextHolder.getInstance().getContext(), district, road);
                                    saveLocatedCity(district);
                                } else {
                                    // skip
                                    EventBus.getDefault().post(new Placeholder());
                                }
                            }
                        }

                        @Override
                        public void onError(String s) {
                            // A location error also posts the completion event, while onFailed
                            // posts nothing.
                            EventBus.getDefault().post(new Placeholder());
                        }
                        @Override
                        public void onFailed() {

                        }
                    });
                }
            }
        });
    }

    @Deprecated
    private void saveLocatedCity(String currentCity) {
        // Looks the district up and builds the stored city from the first match.
        CityRepository.getInstance(AppContextHolder.getInstance().getContext())
                .listCitiesByArgs(new String[]{currentCity + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
                    @Override
                    public void onSuccess(List<CityInfo> cities) {
                        if (cities != null) {
                            String cityCode = cities.get(0).getCityCode();
                            String province = cities.get(0).getProvince();
                            String district_cn = cities.get(0).getDistrict_cn();
                            String cityName = cities.get(0).getName__cn();
                            // 将城市保存
                            Boolean reminder = WeatherPrefs.isDisplayMode(AppContextHolder.getInstance().getContext());
                            // The flag is the inverse of the display-mode preference. With display
                            // mode on, the city is saved with false. With it off, checkResult is
                            // first called for the code and the city is saved with true.
                            Boolean reminder2 = false;
                            if (reminder) {
                                reminder2 = false;
                            } else {
                                // checkResult gets a null callback, so its outcome is not observed
                                // here.
                                WeatherRepository.getInstance().checkResult(cityCode, null);
                                reminder2 = true;
                            }
                            CityRepository.getInstance(AppContextHolder.getInstance().getContext()).addOrUpdateCity(cityCode, province, district_cn, cityName,
                                    reminder2, new CityRepository.CityCallback() {
                                        @Override
                                        public void onCityLoaded(CityInfo cityInfo) {
                                            // Only after a successful save are the code and name
                                            // written to WeatherPrefs and both completion signals
                                            // posted. A failed save posts nothing.
                                            WeatherPrefs.saveAccountToken(AppContextHolder.getInstance().getContext(), cityCode);
                                            WeatherPrefs.saveAccountNameValue(AppContextHolder.getInstance().getContext(), cityName);
                                            StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).postValue(null);
                                            EventBus.getDefault().post(new Placeholder());
                                        }

                                        @Override
                                        public void onError(String message) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }
}
