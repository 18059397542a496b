/*
 * Fills a detail card with the averaged readings of one forecast day. bind ignores null and
 * otherwise writes each reading into its own text view.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.StringDecoder;

public class WeatherAirDetailInfoHolder extends RecyclerView.ViewHolder {

    private TextView airQualityView, uvView, windView, visibilityView, pressureView, humidityView;

    private Forecast15DayBean forecast;

    public WeatherAirDetailInfoHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
        initListeners();
    }

    private void initViews() {
        airQualityView = itemView.findViewById(R.id.tv_air_quality);
        uvView = itemView.findViewById(R.id.tv_uv);
        humidityView = itemView.findViewById(R.id.tv_humidity);
        pressureView = itemView.findViewById(R.id.tv_kpa);
        windView = itemView.findViewById(R.id.tv_wind_info);
        visibilityView = itemView.findViewById(R.id.tv_visibility);
    }

    private void initListeners() {
    }


    /**
     * A null bean returns early and leaves earlier text in place. The nested readings are not
     * null-checked, so a null sub-object such as ultraviolet or windSpeed throws
     * NullPointerException.
     */
    public void bind(Forecast15DayBean forecast) {
        if (forecast == null) {
            return;
        }
        this.forecast = forecast;

        // The view named for air quality receives the average temperature with a decoded suffix
        // appended.
        airQualityView.setText(forecast.temperature.avg + StringDecoder.decode(""));
        uvView.setText(forecast.ultraviolet.desc);
        humidityView.setText(forecast.humidity.avg);
        pressureView.setText(forecast.pressure.avg);
        // The format string takes the average wind direction first, then the average wind speed.
        windView.setText(String.format(StringDecoder.decode(""), this.forecast.windDirection.avgDirection, this.forecast.windSpeed.avgSpeed));
        // String concatenation turns the visibility average into text, whatever its type.
        visibilityView.setText(forecast.visibility.avg + StringDecoder.decode(""));
    }

}
