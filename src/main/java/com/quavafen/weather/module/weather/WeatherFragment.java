/*
 * Shows the weather page for one location and keeps it in sync with location events, weather
 * loads, two tip dialogs and a banner ad. A location comes from the cached address in mode 2 or
 * from sticky LocationData events, and refreshLocation passes it to DaysForecastPresenter, which
 * answers through onWeatherLoaded or onWeatherLoadFailed. The location tip (subscriber priority
 * 40) and the whole-hour tip (priority 30) are gated by DialogPriorityEvent priorities and by the
 * flags locationTipPending, hourTipPending and locateFailed. setUserVisibleHint and onWholeHourTip
 * replay those tips when the page becomes visible. The ad in adContainer is reloaded on each
 * visible transition while adReloadPending is set; getLayoutId sets that flag and onDestroyView
 * clears it.
 */
package com.quavafen.weather.module.weather;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.utils.ThreadUtils;
import com.quavafen.stepaward.business.event.DialogPriorityEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.location.LocateFailedEvent;
import com.quavafen.stepaward.business.location.LocationData;
import com.quavafen.stepaward.business.net.bean.weather.WeatherIndexBean;
import com.quavafen.stepaward.business.presenter.BasePresenter;
import com.quavafen.stepaward.business.statistics.StatisticsReporter;
import com.quavafen.weather.R;
import com.quavafen.weather.module.floatwindow.FloatWindowManager;
import com.quavafen.weather.module.weather.dialog.LocationTipsDialog;
import com.quavafen.weather.module.weather.dialog.WholeHourTipsDialog;
import com.quavafen.weather.module.weather.fragment.DayForecastCurveFragment;
import com.quavafen.weather.module.weather.fragment.GiftFragment;
import com.quavafen.weather.module.weather.fragment.HourForecastFragment;
import com.quavafen.weather.module.weather.model.LocationCache;
import com.quavafen.weather.module.weather.model.ThemeColorEvent;
import com.quavafen.weather.module.weather.widgets.HourTrendInfoView;
import com.quavafen.weather.module.weather.widgets.HourTrendLayout;
import com.quavafen.weather.module.weather.widgets.WeatherScrollView;
import com.obraren.sceneadsdk.ad.listener.AdListener;
import com.obraren.sceneadsdk.core.AdPageLauncher;
import com.obraren.sceneadsdk.core.AdWorker;
import com.obraren.sceneadsdk.core.AdWorkerParams;
import com.obraren.sceneadsdk.utils.device.PxUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherFragment extends BaseSimpleFragment implements DaysForecastView {
    /**
     * Formats the moment a response is handled on the UI thread, not a time taken from the weather
     * data.
     */
    private SimpleDateFormat updateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    @BindView(R.id.root_container)
    FrameLayout rootContainer;
    @BindView(R.id.tv_tip_select)
    TextView tvTipSelect;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.loading)
    FrameLayout loadingLayout;
    @BindView(R.id.ll_no_support_district)
    LinearLayout llNoSupportDistrictLayout;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.wheel_banner_view)
    LottieAnimationView wheelBannerView;
    @BindView(R.id.lottie_gift)
    LottieAnimationView lottieGift;

    //定位
    @BindView(R.id.tv_location)
    TextView tvLocation;
    //时间
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.textView10)
    TextView lastUpdateTime;
    @BindView(R.id.weather_scroll_view)
    WeatherScrollView weatherScrollView;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;

    //实时天气
    @BindView(R.id.tv_state_text)
    TextView tvRealTimeWeather;//晴
    @BindView(R.id.temperature)
    TextView tvRealTimeTemperature;
    @BindView(R.id.tv_wind_direction)
    TextView tvRealTimeWindDirection;
    @BindView(R.id.tv_wind_level)
    TextView tvRealTimeWindPower;
    @BindView(R.id.tv_humidity_level)
    TextView tvRealTimeHumidity;
    @BindView(R.id.tv_air_quality_number)
    TextView tvRealTimeAirQualityNum;
    @BindView(R.id.tv_air_quality)
    TextView tvRealTimeAirQuality;
    @BindView(R.id.tv_uv_intensity)
    TextView tvRealTimeUvIntensity;//强
    @BindView(R.id.iv_air_quality)
    ImageView ivAirQuality;
    //天气状态标题
    @BindView(R.id.iv_title_weather)
    ImageView ivTitleWeather;
    @BindView(R.id.tv_title_temperature)
    TextView tvTitleTemperature;

    //生活指数
    @BindView(R.id.rv_life_index)
    RecyclerView rvLifeIndex;
    private LifeIndexAdapter lifeIndexAdapter;

    //天气预测
    @BindView(R.id.tv_today_forecast_state)
    TextView tvTodayForecastState;//多云
    @BindView(R.id.tv_today_temperature_range)
    TextView tvTodayForecastTemperatureRange;
    @BindView(R.id.tv_today_forecast_air_quality)
    TextView tvTodayForecastAirQuality;
    @BindView(R.id.iv_today_forecast_state)
    ImageView ivTodayForecastState;

    @BindView(R.id.tv_tomorrow_forecast_state)
    TextView tvTomorrowForecastState;//晴
    @BindView(R.id.tv_tomorrow_temperature_range)
    TextView tvTomorrowForecastTemperatureRange;
    @BindView(R.id.tv_tomorrow_forecast_air_quality)
    TextView tvTomorrowForecastAirQuality;
    @BindView(R.id.iv_tomorrow_forecast_state)
    ImageView ivTomorrowForecastState;

    @BindView(R.id.fl_ad_container)
    FrameLayout adContainer;
    @BindView(R.id.weather_info)
    ConstraintLayout weatherInfo;
    /**
     * This and the other child fragments are looked up in initView, so they are null before it
     * runs.
     */
    DayForecastCurveFragment dayForecastCurveFragment;

    HourTrendLayout hourTrendLayout;//分时趋势

    HourTrendInfoView hourTrendInfoView;//分时趋势View

    //24小时预测Fragment
    HourForecastFragment hourForecastFragment;
    private AdWorker adManager;
    private AdWorkerParams adHelper;
    /**
     * Holds the last bean that passed the checks in onWeatherLoaded; a failed or rejected load
     * keeps the previous one, and handleHourTips reads it.
     */
    private WeatherIndexBean weatherIndexBean;
    /**
     * Null until a cached mode-2 address or an accepted LocationData event arrives; the refresh
     * listener and showNoLocationState both branch on it.
     */
    private LocationData locationData;
    /**
     * Base color that updateTitleAlpha adds its alpha byte to; it is replaced by the parsed
     * bgImgColor after each successful load.
     */
    private int bgColor = 25539;
    /**
     * Set once the location-tip step is settled, either because no tip is needed or because its
     * dialog was dismissed; handleHourTips refuses to run until then.
     */
    private boolean locationTipPending = false;
    /**
     * Marks a location tip that could not be shown yet; setUserVisibleHint clears it and retries
     * the tip.
     */
    private boolean locateFailed = false;
    /**
     * Set by onWholeHourTip and cleared only after the whole-hour dialog is actually shown.
     */
    private boolean hourTipPending = false;
    private LocationTipsDialog locationDialog;
    /**
     * Scroll distance in pixels at which updateTitleAlpha reaches full opacity.
     */
    private int maxScrollOffset = 200;
    /**
     * Mirrors the last value passed to setUserVisibleHint; both tip handlers require it.
     */
    private boolean userVisible;
    GiftFragment giftFragment;
    boolean loadEnabled = true;
    private boolean adReloadPending = false;

    @Override
    protected BasePresenter initPresenter() {
        // createPresenter is protected, so overriding it changes the presenter; the casts to
        // DaysForecastPresenter elsewhere rely on its return type.
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Arms an ad reload each time the layout is requested, so the next
        // setUserVisibleHint(true) calls loadAd.
        adReloadPending = true;
        return R.layout.fragment_weather;
    }

    @Subscribe(sticky = true)
    public void onLocationChange(LocationData locationData) {
        // A new location is accepted when it is mode 2 or the cache is not in mode 2, and only
        // when its text differs from the current one. For example, with the cache in mode 2 a
        // mode-1 event is ignored, and repeated sticky deliveries of the same location trigger
        // nothing.
        if ((locationData.getMode() == 2 || LocationCache.getInstance(getContext()).getMode() != 2)
                && (this.locationData == null || !TextUtils.equals(this.locationData.toString(), locationData.toString()))) {
            this.locationData = locationData;
            smartRefreshLayout.i();
        }
    }

    @Subscribe(sticky = true)
    public void onLocateFailEvent(LocateFailedEvent event) {
        // Only records the failure; the tip dialog is attempted later from setUserVisibleHint.
        locateFailed = true;
    }

    @Subscribe(priority = 30, sticky = true)
    public void handleHourTips(DialogPriorityEvent tips) {
        // Only priorities above 30 pass. The DialogPriorityEvent(40) sent when the location tip
        // closes and the 31 built locally get through, while the 30 built when this dialog closes
        // does not.
        if (tips.priority <= 30) {
            return;
        }
        // All of these must hold: the location-tip step is settled, an hour tip is waiting, both
        // visibility checks pass, and real-time data exists for the dialog to display.
        if (!locationTipPending || !hourTipPending || !userVisible || !isVisible() || weatherIndexBean == null
                || weatherIndexBean.getRealTimeWeatherInfo() == null) {
            return;
        }
        Log.e("tag handleHourTips", "currentPriority=" + tips.priority);
        if (tips.cancelable) {
            EventBus.getDefault().e(tips);
        }
        WholeHourTipsDialog dialog = new WholeHourTipsDialog(getActivity());
        // The dialog observes the fragment lifecycle.
        getLifecycle().addObserver(dialog);
        dialog.showTips(weatherIndexBean.getRealTimeWeatherInfo(), ((DaysForecastPresenter) presenter).getWholeHourTipInfo());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The priority-30 event built here fails the priority checks of both handlers in
                // this class, so closing this dialog reopens neither tip.
                EventBus.getDefault().f(new DialogPriorityEvent(30));
            }
        });
        ((DaysForecastPresenter) presenter).markWholeHourTipShown();
        // Cleared together with the presenter mark, so later priority events cannot show the
        // dialog twice.
        hourTipPending = false;
    }

    @Subscribe(priority = 40, sticky = true)
    public void handleLocationTip(DialogPriorityEvent tips) {
        // Only priorities above 40 pass, for example the 41 built in setUserVisibleHint.
        if (tips.priority <= 40) {
            return;
        }
        boolean hasLocation = locationData != null;
        // The tip proceeds only when a presenter exists and either the presenter asks for the tip
        // or there is no location while the cache is not in mode 2. Otherwise, when the presenter
        // says no tip is needed, the step is marked settled so the hour tip can follow.
        if (presenter == null || !(((DaysForecastPresenter) presenter).shouldShowLocationTip()
                || (!hasLocation && LocationCache.getInstance(getActivity()).getMode() != 2))) {
            if (presenter != null && !((DaysForecastPresenter) presenter).shouldShowLocationTip()) {
                locationTipPending = true;
            }
            return;
        }
        Log.e("tag handleLocationTip", "currentPriority=" + tips.priority);
        // If the page is hidden, the tip is postponed through locateFailed and retried on the next
        // visible transition.
        if (!userVisible || !isVisible()) {
            locateFailed = true;
            return;
        }
        // Prevents a second location dialog from opening on top of one that is still showing.
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        if (tips.cancelable) {
            EventBus.getDefault().e(tips);
        }
        locationDialog = new LocationTipsDialog(getActivity());
        // hasLocation is false when locationData is null, and the dialog receives both values.
        locationDialog.showTips(hasLocation, locationData);
        locationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal settles the location step, which unlocks handleHourTips; the event
                // built next, priority 40, passes the hour handler's check (above 30) but not this
                // handler's (above 40).
                locationTipPending = true;
                EventBus.getDefault().f(new DialogPriorityEvent(40));
            }
        });
        ((DaysForecastPresenter) presenter).setShouldShowLocationTip(false);
    }

    private void resetLocationState() {
    }

    private void applyLocation(boolean mode, LocationData data) {
    }

    private void refreshLocation() {
        // Hides the overlay that showNoLocationState may have shown.
        loadingLayout.setVisibility(View.GONE);
        // Requires a non-null locationData; every caller checks this first.
        if (presenter != null) {
            ((DaysForecastPresenter) presenter).loadWeather(locationData.getProvince(), locationData.getCity(),
                    locationData.getDistrict(), locationData.getMode());
            ((DaysForecastPresenter) presenter).updateLocation(locationData);
        }
        // The label is city plus district, and falls back to the province when both are empty.
        tvLocation.setText(locationData.getCity() + locationData.getDistrict());
        if (TextUtils.isEmpty(locationData.getCity()) && TextUtils.isEmpty(locationData.getDistrict())) {
            tvLocation.setText(locationData.getProvince());
        }
    }

    @Override
    public void initView() {
        // These ids must exist in the layout, because onWeatherLoaded calls setData on the found
        // fragments without null checks.
        hourForecastFragment = (HourForecastFragment) getChildFragmentManager().findFragmentById(
                R.id.hour_forecast_fragment);
        dayForecastCurveFragment = (DayForecastCurveFragment) getChildFragmentManager().findFragmentById(
                R.id.day_forecast_fragment);
        giftFragment = (GiftFragment) getChildFragmentManager().findFragmentById(R.id.gift_fragment);
        // The worker built here has no listener; loadAd destroys it and replaces it with one that
        // has a listener.
        adHelper = new AdWorkerParams();
        adHelper.setBannerContainer(adContainer);
        adManager = new AdWorker(getActivity(), "834", adHelper);
        loadAd();

        lifeIndexAdapter = new LifeIndexAdapter();
        // The column count of 3 is passed to both the grid and the item decoration so spacing
        // matches.
        rvLifeIndex.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvLifeIndex.addItemDecoration(new LifeIndexItemDecoration(3));
        rvLifeIndex.setAdapter(lifeIndexAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a location, no load is started and a toast asks the user to add an
                // address.
                if (locationData != null) {
                    refreshLocation();
                } else {
                    refreshLayout.y(false);
                    Toast.makeText(getContext(), "请添加地址", Toast.LENGTH_SHORT).show();
                }

                // The pull is tracked whether or not a location exists.
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("wether_view_state", "下拉刷新");
                    StatisticsReporter.track("wether_view", jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // 模式 2 时使用缓存的地址
        if (LocationCache.getInstance(getContext()).getMode() == 2) {
            locationData = LocationCache.getInstance(getContext()).getLocation();
            // The cache can hold no address, in which case the page waits for a LocationData event
            // instead.
            if (locationData != null) {
                refreshLocation();
            }
        }

        EventBus.getDefault().a(this);
        // Schedules the select-location prompt to appear if no location has arrived after two
        // seconds.
        postNoLocationCheck();

        try {
            JSONObject jo = new JSONObject();
            jo.put("wether_view_state", "展示");
            StatisticsReporter.track("wether_view", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FloatWindowManager.INSTANCE.refresh();

        // 轮盘动画
        wheelBannerView.setAnimation("anim/wheel/data.json");
        wheelBannerView.setRepeatMode(ValueAnimator.RESTART);
        wheelBannerView.setRepeatCount(LottieDrawable.INFINITE);
        wheelBannerView.d();

        // 礼物动画
        lottieGift.setAnimation("anim/gift/data.json");
        lottieGift.setRepeatMode(ValueAnimator.RESTART);
        lottieGift.setRepeatCount(LottieDrawable.INFINITE);
        lottieGift.d();
    }

    private void loadAd() {
        // The old banner views are collected before the previous worker is destroyed, so they stay
        // visible until the new ad has loaded and onAdLoaded removes them.
        final List<View> views = new ArrayList<View>();
        if (adManager != null) {
            adManager.destroy();
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                views.add(adContainer.getChildAt(i));
            }
        }
        adManager = new AdWorker(getActivity(), "834", adHelper, new AdListener() {
            @Override
            public void onAdLoaded() {
                for (int i = 0; i < views.size(); i++) {
                    adContainer.removeView(views.get(i));
                }
                if (adManager != null) {
                    adContainer.setVisibility(View.VISIBLE);
                    adManager.show();
                }
            }

            @Override
            public void onAdShowed() {
                ((ViewGroup.MarginLayoutParams) smartRefreshLayout.getLayoutParams()).topMargin =
                        getResources().getDimensionPixelSize(R.dimen.main_title_bar_height)
                                + adContainer.getHeight();
            }

            @Override
            public void onAdFailed() {
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        });
        adManager.load();
    }

    private void postNoLocationCheck() {
        WeatherFragment fragment = this;
        // Runs on the UI thread after 2000 ms.
        ThreadUtils.runInUiThreadDelayed(() -> fragment.showNoLocationState(), 2000L);
    }

    private void showNoLocationState() {
        // Does nothing if a location arrived during the delay; otherwise it shows the overlay with
        // the select prompt instead of the loading tip.
        if (locationData == null) {
            loadingLayout.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
            tvTipSelect.setVisibility(View.VISIBLE);
            tvTipSelect.setOnClickListener(view -> openSelectLocation(view));
        }
    }

    @SensorsDataInstrumented
    private static void openSelectLocation(View view) {
        ARouter.getInstance()
                .build("/weather/selectLocationActivity")
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 按滚动距离设置标题栏背景透明度
    private void updateTitleAlpha(int scroll) {
        // Scroll is clamped to [1, maxScrollOffset], so the rate is never 0. For example, scroll
        // 100 gives rate 0.5, alpha byte (int)127.5 = 127, color 0x7F000000 + bgColor, and
        // background image alpha 0.5.
        if (scroll > maxScrollOffset) {
            scroll = maxScrollOffset;
        }
        if (scroll <= 0) {
            scroll = 1;
        }
        float rate = scroll * 1f / maxScrollOffset;
        int color = (int) (rate * 0xFF) * 0x1000000 + bgColor;
        llLocation.setBackgroundColor(color);
        ivBg.setAlpha(1 - rate);
    }

    protected DaysForecastPresenter createPresenter() {
        return new DaysForecastPresenter(getContext(), this);
    }

    /**
     * 天气数据更新
     */
    @Override
    public void onWeatherLoaded(WeatherIndexBean weatherIndexBean) {
        smartRefreshLayout.e();

        // Data without real-time info or without any day forecast is treated as an unsupported
        // district, and the previous weatherIndexBean is kept.
        if (weatherIndexBean == null || weatherIndexBean.getRealTimeWeatherInfo() == null ||
                weatherIndexBean.getDaysWeatherInfos() == null || weatherIndexBean.getDaysWeatherInfos().size() < 1) {
            //不支持的城市
            llNoSupportDistrictLayout.setVisibility(View.VISIBLE);
            weatherScrollView.setVisibility(View.GONE);
            return;
        }

        lastUpdateTime.setText("最后更新时间:" + updateTimeFormat.format(new Date()));

        llNoSupportDistrictLayout.setVisibility(View.GONE);
        weatherScrollView.setVisibility(View.VISIBLE);
        // Stored only after validation, so handleHourTips always sees a bean with real-time info.
        this.weatherIndexBean = weatherIndexBean;

        // 生活指数
        if (weatherIndexBean.getLifeIndexBeanList() != null) {
            // The adapter receives the life indexes together with the ad config list.
            lifeIndexAdapter.setData(weatherIndexBean.getLifeIndexBeanList(), weatherIndexBean.getAdConfigList());
        }

        // 天气曲线
        if (weatherIndexBean.getDaysWeatherInfos() != null && weatherIndexBean.getDaysWeatherInfos().size() > 0) {
            dayForecastCurveFragment.setData(weatherIndexBean.getDaysWeatherInfos());
            // Entry 0 is shown as today and entry 1 as tomorrow.
            WeatherIndexBean.DaysWeatherInfosBean today = weatherIndexBean.getDaysWeatherInfos().get(0);
            tvTodayForecastAirQuality.setText(today.getQuality());
            // A missing or malformed AQI color throws inside Color.parseColor; only the colored
            // marker is skipped, and the quality text stays set.
            try {
                GradientDrawable dr = new GradientDrawable();
                dr.setCornerRadius(PxUtils.dip2px(8f));
                dr.setColor(Color.parseColor(today.getAqiColor()));
                // The marker is a rounded 3×12 dp bar drawn left of the quality text, 4 dp from
                // it.
                dr.setSize(PxUtils.dip2px(3f), PxUtils.dip2px(12f));
                tvTodayForecastAirQuality.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
                tvTodayForecastAirQuality.setCompoundDrawablePadding(PxUtils.dip2px(4f));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvTodayForecastState.setText(today.getWeather());
            // The night value comes first as the low, for example night 12 and day 20 give
            // "12°~20°".
            tvTodayForecastTemperatureRange.setText(today.getNightAirTemperature() + "°~" + today
                    .getDayAirTemperature() + "°");
            Glide.with(getContext()).load(today.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.d).c(R.drawable
                    .main_forecast_cloudy).
                    into(ivTodayForecastState);

            // Tomorrow's views are left untouched when only one day is returned.
            if (weatherIndexBean.getDaysWeatherInfos().size() > 1) {
                WeatherIndexBean.DaysWeatherInfosBean tomorrow = weatherIndexBean.getDaysWeatherInfos().get(1);
                tvTomorrowForecastAirQuality.setText(tomorrow.getQuality());
                try {
                    GradientDrawable dr = new GradientDrawable();
                    dr.setCornerRadius(PxUtils.dip2px(8f));
                    dr.setColor(Color.parseColor(tomorrow.getAqiColor()));
                    dr.setSize(PxUtils.dip2px(3f), PxUtils.dip2px(12f));
                    tvTomorrowForecastAirQuality.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
                    tvTomorrowForecastAirQuality.setCompoundDrawablePadding(PxUtils.dip2px(4f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvTomorrowForecastState.setText(tomorrow.getWeather());
                tvTomorrowForecastTemperatureRange.setText(tomorrow.getNightAirTemperature() + "°~" + tomorrow
                        .getDayAirTemperature() + "°");
                Glide.with(getContext()).load(tomorrow.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.d).c(R.drawable
                        .main_forecast_cloudy).
                        into(ivTomorrowForecastState);
            }
        }

        // 24小时天气预测
        if (weatherIndexBean.getHoursWeatherInfos() != null && weatherIndexBean.getHoursWeatherInfos().size() > 0) {
            String sunBegin = "";
            String sunEnd = "";
            if (weatherIndexBean.getRealTimeWeatherInfo() != null) {
                sunBegin = weatherIndexBean.getRealTimeWeatherInfo().getSunBegin();
                sunEnd = weatherIndexBean.getRealTimeWeatherInfo().getSunEnd();
            }
            // Sunrise and sunset strings go with the hourly list; they stay empty if real-time
            // info is absent.
            hourForecastFragment.setData(sunBegin, sunEnd, weatherIndexBean.getHoursWeatherInfos());
            if (weatherIndexBean.getLifeIndexBeanList() != null && weatherIndexBean.getLifeIndexBeanList().size() > 2) {
                // Shows the title of the third life-index entry, and only when hourly data exists
                // and the list has at least three entries.
                tvRealTimeUvIntensity.setText(weatherIndexBean.getLifeIndexBeanList().get(2).getTitle());
            }
        }

        // 实时天气
        if (weatherIndexBean.getRealTimeWeatherInfo() != null) {
            WeatherIndexBean.RealTimeWeatherInfoBean realTimeWeatherInfoBean = weatherIndexBean.getRealTimeWeatherInfo();
            tvRealTimeTemperature.setText(realTimeWeatherInfoBean.getTemperature());
            tvRealTimeWeather.setText(realTimeWeatherInfoBean.getWeather());
            tvRealTimeWindDirection.setText(realTimeWeatherInfoBean.getWindDirection());
            tvRealTimeWindPower.setText(realTimeWeatherInfoBean.getWindPower());
            tvRealTimeHumidity.setText(realTimeWeatherInfoBean.getHumidity());
            tvRealTimeAirQualityNum.setText(realTimeWeatherInfoBean.getAqi());
            tvRealTimeAirQuality.setText(realTimeWeatherInfoBean.getQuality());

            Glide.with(getContext()).load(realTimeWeatherInfoBean.getBackgroundImg()).c(R.drawable
                    .main_weather_bg).diskCacheStrategy(DiskCacheStrategy.d).into(ivBg);
            Glide.with(getContext()).load(realTimeWeatherInfoBean.getAqiIconUrl()).diskCacheStrategy(DiskCacheStrategy.d).into(ivAirQuality);
            try {
                // 背景色
                bgColor = Color.parseColor(realTimeWeatherInfoBean.getBgImgColor());
                // 发送背景色事件
                EventBus.getDefault().f(new ThemeColorEvent(bgColor, realTimeWeatherInfoBean.getBgImgColor()));
                String midColor = "#eb" + realTimeWeatherInfoBean.getBgImgColor().substring(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Both gradient stops use the same color, so weatherInfo gets a solid background
                // with 20 dp corners.
                if (!TextUtils.isEmpty(realTimeWeatherInfoBean.getBgImgColor())) {
                    int[] colors = {
                            Color.parseColor(realTimeWeatherInfoBean.getBgImgColor()),
                            Color.parseColor(realTimeWeatherInfoBean.getBgImgColor())
                    };
                    GradientDrawable dr = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    dr.setCornerRadius(PxUtils.dip2px(20f));
                    weatherInfo.setBackground(dr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onWeatherLoadFailed(int errorCode) {
        // Code -1 means an unsupported city and never shows the toast; other errors show it only
        // when the page is visible.
        if (userVisible && isVisible() && errorCode != -1) { // -1表示不支持的城市
            // 刷新失败
            Toast.makeText(getContext(), "刷新失败，稍后重试", Toast.LENGTH_SHORT).show();
        }
        smartRefreshLayout.u(false);
        // Any failure hides the weather content, and only -1 also shows the unsupported-district
        // layout.
        weatherScrollView.setVisibility(View.GONE);

        if (errorCode == -1) {//不支持的城市
            llNoSupportDistrictLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Updated before the replays below, because both handlers check userVisible.
        this.userVisible = isVisibleToUser;
        // At most one tip is retried per call, and the location tip comes first. Priority 41
        // passes the location check (above 40), and 31 passes the hour check (above 30).
        if (isVisibleToUser && locateFailed) {
            locateFailed = false;
            handleLocationTip(new DialogPriorityEvent(41, false));
        }
        else if (isVisibleToUser && hourTipPending) {
            handleHourTips(new DialogPriorityEvent(31, false));
        }

        // The flag is not cleared here, so every visible transition reloads the ad until
        // onDestroyView.
        if (isVisibleToUser && adReloadPending) {
            loadAd();
        }
    }

    @Override
    public void onWholeHourTip() {
        // If the conditions in handleHourTips fail now, the pending flag lets setUserVisibleHint
        // retry it.
        hourTipPending = true;
        handleHourTips(new DialogPriorityEvent(31, false));
    }

    @OnClick({R.id.ll_days_forecast, R.id.ll_location, R.id.tv_select_location, R.id.wheel_banner_view})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch navigates or launches a page; the first two also send a tracking event.
        switch (view.getId()) {
            case R.id.ll_days_forecast:
                ARouter.getInstance().build("/weather/daysForecastActivity").navigation();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("wether_view_state", "天气预测点击");
                    StatisticsReporter.track("wether_view", jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_location:
            case R.id.tv_select_location:
                ARouter.getInstance()
                        .build("/weather/selectLocationActivity")
                        .withString("enter", "按钮点击")
                        .navigation();

                try {
                    JSONObject jo = new JSONObject();
                    jo.put("wether_view_state", "地理弹窗点击");
                    StatisticsReporter.track("wether_view", jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.wheel_banner_view:
                // AdPageLauncher receives an inline JSON config naming the wheel page and its
                // entry parameter.
                AdPageLauncher.launch(getContext(), "{\"type\": \"wheel\", \"param\": {\"sa_page_enter\": \"福利页\"}}");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().c(this);
        // Stops ad reloads on later visibility changes until getLayoutId arms them again.
        adReloadPending = false;
    }

}
