/*
 * Shows daily forecasts as a horizontal strip. Each item draws a day and a night temperature curve
 * segment, plus text, an icon and an air-quality bar. setDays copies the incoming list into
 * dayList, recomputes the day and night max/min bounds and notifies the adapter. convert then
 * reads those shared bounds and the neighbouring entries of dayList, so each segment is drawn
 * against the days on either side of it. setDays uses the adapter created in initView, so initView
 * must run first.
 */
package com.elravo.toolpage.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.databinding.FragmentDayForecastCurveBinding;
import com.obraren.sceneadsdk.utils.PxUtils;
import com.obraren.tool.base.fragment.AbstractFragment;
import com.obraren.weather.view.FifTemperatureView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class DayForecastCurveFragment extends AbstractFragment<FragmentDayForecastCurveBinding> {

    /**
     * The adapter is built with this list object. setDays clears and refills this same object
     * rather than replacing it.
     */
    private List<WeatherIndexBean.DaysWeatherInfosBean> dayList = new ArrayList<>();
    private BaseQuickAdapter<WeatherIndexBean.DaysWeatherInfosBean, BaseViewHolder> adapter;

    /**
     * These bounds cover all days and are passed to every item's curve view. The max starts at
     * MIN_VALUE and the min at MAX_VALUE, so the first real temperature replaces both.
     */
    private int dayMaxTemp = Integer.MIN_VALUE, dayMinTemp = Integer.MAX_VALUE,
            nightMaxTemp = Integer.MIN_VALUE, nightMinTemp = Integer.MAX_VALUE;

    @Override
    public FragmentDayForecastCurveBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentDayForecastCurveBinding.inflate(inflater, container,false);
    }

    @Override
    public void initView() {
        binding.dayList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        // Binds each day and uses its adapter position to find its neighbours in dayList.
        adapter = new BaseQuickAdapter<WeatherIndexBean.DaysWeatherInfosBean, BaseViewHolder>(R.layout.item_day_forecast_curve_layout, dayList) {
            @Override
            public void convert(BaseViewHolder helper, WeatherIndexBean.DaysWeatherInfosBean item) {
                FifTemperatureView dayLine = helper.getView(R.id.day_line);
                FifTemperatureView nightLine = helper.getView(R.id.night_line);
                // Position 0 has no previous day and the last position has no next day. For
                // example, with 5 days, position 0 gets preDay null and position 4 gets nextDay
                // null.
                WeatherIndexBean.DaysWeatherInfosBean preDay =null;
                if (helper.getAdapterPosition() > 0) {
                    preDay = dayList.get(helper.getAdapterPosition() - 1);
                }
                WeatherIndexBean.DaysWeatherInfosBean nextDay = null;
                if (helper.getAdapterPosition() < dayList.size() - 1) {
                    nextDay = dayList.get(helper.getAdapterPosition() + 1);
                }

                // 888 marks a missing neighbouring day
                dayLine.setTemperatureData(StringDecoder.decode(""), dayMaxTemp, dayMinTemp,
                        (preDay == null) ? 888 : preDay.getDayAirTemperatureInt(),
                        item.getDayAirTemperatureInt(),
                        nextDay == null ? 888 : nextDay.getDayAirTemperatureInt(),
                        helper.getAdapterPosition());
                // The night curve works the same way, using the night bounds and the night
                // temperatures.
                nightLine.setTemperatureData(StringDecoder.decode(""), nightMaxTemp, nightMinTemp,
                        (preDay == null) ? 888 : preDay
                                .getNightAirTemperatureInt(), item.getNightAirTemperatureInt(),
                        nextDay == null ? 888 : nextDay
                                .getNightAirTemperatureInt(), helper.getAdapterPosition());

                helper.setText(R.id.tv_day_weather, item.getWeather())
                        .setText(R.id.tv_wind, item.getWindDirection())
                        .setText(R.id.tv_day_temperature, item.getDayAirTemperature() + StringDecoder.decode(""))
                        .setText(R.id.tv_night_temperature, item.getNightAirTemperature() + StringDecoder.decode(""))
                        .setText(R.id.tv_wind, item.getWindDirection())
                        .setText(R.id.tv_air_quality, item.getQuality())
                        .setText(R.id.tv_wind_speed, item.getWindPower());

                // Positions 0 and 1 get fixed labels. From position 2 on, a decoded prefix is
                // joined to the item's week value.
                if (helper.getAdapterPosition() == 0){
                    helper.setText(R.id.tv_weekday, StringDecoder.decode(""));
                }else if(helper.getAdapterPosition() == 1){
                    helper.setText(R.id.tv_weekday, StringDecoder.decode(""));
                }else{
                    helper.setText(R.id.tv_weekday, StringDecoder.decode("") + item.getWeek());
                }

                // A null or empty date is shown as empty text. An 8-character date keeps its last
                // four characters and splits them with a decoded separator: "abcd1234" becomes
                // "12", separator, "34". Dates of any other length are shown unchanged.
                String day = (TextUtils.isEmpty(item.getDate())) ? "" : item.getDate();
                if (day.length() == 8){
                    String date = day.substring(4, item.getDate().length());
                    day = date.substring(0, 2) + StringDecoder.decode("") +
                            date.substring(2, 4);
                }
                helper.setText(R.id.tv_date, day);

                // Loads the icon URL into iv_icon with Glide, using the fragment's context.
                Glide.with(DayForecastCurveFragment.this.getContext()).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));

                // If aqiColor is set, a 12x3 dp bar with a 6 dp corner radius in that colour is
                // placed below the text. aqiColor must be a format Color.parseColor accepts, or it
                // throws. The else branch clears any bar left on a recycled view.
                TextView textView = helper.getView(R.id.tv_air_quality);
                if (!TextUtils.isEmpty(item.getAqiColor())) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(PxUtils.dip2px(6));
                    gradientDrawable.setColor(Color.parseColor(item.getAqiColor()));
                    gradientDrawable.setSize(PxUtils.dip2px(12), PxUtils.dip2px(3));
                    textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null, gradientDrawable);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null,null,null, null);
                }
            }
        };
        binding.dayList.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A null list is ignored and the current data is kept. An empty list clears the strip and
     * leaves the bounds at their starting values.
     */
    public void setDays(List<WeatherIndexBean.DaysWeatherInfosBean> dayList) {
        if (dayList == null) {
            return;
        }
        this.dayList.clear();
        this.dayList.addAll(dayList);
        // The bounds are reset before the scan so values from an earlier list cannot widen them.
        // For example, day temperatures 20, 25, 18 give dayMaxTemp 25 and dayMinTemp 18.
        dayMaxTemp = nightMaxTemp = Integer.MIN_VALUE;
        dayMinTemp = nightMinTemp = Integer.MAX_VALUE;

        for (WeatherIndexBean.DaysWeatherInfosBean bean : this.dayList) {
            if (bean.getDayAirTemperatureInt() > dayMaxTemp) {
                dayMaxTemp = bean.getDayAirTemperatureInt();
            }
            if (bean.getDayAirTemperatureInt() < dayMinTemp) {
                dayMinTemp = bean.getDayAirTemperatureInt();
            }
            if (bean.getNightAirTemperatureInt() > nightMaxTemp) {
                nightMaxTemp = bean.getNightAirTemperatureInt();
            }
            if (bean.getNightAirTemperatureInt() < nightMinTemp) {
                nightMinTemp = bean.getNightAirTemperatureInt();
            }
        }

        // Uses a full refresh because every item's curve depends on the shared bounds and on its
        // neighbours, not only on its own data.
        adapter.notifyDataSetChanged();
    }
}
