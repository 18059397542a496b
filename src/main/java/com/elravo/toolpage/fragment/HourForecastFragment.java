/*
 * Shows an hourly forecast as a horizontal list where each row draws one segment of a temperature
 * line next to its text and weather icon. initView builds the adapter over hourlyList, and
 * updateWeather later refills that same list, recomputes the overall maximum and minimum
 * temperatures, and tells the adapter to redraw. Because the adapter holds the list object itself,
 * updates must change its contents in place rather than assign a new list. updateWeather uses
 * binding and adapter, so it must not run before initView has built them.
 */
package com.elravo.toolpage.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.databinding.FragmentHourForecastBinding;
import com.obraren.tool.base.fragment.AbstractFragment;
import com.obraren.weather.view.FifTemperatureView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class HourForecastFragment extends AbstractFragment<FragmentHourForecastBinding> {

    /**
     * Shared with the adapter by reference; updateWeather clears and refills it so the adapter
     * sees the new rows without being rebuilt.
     */
    public List<WeatherIndexBean.HoursWeatherInfosBean> hourlyList = new ArrayList<>();
    public BaseQuickAdapter<WeatherIndexBean.HoursWeatherInfosBean, BaseViewHolder> adapter;
    /**
     * Start at opposite extremes so the first temperature scanned replaces both; for hours at 18,
     * 22 and 15 degrees the scan ends with max 22 and min 15.
     */
    private int maxTemperature = Integer.MIN_VALUE;
    private int minTemperature = Integer.MAX_VALUE;

    @Override
    public void initView() {
        binding.hourList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<WeatherIndexBean.HoursWeatherInfosBean, BaseViewHolder>(R.layout.item_24hour_forecast_layout, hourlyList) {
            @Override
            public void convert(BaseViewHolder helper, WeatherIndexBean.HoursWeatherInfosBean item) {
                // Each row reads its neighbours' temperatures from hourlyList so its line segment
                // can join the rows on either side.
                final FifTemperatureView fifTemperatureView = (FifTemperatureView) helper.getView(R.id.temp_line_view);
                // 888 marks a missing neighbouring hour at either end of the list
                int lastTTemp = helper.getAdapterPosition() > 0 ? hourlyList.get(helper.getAdapterPosition() - 1).getTemperatureInt() : 888;
                // For the last row of a 24-hour list (position 23), 23 < 23 is false, so nextTTemp
                // falls back to 888.
                int nextTTemp = helper.getAdapterPosition() < hourlyList.size() - 1 ? hourlyList.get(helper.getAdapterPosition() + 1).getTemperatureInt() : 888;
                // Every row gets the same max and min, so all points are scaled against one shared
                // range; the adapter position is passed too.
                fifTemperatureView.setTemperatureData(StringDecoder.decode(""), maxTemperature, minTemperature, lastTTemp, item.getTemperatureInt(), nextTTemp, helper.getAdapterPosition());
                helper.setText(R.id.tv_day_temp, item.getTemperature() + StringDecoder.decode(""))
                        .setText(R.id.tv_day_weather, item.getWeather())
                        .setText(R.id.tv_wind, item.getWindDirection())
                        .setText(R.id.tv_wind_speed, item.getWindPower())
                        .setText(R.id.tv_time, item.getTime());
                // The icon is fetched from the item's URL with Glide, tied to this fragment's
                // context.
                Glide.with(HourForecastFragment.this.getContext()).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_icon));
            }
        };
        binding.hourList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public FragmentHourForecastBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentHourForecastBinding.inflate(inflater, container, false);
    }

    /**
     * Sunrise and sunset texts are set even when data is null; a null list returns early, so the
     * old rows and temperature range stay on screen.
     */
    public void updateWeather(String sunrise, String sunset, List<WeatherIndexBean.HoursWeatherInfosBean> data) {
        binding.sunriseTimeText.setText(sunrise);
        binding.sunsetTimeText.setText(sunset);
        if (data == null) {
            return;
        }
        hourlyList.clear();
        hourlyList.addAll(data);

        // Reset before scanning so a range from earlier data cannot widen the new one; with an
        // empty list both stay at their extremes.
        maxTemperature = Integer.MIN_VALUE;
        minTemperature = Integer.MAX_VALUE;
        for (WeatherIndexBean.HoursWeatherInfosBean bean : hourlyList) {
            if (bean.getTemperatureInt() > maxTemperature) {
                maxTemperature = bean.getTemperatureInt();
            }
            if (bean.getTemperatureInt() < minTemperature) {
                minTemperature = bean.getTemperatureInt();
            }
        }
        // A full redraw is needed because every row depends on the recomputed range, not just the
        // rows that changed.
        adapter.notifyDataSetChanged();
    }
}
