/*
 * Shows a weather page for one location and keeps its title bar in step with scrolling. The
 * location comes either from a cached selection or from a device location request. The page then
 * asks the view model for weather and fills the binding whenever its live data emits. initData
 * registers the weather observer, starts the location lookup and loads animations. initView wires
 * the child fragments, the life-index grid, the scroll-driven title bar, pull-to-refresh and click
 * navigation. The shared location field gates fetching, refreshing and a delayed no-location
 * prompt that appears if no location has arrived after two seconds.
 */
package com.elravo.toolpage.fragment;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elravo.toolpage.R;
import com.elravo.toolpage.adapter.LifeIndexAdapter;
import com.elravo.toolpage.bean.LocationData;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.databinding.FragmentFakeWeatherBinding;
import com.elravo.toolpage.model.FakeWeatherModel;
import com.elravo.toolpage.util.LifeIndexItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.utils.PxUtils;
import com.obraren.tool.base.fragment.AbstractFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import unnamed.AmapLocationHelper;
import unnamed.ArouterNavigator;
import unnamed.BackgroundColorEvent;
import unnamed.BackgroundHolder;
import unnamed.LocationCache;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Router;
import unnamed.StringDecoder;
import unnamed.ThreadUtils2;

/**
 * Content is built from the generated view binding supplied through createBinding; the base class
 * calls initData and initView, and both use the inflated binding.
 */
public class FakeWeatherFragment extends AbstractFragment<FragmentFakeWeatherBinding> {

    /**
     * Read only in initView, where it is handed to the gift child fragment as its user-visible
     * hint.
     */
    private boolean userVisible; //fragment是否可见

    /**
     * Created in setupLifeIndexList during initView; the weather observer writes into it, so it
     * must exist before the first weather emission.
     */
    public LifeIndexAdapter lifeIndexAdapter;
    /**
     * Each successful weather update formats the current date with this and appends it to
     * secondaryText10.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));


    /**
     * 底部滑动入场动画
     */
    private Animation bottomSlideInAnim;

    /**
     * 底部滑动退场动画
     */
    private Animation bottomSlideOutAnim;

    /**
     * 顶部滑动入场动画
     */
    private Animation topSlideInAnim;

    /**
     * 顶部滑动退场动画
     */
    private Animation topSlideOutAnim;

    /**
     * 背景颜色
     */
    private int backgroundColor = Color.TRANSPARENT | 0x63C3;

    /**
     * 标题高度
     */
    private int titleHeight = 200;

    /**
     * 标题是否展示
     */
    public boolean topBarShown;


    /**
     * 滚动阈值
     */
    private int scrollThreshold = 200;
    /**
     * Reused as the output buffer for getGlobalVisibleRect on every scroll event, so scrolling
     * allocates no new rectangles.
     */
    private Rect visibleRect = new Rect();

    private AdWorkerParams adWorkerParams;


    private AdWorker splashAdWorker;



    private static boolean firstLoad = true;
    /**
     * Null until a cached location is loaded or a device location callback succeeds; bindLocation,
     * onRefresh and the delayed no-location prompt all branch on it.
     */
    private LocationData location;
    private FakeWeatherModel weatherModel;

    private boolean backgroundAnimStarted = false;

    private BackgroundHolder backgroundHolder;

    /**
     * 定位是否异常
     */
    private boolean locationFailed = false;

    /**
     * Resolved by id from the child fragment manager in initView; the weather observer calls into
     * the hourly and daily ones directly.
     */
    public HourForecastFragment hourForecastFragment;
    public DayForecastCurveFragment dayForecastFragment;
    public GiftFragment giftFragment;

    /**
     * 天气信息
     */
    public WeatherIndexBean weatherIndex;



    /**
     * Cleared when the view is destroyed.
     */
    public boolean visible = false;
    private boolean initialized = false;

    private AdWorker adWorker;


