/*
 * Shows air quality for one city in a RecyclerView, with the action bar tinted by AQI and titled
 * with the city name. lazyFetchData runs bindViews, initView and initData in that order, because
 * each step uses views or the adapter created by the one before. Data goes from WeatherRepository
 * into weatherPageData and then into the adapter. The city comes from route arguments, saved prefs
 * or defaults (chosen by a permission check in onAttach), and is re-read each time the page
 * becomes visible; a reload happens only if the id changed. Ads in the adapter are bound while the
 * page is visible and released on pause, on hide, or on a bus message.
 */
package com.obraren.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.CitySelection;
import unnamed.ConfigHolder2;
import unnamed.DayNightUtils;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.TabPageCallback;
import unnamed.WeatherPrefs;
import unnamed.WeatherRepository;
import unnamed.WeatherResourceMapper;
import unnamed.LiveBus;

public class AirQualityFragment extends LayoutBaseFragment implements TabPageCallback {

    /**
     * Used only by the DebugLog call in onTabSelect.
     */
    private static final String logTag = StringDecoder.decode("");

    private CommonActionBar actionBar;
    private WeatherPageDataBean weatherPageData;
    private AirQualityAdapter adapter;
    private RecyclerView airQualityRecyclerView;
    private ImageView backButton;
    private TextView backTextView;
    private View titleBarUnderLine;

    @Autowired
    public String cityName;

    @Autowired
    public String cityId;

    //2 滚动底部触发标志
    private boolean idleScrollReady = false;
    private boolean bottomTouched = false;
    private NewsLinearLayoutManager layoutManager;

    private int scrollOffset;
    private RelativeLayout backRelativeLayout;
    /**
     * Passed to the adapter when it is built, and replaced later by onTabSelect.
     */
    private String activityEntrance = StringDecoder.decode("");
    private Fragment parentFragment;
    /**
     * True only between setUserVisibleHint(true) and either onPause or a false hint. The bus
     * observer needs it before it rebinds ads.
     */
    private boolean userVisible2 = false;
    /**
     * Set in initView, so setUserVisibleHint refreshes the city only once the views exist.
     */
    private boolean viewReady = false;
    /**
     * Saved in onAttach and used for every WeatherPrefs lookup.
     */
    private Context context;

    /**
     * Must run before initView and setListeners, which use these views.
     */
    private void bindViews() {
        actionBar = rootView.findViewById(R.id.actionbar);
        backButton = rootView.findViewById(R.id.back_button);
        titleBarUnderLine = rootView.findViewById(R.id.title_bar_under_line);
        backButton.setVisibility(View.GONE);
        titleBarUnderLine.setVisibility(View.GONE);
    }

    /**
     * Starts the asynchronous load, then sets the title at once without waiting for it. The title
     * is "name quality" when a stored value exists; for example "Hangzhou" with stored "Good"
     * gives "Hangzhou Good". Otherwise the title is just the name.
     */
    private void initData() {
        loadWeather(cityId);
        String quality = WeatherPrefs.getStringByName(context, cityName);
        if (!TextUtils.isEmpty(quality)) {
            actionBar.setTitle(cityName + " " +quality);
        } else {
            actionBar.setTitle(cityName);
        }
        setListeners();
    }

    /**
     * Sets viewReady first so later visibility hints know the views are bound.
     */
    private void initView() {
        viewReady = true;
        actionBar.initStyle();
        // 8 is the value of View.GONE, so this hides the underline.
        actionBar.setUnderLineVisibility(8);
        actionBar.setTitleColor(StringDecoder.decode(""));
        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        // The cast assumes the back button sits inside a RelativeLayout; the margins are raw
        // pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backButton.setLayoutParams(layoutParams);

        airQualityRecyclerView = rootView.findViewById(R.id.air_quality_recycler_view);
        // The child fragment manager keeps nested fragments in the adapter tied to this fragment's
        // lifecycle.
        adapter = new AirQualityAdapter(activityEntrance, getChildFragmentManager());
        layoutManager = new NewsLinearLayoutManager(getContext());
        airQualityRecyclerView.setLayoutManager(layoutManager);
        airQualityRecyclerView.setAdapter( adapter);
        backRelativeLayout = rootView.findViewById(R.id.rl_back);
        backTextView = rootView.findViewById(R.id.tv_back);
        adjustBackLayoutForStatusBar();
    }

