/*
 * Requests weather for a location and posts the response to weatherLiveData. Before posting, the
 * first day is turned into five life-index items and the ad configs are sorted by index. Unlike
 * FakeWeatherModel, it does not cache the location or update a notification.
 */
package com.elravo.toolpage.model;

import androidx.lifecycle.MutableLiveData;

import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.LifeIndexBean;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.obraren.tool.base.viewmodel.AbstractViewModel;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.UrlConfig;
import unnamed.HttpRequestBuilder;
import unnamed.StringDecoder;

public class WeatherViewModel extends AbstractViewModel {

    /**
     * Filled only from the success callback in fetchWeather, using postValue so the network thread
     * can set it.
     */
    public MutableLiveData<WeatherIndexBean> weatherLiveData = new MutableLiveData<>();

    /**
     * The request URL is decoded on every call; the four arguments are sent as separate request
     * parameters.
     */
    public void fetchWeather(String province, String city, String district, int positioningType) {
        String url = StringDecoder.decode("");
        HttpRequestBuilder.<WeatherIndexBean>request(UrlConfig.buildUrl(url))
                .addParam(StringDecoder.decode(""), province)
                .addParam(StringDecoder.decode(""), city)
                .addParam(StringDecoder.decode(""), district)
                .addParam(StringDecoder.decode(""), positioningType)
                .execute(new IResponse<WeatherIndexBean>() {

                    @Override
                    public void onSuccess(WeatherIndexBean result) {
                        // Life-index items come only from getDaysWeatherInfos().get(0); a missing
                        // or empty day list skips this step, and the result is posted without
                        // them.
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

                        // The ad config list is reordered in place by getIndex, lower first,
                        // before observers see it.
                        if (result != null && result.getAdConfigList() != null && result.getAdConfigList().size() > 0) {
                            Collections.sort(result.getAdConfigList(),
                                    (o1, o2) -> (o1 != null && o2 != null && o1.getIndex() > o2.getIndex()) ? 1 : -1);
                        }

                        // A null successful result is still posted, so observers must handle null.
                        weatherLiveData.postValue(result);
                    }

                    // Errors are dropped; weatherLiveData keeps its last value and no error is
                    // reported to observers.
                    @Override
                    public void onFailure(String errNo, String msg) {

                    }
                });
    }
}
