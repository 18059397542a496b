/*
 * Binds the header card of the weather page: current conditions, air quality, today's and
 * tomorrow's summaries and the bulletin text. The constructor finds the views, subscribes
 * throttled click streams that open detail pages or post events, and creates a handler that swaps
 * the broadcast icon between two drawables. bindRealTime stores the city id, city name and
 * bulletin keypoint that the click handlers later pass on, so a click before it runs sends null
 * values. bindForecast and bindWarnings fill in their own parts independently.
 */
package com.obraren.weather.holder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.AqiListBean;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.WeatherHeaderItemLayout;
import com.obraren.weather.view.shadow.ShadowRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.ArouterNavigator;
import unnamed.BufferPosition;
import unnamed.Router;
import unnamed.RxClicks;
import unnamed.StickyLiveDataBus;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

/**
 * 类描述:头部实况
 */

public class WeatherHeaderHolder extends RecyclerView.ViewHolder {

    private LinearLayout extraLayout;

    //当前气温
    private TextView temperatureView;
    private TextView temperatureSymbolView;
    //天气图标
    private ImageView weatherIconView;
    private TextView skyconView;
    //风
    private TextView windDirectionView;
    private TextView windPowerView;
    //湿度
    private TextView humidityView;
    //播报/提示信息
    private TextView bulletinView;

    private ImageView secondaryIconView;
    private  View broadcastView;
    private ShadowRelativeLayout weatherInfoShadow;
    private  LinearLayout weatherInfoLayout;

    //AQ空气质量
    private LinearLayout airQualityLayout;
    private View airQualityIndicator;
    private TextView airQualityView;
    private TextView statusView;

    //今日天气
    private WeatherHeaderItemLayout todayItem;
    //明日天气
    private WeatherHeaderItemLayout tomorrowItem;

    /**
     * Starts as an empty list and is replaced only by a non-empty list in bindWarnings.
     */
    private List<EarlyWarningBean> warnings = new ArrayList<>();
    private FragmentManager fragmentManager;

    private String cityId;
    private String cityName;

    /**
     * Message code that the broadcast handler reacts to, and the delay in milliseconds between
     * icon swaps.
     */
    private final int broadcastWhat = 102;
    private final int broadcastDelay = 150;

    private Handler broadcastHandler;

    private String keypoint;