    /**
     * Shows the loading dialog; both callbacks hide it, so it never stays open after a reply.
     */
    private void loadWeather(String cityId) {
        showLoadingDialog();

        WeatherRepository.getInstance().getWeatherPage(cityId, 3, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onSuccess(WeatherPageDataBean data) {
                weatherPageData = data;
                hideLoadingDialog();
                // Expects the response to carry airQuality, since refreshAirQuality reads its aqi
                // directly.
                refreshAirQuality();
                List<Forecast15DayBean> forecast15DayWeathers = weatherPageData.forecast15DayWeathers;
                // The forecast list is passed on only when it is non-empty, so a null or empty
                // list leaves the adapter's current forecast as it was.
                if (forecast15DayWeathers != null && forecast15DayWeathers.size() >0) {
                    adapter.setForecastList(weatherPageData.forecast15DayWeathers);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Maps the AQI to a background drawable for the action bar, then hands the air-quality data
     * and city name to the adapter to render.
     */
    private void refreshAirQuality() {
        //渲染空气质量相关
        int backgroundRes = WeatherResourceMapper.getAirQualityBackground(weatherPageData.airQuality.aqi);
        actionBar.setActionBarBackgroundResource(backgroundRes);
        adapter.setAirQualityData(weatherPageData.airQuality, cityName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_air_quality_activity;
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        bindViews();
        initView();
        initData();

        // Ads are bound only when the message equals the decoded value and the page is visible.
        // Any other message, or the same message while hidden, releases them.
        LiveBus.observeString(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                if (adapter == null) return;
                if (StringDecoder.decode("").equals(msg) && userVisible2) {
                    adapter.bindAllAds();
                } else {
                    adapter.releaseAllAds();
                }
            }
        });

        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ConfigHolder2.trackValue);

    }

    /**
     * Requires backTextView and airQualityRecyclerView from initView.
     */
    private void setListeners() {
        // Scrolls back to the top and restores the city title, which the bottom-reached state
        // replaced; then hides the back text again.
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                airQualityRecyclerView.scrollToPosition(0);
                String qualityName = WeatherPrefs.getStringByName(context, cityName);
                if (!TextUtils.isEmpty(qualityName)) {
                    actionBar.setTitle(cityName + " " +qualityName);
                } else {
                    actionBar.setTitle(cityName);
                }
                AnalyticsTracker.track(StringDecoder.decode(""));
                backTextView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only records the click; it does not navigate.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Always returns false, so the RecyclerView keeps every touch; this handler is used only
        // for its side effects.
        airQualityRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                int itemCount = airQualityRecyclerView.getLayoutManager().getItemCount();
                // Null when the last item is not laid out, which skips all of the logic below.
                View itemView = airQualityRecyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
                if (itemView != null) {
                    RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(itemView);
                    if (viewHolder instanceof MurphyNewsHolder) {
                        MurphyNewsHolder holder = (MurphyNewsHolder) viewHolder;

                        //最后一条已经出现
                        if (idleScrollReady) {
                            int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                            // Requires the last item to be fully visible, not just partly on
                            // screen.
                            if (lastItemPosition == itemCount - 1) {
                                //触摸卡片
                                boolean onTouchCard = holder.isPointInside(e.getRawX(), e.getRawY());
                                //如果不是触摸卡片，则传递事件，否则不做处理
                                rv.requestDisallowInterceptTouchEvent(onTouchCard);

                                // Shows the back-to-top bar and swaps the title until backTextView
                                // is clicked.
                                backTextView.setVisibility(View.VISIBLE);
                                backRelativeLayout.setVisibility(View.VISIBLE);
                                actionBar.setTitle(StringDecoder.decode(""));
                                bottomTouched = true;
                            }
                        }
                    }
                }
                return false;
            }


            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        airQualityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    idleScrollReady = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //判断当前是否在顶部
                boolean topIsArrive = !airQualityRecyclerView.canScrollVertically(-1);
                if (topIsArrive) {
                    // Resets at the top and then adds this frame's dy. For example, an offset of
                    // 300 with a dy of -40 that reaches the top ends at 0 + (-40) = -40.
                    scrollOffset = 0;
                }
                scrollOffset += dy;
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (cityId == null || TextUtils.isEmpty(cityId)){
                cityId = WeatherPrefs.getAccountToken(this.context);
            }
            if (cityName == null || TextUtils.isEmpty(cityName)) {
                cityName = WeatherPrefs.getAccountName(this.context);
            }
        } else {
            cityName = CitySelection.defaultCityName;
            cityId = CitySelection.defaultCityCode;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName);
        if (adapter != null) {
            adapter.releaseAllAds();
        }
        this.userVisible2 = false;
    }

