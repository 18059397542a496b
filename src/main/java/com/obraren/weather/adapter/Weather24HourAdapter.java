/*
 * Feeds a RecyclerView with one column per hourly forecast entry: time, weather icon and
 * description, wind, temperature and a temperature line segment. setData keeps the list and finds
 * the highest and lowest hourly value. Every row receives those two values, so all segments share
 * one scale. onBindViewHolder hands each entry over with its previous and next entries so a
 * segment can meet its neighbours. Tapping a row only records analytics.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.view.FifTemperatureView;
import com.obraren.weather.view.TimeLineView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DayNightUtils;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

/**
 * @desc 24小时预报
 */
public class Weather24HourAdapter extends RecyclerView.Adapter<Weather24HourAdapter.Weather24HourViewHolder> {
    /**
     * 数据源
     */
    private List<Forecast24HourBean> forecastList = new ArrayList<>();

    /**
     * 最大温度
     */
    private int maxTemp;
    /**
     * 最小温度
     */
    private int minTemp;

    /**
     * 数据源大小
     */
    private int itemCount;

    @Override
    public int getItemCount() {
        // Returns the size cached by setData, which starts at 0 for the initial empty list.
        return itemCount;
    }

    /**
     * 设置数据
     */
    public void setData(List<Forecast24HourBean> data) {
        // The given list is kept by reference, and its size is cached for getItemCount.
        forecastList = data;
        itemCount = data.size();
        // Seeded the same way as the daily scan; hourly values 21, 18, 25 give maxTemp 25 and
        // minTemp 18.
        maxTemp = Integer.MIN_VALUE;
        minTemp = 99;
        for (Forecast24HourBean bean : forecastList) {
            int temp = bean.temperature.value;
            if (temp > maxTemp) {
                maxTemp = temp;
            }

            if (temp < minTemp) {
                minTemp = temp;
            }
        }

        // A full redraw is needed because the extremes that every row scales against may have
        // moved.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Weather24HourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new Weather24HourViewHolder(layoutInflater.inflate(R.layout.weather_24hour_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Weather24HourViewHolder holder, final int position) {
        // Position 0 gets no previous entry and position itemCount - 1 gets no next entry; both
        // reach bindItem as null.
        Forecast24HourBean preBean = null;
        if (position > 0) {
            preBean = forecastList.get(position - 1);
        }

        Forecast24HourBean nextBean = null;
        if (position < itemCount - 1) {
            nextBean = forecastList.get(position + 1);
        }
        holder.bindItem(maxTemp, minTemp, preBean, forecastList.get(position), nextBean);
    }

    public static class Weather24HourViewHolder extends RecyclerView.ViewHolder {
        private TimeLineView timeLine;

        private TextView windText;

        private TextView windSpeedText;

        private TextView dayWeatherText;

        private TextView dayTempText;

        private FifTemperatureView tempLine;

        private ImageView weatherIcon;

        public Weather24HourViewHolder(View itemView) {
            super(itemView);
            bindViews();
            initListeners();
        }

        private void bindViews() {
            tempLine = itemView.findViewById(R.id.temp_line_view);
            timeLine = itemView.findViewById(R.id.time_line_view);
            weatherIcon = itemView.findViewById(R.id.iv_icon);
            windText = itemView.findViewById(R.id.tv_wind);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            dayTempText = itemView.findViewById(R.id.tv_day_temp);
            dayWeatherText = itemView.findViewById(R.id.tv_day_weather);
        }

        private void initListeners() {

        }

        public void bindItem(int maxTemp, int minTemp, Forecast24HourBean preForecastBean, final Forecast24HourBean forecastBean,
                             Forecast24HourBean nextForecastBean) {
            dayTempText.setText(forecastBean.temperature.value + StringDecoder.decode(""));
            // reset runs before the new data on each bind, because this holder is reused for
            // different hours.
            tempLine.reset();
            // 888 表示没有相邻数据
            tempLine.setTemperatureData(StringDecoder.decode(""), maxTemp, minTemp,
                    preForecastBean == null ? 888 : preForecastBean.temperature.value,
                    forecastBean.temperature.value,
                    nextForecastBean == null ? 888 : nextForecastBean.temperature.value, getAdapterPosition(), false);
            // Position 0 uses its own decoded colour and fixed label, while every other row
            // formats its entry's date as the time.
            timeLine.setTimeTextColor(StringDecoder.decode(getAdapterPosition() == 0 ? "" : ""));
            timeLine.setTime(getAdapterPosition() == 0 ? StringDecoder.decode("") : DayNightUtils.formatTime(forecastBean.date));
            // The icon comes from the sky condition value, and the description text further down
            // comes from the same condition object.
            WeatherResourceMapper.setWeatherIcon(weatherIcon, forecastBean.skyconValue.skyconValue);
            windText.setText(forecastBean.windDirection.avgDirection);
            windSpeedText.setText(forecastBean.windSpeed.avgSpeed);
            dayWeatherText.setText(forecastBean.skyconValue.skyconDesc);
            // A new listener is set on each bind. A tap records one event with a decoded name and
            // key/value pair, then reports the click to the auto-track helper, without navigating.
            itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
