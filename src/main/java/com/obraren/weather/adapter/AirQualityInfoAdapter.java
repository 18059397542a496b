/*
 * Despite its name, this is a RecyclerView.ViewHolder that fills seven text views with one day's
 * temperature, UV description, humidity, pressure, wind speed, wind direction and visibility from
 * a Forecast15DayBean. initViews looks up the views once at construction and hides the ad marquee
 * block. bindData then writes the values and, when ads are not disabled, calls refreshAdState.
 */
package com.obraren.weather.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.Locale;

import unnamed.StringDecoder;
import unnamed.AdSwitch;

public class AirQualityInfoAdapter extends RecyclerView.ViewHolder {

    private boolean adShown;
    private TextView airQualityText;
    private TextView uvText;
    private TextView humidityText;
    private TextView kpaText;
    private TextView windInfoText;
    private TextView windDirectionText;
    private TextView visibilityText;
    private RelativeLayout marqueeLayout;
    private TextView marqueeText;

    private long updateTime;

    public AirQualityInfoAdapter(View itemView) {
        super(itemView);

        initViews();
        initListeners();
    }


    private void refreshAdState() {

        AdSwitch.isAdDisabled();

    }

    private void initViews() {
        airQualityText = itemView.findViewById(R.id.tv_air_quality);
        uvText = itemView.findViewById(R.id.tv_uv);
        humidityText = itemView.findViewById(R.id.tv_humidity);
        kpaText = itemView.findViewById(R.id.tv_kpa);
        windInfoText = itemView.findViewById(R.id.tv_wind_info);
        windDirectionText = itemView.findViewById(R.id.tv_wind_direction);
        visibilityText = itemView.findViewById(R.id.tv_visibility);

        marqueeLayout = itemView.findViewById(R.id.rl_ad_rect_marquee);
        // The marquee layout starts hidden, and nothing in this class sets it visible.
        marqueeLayout.setVisibility(View.GONE);

        marqueeText = itemView.findViewById(R.id.tv_ad_marquee);
    }

    public void bindData(Forecast15DayBean forecastDay) {
        // A null day leaves every view as it was.
        if (forecastDay == null) {
            return;
        }
        // Temperature and visibility are formatted with Locale.CHINA, while wind speed below uses
        // the device's default locale.
        airQualityText.setText(String.format(Locale.CHINA, StringDecoder.decode(""), forecastDay.temperature.avg));
        // The nested sub-objects such as temperature and ultraviolet are read without null checks,
        // so each must be present once forecastDay itself is non-null.
        uvText.setText(forecastDay.ultraviolet.desc);
        humidityText.setText(forecastDay.humidity.avg);
        kpaText.setText(forecastDay.pressure.avg);
        windInfoText.setText(String.format(StringDecoder.decode(""), forecastDay.windSpeed.avgSpeed));
        windDirectionText.setText(forecastDay.windDirection.avgDirection);
        visibilityText.setText(String.format(Locale.CHINA, StringDecoder.decode(""), forecastDay.visibility.avg));

        if (AdSwitch.isAdDisabled()) {
            return;
        }

        refreshAdState();
    }

    private void initListeners() {}
}