    @Override
    public void onTabSelect(SceneAdPath position, boolean isShow) {
        DebugLog.log(logTag,StringDecoder.decode("") + isShow + StringDecoder.decode("") + (position == null ? "" : position.toString()));
        if (position != null && position.getActivityEntrance() != StringDecoder.decode("")) {
            activityEntrance = position.getActivityEntrance();
            adapter.setSource(activityEntrance);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter == null) {
            return;
        }
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") +cityName +StringDecoder.decode("") + isVisibleToUser);
        this.userVisible2 = isVisibleToUser;
        if (isVisibleToUser) {
            if (viewReady) {
                // These early returns also skip bindAllAds below.
                if (context == null) {
                    return;
                }
                if (actionBar == null) {
                    return;
                }
                String cityIdCopy = cityId;
                if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                    cityId = WeatherPrefs.getAccountToken(context);
                    cityName = WeatherPrefs.getAccountName(context);
                    String qualityName = WeatherPrefs.getStringByName(context, cityName);
                    if (!TextUtils.isEmpty(qualityName)) {
                        actionBar.setTitle(cityName + " " +qualityName);
                    } else {
                        actionBar.setTitle(cityName);
                    }
                } else {
                    cityName = CitySelection.defaultCityName;
                    cityId = CitySelection.defaultCityCode;
                    actionBar.setTitle(cityName);
                }
                // Reloads only when the id changed; for example, an old id "A" with a prefs id "B"
                // loads "B".
                if (!cityIdCopy.equals(cityId)) {
                    loadWeather(cityId);
                }
            }
            adapter.bindAllAds();
        } else {
            adapter.releaseAllAds();
        }
    }

    /**
     * Posted so it runs after layout, when the LayoutParams hold a real height. The status-bar
     * height is added to the current height each time, so a second call grows it again; for
     * example, 48px plus 24px gives 72px.
     */
    public void adjustBackLayoutForStatusBar() {
        backRelativeLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = BarUtils.getStatusBarHeight();
                final ViewGroup.LayoutParams params = backRelativeLayout.getLayoutParams();
                params.height += height;
                DayNightUtils.isNight();
                backRelativeLayout.setLayoutParams(params);
            }
        });
    }

    /**
     * Runs at once, adding the status-bar height to both the height and the top padding, so the
     * bar content sits below the status bar.
     */
    public void adjustActionBarForStatusBar() {
        int height = BarUtils.getStatusBarHeight();
        final ViewGroup.LayoutParams params = actionBar.getLayoutParams();
        params.height += height;
        actionBar.setPadding(0, height,0,0);
        actionBar.setLayoutParams(params);
    }
}
