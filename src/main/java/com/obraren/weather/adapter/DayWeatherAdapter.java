/*
 * Builds the rows of the 15-day detail screen: a day-detail section, an optional ad, life indices
 * and a gap. setData rebuilds the row types from the weather bean, and setCurrentPosition selects
 * a day in the detail holder. Insert-ad holders are tracked in adHolders while attached to the
 * window. Their auto refresh therefore follows attachment and also the screen's visibility through
 * notifyVisible and notifyHidden.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.GapHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.Weather15InfoHolder;
import com.obraren.weather.holder.WeatherLivingHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdSwitch;
import unnamed.StringDecoder;

/**
 * 15日天气详情页适配器：逐日详情（日期标签 + 每日详情页）、广告、生活指数
 */
public class DayWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_15_INFO = 1;
    public static final int TYPE_AD = 2;
    public static final int TYPE_LIVING = 3;
    public static final int TYPE_GAP = 4;

    private final String activityEntrance;
    private final String activitySource;
    private String cityName;
    private String areaCode;

    private final List<Integer> itemTypes = new ArrayList<>();
    /**
     * Ad holders currently attached, keyed by their layout position at attach time; notifyVisible
     * and notifyHidden reach only these.
     */
    private final Map<Integer, HomeInsertADHolder> adHolders = new HashMap<>();
    private WeatherPageDataBean weatherData;
    /**
     * The single day-detail holder, kept so setCurrentPosition can move it right away; it is null
     * until that row is created.
     */
    private Weather15InfoHolder infoHolder;
    /** 选中的日期在15日列表中的序号 */
    private int currentPosition = -1;

    public DayWeatherAdapter(String activityEntrance, String activitySource, FragmentManager fragmentManager,
                             Activity activity, String cityName, String areaCode) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
        this.cityName = cityName;
        this.areaCode = areaCode;
    }

    private void buildItemTypes() {
        itemTypes.clear();
        if (weatherData == null) {
            return;
        }
        // With ads hidden the rows are 15 info, living and gap (3); otherwise the ad row sits
        // second (4 rows).
        boolean adHidden = AdSwitch.isAdDisabled() || AdSwitch.isAdRestricted();
        itemTypes.add(TYPE_15_INFO);
        if (!adHidden) {
            itemTypes.add(TYPE_AD);
        }
        itemTypes.add(TYPE_LIVING);
        itemTypes.add(TYPE_GAP);
    }

    public void setData(WeatherPageDataBean data, int pageIndex) {
        this.weatherData = data;
        buildItemTypes();
        notifyDataSetChanged();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * 选中某一天
     */
    public void setCurrentPosition(int position) {
        // The position is stored first, so a holder created later still gets it on bind; an
        // existing holder is moved at once. Negative values are stored but not applied.
        this.currentPosition = position;
        if (infoHolder != null && position >= 0) {
            infoHolder.selectPage(position);
        }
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
            case TYPE_15_INFO:
                infoHolder = new Weather15InfoHolder(inflater.inflate(R.layout.weather_15_info_holder_header_layout, parent, false));
                return infoHolder;
            case TYPE_AD:
                return HomeInsertADHolder.create(parent);
            case TYPE_LIVING:
                return new WeatherLivingHolder(inflater.inflate(R.layout.weather_living_holder_layout, parent, false),
                        activitySource, activityEntrance);
            case TYPE_GAP:
                return new GapHolder(inflater.inflate(R.layout.gap_holder_layout, parent, false));
            default:
                return new CommonEmptyHolder(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (weatherData == null) {
            return;
        }
        if (holder instanceof Weather15InfoHolder) {
            Weather15InfoHolder info = (Weather15InfoHolder) holder;
            info.bindData(weatherData.forecast15DayWeathers);
            // The selection is applied after bindData so it points into the freshly bound days.
            if (currentPosition >= 0) {
                info.selectPage(currentPosition);
            }
        } else if (holder instanceof HomeInsertADHolder) {
            // A new ADModuleBean carrying only the ad position is built on every bind.
            ADModuleBean adModuleBean = new ADModuleBean();
            adModuleBean.adPosition = StringDecoder.decode("");
            ((HomeInsertADHolder) holder).bindAd(adModuleBean, activityEntrance);
        } else if (holder instanceof WeatherLivingHolder) {
            if (weatherData.lifeIndices != null) {
                ((WeatherLivingHolder) holder).setLifeIndices(weatherData.lifeIndices);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;
            // Refresh starts when the ad comes on screen, using the current city name, and the
            // holder is registered so visibility changes can reach it.
            adHolder.startAutoRefresh(cityName);
            adHolders.put(holder.getLayoutPosition(), adHolder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping on detach keeps ads that are off screen from refreshing; the removal looks up
        // the layout-position key used on attach.
        if (holder instanceof HomeInsertADHolder) {
            ((HomeInsertADHolder) holder).stopRefresh();
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * 页面可见：恢复广告刷新
     */
    public void notifyVisible() {
        // Every tracked holder restarts with the current cityName, so an earlier setCityName takes
        // effect here.
        for (HomeInsertADHolder holder : adHolders.values()) {
            holder.startAutoRefresh(cityName);
        }
    }

    /**
     * 页面不可见：停止广告刷新
     */
    public void notifyHidden() {
        // Only refresh is stopped; holders stay tracked so notifyVisible can restart them.
        for (HomeInsertADHolder holder : adHolders.values()) {
            holder.stopRefresh();
        }
    }
}
