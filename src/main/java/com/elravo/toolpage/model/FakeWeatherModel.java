/*
 * Fetches weather for a province, city and district, saves that location locally, and posts the
 * response to weatherLiveData for observers. Before the result is posted, the first day's entry is
 * turned into five life-index items and the ad configs are sorted by their index. uploadLocation
 * sends the same three location fields to a second URL and ignores the reply. Exceptions thrown
 * while building JSON, caching the location or building the upload request are caught and dropped.
 */
package com.elravo.toolpage.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.LifeIndexBean;
import com.elravo.toolpage.bean.LocationData;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.obraren.tool.base.viewmodel.AbstractViewModel;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import unnamed.UrlConfig;
import unnamed.HttpRequestBuilder;
import unnamed.LocationCache;
import unnamed.StringDecoder;
import unnamed.WeatherNotificationManager;

public class FakeWeatherModel extends AbstractViewModel {

    /**
     * Both URLs are decoded once, when the model is built, and go through UrlConfig.buildUrl on
     * every request.
     */
    public String weatherUrl = StringDecoder.decode("");
    public String locationUrl = StringDecoder.decode("");

    /**
     * Written with postValue, which can be called from any thread; observers get the value on the
     * main thread.
     */
    public MutableLiveData<WeatherIndexBean> weatherLiveData = new MutableLiveData<>();

    /**
     * A null location returns with no request. Otherwise province, city and district are sent as
     * separate parameters, and both callbacks are empty, so the caller never learns the outcome.
     */
    public void uploadLocation(LocationData locationBean) {
        if (locationBean == null) {
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            final JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(""), locationBean.getProvince());
            jo.put(StringDecoder.decode(""), locationBean.getCity());
            jo.put(StringDecoder.decode(""), locationBean.getDistrict());
            jsonObject.put(StringDecoder.decode(""), jo);
            HttpRequestBuilder.request(UrlConfig.buildUrl(locationUrl))
                    .addParam(StringDecoder.decode(""), locationBean.getProvince())
                    .addParam(StringDecoder.decode(""), locationBean.getCity())
                    .addParam(StringDecoder.decode(""), locationBean.getDistrict())
                    .execute(new IResponse<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                        }

                        @Override
                        public void onFailure(String errNo, String msg) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * The location is saved to LocationCache before the request is made, with type stored as its
     * mode.
     */
    public void fetchWeather(String province, String city, String district, int type) {
        final JSONObject jsonObject = new JSONObject();
        try {
            final JSONObject jo = new JSONObject();
            jo.put(StringDecoder.decode(""), province);
            jo.put(StringDecoder.decode(""), city);
            jo.put(StringDecoder.decode(""), district);
            jo.put(StringDecoder.decode(""), type);
            jsonObject.put(StringDecoder.decode(""), jo);
            LocationData locationData = new LocationData();
            locationData.setMode(type);
            locationData.setProvince(province);
            locationData.setCity(city);
            locationData.setDistrict(district);
            LocationCache.getInstance(Utils.getApp()).saveLocation(locationData);
        } catch (Exception e) {
        }

        // This request sits outside the try block, so it still runs if building the JSON or saving
        // the location threw.
        HttpRequestBuilder.request(UrlConfig.buildUrl(weatherUrl))
                .addParam(StringDecoder.decode(""), province)
                .addParam(StringDecoder.decode(""), city)
                .addParam(StringDecoder.decode(""), district)
                .addParam(StringDecoder.decode(""), type)
                .execute(new IResponse<WeatherIndexBean>() {

                    @Override
                    public void onSuccess(WeatherIndexBean result) {
                        // The notification is updated before any null check, so it is also passed
                        // a null result.
                        WeatherNotificationManager.getInstance(Utils.getApp()).updateWeather(result);
                        // Only the first day (index 0) is used; the five items are added in a
                        // fixed order (ct, gm, uv, xc, co), each with its own drawable.
                        if (result != null && result.getDaysWeatherInfos() != null && result.getDaysWeatherInfos().size() > 0) {
                            final WeatherIndexBean.DaysWeatherInfosBean todayInfo = (WeatherIndexBean.DaysWeatherInfosBean) result.getDaysWeatherInfos().get(0);
                            final LifeIndexBean ct = new LifeIndexBean(todayInfo.getCtTitle(), R.drawable.weather_ct_icon_new, StringDecoder.decode(""));
                            final LifeIndexBean gm = new LifeIndexBean(todayInfo.getGmTitle(), R.drawable.weather_gm_icon_new, StringDecoder.decode(""));
                            final LifeIndexBean uv = new LifeIndexBean(todayInfo.getUvTitle(), R.drawable.weather_uv_icon_new, StringDecoder.decode(""));
                            final LifeIndexBean xc = new LifeIndexBean(todayInfo.getXcTitle(), R.drawable.weathre_xc_icon_new, StringDecoder.decode(""));
                            final LifeIndexBean co = new LifeIndexBean(todayInfo.getCoTitle(), R.drawable.weather_co_icon_new, StringDecoder.decode(""));

                            final List<LifeIndexBean> lifeIndexBeanList = new ArrayList<>();
                            lifeIndexBeanList.add(ct);
                            lifeIndexBeanList.add(gm);
                            lifeIndexBeanList.add(uv);
                            lifeIndexBeanList.add(xc);
                            lifeIndexBeanList.add(co);
                            result.setLifeIndexBeanList(lifeIndexBeanList);
                        }
                        // Sorts the result's ad config list in place by getIndex, with lower
                        // indices first.
                        if (result != null && result.getAdConfigList() != null && result.getAdConfigList().size() > 0) {
                            Collections.sort(result.getAdConfigList(),
                                    (o1, o2) -> (o1 != null && o2 != null && o1.getIndex() > o2.getIndex())
                                            ? 1 : -1);
                        }

                        // Runs after any successful response, even a null one; on failure nothing
                        // is posted, so observers keep the previous value.
                        weatherLiveData.postValue(result);
                    }

                    @Override
                    public void onFailure(String errNo, String msg) {
                    }
                });
    }
}