    public WeatherHeaderHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);

        this.fragmentManager = fragmentManager;

        initViews();
        // The views must be found before this call, since each click stream is built on a view
        // field that initViews fills.
        initClickListeners();
        initBroadcastHandler();
    }

    /**
     * The suppression covers the anonymous Handler subclass, which keeps a reference to this
     * holder.
     */
    @SuppressLint("HandlerLeak")
    private void initBroadcastHandler(){
        // Each message with the broadcast code picks one of two backgrounds with even odds and
        // posts itself again 150 ms later. Once started, the loop swaps about 1000/150 ≈ 6.7 times
        // per second for as long as broadcastView is non-null.
        broadcastHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if(msg.what == broadcastWhat ){
                    if(broadcastView != null){
                        Random random = new Random();
                        if(random.nextInt(2)==0){
                            broadcastView.setBackgroundResource(R.drawable.ic_broadcast_0);
                        }else {
                            broadcastView.setBackgroundResource(R.drawable.ic_broadcast_1);
                        }
                        broadcastHandler.sendEmptyMessageDelayed(broadcastWhat, broadcastDelay);

                    }
                }
            }
        };
    }

    /**
     * CheckResult is suppressed because the Disposable returned by each subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void initClickListeners() {


        // throttleFirst passes the first click and drops any other click within the next two
        // seconds: clicks at 0 s, 1 s and 2.5 s run the handler at 0 s and 2.5 s only.
        RxClicks.clicks(broadcastView).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBroadcastClick();
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });

        RxClicks.clicks(weatherInfoLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openWeatherDetail();
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });

        // Today's summary posts item 1 and tomorrow's posts item 2, and each maps to its own
        // buffer position in postItemEvent.
        RxClicks.clicks(todayItem).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postItemEvent(1);
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });

        RxClicks.clicks(tomorrowItem).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                postItemEvent(2);
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });

        RxClicks.clicks(bulletinView).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The alert page receives the keypoint stored by bindRealTime along with the city.
                openAlertDetail(getAdapterPosition());
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });

        RxClicks.clicks(airQualityLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openCityManager();
                AnalyticsTracker.track(StringDecoder.decode(""));
            }
        });

    }

    private void initViews() {

        weatherInfoShadow = itemView.findViewById(R.id.rl_shadow_weather_info);
        weatherInfoLayout = itemView.findViewById(R.id.ll_weather_info);

        temperatureView = itemView.findViewById(R.id.tv_temperature);
        temperatureSymbolView = itemView.findViewById(R.id.tv_temperature_symbol);

        weatherIconView = itemView.findViewById(R.id.iv_weather_icon);
        skyconView = itemView.findViewById(R.id.tv_weather_description);

        windDirectionView = itemView.findViewById(R.id.tv_wind_direction);
        windPowerView = itemView.findViewById(R.id.tv_wind_power);

        humidityView = itemView.findViewById(R.id.tv_humidity);

        bulletinView = itemView.findViewById(R.id.tv_Weather_bulletin);

        airQualityLayout = itemView.findViewById(R.id.ll_aq_layout);
        airQualityView = itemView.findViewById(R.id.tv_air_quality);
        airQualityIndicator = itemView.findViewById(R.id.view_air_quality);

        todayItem = itemView.findViewById(R.id.whil_today);
        tomorrowItem = itemView.findViewById(R.id.whil_tomorrow);

        // Both temperature views get the custom font, so the number and its symbol match.
        WeatherResourceMapper.setCustomFont(itemView.getContext(), temperatureView);
        WeatherResourceMapper.setCustomFont(itemView.getContext(), temperatureSymbolView);

        // setLetterSpacing exists only from API 21, and the negative value of -0.05 em pulls the
        // temperature digits closer together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            temperatureView.setLetterSpacing(-0.05f);
        }

        broadcastView =  itemView.findViewById(R.id.view_broadcast);

    }

    /**
     * 播报 横幅
     */
    public void onBroadcastClick() {
    }

    /**
     * Item 1 posts position 1001 and item 2 posts 1002. Any other value posts nothing, but the
     * navigation below still runs.
     */
    private void postItemEvent(int item) {

        if (item == 1) {
            EventBus.getDefault().post(new BufferPosition(1001));
        }
        if (item == 2) {
            EventBus.getDefault().post(new BufferPosition(1002));
        }

        // The navigation runs after the event post, whichever item was clicked.
        ArouterNavigator.navigateWithInt(84);

    }

    private void openWeatherDetail() {
        Router.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityId)
                .withString(StringDecoder.decode(""), cityName)
                .navigation();
    }

    private void openAlertDetail(int position) {

        // Posts null to the keyed live data before routing, replacing whatever value was last
        // posted under that key.
        StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).postValue(null);

        Router.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityId)
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), keypoint)
                .navigation();

    }

    private void openCityManager() {
        Router.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityId)
                .withString(StringDecoder.decode(""), cityName)
                .navigation();
    }



    /**
     * City id and name are stored before the null check, so even a null bean changes which city
     * the click handlers open.
     */
    public void bindRealTime(RealTimeBean realTimeBean, String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
        if (realTimeBean == null) {
            return;
        }

        // Selected state is what lets a TextView set to marquee ellipsizing scroll its text.
        skyconView.setSelected(true);
        bulletinView.setSelected(true);

        keypoint = realTimeBean.forecastKeypoint;

        // Concatenating with an empty string turns the temperature into a String, so setText never
        // treats it as a resource id.
        temperatureView.setText(realTimeBean.temperature + "");
        skyconView.setText(realTimeBean.skycon); //天气状况
        windDirectionView.setText(realTimeBean.windDirection); //风向
        windPowerView.setText(realTimeBean.windSpeed); //风
        humidityView.setText(realTimeBean.humidity); //湿度
        bulletinView.setText(keypoint); //播报
        //设置卡片背景
        WeatherResourceMapper.setCardBackgroundByCode(weatherInfoLayout, realTimeBean.skyconType);
        WeatherResourceMapper.applyCardShadow(weatherInfoShadow, realTimeBean.skyconType);
        WeatherResourceMapper.setWeatherIcon(weatherIconView, realTimeBean.skyconType);

        List<AqiListBean> aqiList = realTimeBean.aqiList;
        // The air quality label is updated only when aqiList has entries, although the level
        // itself is read from realTimeBean.aqi; otherwise the previous label stays.
        if (aqiList != null && !aqiList.isEmpty()) {
            //根据AQI信息，设置AQI标识的背景色和对应的空气质量文本内容
            airQualityView.setText(WeatherResourceMapper.getAqiLevelText(realTimeBean.aqi));
            WeatherResourceMapper.setAqiBackground(airQualityIndicator, realTimeBean.aqi, true);
        }
    }

    public void bindForecast(List<Forecast15DayBean> weatherList) {

        // At least three entries are needed: index 0 is skipped, index 1 fills today's item and
        // index 2 fills tomorrow's, so a 15-day list uses only its second and third days.
        if (weatherList == null || weatherList.size() < 3) {
            return;
        }
        todayItem.bind(StringDecoder.decode(""), weatherList.get(1));
        tomorrowItem.bind(StringDecoder.decode(""), weatherList.get(2));

    }

    public void bindWarnings(FragmentManager fragmentManager,List<EarlyWarningBean> warnings) {
        // A null or empty list keeps both the previous warnings and the previous fragment manager.
        if (warnings == null || warnings.size() == 0) {
            return;
        }

        this.warnings = warnings;
        this.fragmentManager = fragmentManager;
    }
}
