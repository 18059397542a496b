/*
 * Wraps the weather backend's endpoints as asynchronous calls on one shared instance. Every method
 * except postWeatherByCityList follows the same steps. It builds an endpoint URL with
 * UrlConfig.buildUrl from a StringDecoder path, attaches its arguments through HttpClient's
 * addParam chain, and passes the caller's IResponse to execute, which delivers the result.
 * postWeatherByCityList instead assembles a JSON body, sends a HeaderJsonRequest on HttpClient's
 * request queue and parses the reply itself with fastjson. Results arrive only through the
 * callbacks; no method returns data, and the class holds no state besides the singleton.
 */
package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.health.bean.WearClothBean;
import com.obraren.weather.model.bean.AqiRankBean;
import com.obraren.weather.model.bean.FloatingBallBean;
import com.obraren.weather.model.bean.FloatingCoinBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.MineListAdInfoBean;
import com.obraren.weather.model.bean.MinePageConfigBean;
import com.obraren.weather.model.bean.PlaqueBean;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.model.bean.RadarWeathersBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.SignInListBean;
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherByCityListBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherPushDataBean;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.json.JSONException;

/**
 * @Description:获取天气数据的接口
 */
public class WeatherApi {


    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked first check
     * also sees the fully constructed object.
     */
    private volatile static WeatherApi mApi;

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static WeatherApi getInstance() {
        if (mApi == null) {
            synchronized (WeatherApi.class) {
                if (mApi == null) {
                    mApi = new WeatherApi();
                }
            }
        }
        return mApi;
    }


    /**
     * Takes no arguments beyond the callback, and the list type argument fixes what the callback
     * receives on success.
     */
    public void getMineListAdInfo(IResponse<List<MineListAdInfoBean>> response) {
        HttpClient.<List<MineListAdInfoBean>>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }


    /**
     * JSONObject here is fastjson's class, imported at the top, unlike the fully qualified
     * org.json variants further down.
     */
    public void getUserCenterInfo(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    public void getAppConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }


