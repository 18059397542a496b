/*
 * Shows a multi-day forecast as a horizontal day strip kept in step with a pager of per-day pages,
 * plus the city and district of the location in use. initData registers with EventBus, observes
 * the view model's weather data, and gets a location either from a live lookup or from
 * LocationCache. refreshWeather then asks the view model to fetch weather. The observer refills
 * daysList and adConfigList, the lists the pager adapter was built with. A sticky theme-colour
 * event recolours the background and the strip.
 */
package com.elravo.toolpage.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.elravo.toolpage.adapter.DaysAdapter;
import com.elravo.toolpage.adapter.DaysForecastPagerAdapter;
import com.elravo.toolpage.bean.LocationData;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.databinding.FragmentDaysForecast2Binding;
import com.elravo.toolpage.model.WeatherViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.location.LocationModel;
import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AmapLocationHelper;
import unnamed.LocationCache;
import unnamed.PermissionResultCallback;
import unnamed.PermissionUtils3;
import unnamed.StringDecoder;
import unnamed.ThemeColorEvent;

public class DaysForecastFragment extends AbstractFragment<FragmentDaysForecast2Binding> {
    /**
     * Shared with pagerAdapter from construction. The observer clears and refills these same
     * lists, then notifies the pager adapter.
     */
    private List<WeatherIndexBean.DaysWeatherInfosBean> daysList = new ArrayList<>();
    private List<WeatherIndexBean.AdConfigListBean> adConfigList = new ArrayList<>();
    private DaysAdapter daysAdapter;
    private DaysForecastPagerAdapter pagerAdapter;
    private boolean dataLoaded = false;
    /**
     * Read from the arguments in onAttach. It decides whether the back button is shown.
     */
    private boolean visible;
    /**
     * Null until a lookup or a cache load yields a location. refreshWeather does nothing while it
     * is null.
     */
    private LocationData location;

    private WeatherViewModel viewModel;

    public static final String ARG_VISIBLE = StringDecoder.decode("");

    /**
     * Stores the visibility flag in the arguments so it can be read back in onAttach.
     */
    public static DaysForecastFragment newInstance(boolean visible) {
        DaysForecastFragment fragment = new DaysForecastFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_VISIBLE, visible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If there are no arguments or the key is missing, visible stays false.
        if (getArguments() != null && getArguments().containsKey(ARG_VISIBLE)) {
            visible = getArguments().getBoolean(ARG_VISIBLE);
        }
    }

    @Override
    public void initView() {
        binding.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.dayList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        daysAdapter = new DaysAdapter();
        binding.dayList.setAdapter(daysAdapter);
        // Tapping a strip item moves the pager, and the pager listener then selects that day. This
        // keeps strip and pager in step whichever one the user changes.
        daysAdapter.setOnItemClickListener(new DaysAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                binding.infoPager.setCurrentItem(position);
            }
        });
        setupPager();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes the host activity and then reports the click to the tracking helper.
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupPager() {
        pagerAdapter = new DaysForecastPagerAdapter(getChildFragmentManager(), daysList, adConfigList);
        binding.infoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the page's day as selected and scrolls the strip so that day is visible.
                daysAdapter.selectDay(position);
                binding.dayList.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.infoPager.setAdapter(pagerAdapter);
    }

    @Override
    public FragmentDaysForecast2Binding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentDaysForecast2Binding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // Registers for the sticky theme event, so a colour posted earlier is delivered now.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        viewModel = getViewModel(this, WeatherViewModel.class);
        // Updates without days are ignored, so the strip and pager keep their previous data.
        // Otherwise the ad configs are replaced (left empty when null) and the days are replaced.
        // The first day is marked selected before the list goes to daysAdapter.
        viewModel.weatherLiveData.observe(this, new Observer<WeatherIndexBean>() {
            @Override
            public void onChanged(WeatherIndexBean bean) {
                if (bean.getDaysWeatherInfos() !=null && bean.getDaysWeatherInfos().size() > 0){
                    adConfigList.clear();
                    if (bean.getAdConfigList() != null) {
                        adConfigList.addAll(bean.getAdConfigList());
                    }
                    daysList.clear();
                    daysList.addAll(bean.getDaysWeatherInfos());
                    daysList.get(0).setSelected(true);
                    daysAdapter.setDays(daysList);
                    //viewpager
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });

        // If both permissions named by the decoded strings are already granted, the location is
        // looked up now. Otherwise one permission is requested, and the lookup runs only if every
        // requested permission is granted.
        if (PermissionUtils.isGranted(StringDecoder.decode("")) &&
                PermissionUtils.isGranted(StringDecoder.decode(""))) {
            requestLocation();
        } else {
            PermissionUtils3.with(this)
                    .permission(StringDecoder.decode(""))
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onResult(boolean isAllGranted, List<String> granted,
                                             List<String> deniedForever) {
                            if (isAllGranted) {
                                requestLocation();
                            }
                        }
                    });
        }

        // When the cached int value is 2, the first saved location is loaded and weather is
        // fetched directly, whatever happens on the permission path.
        if (LocationCache.getInstance(Utils.getApp().getApplicationContext()).getIntValue() == 2) {
            location = LocationCache.getInstance(Utils.getApp().getApplicationContext()).loadFirstLocation();
            if (location != null) {
                refreshWeather();
            }
        }
    }

    /**
     * With cached value 1, a live lookup builds a LocationData in mode 1 from the result. Any
     * other value falls back to the first cached location. Double.parseDouble throws if the
     * latitude or longitude is not numeric.
     */
    private void requestLocation() {
        if (LocationCache.getInstance(Utils.getApp().getApplicationContext()).getIntValue() == 1) {
            AmapLocationHelper.getInstance(getContext()).requestLocation(new AmapLocationHelper.LocationCallback() {
                @Override
                public void onSuccess(LocationModel locationModel) {
                    location = new LocationData();
                    location.setCity(locationModel.getCity());
                    location.setProvince(locationModel.getProvince());
                    location.setMode(1);
                    location.setDistrict(locationModel.getDistrict());
                    location.setLatitude(Double.parseDouble(locationModel.getLatitude()));
                    location.setLongitude(Double.parseDouble(locationModel.getLongitude()));
                    refreshWeather();
                }

                @Override
                public void onFailed() {
                    // On failure a short toast is shown and location is left unchanged.
                    ToastUtils.showShort(StringDecoder.decode(""));
                }

                @Override
                public void onError(String errorMsg) {
                }
            });
        } else {
            // The cached location may be null, in which case refreshWeather does nothing.
            location = LocationCache.getInstance(Utils.getApp().getApplicationContext()).loadFirstLocation();
            refreshWeather();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshWeather() {
        // The fetch sends province, city, district and mode. The label joins city and district
        // with no separator, so city X and district Y show as "XY".
        if (location != null) {
            viewModel.fetchWeather(location.getProvince(), location.getCity(), location.getDistrict(), location.getMode());
            binding.locationText.setText(location.getCity() + location.getDistrict());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the location is looked up again, which leads to a
        // new fetch.
        if (isVisibleToUser) {
            requestLocation();
        }
    }

    @Subscribe(sticky = true)
    public void onThemeColorChanged(ThemeColorEvent event) {
        int statusBarColor = event.color;
        String colorValue = event.colorValue;
        Color.parseColor(StringDecoder.decode("") + colorValue.substring(1));
        binding.container.setBackgroundColor(statusBarColor);
        // The event can arrive before initView creates daysAdapter, so it is checked for null. The
        // same colour is passed for both adapter colours.
        if (daysAdapter != null) {
            daysAdapter.setColors(statusBarColor, statusBarColor);
        }
    }
}
