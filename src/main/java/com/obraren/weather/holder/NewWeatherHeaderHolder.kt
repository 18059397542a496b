/*
 * Renders the header of a weather list: current conditions, air quality, a scrolling bulletin,
 * today's temperature range and a horizontal strip of hourly forecasts. The owner pushes data in
 * through updateRealTime, setHourlyData and showTemperatureRange. updateRealTime also stores the
 * city code and name that every tap handler later puts into router navigation, so it should run
 * before the user can tap. Construction wires three click streams whose handlers live in the
 * companion object and call back into the holder's private open methods, each followed by an
 * analytics event.
 */
package com.obraren.weather.holder

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.RealTimeBean

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import unnamed.AnalyticsTracker
import unnamed.DayNightUtils
import unnamed.LocationPermissionHelper
import unnamed.Router
import unnamed.RxClicks
import unnamed.StickyLiveDataBus
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

/**
 * Until updateRealTime runs, routes opened from this header carry the empty strings the city
 * fields start with.
 */
class NewWeatherHeaderHolder(itemView: View, private var fragmentManager: FragmentManager) : BaseHolder(itemView) {

    private var cityCode: String = ""
    private var cityName: String = ""
    private var address: String = ""
    /**
     * Anonymous adapter for the hourly strip; it draws from its own data list, so only setData in
     * setHourlyData changes what it shows.
     */
    private val mAdapter: BaseRecycleViewAdapter<Forecast24HourBean>

    init {
        initViews()
        // Each click stream lets the first tap through, drops further taps for the next two
        // seconds, and delivers on the main thread.
        bindClickListeners()
        mAdapter = object : BaseRecycleViewAdapter<Forecast24HourBean>() {
            private var lastViewHolder: DialogHelper.ViewHolder? = null

            override fun createItemViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
                val contentView = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.weather24_hour_item_layout2,
                    viewGroup, false
                )
                val viewHolder = DialogHelper.ViewHolder(contentView)
                lastViewHolder = viewHolder
                return viewHolder
            }