    /**
     * Four string arguments are attached in the order cityKey, code, productId, frames, each under
     * its own decoded parameter name; frames travels as a string, not a number.
     */
    public void getRadarImages(String cityKey, String code, String productId, String frames, IResponse<List<RadarImagesBean>> response) {
        HttpClient.<List<RadarImagesBean>>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityKey)
                .addParam(StringDecoder.decode(""), code)
                .addParam(StringDecoder.decode(""), productId)
                .addParam(StringDecoder.decode(""), frames)
                .execute(response);
    }

    /**
     * cityType is handed to addParam as an int rather than a string, and it is the one argument
     * this request sends.
     */
    public void getCityDetail(int cityType, IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityType)
                .execute(callback);
    }

    /**
     * The callback type is org.json.JSONObject, written fully qualified because the imported
     * JSONObject is fastjson's; callers of this method and of getJsonByPair receive the org.json
     * class.
     */
    public void getWeatherIndexJson(String cityId, String code, String version, IResponse<org.json.JSONObject> response) {
        HttpClient.<org.json.JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityId)
                .addParam(StringDecoder.decode(""), code)
                .addParam(StringDecoder.decode(""), version)
                .execute(response);
    }

    /**
     * 获取15天的天气详情
     *
     * @param cityId
     * @param code
     * @param version
     * @param response
     */
    public void get15DayForecast(String cityId, String code, String version, IResponse<List<Forecast15DayBean>> response) {
        // Sends the same three parameters, in the same order, as getWeatherIndexJson and
        // getHourlyWeatherArray; only the endpoint path and the List<Forecast15DayBean> result
        // type differ.
        HttpClient.<List<Forecast15DayBean>>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityId)
                .addParam(StringDecoder.decode(""), code)
                .addParam(StringDecoder.decode(""), version)
                .execute(response);
    }

    /**
     * Delivers the hourly data as a raw fastjson JSONArray, leaving element parsing to the caller,
     * whereas get24HourForecast delivers typed Forecast24HourBean items.
     */
    public void getHourlyWeatherArray(String cityId, String code, String version, IResponse<JSONArray> response) {
        HttpClient.<JSONArray>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityId)
                .addParam(StringDecoder.decode(""), code)
                .addParam(StringDecoder.decode(""), version)
                .execute(response);
    }

    /**
     * Coordinates travel as strings in the order lng, lat, authId, so the caller controls their
     * formatting and precision.
     */
    public void getRadarWeathers(String lng, String lat, String authId, IResponse<RadarWeathersBean> response) {
        HttpClient.<RadarWeathersBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), lng)
                .addParam(StringDecoder.decode(""), lat)
                .addParam(StringDecoder.decode(""), authId)
                .execute(response);
    }

    /**
     * Sends a single int id, and the callback is typed for a String result.
     */
    public void getWeatherStringById(int cityId, IResponse<String> callback) {
        HttpClient.<String>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityId)
                .execute(callback);
    }


    /**
     * 根据城市数组获取天气信息集合
     *
     * @param cityList 城市编码集合
     * @param response
     */
    public void postWeatherByCityList(final List<String> cityList, final IResponse<List<WeatherByCityListBean>> response) {
        String url = UrlConfig.buildUrl(StringDecoder.decode(""));
        // Copies each city code into an org.json array in list order; a null cityList throws
        // NullPointerException at size(), and an empty list sends an empty array.
        org.json.JSONArray jsonArray = new org.json.JSONArray();
        for (int i = 0; i < cityList.size(); i++) {
            jsonArray.put(cityList.get(i));
        }
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put(StringDecoder.decode(""), jsonArray);
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent, with a body that lacks
            // the array.
            e.printStackTrace();
        }
        // HeaderJsonRequest takes the method, URL, JSON body, a null fourth argument and the
        // success and error listeners; Volley calls one of the listeners once the queue has run
        // the request.
        HeaderJsonRequest headerJsonRequest = new HeaderJsonRequest(Request.Method.POST, url, params, null,
                new Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response1) {
                        try {
                            ResponseBean<List<WeatherByCityListBean>> responseBean;
                            // Decides how to parse the reply. If the decoded field is present and
                            // holds a JSON array, data is read as a list; otherwise it is read as
                            // a single object. For example, a reply whose field holds
                            // [{...},{...}] selects getListType, while one where it holds {...} or
                            // is absent selects getType.
                            boolean isBaseListBean = false;
                            if (response1.has(StringDecoder.decode(""))) {
                                Object object = response1.get(StringDecoder.decode(""));
                                // instanceof is false for org.json's NULL sentinel, so a JSON null
                                // value falls to the object branch.
                                if (object != null && object instanceof org.json.JSONArray) {
                                    isBaseListBean = true;
                                }
                            }
                            ParameterizedType type;
                            if (isBaseListBean) {
                                // Both branches read the target type from the response callback
                                // passed into the enclosing method.
                                type = ResponseTypeUtil.getListType(response);
                            } else {
                                type = ResponseTypeUtil.getType(response);
                            }
                            // fastjson builds the ResponseBean from the reply's text and throws
                            // its own JSONException if the text does not fit the type; only
                            // responseBean.data reaches the callback.
                            responseBean = JSON.parseObject(response1.toString(), type);
                            // Null callbacks are tolerated on every path: the reply is still
                            // parsed, just not reported.
                            if (response != null) {
                                response.onSuccess(responseBean.data);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            // Reached when fastjson cannot map the text onto the resolved type;
                            // the failure is logged and reported through onFailure with decoded
                            // code and message strings.
                            e.printStackTrace();
                            if (response != null) {
                                response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        } catch (org.json.JSONException e) {
                            // Reached when org.json's get fails while probing the field; the
                            // failure is reported the same way.
                            e.printStackTrace();
                            if (response != null) {
                                response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NetErrorParser turns network and HTTP failures into a code and message pair,
                // which are passed as first and second to onFailure.
                Pair<String, String> errorMsg = NetErrorParser.parse(error);
                if (response != null) {
                    response.onFailure(errorMsg.first, errorMsg.second);
                }
            }
        });
        // Nothing is sent until the request joins HttpClient's shared Volley queue; the method
        // returns at once and the listeners run later.
        HttpClient.getRequestQueue().add(headerJsonRequest);
    }

    public void getWeatherPageData(String weatherCode, int weatherType, IResponse<WeatherPageDataBean> response) {
        // Sends weatherCode, weatherType and then a constant Boolean.TRUE; getWeatherPushData
        // sends the same three kinds of value but lets the caller choose the flag.
        HttpClient.<WeatherPageDataBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), weatherCode)
                .addParam(StringDecoder.decode(""), weatherType)
                .addParam(StringDecoder.decode(""), Boolean.TRUE)
                .execute(response);
    }

    /**
     * No-argument fetch whose result is delivered as a fastjson JSONObject rather than a bean
     * class.
     */
    public void getAppVersionInfo(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    public void getBannerConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * apiCode is the only parameter, and the reply is typed as a StatusWeather bean.
     */
    public void getStatusWeather(String apiCode, IResponse<StatusWeather> callback) {
        HttpClient.<StatusWeather>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), apiCode)
                .execute(callback);
    }

    public void getSplashConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * Three int ids are added in argument order, each under its own decoded name, so swapping
     * arguments changes which name each value is sent under.
     */
    public void getStringByThreeIds(int id1, int id2, int id3, IResponse<String> callback) {
        HttpClient.<String>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), id1)
                .addParam(StringDecoder.decode(""), id2)
                .addParam(StringDecoder.decode(""), id3)
                .execute(callback);
    }


    /**
     * 空气质量排行
     *
     * @param response
     */
    public void getAqiRank(IResponse<List<AqiRankBean>> response) {
        // Sends no request parameters, and the result is a List<AqiRankBean>.
        HttpClient.<List<AqiRankBean>>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public void getHomeConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * A single string key lookup; compare getJsonById, which sends an int under its own decoded
     * name.
     */
    public void getJsonByKey(String key, IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), key)
                .execute(callback);
    }

    public void getNoticeList(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    public void getShareConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * Parameters go in the order weatherCode, date, version; date is passed as the caller's
     * string, with no formatting here.
     */
    public void getGeneralWeather(String weatherCode, String date, String version, IResponse<GeneralWeatherBean> response) {
        HttpClient.<GeneralWeatherBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), weatherCode)
                .addParam(StringDecoder.decode(""), date)
                .addParam(StringDecoder.decode(""), version)
                .execute(response);
    }


    public void getJsonById(int id, IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), id)
                .execute(callback);
    }

    public void getFeedbackConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * Works like getStringByThreeIds but with three strings, and the result is also typed as a
     * String.
     */
    public void getStringByKeys(String key1, String key2, String key3, IResponse<String> callback) {
        HttpClient.<String>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), key1)
                .addParam(StringDecoder.decode(""), key2)
                .addParam(StringDecoder.decode(""), key3)
                .execute(callback);
    }


    public void getCityTagConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * Real-time conditions typed as RealTimeBean; cityCode, clientCode and version are attached in
     * that order.
     */
    public void getRealTimeWeather(String cityCode, String clientCode, String version, IResponse<RealTimeBean> response) {
        HttpClient.<RealTimeBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), cityCode)
                .addParam(StringDecoder.decode(""), clientCode)
                .addParam(StringDecoder.decode(""), version)
                .execute(response);
    }

    /**
     * 签到日历
     *
     * @param response
     */
    public void getSignInList(IResponse<SignInListBean> response) {
        HttpClient.<SignInListBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public void getTaskConfig(IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(callback);
    }

    /**
     * Returns org.json.JSONObject, while getJsonByIds, with the same two int arguments, returns
     * fastjson's JSONObject; the two result types are not interchangeable for callers.
     */
    public void getJsonByPair(int id1, int id2, IResponse<org.json.JSONObject> callback) {
        HttpClient.<org.json.JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), id1)
                .addParam(StringDecoder.decode(""), id2)
                .execute(callback);
    }

    /**
     * Takes code, date and version, with date in the second slot, unlike the cityId-first forecast
     * calls above.
     */
    public void get24HourForecast(String code, String date, String version, IResponse<List<Forecast24HourBean>> response) {
        HttpClient.<List<Forecast24HourBean>>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), code)
                .addParam(StringDecoder.decode(""), date)
                .addParam(StringDecoder.decode(""), version)
                .execute(response);
    }

    /**
     * Both floating widgets are fetched with no parameters into typed beans.
     */
    public void getFloatingBall(IResponse<FloatingBallBean> response) {
        HttpClient.<FloatingBallBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);

    }

    public void getFloatingCoin(IResponse<FloatingCoinBean> response) {
        HttpClient.<FloatingCoinBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }


    public void getWearCloth(String weatherCode, IResponse<WearClothBean> response) {
        HttpClient.<WearClothBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), weatherCode)
                .execute(response);

    }

    public void getMinePageConfig(IResponse<MinePageConfigBean> response) {
        HttpClient.<MinePageConfigBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    public void getPlaque(IResponse<PlaqueBean> response) {
        HttpClient.<PlaqueBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .execute(response);
    }

    /**
     * needPushContent is sent as a boolean, as the third parameter after weatherCode and
     * weatherType.
     */
    public void getWeatherPushData(String weatherCode, int weatherType, boolean needPushContent, IResponse<WeatherPushDataBean> response) {
        HttpClient.<WeatherPushDataBean>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), weatherCode)
                .addParam(StringDecoder.decode(""), weatherType)
                .addParam(StringDecoder.decode(""), needPushContent)
                .execute(response);
    }

    /**
     * Sends two int ids in argument order, with the result in fastjson's JSONObject.
     */
    public void getJsonByIds(int id1, int id2, IResponse<JSONObject> callback) {
        HttpClient.<JSONObject>newRequest(UrlConfig.buildUrl(StringDecoder.decode("")))
                .addParam(StringDecoder.decode(""), id1)
                .addParam(StringDecoder.decode(""), id2)
                .execute(callback);
    }

}
