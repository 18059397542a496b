/*
 * Feeds a RecyclerView with one row per daily forecast entry, each row showing day and night
 * temperatures, weather icons and texts, wind and air quality. setForecastData stores the list and
 * scans it once for the highest daily max and the lowest daily min. Those two extremes go to every
 * row, so all temperature line views draw on one shared vertical scale. onBindViewHolder passes
 * each entry with its previous and next entries so each line segment can join the adjacent days. A
 * tap routes to another screen, carrying the city and the tapped position.
 */
package com.obraren.weather.adapter;

import android.text.TextUtils;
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
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.view.FifTemperatureView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.DayNightUtils;
import unnamed.Router;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

/**
 * @desc 15天预报
 */
public class Weather15DayAdapter extends RecyclerView.Adapter<Weather15DayAdapter.Weather15DayViewHolder> {
    /**
     * 数据源
     */
    private List<Forecast15DayBean> forecastList = new ArrayList<>();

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

    /**
     * 城市名称
     */
    private String cityName;

    /**
     * 城市编码
     */
    private String cityCode;

    /**
     * Returns the count cached by setForecastData; it starts at 0 to match the empty initial list.
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * 设置数据
     */
    public void setForecastData(List<Forecast15DayBean> data, String cityName, String cityCode) {
        // City name and code are stored even when data is null, so a later tap routes with the new
        // city while the old list stays on screen.
        this.cityName = cityName;
        this.cityCode = cityCode;
        // A null list returns before the list, count or extremes are touched, and no change is
        // notified.
        if (data == null) {
            return;
        }

        forecastList = data;
        itemCount = data.size();
        // maxTemp starts at Integer.MIN_VALUE, so the first day's max always replaces it, while
        // minTemp starts at 99, so only mins below 99 replace it; for example, maxes 10, 14, 8
        // give maxTemp 14 and mins 3, -2, 5 give minTemp -2.
        maxTemp = Integer.MIN_VALUE;
        minTemp = 99;
        for (Forecast15DayBean bean : forecastList) {
            Forecast15DayBean.TemperatureBean temp = bean.temperature;
            if (temp.max > maxTemp) {
                maxTemp = temp.max;
            }

            if (temp.min < minTemp) {
                minTemp = temp.min;
            }
        }


        // Every row is redrawn because a new extreme changes the scale that every row draws with.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Weather15DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new Weather15DayViewHolder(layoutInflater.inflate(R.layout.weather_15day_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Weather15DayViewHolder holder, final int position) {
        // With 15 items, position 0 has no previous entry and position 14 has no next one; those
        // missing neighbours reach bindItem as null.
        Forecast15DayBean preBean = null;
        if (position > 0) {
            preBean = forecastList.get(position - 1);
        }

        Forecast15DayBean nextBean = null;
        if (position < itemCount - 1) {
            nextBean = forecastList.get(position + 1);
        }
        holder.bindItem(maxTemp, minTemp, preBean, forecastList.get(position), nextBean);
        // The listener is replaced on each bind and keeps the position value given to that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onItemClick(int position, View view) {
        // Builds a route from decoded keys, attaches the city name, the city code, two fixed
        // decoded values and the tapped position, then navigates.
        Router.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), position)
                .navigation();

        // After navigating, records a custom event, then reports the view click to the auto-track
        // helper.
        AnalyticsTracker.track(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Holds one daily row; its views are looked up once at creation and reused for every later
     * bind.
     */
    public static class Weather15DayViewHolder extends RecyclerView.ViewHolder {
        /**
         * 星期文本
         */
        private TextView weekText;

        /**
         * 日期文本
         */
        private TextView dateText;

        /**
         * 高温气象图标
         */
        private ImageView maxWeatherIcon;

        /**
         * 高温天气
         */
        private TextView maxWeather;

        /**
         * 高温温度线
         */
        private FifTemperatureView maxTempLine;

        /**
         * 低温温度线
         */
        private FifTemperatureView minTempLine;

        /**
         * 低温气象图标
         */
        private ImageView minWeatherIcon;

        /**
         * 低温天气
         */
        private TextView minWeather;

        /**
         * 风力风向
         */
        private TextView windText;

        /**
         * 空气质量
         */
        private TextView airQualityText;

        /**
         * 日间温度
         */
        private TextView dayTempText;

        /**
         * 夜间温度
         */
        private TextView nightTempText;

        public Weather15DayViewHolder(View itemView) {
            super(itemView);
            bindViews();
            initListeners();
        }

        private void bindViews() {
            weekText = itemView.findViewById(R.id.tv_week);
            dateText = itemView.findViewById(R.id.tv_date);
            maxWeatherIcon = itemView.findViewById(R.id.iv_max_weather_icon);
            maxWeather = itemView.findViewById(R.id.tv_max_weather);
            maxTempLine = itemView.findViewById(R.id.max_temp_line_view);
            minTempLine = itemView.findViewById(R.id.min_temp_line_view);
            minWeatherIcon = itemView.findViewById(R.id.iv_min_weather_icon);
            minWeather = itemView.findViewById(R.id.tv_min_weather);
            windText = itemView.findViewById(R.id.tv_wind);
            airQualityText = itemView.findViewById(R.id.tv_air_quality);
            dayTempText = itemView.findViewById(R.id.tv_day_temp);
            nightTempText = itemView.findViewById(R.id.tv_night_temp);
        }

        private void initListeners() {

        }

        public void bindItem(int maxTemp, int minTemp,
                             Forecast15DayBean preForecastBean,
                             Forecast15DayBean forecastBean,
                             Forecast15DayBean nextForecastBean) {
            // The day text shows the day's max and the night text shows its min, each followed by
            // a decoded suffix.
            dayTempText.setText(forecastBean.temperature.max + StringDecoder.decode(""));
            nightTempText.setText(forecastBean.temperature.min + StringDecoder.decode(""));

            // 888 表示没有相邻数据
            maxTempLine.setTemperatureData(StringDecoder.decode(""), maxTemp, minTemp,
                    preForecastBean == null ? 888 : preForecastBean.temperature.max,
                    forecastBean.temperature.max,
                    nextForecastBean == null ? 888 : nextForecastBean.temperature.max, getAdapterPosition(), true);

            // The night line gets the min values, while the day line above gets the max values.
            // The last flag is false here and true there. Both lines receive the adapter-wide
            // extremes, so they share one scale.
            minTempLine.setTemperatureData(StringDecoder.decode(""), maxTemp, minTemp,
                    preForecastBean == null ? 888 : preForecastBean.temperature.min,
                    forecastBean.temperature.min,
                    nextForecastBean == null ? 888 : nextForecastBean.temperature.min, getAdapterPosition(), false);

            String dateText = DayNightUtils.getWeekText(forecastBean.date);
            // The row is drawn at half opacity only when its week label equals one fixed decoded
            // label. Alpha is set on every bind, so a reused row never keeps the previous row's
            // opacity.
            itemView.setAlpha(StringDecoder.decode("").equals(dateText) ? 0.5f : 1f);

            this.weekText.setText(dateText + "");
            this.dateText.setText(DayNightUtils.getDateText(forecastBean.date) + "");
            // The wind text comes from a decoded format pattern, filled first with the average
            // direction and then with the average speed.
            windText.setText(String.format(StringDecoder.decode(""), forecastBean.windDirection.avgDirection, forecastBean.windSpeed.avgSpeed));
            airQualityText.setText(WeatherResourceMapper.getAqiLevelText(forecastBean.aqi.avg));
            // The air quality label and its background are both chosen from the day's average
            // index.
            WeatherResourceMapper.setAqiBackground(airQualityText, forecastBean.aqi.avg, false);

            WeatherResourceMapper.setWeatherIcon(maxWeatherIcon, forecastBean.daytimeWeather);
            WeatherResourceMapper.setWeatherIcon(minWeatherIcon, forecastBean.nightWeather);
            // The change description is split on a decoded separator. With two or more parts, the
            // day text gets the first and the night text the second; with one part, both get it.
            // An empty description leaves both texts as they were.
            if (!TextUtils.isEmpty(forecastBean.weatherChangeDesc)) {
                String[] descs = forecastBean.weatherChangeDesc.split(StringDecoder.decode(""));
                if (descs.length >= 2) {
                    maxWeather.setText(descs[0]);
                    minWeather.setText(descs[1]);
                } else if (descs.length == 1) {
                    maxWeather.setText(descs[0]);
                    minWeather.setText(descs[0]);
                }
            }
        }

    }
}
