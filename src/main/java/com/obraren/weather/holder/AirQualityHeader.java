/*
 * Shows the current air quality summary at the top of a list. It has a dial for the AQI value, a
 * background picked from that value, a travel advice line, a three-column grid of gas readings and
 * a text of suggested measures. The constructor finds the views, gives the header a default
 * background and builds the gas grid with one adapter. bindBean then fills every part from one
 * AirQualityBean and can be called again for a new bean.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.AirQualityGasAdapter;
import com.obraren.weather.model.bean.AirQualityBean;
import com.obraren.weather.view.AqDialPlateView;

import unnamed.WeatherResourceMapper;

public class AirQualityHeader extends RecyclerView.ViewHolder {

    private ConstraintLayout headContainer;
    private AqDialPlateView dialPlate;
    private TextView adviceText;
    private RecyclerView gasRecyclerView;
    private AirQualityGasAdapter gasAdapter;
    private TextView aqiDescText;

    public AirQualityHeader(@NonNull View itemView) {
        super(itemView);
        headContainer = itemView.findViewById(R.id.ll_head_contain);

        // Default background shown until bindBean replaces it with one matched to the AQI.
        headContainer.setBackgroundResource(R.drawable.bg_air_ff89d674_ff48c852);

        dialPlate = itemView.findViewById(R.id.aq_plate);
        adviceText = itemView.findViewById(R.id.tv_travel_advice);

        gasRecyclerView = itemView.findViewById(R.id.gas_recycler_view);
        // Three columns, so gas entries fill rows of three in list order.
        gasRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        gasAdapter = new AirQualityGasAdapter();
        gasRecyclerView.setAdapter(gasAdapter);

        aqiDescText = itemView.findViewById(R.id.tv_air_aqi_desc);
    }

    public void bindBean(AirQualityBean airQualityBean) {
        // A null bean leaves every view as the last bind or the constructor left it.
        if (airQualityBean == null) {
            return;
        }

        // Each bind calls reset before passing the new AQI to the dial.
        dialPlate.reset();
        dialPlate.setValues(airQualityBean.aqi);

        // The mapper turns the AQI into a drawable resource id, which overrides the default
        // background set in the constructor.
        int airQualityBackground = WeatherResourceMapper.getAirQualityBackground(airQualityBean.aqi);
        headContainer.setBackgroundResource(airQualityBackground);

        adviceText.setText(airQualityBean.forecastKeypoint);

        // The grid contents come from the list returned by the bean's getGasList.
        gasAdapter.setData(airQualityBean.getGasList());

        aqiDescText.setText(airQualityBean.aqiSuggestMeasures);
    }
}
