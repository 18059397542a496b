/*
 * Drives weather loading for the app: it picks a city, fetches its weather, and passes the result
 * on to sticky events, preferences and home-screen widgets. A city comes either from a location
 * fix through loadCityInfo, or through resolveCurrentCity from the stored location or else the
 * first saved city. Both paths end in fetchWeather, and resolveCurrentCity also calls
 * fetchStatusWeather. All work runs in repository and helper callbacks, so results are written to
 * WeatherPrefs and EventBus rather than returned. refresh is the public entry and goes straight to
 * resolveCurrentCity.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.appwidgets.WidgetUpdateService;
import com.obraren.weather.model.bean.AqiListBean;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.RedPacketRefreshBean;
import com.obraren.weather.model.bean.StatusWeather;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AmapLocationHelper;
import unnamed.AppContextHolder2;
import unnamed.CityRepository;
import unnamed.DebugLog;
import unnamed.StringDecoder;
import unnamed.TvLocationEvent;
import unnamed.WeatherApi;
import unnamed.WeatherEvent;
import unnamed.WeatherPrefs;
import unnamed.WeatherRepository;
import unnamed.WeatherResourceMapper;
import unnamed.WidgetUpdater;

public class AppViewModel extends AndroidViewModel {
    private static final String TAG = StringDecoder.decode("");


    /**
     * 上下文
     */
    private Application application;
    /**
     * 红包状态
     */
    private MutableLiveData<RedPacketRefreshBean> redPacketLiveData;

    public AppViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Static accessor for the stored Application, used by the anonymous callbacks below to reach a
     * context through AppViewModel.this.
     */
    public static Application appOf(AppViewModel model) {
        return model.application;
    }

    /**
     * 根据城市名查询城市信息，保存后刷新天气
     *
     * @param city 城市名
     */
    private void loadCityInfo(String city) {
        // The name plus a decoded suffix forms the query argument; only the first matching city is
        // used, and a null or empty result ends the lookup with nothing saved.
        CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).listCitiesByArgs(new String[]{city + StringDecoder.decode("")}, new CityRepository.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                if (null == list || list.isEmpty()) {
                    return;
                }
                String cityCode = list.get(0).getCityCode();
                String provice = list.get(0).getProvince();
                String district_cn = list.get(0).getDistrict_cn();
                String namecn = list.get(0).getName__cn();
                // Outside display mode the repository's checkResult runs for the city code and the
                // city is stored with its location flag set to true; in display mode checkResult
                // is skipped and the flag stays false.
                Boolean displayMode = WeatherPrefs.isDisplayMode(appOf(AppViewModel.this).getApplicationContext());
                Boolean grantLoaction = false;
                if (!displayMode) {
                    WeatherRepository.getInstance().checkResult(cityCode, null);
                    grantLoaction = true;
                }
                // Everything after storage happens in onCityLoaded, so a failed store saves no
                // prefs, fetches no weather and posts no event.
                CityRepository.getInstance(appOf(AppViewModel.this).getApplicationContext()).addOrUpdateCity(cityCode, provice, district_cn, namecn, grantLoaction, new CityRepository.CityCallback() {
                    @Override
                    public void onCityLoaded(CityInfo cityInfo) {
                        // The city code and name become the saved account token and name;
                        // replaceLogEntry then gets the name as the current value and the value
                        // previously read under that name as the old one.
                        WeatherPrefs.saveAccountToken(appOf(AppViewModel.this).getApplicationContext(), cityCode);
                        WeatherPrefs.saveAccountNameValue(appOf(AppViewModel.this).getApplicationContext(), namecn);
                        String oldAdCode = WeatherPrefs.getStringByName(AppContextHolder2.getInstance().getContext(), namecn);
                        String currentAdCode = namecn;
                        WeatherPrefs.replaceLogEntry(appOf(AppViewModel.this).getApplicationContext(), currentAdCode, oldAdCode);
                        CityInfoBean cityInfoBean = new CityInfoBean();

                        String param1 = namecn;
                        String param2 = cityCode;
                        String param3 = list.get(0).getLatitude() ;
                        String param4 = list.get(0).getLongitude();

                        cityInfoBean.setNamecn(param1);
                        cityInfoBean.setCitycode(param2);
                        cityInfoBean.setLat(param3);
                        cityInfoBean.setLng(param4);
                        // Only general weather is fetched on this path, not status weather; the TV
                        // location event then carries the city name to EventBus subscribers.
                        fetchWeather(cityInfoBean);
                        TvLocationEvent tvLocationEvent = new TvLocationEvent();
                        tvLocationEvent.setName(param1);
                        EventBus.getDefault().post(tvLocationEvent);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }

            @Override
            public void onError(String error) {
            }
        });


    }

    /**
     * 天气数据回调，当前不做处理
     *
     * @param bean data
     */
    private void handleWeather(String locationName, GeneralWeatherBean bean) {
    }


    /**
     * 缓存明日天气数据
     *
     * @param bean data
     */
    private void cacheForecastJson(GeneralWeatherBean bean) {
        // Index 1 of the forecast list is taken as tomorrow, so fewer than two entries means
        // nothing is cached. Keys are decoded at run time; real-time fields are added only when
        // realTimeWeather exists, and tomorrow's AQI object is put last.
        if (bean != null && bean.forecast15DayWeathers.size() > 1) {
            Forecast15DayBean tomorrow = bean.forecast15DayWeathers.get(1);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), tomorrow.temperature.min);
                jsonObject.put(StringDecoder.decode(""), tomorrow.temperature.max);
                jsonObject.put(StringDecoder.decode(""), tomorrow.weatherChangeDesc);
                jsonObject.put(StringDecoder.decode(""), tomorrow.aqi.avgDesc);
                jsonObject.put(StringDecoder.decode(""), tomorrow.daytimeWeather);
                if (bean.realTimeWeather != null) {
                    jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.forecastKeypoint);
                    jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.temperature);  // 实时温度
                    jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.skycon);  // 实时天气
                    jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.skyconType);  // 实时天气
                }
                jsonObject.put(StringDecoder.decode(""), tomorrow.aqi);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WeatherPrefs.saveLocationName(AppContextHolder2.getInstance().getContext(), jsonObject.toString());
        }
    }


    private void startWidgetService() {
        // 设置天气时候，通知更新桌面的天气
        DebugLog.log(TAG, StringDecoder.decode(""));
        // Any exception from starting WidgetUpdateService is swallowed. Android can refuse a
        // service start for an app in the background, and this catch keeps that from breaking the
        // weather callback that calls this method.
        try {
            Intent intent = new Intent(application.getApplicationContext(), WidgetUpdateService.class);
            application.getApplicationContext().startService(intent);
            DebugLog.log(TAG, StringDecoder.decode(""));
        } catch (Exception e) {

        }
    }

    private void resolveCurrentCity() {
        // A stored location takes priority over the saved city list.
        LocationModel locationModel = WeatherPrefs.getLocation(AppContextHolder2.getInstance().getContext());
        if (locationModel != null) {
            // Name fallback is POI name if not empty, else street, else district, so a location
            // with an empty POI name and empty street is named by its district.
            String cityName = !TextUtils.isEmpty(locationModel.getPoiName()) ? locationModel.getPoiName() :
                    (!TextUtils.isEmpty(locationModel.getStreet()) ? locationModel.getStreet() : locationModel.getDistrict());
            CityInfoBean cityInfoBean = new CityInfoBean();
            cityInfoBean.setNamecn(cityName);
            cityInfoBean.setCitycode(locationModel.getAdCode());
            cityInfoBean.setLat(locationModel.getLatitude());
            cityInfoBean.setLng(locationModel.getLongitude());
            fetchWeather(cityInfoBean);
            fetchStatusWeather(cityInfoBean);
        } else {
            // With no stored location, the first city returned by listAllCities is used; an empty
            // list or an error leaves weather untouched.
            CityRepository.getInstance(AppContextHolder2.getInstance().getContext()).listAllCities(new CityRepository.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> list) {
                    DebugLog.log(StringDecoder.decode(""),StringDecoder.decode(""));
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    String param1 = list.get(0).getName__cn();
                    String param2 = list.get(0).getCityCode();
                    String param3 = list.get(0).getLatitude();
                    String param4 = list.get(0).getLongitude();
                    CityInfoBean cityInfoBean = new CityInfoBean();
                    cityInfoBean.setNamecn(param1);
                    cityInfoBean.setCitycode(param2);
                    cityInfoBean.setLat(param3);
                    cityInfoBean.setLng(param4);
                    fetchWeather(cityInfoBean);
                    fetchStatusWeather(cityInfoBean);

                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    private void fetchStatusWeather(CityInfoBean cityInfoBean) {
        WeatherApi.getInstance().getStatusWeather(cityInfoBean.getCitycode(), new IResponse<StatusWeather>() {
            @Override
            public void onSuccess(StatusWeather statusWeather) {
                // Nothing is stored unless both the response and its current weather exist.
                if (statusWeather != null && statusWeather.getCurrentWeather() != null) {
                    statusWeather.getCurrentWeather().setCity(cityInfoBean.getNamecn());
                    statusWeather.getCurrentWeather().setCode(cityInfoBean.getCitycode());
                    // Latitude and longitude strings are concatenated with no separator, so "30.5"
                    // and "114.3" give "30.5114.3".
                    statusWeather.getCurrentWeather().setLocation(cityInfoBean.getLat() + cityInfoBean.getLng());
                    statusWeather.getCurrentWeather().setProvince(cityInfoBean.getProvince());
                    // The whole response, stamped with the city data, is stored as fastjson text
                    // before the widget refresher runs, so a widget reading the saved city sees
                    // the new data.
                    WeatherPrefs.saveCity(AppContextHolder2.getInstance().getContext(), JSON.toJSONString(statusWeather));
                    WidgetUpdater widgetRefresher = WidgetUpdater.getInstance();
                    if (null != widgetRefresher) {
                        widgetRefresher.refresh();
                    }
                }
            }

            @Override
            public void onFailure(String errorType, String msg) {

            }
        });
    }

    /**
     * Does not request a new location fix; it reuses the stored location or the first saved city.
     */
    public void refresh() {
        DebugLog.log(TAG, StringDecoder.decode(""));
        resolveCurrentCity();
    }

    private void fetchWeather(CityInfoBean cityInfoBean) {

        DebugLog.log(TAG, StringDecoder.decode(""));
        WeatherRepository.getInstance().getGeneralWeather(cityInfoBean.getCitycode(),
                cityInfoBean.getLat(), cityInfoBean.getLng(),
                new IResponse<GeneralWeatherBean>() {
                    @Override
                    public void onSuccess(GeneralWeatherBean generalWeatherBean) {
                        DebugLog.log(StringDecoder.decode(""),StringDecoder.decode(""));

                        // A null bean skips the event and the saved JSON, yet the widget start,
                        // handleWeather and cacheForecastJson still run below; cacheForecastJson
                        // checks for null itself.
                        if (generalWeatherBean != null) {
                            RealTimeBean realTimeBean = generalWeatherBean.realTimeWeather;
                            if (realTimeBean != null) {
                                // 拆分日落、日出时间并保存
                                String filterTimeRang = realTimeBean.sunsetTime;
                                String filterIntervalRang = realTimeBean.sunriseTime;
                                // Each time string is split by a decoded delimiter and both parts
                                // are parsed as integers. If sunset splits into 18 and 30, then 18
                                // goes to saveGlobalSelectedTab and 30 to saveGlobalLaunchMode,
                                // while the sunrise parts go to saveGlobalTab and saveGlobalRetry.
                                // A null string, fewer than two parts or non-numeric text throws,
                                // which ends this callback before anything below runs.
                                String[] separatedFilterTimeRang = filterTimeRang.split(StringDecoder.decode(""));
                                String[] separatedFilterIntervalRang = filterIntervalRang.split(StringDecoder.decode(""));
                                WeatherPrefs.saveGlobalSelectedTab(Integer.parseInt(separatedFilterTimeRang[0]));
                                WeatherPrefs.saveGlobalTab(Integer.parseInt(separatedFilterIntervalRang[0]));
                                WeatherPrefs.saveGlobalLaunchMode(Integer.parseInt(separatedFilterTimeRang[1]));
                                WeatherPrefs.saveGlobalRetry(Integer.parseInt(separatedFilterIntervalRang[1]));
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put(StringDecoder.decode(""), cityInfoBean.getNamecn());  // 地点名称
                                jsonObject.put(StringDecoder.decode(""), generalWeatherBean.forecastKeypoint);  // 天气播报
                                if (realTimeBean != null) {
                                    jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.temperature);  // 实时温度
                                    jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.skycon);  // 实时天气
                                    jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.skyconType);  // 实时天气id
                                    List<AqiListBean> aqiList = generalWeatherBean.realTimeWeather.aqiList;
                                    // AQI fields need a non-empty aqiList. Its first entry gives
                                    // the description, while the colour comes from the real-time
                                    // aqi value via getAqiBackground with false as the second
                                    // argument.
                                    if (null != aqiList && !aqiList.isEmpty()) {
                                        jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.aqiList.get(0).avgDesc);  // AQI 描述信息
                                        int background = WeatherResourceMapper.getAqiBackground(generalWeatherBean.realTimeWeather.aqi, false);
                                        jsonObject.put(StringDecoder.decode(""), generalWeatherBean.realTimeWeather.aqi);
                                        jsonObject.put(StringDecoder.decode(""), background);  // AQI 颜色
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Posted sticky so a subscriber registered after this callback still
                            // receives the latest weather; the same JSON is also saved through
                            // saveFeedback.
                            EventBus.getDefault().postSticky(new WeatherEvent(jsonObject));
                            WeatherPrefs.saveFeedback(AppContextHolder2.getInstance().getContext(), jsonObject.toString());
                        }
                        startWidgetService();
                        handleWeather(cityInfoBean.getNamecn(), generalWeatherBean);
                        cacheForecastJson(generalWeatherBean);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                    }

                });
    }

    /**
     * Created on the first call and reused afterwards, so every caller observes the same instance.
     */
    public MutableLiveData<RedPacketRefreshBean> getRedPacketLiveData() {
        if (redPacketLiveData == null) {
            redPacketLiveData = new MutableLiveData<>();
        }
        return redPacketLiveData;
    }

    private void requestLocation() {
        AmapLocationHelper.getInstance(application.getApplicationContext()).requestLocation(new AmapLocationHelper.LocationCallback() {
            @Override
            public void onSuccess(LocationModel locationModel) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                if (locationModel != null) {
                    // 保存位置相关数据

                    String adCode = locationModel.getDistrict();
                    String currentAdCode = locationModel.getRoad();

                    WeatherPrefs.replaceLogEntry(appOf(AppViewModel.this).getApplicationContext(), adCode, currentAdCode);
                    WeatherPrefs.saveSession(appOf(AppViewModel.this).getApplicationContext(), adCode);
                    String city = adCode;
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + city);
                    // An empty district, a null location, an error and a failure all fall back to
                    // resolveCurrentCity, so some city still gets weather when no fix is usable.
                    if (city == null || TextUtils.isEmpty(city)) {
                        resolveCurrentCity();
                        return;
                    }
                    loadCityInfo(city);
                } else {
                    resolveCurrentCity();
                }

            }

            @Override
            public void onError(String errorMsg) {
                resolveCurrentCity();
            }

            @Override
            public void onFailed() {
                resolveCurrentCity();
            }
        });
    }


}
