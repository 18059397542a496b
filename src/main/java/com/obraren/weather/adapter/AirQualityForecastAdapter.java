/*
 * Shows one row per day of a Forecast15DayBean list, each with a weekday label, a date, the
 * average AQI number and its description, plus an indicator view passed to WeatherResourceMapper
 * with that average. setData stores the list and its size, and getItemCount reports the stored
 * size rather than asking the list.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DayNightUtils;
import unnamed.WeatherResourceMapper;

public class AirQualityForecastAdapter extends RecyclerView.Adapter<AirQualityForecastAdapter.AirQualityForecastViewHolder> {

    private List<Forecast15DayBean> forecastList = new ArrayList<>();
    /**
     * The item count is cached at setData time; if the caller later changes the list in place, the
     * count keeps the old size until setData runs again.
     */
    private int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setData(List<Forecast15DayBean> list) {
        // A null list is ignored, keeping the previous list and count.
        if (list == null) {
            return;
        }
        this.forecastList = list;

        this.itemCount = list.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AirQualityForecastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new AirQualityForecastViewHolder(inflater.inflate(R.layout.air_quality_forecast_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AirQualityForecastViewHolder holder, int position) {
        holder.bind(forecastList.get(position));
    }

    public static class AirQualityForecastViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private TextView weekText;
        private TextView dateText;
        private TextView aqiText;
        private TextView descText;
        private View airQualityView;

        public AirQualityForecastViewHolder(View itemView) {
            super(itemView);

            initViews();
            initListeners();
        }


        private void initViews() {
            layout = itemView.findViewById(R.id.ll_layout);
            weekText = itemView.findViewById(R.id.tv_week);
            dateText = itemView.findViewById(R.id.tv_date);
            aqiText = itemView.findViewById(R.id.tv_aq_num);
            descText = itemView.findViewById(R.id.tv_aq_desc);
            airQualityView = itemView.findViewById(R.id.view_air_quality);
        }

        private void initListeners() {}

        public void bind(Forecast15DayBean forecastDay) {

            // The week text and the date text both come from the same date field through
            // DayNightUtils.
            weekText.setText(DayNightUtils.getWeekText(forecastDay.date));
            dateText.setText(DayNightUtils.getDateText(forecastDay.date));
            // Appending an empty string makes the value a CharSequence, so setText shows it as
            // text rather than using the overload that reads an int as a string resource id.
            aqiText.setText(forecastDay.aqi.avg + "");
            descText.setText(forecastDay.aqi.avgDesc);

            WeatherResourceMapper.setAqiBackground(airQualityView, forecastDay.aqi.avg, false);
        }
    }
}
