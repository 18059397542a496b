/*
 * Holds a horizontally scrolling strip of daily forecast entries inside one row of a recycler
 * view. The constructor sets up the horizontal layout manager and a single adapter once. Data then
 * arrives through one of two paths. bindText takes an untyped object and casts it to a forecast
 * list, while setForecastData takes the list directly. Both ignore null and hand the list to the
 * same adapter, so whichever is called last decides what the strip shows.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.R;
import com.obraren.weather.adapter.AirQualityForecastAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AirQualityDay15Holder extends BaseHolder {

    private RecyclerView forecastRecyclerView;
    private AirQualityForecastAdapter forecastAdapter;
    private TextView marqueeText;
    private ImageView closeButton;

    private long unusedTime;
    private boolean unusedFlag;

    public AirQualityDay15Holder(@NonNull View itemView) {
        super(itemView);
        forecastRecyclerView = itemView.findViewById(R.id.forecast_recycler_view);

        // Horizontal and not reversed, so the first entry of the list sits at the left edge.
        forecastRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        forecastAdapter = new AirQualityForecastAdapter();
        forecastRecyclerView.setAdapter(forecastAdapter);

        marqueeText = itemView.findViewById(R.id.tv_ad_marquee);
        closeButton = itemView.findViewById(R.id.iv_close);
    }

    @Override
    public void bindText(@Nullable Object thirdPartySaidBean, @NotNull String content) {
        // The base implementation runs before the null check, so it receives every call, even one
        // with no object.
        super.bindText(thirdPartySaidBean, content);
        if (thirdPartySaidBean == null) {
            return;
        }
        try {
            // Unchecked cast. A non-list object throws ClassCastException here, which the catch
            // below absorbs, so the adapter keeps whatever it showed before.
            List<Forecast15DayBean> forecastDayBeans = (List<Forecast15DayBean>) thirdPartySaidBean;
            forecastAdapter.setData(forecastDayBeans);
        } catch (Exception e) {
        }
    }

    /**
     * Typed route to the same adapter. A null list is ignored rather than clearing what is shown.
     */
    public void setForecastData(List<Forecast15DayBean> forecastDayBeans) {
        if (forecastDayBeans == null) {
            return;
        }
        forecastAdapter.setData(forecastDayBeans);
    }
}