            // Binds one hourly cell by looking its views up on each bind; a temperature value of
            // 23 shows as "23°", and a null item or value prints as "null°" because string
            // templates render null literally.
            override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
                val list = getData()
                val forecast24HourBean = list?.get(i)
                val tvTemp = viewHolder.itemView.findViewById<TextView>(R.id.tv_temp)
                tvTemp.text = "${forecast24HourBean?.temperature?.value}°"
                val ivIcon = viewHolder.itemView.findViewById<ImageView>(R.id.iv_icon)
                WeatherResourceMapper.setWeatherIcon(ivIcon, forecast24HourBean?.skyconValue?.skyconValue)
                val tvTime = viewHolder.itemView.findViewById<TextView>(R.id.tv_time)
                // Position 0 gets a fixed label in place of a clock time; every later position
                // formats its own item's date.
                val timeText = if (i == 0) {
                    StringDecoder.decode("")
                } else {
                    DayNightUtils.formatTime(forecast24HourBean?.date)
                }
                tvTime.text = timeText
            }

            // Item ids are the positions themselves, so position 5 always reports id 5 whatever
            // item sits there.
            override fun getItemIdForPosition(i: Int): Long {
                return i.toLong()
            }
        }
    }

    private fun initViews() {
        val tvTemperature = itemView.findViewById<MediumTextView>(R.id.tv_temperature)
        if (tvTemperature != null) {
            WeatherResourceMapper.setCustomFont(itemView.context, tvTemperature)
            WeatherResourceMapper.setCustomFont(itemView.context, tvTemperature)
            // setLetterSpacing exists only from API 21, hence the version check before tightening
            // the large temperature digits.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvTemperature.letterSpacing = -0.05f
            }
        }

        val tvTemperatureDay = itemView.findViewById<MediumTextView>(R.id.tv_temperature_day)
        if (tvTemperatureDay != null) {
            WeatherResourceMapper.setCustomFont(itemView.context, tvTemperatureDay)
        }

        // The hourly strip scrolls sideways, which needs a LinearLayoutManager set to HORIZONTAL.
        val rvList = itemView.findViewById<RecyclerView>(R.id.rv_24_list)
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvList.layoutManager = layoutManager
        rvList.adapter = mAdapter
    }

    /**
     * Reached from the air-quality tap; sends the stored city code and name as string extras to
     * its route.
     */
    private fun openCityDetail() {
        Router.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .navigation()
    }

    /**
     * Reached from the temperature tap; same two extras as openCityDetail but a different route.
     */
    private fun openWeatherDetail() {
        Router.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .navigation()
    }

    /**
     * 绑定点击事件
     */
    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // 温度点击
        RxClicks.clicks(itemView.findViewById<MediumTextView>(R.id.tv_temperature))
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTemperatureClick(this, it) }

        // 预测点击
        RxClicks.clicks(itemView.findViewById<RelativeLayout>(R.id.rv_yuce))
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onYuceClick(this, it) }

        // 空气质量点击
        RxClicks.clicks(itemView.findViewById<View>(R.id.view_air_bg))
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAirBgClick(this, it) }


    }

    /**
     * Sets the sticky channel's value to null before the route opens, so an observer registered by
     * the next screen receives null rather than a value posted earlier; postValue delivers on the
     * main thread afterwards.
     */
    private fun openDayForecast(position: Int) {
        val liveData = StickyLiveDataBus.getInstance()
            .getLiveData<Any>(StringDecoder.decode(""))
        liveData.postValue(null)

        Router.getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), address)
            .navigation()
    }

    fun showEarlyWarning(fragmentManager: FragmentManager?, list: List<EarlyWarningBean>?) {
        if (list != null && list.size == 0) {
            return
        }
    }

    /**
     * 更新实时天气
     */
    fun updateRealTime(realTimeBean: RealTimeBean?, cityCode: String, cityName: String) {
        // The city is stored before the null check, so taps navigate with the latest city even
        // when no real-time data arrived.
        this.cityCode = cityCode
        this.cityName = cityName

        // With null data the views keep whatever they showed before.
        if (realTimeBean == null) {
            return
        }

        // 设置公告滚动
        itemView.findViewById<TextView>(R.id.tv_Weather_bulletin).isSelected = true

        // 设置天气图标
        val ivWeatherIcon = itemView.findViewById<ImageView>(R.id.iv_weather_icon)
        // findViewById returns null when the layout lacks the id, so each optional view is checked
        // before use.
        if (ivWeatherIcon != null) {
            WeatherResourceMapper.setWeatherIcon(ivWeatherIcon, realTimeBean.skyconType)
        }

        // 设置当前温度
        val tvTemperature = itemView.findViewById<MediumTextView>(R.id.tv_temperature)
        if (tvTemperature != null) {
            tvTemperature.text = realTimeBean.temperature.toString()
        }

        // 设置天气描述
        val tvWeatherDescription = itemView.findViewById<TextView>(R.id.tv_weather_description)
        if (tvWeatherDescription != null) {
            tvWeatherDescription.text = realTimeBean.skycon.toString()
        }


        // 设置空气质量
        val aqiList = realTimeBean.aqiList
        // The list only gates the section; the level text and background come from the single aqi
        // value, and an empty list leaves the previous values on screen.
        if (aqiList.isNotEmpty()) {
            val airData = realTimeBean.aqi
            itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                WeatherResourceMapper.getAqiLevelText(airData)

            WeatherResourceMapper.setAqiBackground(
                itemView.findViewById(R.id.view_air_quality),
                airData,
                true
            )
        }

        // 设置天气公告
        val tvWeatherBulletin = itemView.findViewById<TextView>(R.id.tv_Weather_bulletin)
        if (tvWeatherBulletin != null) {
            tvWeatherBulletin.text = realTimeBean.forecastKeypoint.toString()
        }
    }

    override fun bindText(item: Any?, text: String) {
        super.bindText(item, text)
    }

    /**
     * 设置24小时天气数据
     */
    fun setHourlyData(hourlyWeatherItemList: List<Forecast24HourBean>?) {
        // Builds a fresh horizontal layout manager and re-attaches the adapter each call before
        // handing it the new list.
        val rvList = itemView.findViewById<RecyclerView>(R.id.rv_24_list)
        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvList.layoutManager = layoutManager
        rvList.adapter = mAdapter

        mAdapter?.setData(hourlyWeatherItemList)
    }

    /**
     * 显示温度范围
     */
    fun showTemperatureRange(list: List<Forecast15DayBean>?) {
        // Fewer than three days leaves the range text untouched; with three or more, only the
        // first entry is read.
        if (list == null || list.size < 3) {
            return
        }

        val tvTemperatureDay = itemView.findViewById<MediumTextView>(R.id.tv_temperature_day)
        if (tvTemperatureDay != null) {
            // The decoded format receives the first day's minimum first and maximum second.
            val text = String.format(
                StringDecoder.decode(""),
                list[0]?.temperature?.min,
                list[0]?.temperature?.max
            )
            tvTemperatureDay.text = text
        }
    }

    /**
     * Tap handlers take the holder explicitly and reach its private members from here, since a
     * companion object may access its class's private members.
     */
    companion object {
        private fun onAirBgClick(weatherHeaderHolder: NewWeatherHeaderHolder, it: Any?) {
            weatherHeaderHolder.openCityDetail()
            AnalyticsTracker.track(StringDecoder.decode(""))
        }

        private fun onYuceClick(weatherHeaderHolder: NewWeatherHeaderHolder, it: Any?) {
            // Without an AppCompatActivity context the handler returns before checking permission
            // or tracking.
            val activity =
                weatherHeaderHolder.itemView.context as? AppCompatActivity ?: return

            // Navigation runs only inside the permission callback, so it may happen later or
            // never.
            LocationPermissionHelper().checkLocationPermissionWithCallback(activity) {
                navigateToCurrentPosition(
                    weatherHeaderHolder
                )
            }

            // The event is tracked right away, whether or not the permission callback runs.
            AnalyticsTracker.track(StringDecoder.decode(""))
        }

        private fun navigateToCurrentPosition(weatherHeaderHolder: NewWeatherHeaderHolder) {
            // adapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder is not
            // bound to an adapter item.
            weatherHeaderHolder.openDayForecast(weatherHeaderHolder.adapterPosition)
        }

        private fun onTemperatureClick(itemHolder: NewWeatherHeaderHolder, any: Any?) {
            itemHolder.openWeatherDetail()
            AnalyticsTracker.track(StringDecoder.decode(""))
        }
    }
}