    @Override
    public void initData() {
        // The observer uses the fragment itself as the lifecycle owner, so it stays registered
        // while the fragment lives, even across view recreation.
        weatherModel = getViewModel(this, FakeWeatherModel.class);


        //天气数据集
        weatherModel.weatherLiveData.observe(this, new Observer<WeatherIndexBean>() {
            @Override
            public void onChanged(WeatherIndexBean weatherIndexBean) {
                // Refresh is finished before any validation, so the spinner stops even when the
                // data is rejected below.
                binding.refreshLayout.finishRefresh();

                // Rejects the data when the bean is null, has no realtime block, or has a null or
                // empty day list. In that case only the unsupported-district layout is shown and
                // nothing else in the views is touched.
                if (weatherIndexBean == null || weatherIndexBean.getRealTimeWeatherInfo() == null ||
                        weatherIndexBean.getDaysWeatherInfos() == null || weatherIndexBean.getDaysWeatherInfos().size() < 1) {
                    binding.noSupportDistrictLayout.setVisibility(View.VISIBLE);
                    binding.weatherScrollView.setVisibility(View.GONE);
                    return;
                }

                binding.secondaryText10.setText(StringDecoder.decode("") + dateFormat.format(new Date()));
                binding.noSupportDistrictLayout.setVisibility(View.GONE);
                binding.weatherScrollView.setVisibility(View.VISIBLE);


                // A null life-index list leaves the grid showing whatever it held before.
                if (weatherIndexBean.getLifeIndexBeanList() != null) {
                    lifeIndexAdapter.setData(weatherIndexBean.getLifeIndexBeanList(), weatherIndexBean.getAdConfigList());
                }

                if (weatherIndexBean.getDaysWeatherInfos() != null
                        && weatherIndexBean.getDaysWeatherInfos().size() > 0) {
                    dayForecastFragment.setDays(weatherIndexBean.getDaysWeatherInfos());

                    //第1天
                    WeatherIndexBean.DaysWeatherInfosBean dayOneWeatherBean = weatherIndexBean.getDaysWeatherInfos().get(0);
                    // Day one is index 0 of the daily list, which the guard above ensures is
                    // non-empty.
                    binding.todayForecastAirQualityText.setText(dayOneWeatherBean.getQuality());
                    // The air-quality marker is a small rounded 3x12 dp bar tinted with the day's
                    // AQI color. Color.parseColor throws on a missing or malformed value, and the
                    // catch keeps the rest of the update running without the marker.
                    try {
                        GradientDrawable dayOneAqiviewBg = new GradientDrawable();
                        dayOneAqiviewBg.setCornerRadius(PxUtils.dip2px(8));
                        dayOneAqiviewBg.setColor(Color.parseColor(dayOneWeatherBean.getAqiColor()));
                        dayOneAqiviewBg.setSize(PxUtils.dip2px(3), PxUtils.dip2px(12));
                        binding.todayForecastAirQualityText.setCompoundDrawablesWithIntrinsicBounds(dayOneAqiviewBg, null, null, null);
                        binding.todayForecastAirQualityText.setCompoundDrawablePadding(PxUtils.dip2px(4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.todayForecastStateText.setText(dayOneWeatherBean.getWeather());
                    // Shows the night temperature before the day temperature, with decoded text
                    // after each.
                    binding.todayTemperatureRangeText.setText(dayOneWeatherBean.getNightAirTemperature() + StringDecoder.decode("") +
                            dayOneWeatherBean.getDayAirTemperature() + StringDecoder.decode(""));
                    // RESOURCE disk caching stores the decoded image rather than the raw download.
                    // A failed load falls back to the cloudy drawable.
                    Glide.with(getContext())
                            .load(dayOneWeatherBean.getIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.main_forecast_cloudy)
                            .into(binding.todayForecastStateIcon);

                    // Tomorrow's row is filled only when at least two days arrive; with a single
                    // day those views keep their previous contents.
                    if (weatherIndexBean.getDaysWeatherInfos().size() > 1) {
                        //第2天
                        WeatherIndexBean.DaysWeatherInfosBean dayTwoWeatherBean = weatherIndexBean.getDaysWeatherInfos().get(1);
                        binding.tomorrowForecastAirQualityText.setText(dayTwoWeatherBean.getQuality());
                        try {
                            GradientDrawable dayTwoAqiviewBg = new GradientDrawable();
                            dayTwoAqiviewBg.setCornerRadius(PxUtils.dip2px(8));
                            dayTwoAqiviewBg.setColor(Color.parseColor(dayTwoWeatherBean.getAqiColor()));
                            dayTwoAqiviewBg.setSize(PxUtils.dip2px(3), PxUtils.dip2px(12));
                            binding.tomorrowForecastAirQualityText.setCompoundDrawablesWithIntrinsicBounds(dayTwoAqiviewBg, null, null, null);
                            binding.tomorrowForecastAirQualityText.setCompoundDrawablePadding(PxUtils.dip2px(4));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        binding.tomorrowForecastStateText.setText(dayTwoWeatherBean.getWeather());
                        binding.tomorrowTemperatureRangeText.setText(dayTwoWeatherBean.getNightAirTemperature() + StringDecoder.decode("") +
                                dayTwoWeatherBean.getDayAirTemperature() + StringDecoder.decode(""));
                        Glide.with(getContext())
                                .load(dayTwoWeatherBean.getIconUrl())
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.drawable.main_forecast_cloudy)
                                .into(binding.tomorrowForecastStateIcon);

                    }
                }

                // Hourly data is forwarded together with the sunrise and sunset times from the
                // realtime block. The child fragment needs both.
                if (weatherIndexBean.getHoursWeatherInfos() != null
                        && weatherIndexBean.getHoursWeatherInfos().size() > 0) {
                    String sunBegin = "";
                    String sunEnd = "";
                    if (weatherIndexBean.getRealTimeWeatherInfo() != null) {
                        sunBegin = weatherIndexBean.getRealTimeWeatherInfo().getSunBegin();
                        sunEnd = weatherIndexBean.getRealTimeWeatherInfo().getSunEnd();
                    }
                    hourForecastFragment.updateWeather(sunBegin, sunEnd,
                            weatherIndexBean.getHoursWeatherInfos());

                    // The UV text is the title of the third life-index entry (index 2). It changes
                    // only when that list has more than two items and hourly data is present,
                    // because this check is nested inside the hourly branch.
                    if (weatherIndexBean.getLifeIndexBeanList() != null
                            && weatherIndexBean.getLifeIndexBeanList().size() > 2) {
                        binding.uvIntensityText.setText(weatherIndexBean.getLifeIndexBeanList().get(2).getTitle());
                    }
                }

                if (weatherIndexBean.getRealTimeWeatherInfo() != null) {
                    WeatherIndexBean.RealTimeWeatherInfoBean realTimeWeatherInfoBean =
                            weatherIndexBean.getRealTimeWeatherInfo();
                    binding.temperatureText.setText(realTimeWeatherInfoBean.getTemperature());
                    binding.titleTemperatureText.setText(realTimeWeatherInfoBean.getTemperature());
                    binding.stateText.setText(realTimeWeatherInfoBean.getWeather());
                    binding.windDirectionText.setText(realTimeWeatherInfoBean.getWindDirection());
                    binding.windLevelText.setText(realTimeWeatherInfoBean.getWindPower());
                    binding.humidityLevelText.setText(realTimeWeatherInfoBean.getHumidity());
                    binding.airQualityNumberText.setText(realTimeWeatherInfoBean.getAqi());
                    binding.airQualityText.setText(realTimeWeatherInfoBean.getQuality());

                    // Cross-fades to a new animated background. The wallpaper fades to half
                    // opacity over 800 ms, and when that ends the background animation is loaded
                    // from the URL and looped forever. Then the wallpaper fades back to full
                    // opacity over another 800 ms.
                    if (!TextUtils.isEmpty(realTimeWeatherInfoBean.getNewBackgroundImg())) {
                        binding.wallpaperLayout.animate()
                                .alpha(0.5f)
                                .setDuration(800)
                                .setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // Loading from the URL happens only after the fade-out, so
                                        // the swap is hidden behind the dimmed wallpaper.
                                        binding.backgroundAnimation.setAnimationFromUrl(realTimeWeatherInfoBean.getNewBackgroundImg());
                                        binding.backgroundAnimation.setRepeatMode(LottieDrawable.RESTART);
                                        binding.backgroundAnimation.setRepeatCount(LottieDrawable.INFINITE);
                                        binding.backgroundAnimation.playAnimation();
                                        // Pins the alpha at 0.5 so the fade-in starts from a known
                                        // value even if the first fade ended early.
                                        binding.wallpaperLayout.setAlpha(0.5f);
                                        // The listener is set to null because a view's property
                                        // animator keeps its listener between animate() calls.
                                        // Without this, the fade-in's end would reload and restart
                                        // the background again.
                                        binding.wallpaperLayout.animate()
                                                .alpha(1)
                                                .setDuration(800)
                                                .setListener(null)
                                                .start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).start();

                    }
                    // Unlike the daily icons, these two loads have no error drawable, so a failed
                    // load leaves the view as it was.
                    Glide.with(getContext())
                            .load(realTimeWeatherInfoBean.getIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(binding.titleWeatherIcon);

                    Glide.with(getContext())
                            .load(realTimeWeatherInfoBean.getAqiIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(binding.airQualityIcon);

                    try {
                        // On a successful parse, the title bar is tinted and a sticky event is
                        // posted, so subscribers that register later still receive the latest
                        // color. A parse failure keeps the previous backgroundColor and posts no
                        // event.
                        backgroundColor = Color.parseColor(realTimeWeatherInfoBean.getNewBgImgColor());
                        binding.titleBarBackgroundLayout.setBackgroundColor(backgroundColor);
                        EventBus.getDefault().postSticky(new BackgroundColorEvent(backgroundColor, realTimeWeatherInfoBean.getNewBgImgColor()));
                        String bgColorHex = StringDecoder.decode("") + realTimeWeatherInfoBean.getBgImgColor().substring(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The info card gets a left-to-right gradient from the dark color to the
                        // light color, with 20 dp corners, only when both colors are present. If
                        // either color fails to parse, the card keeps its previous background.
                        if (!TextUtils.isEmpty(realTimeWeatherInfoBean.getCentralBgImgDarkColor()) && !TextUtils.isEmpty(realTimeWeatherInfoBean.getCentralBgImgLightColor())) {
                            int[] colors = new int[]{
                                    Color.parseColor(realTimeWeatherInfoBean.getCentralBgImgDarkColor()),
                                    Color.parseColor(realTimeWeatherInfoBean.getCentralBgImgLightColor())};//分别为开始颜色，结束颜色
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                            gradientDrawable.setCornerRadius(PxUtils.dip2px(20));
                            binding.weatherInfoLayout.setBackground(gradientDrawable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                weatherIndexBean.getWeatherUserPendingCoinDtos();

            }
        });

        //调起系统定位
        AmapLocationHelper.getInstance(Utils.getApp().getApplicationContext()).requestLocation(new AmapLocationHelper.LocationCallback() {
            @Override
            public void onSuccess(LocationModel locationModel) {
                if (LocationCache.getInstance(Utils.getApp().getApplicationContext()).getIntValue() == 1) {
                    LocationData locationData = new LocationData();
                    locationData.setLongitude(Double.parseDouble(locationModel.getLongitude()));
                    locationData.setLatitude(Double.parseDouble(locationModel.getLatitude()));
                    locationData.setDistrict(locationModel.getDistrict());
                    locationData.setProvince(locationModel.getProvince());
                    locationData.setCity(locationModel.getCity());
                    location = locationData;

                    // Because location is now non-null, autoRefresh reaches onRefresh through the
                    // refresh listener, which calls bindLocation and fetches weather.
                    binding.refreshLayout.autoRefresh();

                }
            }

            @Override
            public void onError(String s) {
                //定位失败
                locationFailed = true;
            }

            @Override
            public void onFailed() {

            }
        });
        // With cache value 2, the first cached location is bound at once, without waiting for
        // device location.
        if (LocationCache.getInstance(getContext()).getIntValue() == 2) {
            //获取缓存的定位
            location = LocationCache.getInstance(getContext()).loadFirstLocation();
            if (location != null) {
                // 加载天气信息
                bindLocation();
            }
        }

        // Scheduled last, so a cached location loaded above is already set when the delayed check
        // runs.
        scheduleNoLocationView();

        loadAnimations();

    }

    @Override
    public void initView() {
        // titleHeight is the scroll distance over which the title bar fades fully in.
        // scrollThreshold is the on-screen height that the info card's top is compared against to
        // swap the header rows.
        titleHeight = getResources().getDimensionPixelOffset(R.dimen.cpt_250dp);

        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.cpt_83dp);
        hourForecastFragment = (HourForecastFragment) getChildFragmentManager().findFragmentById(R.id.hour_forecast_fragment);
        dayForecastFragment = (DayForecastCurveFragment) getChildFragmentManager().findFragmentById(R.id.day_forecast_fragment);

        giftFragment = (GiftFragment) getChildFragmentManager().findFragmentById(R.id.gift_fragment);
        // The child must exist in the layout by this id; the cast result is used at once.
        giftFragment.setUserVisibleHint(userVisible);

        // 初始化生活指数列表
        setupLifeIndexList();

        setupScrollListener();

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener((event -> onRefresh(event)));

        // 点击设置
        binding.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Navigates, then reports the click to the analytics helper; every click handler
                // here ends with that tracking call.
                ArouterNavigator.navigate(StringDecoder.decode(""), getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 点击天气预报
        binding.daysForecastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Router.getInstance().build(StringDecoder.decode("")).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // This click only records tracking and does not navigate.
        binding.weatherInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The compact header, the full location header and the select-location text each open a
        // routed screen with one string extra.
        binding.hideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Router.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Router.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.selectLocationText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Router.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        visible = false;
    }

    @Override
    public FragmentFakeWeatherBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentFakeWeatherBinding.inflate(inflater, container, false);
    }


    /**
     * 绑定定位信息
     */
    private void bindLocation() {
        // The loading overlay is hidden before the null check, so a call with no location still
        // removes it.
        binding.loadingLayout.setVisibility(View.GONE);
        if (location == null) {
            return;
        }
        // The result comes back asynchronously through weatherLiveData into the observer
        // registered in initData; the location is also reported to the model.
        weatherModel.fetchWeather(location.getProvince(), location.getCity(), location.getDistrict(), location.getMode());
        weatherModel.uploadLocation(location);
        // The label is city and district joined with no separator, for example city "Hangzhou" and
        // district "Xihu" give "HangzhouXihu". When both are empty, the province is shown instead.
        binding.locationText.setText(location.getCity() + location.getDistrict());
        binding.locationText2.setText(location.getCity() + location.getDistrict());

        if (TextUtils.isEmpty(location.getCity()) && TextUtils.isEmpty(location.getDistrict())) {
            binding.locationText.setText(location.getProvince());
            binding.locationText2.setText(location.getProvince());
        }
    }

    /**
     * 下拉完成刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Without a location there is nothing to fetch, so the refresh is finished as failed and a
        // toast is shown.
        if (location != null) {
            bindLocation();
        } else {
            refreshLayout.finishRefresh(false);
            Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (2 == LocationCache.getInstance(Utils.getApp().getApplicationContext()).getIntValue()) {
            location = LocationCache.getInstance(Utils.getApp().getApplicationContext()).loadFirstLocation();
            bindLocation();
        } else {
            AmapLocationHelper.getInstance(Utils.getApp().getApplicationContext()).requestLocation(new AmapLocationHelper.LocationCallback() {
                @Override
                public void onSuccess(LocationModel locationModel) {


                    if (LocationCache.getInstance(Utils.getApp().getApplicationContext()).getIntValue() == 1) {
                        LocationData locationData = new LocationData();
                        locationData.setLongitude(Double.parseDouble(locationModel.getLongitude()));
                        locationData.setLatitude(Double.parseDouble(locationModel.getLatitude()));
                        locationData.setDistrict(locationModel.getDistrict());
                        locationData.setProvince(locationModel.getProvince());
                        locationData.setCity(locationModel.getCity());
                        // Replacing location and auto-refreshing follows the same path as in
                        // initData, ending in bindLocation.
                        location = locationData;
                        binding.refreshLayout.autoRefresh();

                    }
                }


                @Override
                public void onError(String s) {
                    //定位失败
                    locationFailed = true;
                }

                @Override
                public void onFailed() {

                }
            });

        }
    }

    /**
     * The grid has three columns laid out vertically, and the item decoration is built with the
     * same span count of 3 so the spacing matches the columns.
     */
    public void setupLifeIndexList() {
        lifeIndexAdapter = new LifeIndexAdapter();
        binding.lifeIndexList.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        binding.lifeIndexList.addItemDecoration(new LifeIndexItemDecoration(3));
        binding.lifeIndexList.setAdapter(lifeIndexAdapter);
    }

    /**
     * 加载动画
     */
    private void loadAnimations() {
        topSlideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.top_slide_in);
        topSlideOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.top_slide_exit);

        bottomSlideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_slide_in);
        bottomSlideOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_slide_exit);
    }

    /**
     * 设置滚动监听器
     */
    private void setupScrollListener() {
        // 监听滚动位置
        binding.weatherScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A positive scroll delta means the content moved up. A zero delta is treated as
                // scrolling down.
                if (scrollY - oldScrollY > 0) {
                    updateTitleBar(true, scrollY);
                } else {
                    updateTitleBar(false, scrollY);
                }
            }
        });
    }

    /**
     * 更新title
     */
    private void updateTitleBar(boolean up, int scrollY) {
        // scrollY is clamped to the range 1 to titleHeight, and the alpha is that value divided by
        // titleHeight. For example, with titleHeight 500, scrollY 250 gives 0.5, scrollY 800 gives
        // 1.0, and scrollY -10 becomes 1, giving 0.002, so the bar never reaches exactly zero.
        int top = scrollY;
        if (top > titleHeight) {
            top = titleHeight;
        }
        if (top <= 0) {
            top = 1;
        }
        float alpha = top * 1.0f / titleHeight;
        binding.titleBarBackgroundLayout.setAlpha(alpha);
        // The info card's top in window coordinates shows how far it has scrolled toward the top
        // of the screen.
        binding.weatherInfoLayout.getGlobalVisibleRect(visibleRect);
        // Scrolling up with the card's top above the threshold swaps to the compact header, and
        // scrolling down with it below the threshold swaps back. Motion inside the other side of
        // the threshold changes nothing.
        if ((up && visibleRect.top < scrollThreshold) ||
                (!up && visibleRect.top > scrollThreshold)) {
            // topBarShown ensures each swap animates once per transition, not on every scroll
            // event.
            if (topBarShown != up) {
                if (up) {
                    binding.locationLayout.setVisibility(View.GONE);
                    binding.locationLayout.startAnimation(topSlideOutAnim);

                    binding.hideLayout.setVisibility(View.VISIBLE);
                    binding.hideLayout.startAnimation(bottomSlideInAnim);
                } else {
                    binding.locationLayout.setVisibility(View.VISIBLE);
                    binding.locationLayout.startAnimation(topSlideInAnim);

                    binding.hideLayout.setVisibility(View.GONE);
                    binding.hideLayout.startAnimation(bottomSlideOutAnim);
                }
                topBarShown = up;
            }
        }
    }

    /**
     * 显示无定位的视图
     */
    private void showNoLocationView() {
        // Checked when the delayed task fires, so a location obtained within the delay suppresses
        // the prompt. Otherwise the loading layout shows a select-location action instead of the
        // tips text.
        if (location == null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.tipsText.setVisibility(View.GONE);
            binding.tipSelectText.setVisibility(View.VISIBLE);
            binding.tipSelectText.setOnClickListener(mView -> {
                Router.getInstance().build(StringDecoder.decode("")).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(mView);
            });
        }
    }

    /**
     * 延迟显示无定位提示
     */
    private void scheduleNoLocationView() {
        // The task is posted to the main thread so that showNoLocationView can touch views; it
        // runs 2000 ms after scheduling.
        ThreadUtils2.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                showNoLocationView();
            }
        }, 2000);
    }

}
