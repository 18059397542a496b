/*
 * Turns a 15-day forecast bean into six weather entries and shows them in a three-column grid.
 * bindForecast returns on a null bean. Otherwise it attaches a new GridLayoutManager and the
 * shared adapter on every call. It then builds entries for temperature, UV, humidity, visibility,
 * pressure and wind, each with its own icon, and replaces the adapter's list. Labels and format
 * patterns come from StringDecoder.
 */
package com.obraren.weather.holder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.weather.R
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean
import unnamed.AdGate
import unnamed.StringDecoder
import java.util.Locale

class AirQualityInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var lastUpdated = 0L
    private var isLoading = false
    private val adapter = AirQualityInfoAdapter()

    init {
        initViews()
        initData()
    }

    fun bindForecast(bean: Forecast15DayBean?) {
        bean ?: return
        // The !! requires rv_list in the layout, or binding throws.
        itemView.findViewById<RecyclerView>(R.id.rv_list).also {
            it!!.layoutManager = GridLayoutManager(itemView.context,3)
            it!!.adapter = adapter
        }

        var data = mutableListOf<AirQualityInfoBean>()

        // Locale.CHINA fixes number formatting whatever the device locale is.
        val airQualityBean = AirQualityInfoBean(R.drawable.icon_info_wendu,
            String.format(Locale.CHINA, StringDecoder.decode(""), bean.temperature.avg),
            StringDecoder.decode("")
        )

        var airQualityBean1 = AirQualityInfoBean(R
            .drawable.icon_info_ziwaixian,
            bean.ultraviolet.desc,
            StringDecoder.decode("")
        )

        var airQualityBean2 = AirQualityInfoBean(R
            .drawable.icon_info_shidu,
            bean.humidity.avg,
            StringDecoder.decode("")
        )

        var airQualityBean3 = AirQualityInfoBean(R
            .drawable.icon_info_nengjiandu,
            String.format(Locale.CHINA, StringDecoder.decode(""), bean.visibility.avg),
            StringDecoder.decode("")
        )

        var airQualityBean4 = AirQualityInfoBean(R
            .drawable.icon_info_qiya,
            bean.pressure.avg,
            StringDecoder.decode("")
        )

        // This entry formats with the default locale. Its second text is the average wind
        // direction, not a decoded label.
        var airQualityBean5 = AirQualityInfoBean(R
            .drawable.icon_info_fengli,
            String.format(StringDecoder.decode(""), bean.windSpeed.avgSpeed),
            bean.windDirection.avgDirection)


        // Insertion order sets grid order: temperature, UV and humidity fill the first row, and
        // visibility, pressure and wind fill the second.
        data.add(airQualityBean)
        data.add(airQualityBean1)
        data.add(airQualityBean2)
        data.add(airQualityBean3)
        data.add(airQualityBean4)
        data.add(airQualityBean5)
        adapter.data = data

        if (AdGate.isAllowed()) {
        }
    }

    private fun initViews() {


    }

    private fun initData() {

    }
}
