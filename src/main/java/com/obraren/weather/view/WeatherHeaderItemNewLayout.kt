/*
 * Inflates its child layout into itself once inflation finishes. It then fills those children from
 * one `Forecast15DayBean`: the date, a min/max temperature string, the AQI level text and
 * background, and a shortened weather description. `bindForecast` looks up children by id, so it
 * depends on `onFinishInflate` having added them. A null forecast leaves every view unchanged.
 */
package com.obraren.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.model.bean.Forecast15DayBean

import kotlin.jvm.JvmOverloads

import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.WeatherResourceMapper

class WeatherHeaderItemNewLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // `attachToRoot` is true, so the inflated children become children of this layout.
        LayoutInflater.from(context).inflate(R.layout.weather_header_item_new_layout, this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun bindForecast(date: String?, forecast: Forecast15DayBean?) {
        if (forecast == null) return

        val dateView = findViewById<TextView>(R.id.tv_date)
        dateView.text = date

        val tempView = findViewById<CustomFontTextView>(R.id.tv_temperature)
        // The decoded format string receives the minimum first and the maximum second.
        val minMaxTemp = String.format(
                StringDecoder.decode(""),
                forecast.temperature.min,
                forecast.temperature.max
        )
        tempView.text = minMaxTemp

        val aqiView = findViewById<TextView>(R.id.tv_air_quality)
        aqiView.text = WeatherResourceMapper.getAqiLevelText(forecast.aqi.avg)
        // The background is chosen from the same average AQI value as the text.
        WeatherResourceMapper.setAqiBackground(aqiView, forecast.aqi.avg, false)

        // Description is shortened to at most 6 characters
        val weatherDesc = findViewById<TextView>(R.id.tv_weather_description)
        weatherDesc.text = TextTruncator.truncate(forecast.weatherChangeDesc, 6, StringDecoder.decode(""))
    }
}
