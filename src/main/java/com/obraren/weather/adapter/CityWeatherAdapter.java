/*
 * Lays out one city's weather page as a RecyclerView of sections, ordered by itemTypes. setData
 * stores the weather bean and the city's name and code, rebuilds itemTypes and refreshes the list.
 * onCreateViewHolder makes a holder for each section type, and onBindViewHolder feeds each holder
 * its part of WeatherPageDataBean. The header holder is kept so the owning page can pause and
 * resume its reminder carousel through onPageVisible and onPageInvisible.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.AirRecommendHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.GapHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.holder.New2WeatherHeaderHolder;
import com.obraren.weather.holder.NewWeather24HourHolder;
import com.obraren.weather.holder.Weather15DayHolder;
import com.obraren.weather.holder.Weather15InfoHolder;
import com.obraren.weather.holder.WeatherADHolder;
import com.obraren.weather.holder.WeatherLivingHolder;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSwitch;
import unnamed.StringDecoder;

/**
 * 城市天气页列表：按类型排列头部、24小时、15天、生活指数、空气建议、广告与资讯
 */
public class CityWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are what getItemViewType returns and onCreateViewHolder switches on; any other
     * value becomes an empty placeholder row.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_24_HOUR = 2;
    public static final int TYPE_15_DAY = 3;
    public static final int TYPE_15_INFO = 4;
    public static final int TYPE_LIVING = 5;
    public static final int TYPE_NEWS = 6;
    public static final int TYPE_AD = 7;
    public static final int TYPE_AIR = 8;
    public static final int TYPE_GAP = 9;

    private final String source;
    private final Context context;
    /** 本页在城市列表中的序号 */
    private final int pageIndex;

    /**
     * One section type per row, in display order; it stays empty until setData receives non-null
     * data.
     */
    private final List<Integer> itemTypes = new ArrayList<>();

    private FragmentManager fragmentManager;
    private WeatherPageDataBean weatherData;
    private String cityName = "";
    private String cityCode = "";

    /**
     * The most recently created header holder; while it is null, the visibility calls do nothing.
     */
    private New2WeatherHeaderHolder headerHolder;

    public CityWeatherAdapter(String source, Context context, int pageIndex) {
        this.source = source;
        this.context = context;
        this.pageIndex = pageIndex;
    }

    private void buildItemTypes() {
        itemTypes.clear();
        // No data means zero rows, so nothing renders before the first load.
        if (weatherData == null) {
            return;
        }
        // The ad row is dropped when ads are disabled or restricted. With ads shown the rows are
        // header, 24 hour, ad, 15 day, 15 info, living, air, gap and news (9 rows); without ads
        // there are 8.
        boolean adHidden = AdSwitch.isAdDisabled() || AdSwitch.isAdRestricted();
        itemTypes.add(TYPE_HEADER);
        itemTypes.add(TYPE_24_HOUR);
        if (!adHidden) {
            itemTypes.add(TYPE_AD);
        }
        itemTypes.add(TYPE_15_DAY);
        itemTypes.add(TYPE_15_INFO);
        itemTypes.add(TYPE_LIVING);
        itemTypes.add(TYPE_AIR);
        itemTypes.add(TYPE_GAP);
        itemTypes.add(TYPE_NEWS);
    }

    public void setData(FragmentManager fragmentManager, WeatherPageDataBean data, String cityName, String cityCode) {
        // The fragment manager is stored before notifyDataSetChanged because the header and news
        // holders receive it when they are created.
        this.fragmentManager = fragmentManager;
        this.weatherData = data;
        // Nulls become empty strings, so holders never receive a null city name or code.
        this.cityName = cityName == null ? "" : cityName;
        this.cityCode = cityCode == null ? "" : cityCode;
        buildItemTypes();
        notifyDataSetChanged();
    }

    public List<Integer> getItemTypes() {
        // Returns the live list rather than a copy, so callers see later rebuilds, and any change
        // they make alters the rows.
        return itemTypes;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Kept for onPageVisible and onPageInvisible; if another header is ever created, it
            // replaces this reference.
            case TYPE_HEADER:
                headerHolder = new New2WeatherHeaderHolder(
                        inflater.inflate(R.layout.weather_header_holder_layout_new2, parent, false), fragmentManager, context);
                return headerHolder;
            case TYPE_24_HOUR:
                return new NewWeather24HourHolder(inflater.inflate(R.layout.weather_24hour_holder_layout_new, parent, false));
            case TYPE_15_DAY:
                return new Weather15DayHolder(inflater.inflate(R.layout.weather_15day_holder_layout, parent, false));
            case TYPE_15_INFO:
                return new Weather15InfoHolder(inflater.inflate(R.layout.weather_15_info_holder_header_layout, parent, false));
            case TYPE_LIVING:
                return new WeatherLivingHolder(inflater.inflate(R.layout.weather_living_holder_layout, parent, false),
                        source, StringDecoder.decode(""));
            // The air holder gets the name and code here and again on every bind, so a recycled
            // holder follows a city change made through setData.
            case TYPE_AIR:
                return new AirRecommendHolder(inflater.inflate(R.layout.air_recommend_holder_layout, parent, false),
                        cityName, cityCode);
            case TYPE_AD:
                return new WeatherADHolder(inflater.inflate(R.layout.weather_ad_holder_layout, parent, false),
                        source, StringDecoder.decode(""));
            case TYPE_NEWS:
                return new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout, parent, false), fragmentManager);
            case TYPE_GAP:
                return new GapHolder(inflater.inflate(R.layout.gap_holder_layout, parent, false));
            default:
                // Unknown types get a bare View, so an unexpected type still yields a holder.
                return new CommonEmptyHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing while there is no weather data.
        if (weatherData == null) {
            return;
        }
        if (holder instanceof New2WeatherHeaderHolder) {
            New2WeatherHeaderHolder header = (New2WeatherHeaderHolder) holder;
            header.bindRealTimeData(weatherData.realTimeWeather, cityName, cityCode);
            header.setForecastItems(weatherData.forecast15DayWeathers);
            header.setHourlyForecast(weatherData.forecast24HourWeathers);
            header.setBannerWarnings(fragmentManager, weatherData.earlyWarningWeathers);
            header.setReminders(weatherData.weatherReminders);
            header.showVoiceEntry(pageIndex);
        } else if (holder instanceof NewWeather24HourHolder) {
            // realTimeWeather may be null; sunrise and sunset are then passed as null instead of
            // being read from it.
            String sunrise = weatherData.realTimeWeather == null ? null : weatherData.realTimeWeather.sunriseTime;
            String sunset = weatherData.realTimeWeather == null ? null : weatherData.realTimeWeather.sunsetTime;
            ((NewWeather24HourHolder) holder).bindData(weatherData.forecast24HourWeathers, sunrise, sunset);
        } else if (holder instanceof Weather15DayHolder) {
            ((Weather15DayHolder) holder).setForecastData(weatherData.forecast15DayWeathers, cityCode, cityName);
        } else if (holder instanceof Weather15InfoHolder) {
            ((Weather15InfoHolder) holder).bindData(weatherData.forecast15DayWeathers);
        } else if (holder instanceof WeatherLivingHolder) {
            // Without life indices the holder is left as it was created or last bound.
            if (weatherData.lifeIndices != null) {
                ((WeatherLivingHolder) holder).setLifeIndices(weatherData.lifeIndices);
            }
        } else if (holder instanceof AirRecommendHolder) {
            AirRecommendHolder airHolder = (AirRecommendHolder) holder;
            airHolder.setCityName(cityName);
            airHolder.setCityCode(cityCode);
            airHolder.updateAirInfo(weatherData.realTimeWeather);
        } else if (holder instanceof WeatherADHolder) {
            // The ad bind needs an Activity; with any other Context the ad row stays unbound.
            if (context instanceof Activity) {
                ((WeatherADHolder) holder).bind((Activity) context, StringDecoder.decode(""));
            }
        } else if (holder instanceof MurphyNewsHolder) {
            ((MurphyNewsHolder) holder).loadNews();
        }
    }

    /**
     * 页面可见：恢复头部提醒轮播
     */
    public void onPageVisible() {
        // The header may not exist yet when the page becomes visible, hence the null check.
        if (headerHolder != null) {
            headerHolder.restartScrollTimer();
        }
    }

    /**
     * 页面不可见：停止头部提醒轮播
     */
    public void onPageInvisible() {
        if (headerHolder != null) {
            headerHolder.cancelScroll();
        }
    }
}
