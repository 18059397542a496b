/*
 * Shows a city's AQI value, its level text and suggested measures, and opens a route for that city
 * when tapped. A click sends an analytics event, then navigates with the city code and name as
 * string extras, then reports the click to Sensors.
 */
package com.obraren.weather.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.R
import com.obraren.weather.model.bean.RealTimeBean
import unnamed.AnalyticsTracker
import unnamed.WeatherResourceMapper
import unnamed.Router
import unnamed.StringDecoder

/**
 * The fields are var and read at click time, so reassigning them changes where later taps
 * navigate.
 */
class AirRecommendHolder(itemView: View, var cityName: String, var cityCode: String) :
    RecyclerView.ViewHolder(itemView) {


    init {
        itemView.setOnClickListener {
            AnalyticsTracker.track(StringDecoder.decode(""))

            Router.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityCode)
                .withString(StringDecoder.decode(""), cityName)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    /**
     * 更新数据
     */
    fun updateAirInfo(data: RealTimeBean?) {
        data ?: return
        data?.also {
            itemView.findViewById<TextView>(R.id.tv_air_aqi)?.text = data.aqi.toString()
            // The level text comes from the AQI number, so it changes whenever that number does.
            itemView.findViewById<TextView>(R.id.tv_air_desc)?.text = WeatherResourceMapper.getAqiLevelText(data.aqi)
            // Null or empty suggestions leave the previous text in place, so a reused row can keep
            // an older city's advice.
            if (data.aqiSuggestMeasures.isNullOrEmpty().not()) {
                itemView.findViewById<TextView>(R.id.tv_air_recommend)?.text =
                    data.aqiSuggestMeasures.toString()
            }
        }
    }
}
