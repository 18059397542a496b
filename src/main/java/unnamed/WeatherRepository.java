/*
 * Process-wide layer over WeatherApi: each public method forwards its arguments to one WeatherApi
 * call and passes the outcome to the caller's IResponse. Most methods re-post both onSuccess and
 * onFailure to the UI thread through ThreadUtils.runInUIThread. getWeatherPush and getStringById
 * instead call back on whatever thread WeatherApi uses. A null callBack never stops the request;
 * it only drops the result. The single instance is created lazily and can be dropped with
 * destroyInstance, and no other state is kept between calls.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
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
import com.obraren.weather.model.bean.WeatherByCityListBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherPushDataBean;

import java.util.List;

public class WeatherRepository {
    /**
     * volatile, so the unlocked read in getInstance never sees a partly built object published by
     * another thread.
     */
    private static volatile WeatherRepository instance;
    private WeatherRepository() { }
    public static WeatherRepository getInstance() {
        // The unlocked first check keeps the common path free of locking. The second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (WeatherRepository.class) {
                if (instance == null) {
                    instance = new WeatherRepository();
                }
            }
        }
        return instance;
    }
    /**
     * Synchronized on the class, the same lock getInstance takes, so it cannot interleave with
     * creation, and the next getInstance builds a fresh object. Callers still holding the old
     * reference keep using it.
     */
    public static synchronized void destroyInstance() {
        if (instance != null)  instance = null;
    }
    /**
     * Fires the share-config request and ignores both outcomes. The catch covers only exceptions
     * thrown while issuing the call, not anything that happens when the callback runs later.
     */
    public void preloadData() {
        try {
            WeatherApi.getInstance().getShareConfig(new IResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject json) { }
                @Override
                public void onFailure(String code, String msg) { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Pattern used by most methods here: wrap the caller's callback in an anonymous IResponse of
     * the same type, and move to the UI thread before calling it.
     */
    public void getRealTimeWeather(String cityCode, String locationCode, String lat, final IResponse<RealTimeBean> callBack) {
        WeatherApi.getInstance().getRealTimeWeather(cityCode, locationCode, lat, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(final RealTimeBean realTimeBean) {
                // The null check runs on the callback thread before posting. The captured
                // parameters are final so the lambda can use them.
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(realTimeBean));
            }
            @Override
            public void onFailure(final String code, final String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getGeneralWeather(String cityCode, String liveSceneId, String lifeSceneId, final IResponse<GeneralWeatherBean> callBack) {
        WeatherApi.getInstance().getGeneralWeather(cityCode, liveSceneId, lifeSceneId, new IResponse<GeneralWeatherBean>() {
            @Override
            public void onSuccess(final GeneralWeatherBean result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    /**
     * Turns the org.json.JSONObject from getWeatherIndexJson into its text form. toString runs
     * inside the posted lambda, so it runs on the UI thread.
     */
    public void getWeatherString(String addCode, String adCode, String lat, final IResponse<String> callBack) {
        WeatherApi.getInstance().getWeatherIndexJson(addCode, adCode, lat, new IResponse<org.json.JSONObject>() {
            @Override
            public void onSuccess(org.json.JSONObject result) {
                if (callBack != null)
                    ThreadUtils.runInUIThread(() -> callBack.onSuccess(result.toString()));
            }
            @Override
            public void onFailure(String s, String s1) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(s, s1));
            }
        });
    }
    /**
     * showAdFlag is passed through unchanged to getWeatherPageData.
     */
    public void getWeatherPage(String adCode, int showAdFlag, final IResponse<WeatherPageDataBean> callBack) {
        WeatherApi.getInstance().getWeatherPageData(adCode, showAdFlag, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onSuccess(WeatherPageDataBean bean) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
            }
            @Override
            public void onFailure(String code, String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getWeatherPush(String cityCode, int userType, final IResponse<WeatherPushDataBean> callBack) {
        // The third argument is always false here.
        WeatherApi.getInstance().getWeatherPushData(cityCode, userType, false,
                new IResponse<WeatherPushDataBean>() {
                    @Override
                    public void onSuccess(WeatherPushDataBean result) {
                        // No move to the UI thread: the callback runs on the thread WeatherApi
                        // delivers on, so a caller that touches views has to post the work itself.
                        if (callBack != null) callBack.onSuccess(result);
                    }
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (callBack != null) callBack.onFailure(errorCode, errorMsg);
                    }
                });
    }
    public void getEmptyJson(int showAdFlag, final IResponse<org.json.JSONObject> callBack) { }
    public void getWeatherByCities(List<String> cityList, final IResponse<List<WeatherByCityListBean>> callBack) {
        // The whole city list goes in one postWeatherByCityList call, and a single
        // List<WeatherByCityListBean> comes back for the batch.
        WeatherApi.getInstance().postWeatherByCityList(cityList, new IResponse<List<WeatherByCityListBean>>() {
            @Override
            public void onSuccess(List<WeatherByCityListBean> bean) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
            }
            @Override
            public void onFailure(String code, String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getHomeConfigJson(final IResponse<JSONObject> callBack) {
        // Whatever the method name says, the data comes from WeatherApi.getFeedbackConfig and
        // reaches the caller as the same fastjson JSONObject.
        WeatherApi.getInstance().getFeedbackConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getAdConfigJson(IResponse<org.json.JSONObject> callBack) { }
    public void getTaskInfo(int firstId, int secondId, final IResponse<JSONObject> callBack) {
        // firstId and secondId go to getJsonByIds in the same order.
        WeatherApi.getInstance().getJsonByIds(firstId, secondId, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getAppConfig(final IResponse<JSONObject> callBack) {
        // The data comes from WeatherApi.getTaskConfig.
        WeatherApi.getInstance().getTaskConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getMineConfigJson(final IResponse<JSONObject> callBack) {
        // The data comes from WeatherApi.getNoticeList.
        WeatherApi.getInstance().getNoticeList(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getTextResult(String firstKey, String secondKey, String thirdKey, final IResponse<String> callBack) {
        // The three keys go to getStringByKeys in the given order, and the string result is passed
        // on as it is.
        WeatherApi.getInstance().getStringByKeys(firstKey, secondKey, thirdKey, new IResponse<String>() {
            @Override
            public void onSuccess(final String result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String code, final String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getRadarWeathers(String cityCode, String latitude, String longitude, final IResponse<List<Double>> callBack) {
        // Unwraps RadarWeathersBean and passes on only its radar list, so the caller's type is
        // List<Double>.
        WeatherApi.getInstance().getRadarWeathers(cityCode, latitude, longitude, new IResponse<RadarWeathersBean>() {
            @Override
            public void onSuccess(RadarWeathersBean bean) {
                // A null bean ends here. The callback gets neither onSuccess nor onFailure, so a
                // caller waiting on it never hears back.
                if (bean == null) return;
                // The list is read on the callback thread before posting, so the UI-thread lambda
                // captures the list, not the bean.
                List<Double> weathers = bean.getRadarWeathers();
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(weathers));
            }
            @Override
            public void onFailure(String code, String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getAqiRank(final IResponse<List<AqiRankBean>> callBack) {
        // Plain relay of the AQI rank list on the UI thread.
        WeatherApi.getInstance().getAqiRank(new IResponse<List<AqiRankBean>>() {
            @Override
            public void onSuccess(final List<AqiRankBean> result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getPlaque(final IResponse<PlaqueBean> callBack) {
        // Plain relay of the PlaqueBean on the UI thread.
        WeatherApi.getInstance().getPlaque(new IResponse<PlaqueBean>() {
            @Override
            public void onSuccess(PlaqueBean bean) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getMineListAds(final IResponse<List<MineListAdInfoBean>> callBack) {
        // Plain relay of the ad info list on the UI thread.
        WeatherApi.getInstance().getMineListAdInfo(new IResponse<List<MineListAdInfoBean>>() {
            @Override
            public void onSuccess(List<MineListAdInfoBean> bean) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
            }
            @Override
            public void onFailure(String code, String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getJsonData(final IResponse<JSONObject> callBack) {
        // The data comes from WeatherApi.getHomeConfig, while getHomeConfigJson uses
        // getFeedbackConfig.
        WeatherApi.getInstance().getHomeConfig(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getRadarImages(String cityCode, String latitude, String longitude, String clientType, final IResponse<List<RadarImagesBean>> callBack) {
        // clientType is passed as the fourth argument to getRadarImages. Latitude and longitude
        // stay strings all the way through.
        WeatherApi.getInstance().getRadarImages(cityCode, latitude, longitude, clientType,
                new IResponse<List<RadarImagesBean>>() {
                    @Override
                    public void onSuccess(List<RadarImagesBean> bean) {
                        if (callBack != null)
                            ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
                    }
                    @Override
                    public void onFailure(final String code, final String msg) {
                        if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
                    }
                });
    }
    public void getForecast15Day(String cityCode, String latitude, String longitude, final IResponse<List<Forecast15DayBean>> callBack) {
        // The 15-day list is passed on unchanged on the UI thread.
        WeatherApi.getInstance().get15DayForecast(cityCode, latitude, longitude,
                new IResponse<List<Forecast15DayBean>>() {
                    @Override
                    public void onSuccess(final List<Forecast15DayBean> bean) {
                        if (callBack != null)
                            ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
                    }
                    @Override
                    public void onFailure(final String code, final String msg) {
                        if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
                    }
                });
    }
    public void getForecast24Hour(String cityCode, String latitude, String longitude, final IResponse<List<Forecast24HourBean>> callBack) {
        // The 24-hour list is passed on unchanged on the UI thread.
        WeatherApi.getInstance().get24HourForecast(cityCode, latitude, longitude,
                new IResponse<List<Forecast24HourBean>>() {
                    @Override
                    public void onSuccess(final List<Forecast24HourBean> bean) {
                        if (callBack != null)
                            ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
                    }
                    @Override
                    public void onFailure(final String code, final String msg) {
                        if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
                    }
                });
    }
    public void getFloatingCoin(final IResponse<FloatingCoinBean> callBack) {
        // Plain relay of the FloatingCoinBean on the UI thread.
        WeatherApi.getInstance().getFloatingCoin(new IResponse<FloatingCoinBean>() {
            @Override
            public void onSuccess(final FloatingCoinBean result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    public void getFloatingBall(final IResponse<FloatingBallBean> callBack) {
        // Plain relay of the FloatingBallBean on the UI thread.
        WeatherApi.getInstance().getFloatingBall(new IResponse<FloatingBallBean>() {
            @Override
            public void onSuccess(final FloatingBallBean result) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(result));
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(errorCode, errorMsg));
            }
        });
    }
    // Reports success (with no payload) only when the returned flag is set
    public void checkResult(String resultKey, final IResponse callBack) {
        // callBack is a raw IResponse, so any type argument the caller uses is ignored, and
        // success always delivers null.
        WeatherApi.getInstance().getJsonByKey(resultKey, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonData) {
                // Reads a boolean field whose key comes from StringDecoder.decode. If the body is
                // null or the flag is false, the callback is not called at all on this path.
                if (jsonData != null && jsonData.getBoolean(StringDecoder.decode("")))
                    if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(null));
            }
            @Override
            public void onFailure(final String code, final String msg) {
                // Failures are always passed on, unlike a false flag.
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getSignInList(final IResponse<SignInListBean> callBack) {
        // Plain relay of the SignInListBean on the UI thread.
        WeatherApi.getInstance().getSignInList(new IResponse<SignInListBean>() {
            @Override
            public void onSuccess(final SignInListBean bean) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
            }
            @Override
            public void onFailure(final String code, final String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
    public void getStringById(int id, final IResponse<String> callBack) {
        // Like getWeatherPush, this calls back directly, without moving to the UI thread.
        WeatherApi.getInstance().getWeatherStringById(id, new IResponse<String>() {
            @Override
            public void onSuccess(final String result) {
                if (callBack != null) callBack.onSuccess(result);
            }
            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                if (callBack != null) callBack.onFailure(errorCode, errorMsg);
            }
        });
    }
    public void getMinePageConfig(final IResponse<MinePageConfigBean> callBack) {
        // MinePageConfigBean is passed on unchanged on the UI thread.
        WeatherApi.getInstance().getMinePageConfig(new IResponse<MinePageConfigBean>() {
            @Override
            public void onSuccess(final MinePageConfigBean bean) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onSuccess(bean));
            }
            @Override
            public void onFailure(final String code, final String msg) {
                if (callBack != null) ThreadUtils.runInUIThread(() -> callBack.onFailure(code, msg));
            }
        });
    }
}
