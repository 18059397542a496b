/*
 * Shows air quality and forecasts for one city. cityId and cityName arrive as injected intent
 * extras and fall back to stored account values when empty. initData then requests the weather
 * page, sets the action bar title and attaches listeners; the response sets the bar background and
 * fills the adapter. Touch and scroll listeners switch the header into a news mode once scrolling
 * has settled with the news holder fully visible as the last item. Tapping the back text scrolls
 * to the top and restores the normal header.
 */
package com.obraren.weather;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import io.reactivex.annotations.NonNull;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.WeatherRepository;
import unnamed.DayNightUtils;
import unnamed.AnalyticsTracker;
import unnamed.DebugLog;
import unnamed.AppContextHolder2;
import unnamed.EventTracker;
import unnamed.WeatherPrefs;
import unnamed.WeatherResourceMapper;
import unnamed.ConfigHolder2;

@Route(path = "/weather/AirQualityActivity")
public class AirQualityActivity extends BaseLoadingActivity {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Set from intent extras by AirQualityActivity$$ARouter$$Autowired; onCreate falls back to the
     * stored account token when this is null or empty.
     */
    @Autowired()
    public String cityId;

    @Autowired()
    public String cityName;

    private CommonActionBar actionBar;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private View titleBarUnderLine;
    private RelativeLayout backLayout;
    private TextView backText;
    private AirQualityAdapter adapter;
    private WeatherPageDataBean weatherData;
    /**
     * Becomes true when the list's scroll state reaches idle; the item touch listener needs it
     * before it enters news mode.
     */
    private boolean isScrollIdle = false;
    private NewsLinearLayoutManager layoutManager;
    private boolean isNewsVisible = false;
    /**
     * Vertical scroll distance built up from dy, reset to zero whenever the list cannot scroll
     * further up.
     */
    private int scrollOffset;
    private String pageSource = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_activity);
        DebugLog.log(TAG, this.getClass().getSimpleName() + StringDecoder.decode("") + cityId + StringDecoder.decode("") + cityName);
        // These fallbacks must run before initData, which requests weather for cityId and sets the
        // bar title from cityName.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = WeatherPrefs.getAccountToken(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = WeatherPrefs.getAccountName(this);
        }
        DebugLog.log(TAG, this.getClass().getSimpleName() + StringDecoder.decode("") + cityId + StringDecoder.decode("") + cityName);
        // Order matters: these two calls look up actionBar, recyclerView and backText and create
        // the adapter, and initData, setupListeners and the weather callback all use them.
        initActionBarViews();
        setupViews();
        initData();

        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") , ConfigHolder2.pageConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read here, so the existing values are kept and only
        // empty ones fall back to stored values.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = WeatherPrefs.getAccountToken(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = WeatherPrefs.getAccountName(this);
        }
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here pairs with bindAllAds in onResume, so ads are unbound while the activity
        // is paused.
        if (adapter != null) {
            adapter.releaseAllAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.bindAllAds();
        }
    }

    private void initActionBarViews() {
        actionBar = findViewById(R.id.actionbar);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleBarUnderLine = findViewById(R.id.title_bar_under_line);
        backButton.setVisibility(View.VISIBLE);
        titleBarUnderLine.setVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
    }

    private void initData() {
        requestWeather(cityId);
        // 在城市名称后面拼接后缀
        String cos = WeatherPrefs.getStringByName(this, cityName);
        if (!TextUtils.isEmpty(cos)) {
            actionBar.setTitle(cityName + " " + cos);
        } else {
            actionBar.setTitle(cityName);
        }

        setupListeners();
    }

    private void setupViews() {
        actionBar.resetStyle();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        ImageView backButton = (ImageView) actionBar.getBackButton();
        // The margins below are set through RelativeLayout params, so the back button's parent
        // must be a RelativeLayout; the value 10 is in pixels.
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backButton.setLayoutParams(layoutParams);

        recyclerView = (RecyclerView) findViewById(R.id.air_quality_recycler_view);

        // The adapter is created here, before requestWeather's callback writes air quality and
        // forecast data into it.
        adapter = new AirQualityAdapter(pageSource, getSupportFragmentManager());
        layoutManager = new NewsLinearLayoutManager(AirQualityActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backText = (TextView) findViewById(R.id.tv_back);
        adjustBackLayoutForStatusBar();
    }

    private void setupListeners() {
        actionBar.setBackButtonOnClickListener(this::onBackClicked);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Undoes news mode: scrolls back to the top, restores the city title, hides the
                // back text and its layout and shows the back button again.
                recyclerView.scrollToPosition(0);
                String cos = WeatherPrefs.getStringByName(AppContextHolder2.getInstance().getContext(), cityName);
                if (!TextUtils.isEmpty(cos)) {
                    actionBar.setTitle(cityName + " " + cos);
                } else {
                    actionBar.setTitle(cityName);
                }
                AnalyticsTracker.track(StringDecoder.decode(""));
                backText.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // findViewByPosition returns null unless the last item is laid out, so nothing
                // happens while it is off screen.
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                View view = layoutManager.findViewByPosition(itemCount - 1);
                boolean result = false;
                if (view != null && rv.getChildViewHolder(view) instanceof MurphyNewsHolder) {
                    MurphyNewsHolder viewHolder = (MurphyNewsHolder) rv.getChildViewHolder(view);
                    // Example: with 6 items and a MurphyNewsHolder last, news mode starts once the
                    // last completely visible position is 5 and the list has been idle at least
                    // once.
                    if (isScrollIdle && AirQualityActivity.this.layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                        // Asks the parent views not to intercept when the touch falls inside the
                        // news holder, so that content keeps the gesture.
                        rv.requestDisallowInterceptTouchEvent(viewHolder.isPointInside(e.getRawX(), e.getRawY()));
                        backText.setVisibility(View.VISIBLE);
                        backLayout.setVisibility(View.VISIBLE);
                        backButton.setVisibility(View.GONE);
                        actionBar.setTitle(StringDecoder.decode(""));
                        isNewsVisible = true;
                    }
                }
                // Always false, so the RecyclerView itself never intercepts and its children still
                // receive the touch.
                return result;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At the top, the offset restarts from zero before dy is added.
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                }
                scrollOffset += dy;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + recyclerView.canScrollVertically(-1));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollIdle = true;
                }
            }
        });
    }

    /**
     * 获取天气信息
     */
    private void requestWeather(String areaId) {
        showLoadingDialog();
        // The loading dialog shown above is hidden in both callbacks, so it does not stay up after
        // a failure.
        WeatherRepository.getInstance().getWeatherPage(areaId, 3, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onSuccess(WeatherPageDataBean data) {
                weatherData = data;
                hideLoadingDialog();
                // weatherData must be assigned first, because updateAirQualityUi reads its
                // airQuality.
                updateAirQualityUi();
                List<Forecast15DayBean> list = data.forecast15DayWeathers;
                // A null or empty forecast list leaves the adapter's previous forecasts untouched.
                if (list != null && list.size() > 0) {
                    adapter.setForecastList(data.forecast15DayWeathers);
                }
            }

            @Override
            public void onFailure(String msg, String errorCode) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 更新空气质量ui
     */
    private void updateAirQualityUi() {
        // The bar background resource is chosen by mapping the AQI value.
        int res = WeatherResourceMapper.getAirQualityBackground(weatherData.airQuality.aqi);
        actionBar.setActionBarBackgroundResource(res);
        adapter.setAirQualityData(weatherData.airQuality, cityName);
    }

    /**
     * 调整ActionBar的高度以适应状态栏
     */
    public void adjustActionBarForStatusBar() {

        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = actionBar.getLayoutParams();
        // Grows the bar by the status bar height and pads its top by the same amount: a height of
        // 48 with a 24 px status bar becomes 72, with 24 of top padding. Each call adds the height
        // again.
        lp.height += statusBarHeight;
        actionBar.setPadding(0, statusBarHeight, 0, 0);
        actionBar.setLayoutParams(lp);
    }

    public void adjustBackLayoutForStatusBar() {
        // Posted to the view's message queue, so it runs after onCreate finishes rather than
        // during setup.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams lp = backLayout.getLayoutParams();
                // Assumes a fixed pixel height, since the status bar height is added on top of it.
                lp.height += statusBarHeight;
                DayNightUtils.isNight();
                backLayout.setLayoutParams(lp);
            }
        });
    }
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // Closes the screen, then reports the click to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
