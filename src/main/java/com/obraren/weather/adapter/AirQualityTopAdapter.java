/*
 * Shows the air-quality ranking as one row per AqiRankBean, with the rank number, city, province,
 * AQI, a marker shown only when isLocationCity is set, and an AQI indicator view. setData stores
 * the list and its size, and getRankList returns the stored list itself. Each bind installs a
 * click listener that navigates through Router with the row's city and city code, then reports the
 * click to Sensors Data.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.Router;
import unnamed.WeatherResourceMapper;

/**
 * 空气质量排行榜
 */
public class AirQualityTopAdapter extends RecyclerView.Adapter<AirQualityTopAdapter.AirQualityTopViewHolder> {

    private List<AqiRankBean> rankList = new ArrayList<>();
    /**
     * The size is cached from setData; getItemCount uses it, so the count changes only when
     * setData is called with a non-null list.
     */
    private int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setData(List<AqiRankBean> list) {
        // Null input keeps the old list and count.
        if (list == null) {
            return;
        }
        this.rankList = list;

        this.itemCount = list.size();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AirQualityTopViewHolder holder, int position) {
        holder.bind(rankList.get(position));
    }

    public List<AqiRankBean> getRankList() {
        // Returns the same list instance the adapter binds from, not a copy, so changes made to it
        // show up in rows on their next bind.
        return rankList;
    }

    @NonNull
    @Override
    public AirQualityTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AirQualityTopViewHolder(inflater.inflate(R.layout.air_quality_top_item_layout, parent, false));
    }

    public static class AirQualityTopViewHolder extends RecyclerView.ViewHolder {

        private TextView sortText;
        private TextView cityText;
        private TextView provinceText;
        private TextView aqiText;
        private View qualityView;
        private View iconView;

        public AirQualityTopViewHolder(View itemView) {
            super(itemView);

            initViews();
            initListeners();
        }

        private void initViews() {
            sortText = itemView.findViewById(R.id.tv_sort_num);
            cityText = itemView.findViewById(R.id.tv_city_name);
            provinceText = itemView.findViewById(R.id.tv_province_name);
            aqiText = itemView.findViewById(R.id.tv_aqi);
            qualityView = itemView.findViewById(R.id.view_air_quality);
            iconView = itemView.findViewById(R.id.view_icon);
        }

        private void initListeners() {}

        public void bind(AqiRankBean aqiRankBean) {
            // sort is converted with String.valueOf and aqi with string concatenation, so both
            // reach setText as text.
            sortText.setText(String.valueOf(aqiRankBean.sort));
            cityText.setText(aqiRankBean.city);
            provinceText.setText(aqiRankBean.prov);
            aqiText.setText(aqiRankBean.aqi + "");
            iconView.setVisibility(aqiRankBean.isLocationCity ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind, so a recycled row navigates with the city
            // and code of the bean it currently shows.
            itemView.setOnClickListener(view -> {
                Router.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), aqiRankBean.city)
                        .withString(StringDecoder.decode(""), aqiRankBean.cityCode)
                        .navigation();
                // The click is reported after navigation has been requested.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            WeatherResourceMapper.setAqiBackground(qualityView, aqiRankBean.aqi, false);
        }

    }
}
