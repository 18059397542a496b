/*
 * Shows an hourly forecast as a horizontal list and sets sunrise and sunset labels on the same
 * item view. bindData finds the inner RecyclerView, gives it a new horizontal LinearLayoutManager
 * and the adapter, then passes a non-empty list to the adapter. For each hour the adapter inflates
 * one row and fills in temperature, weather icon, time label, wind direction and wind speed. Null
 * or empty inputs leave the previous contents in place.
 */
package com.obraren.weather.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.Forecast24HourBean
import unnamed.DayNightUtils
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper

class NewWeather24HourHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // Runs before mAdapter is assigned; bindData attaches the adapter again.
    init {
        initRecyclerView()
        initListeners()
    }

    /**
     * Adapter for hourly rows, with one row per Forecast24HourBean taken from getData().
     */
    private val mAdapter = object : BaseRecycleViewAdapter<Forecast24HourBean>() {

        // Holds only the most recently created row holder, because each createItemViewHolder call
        // replaces it.
        private var viewHolder: DialogHelper.ViewHolder? = null

        override fun createItemViewHolder(group: ViewGroup, position: Int): RecyclerView.ViewHolder {
            var view = LayoutInflater.from(group.context).inflate(R.layout.weather24_hour_item_layout2, group,false)
            var holder = DialogHelper.ViewHolder(view)
            viewHolder = holder
            return holder
        }

        override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getData()?.get(position)

            // Safe calls give a null value, and Kotlin's string template turns that into the
            // literal text "null" before the degree sign.
            holder.itemView.findViewById<TextView>(R.id.tv_temp).text = "${item?.temperature?.value}\u00B0"
            WeatherResourceMapper.setWeatherIcon(holder.itemView?.findViewById<ImageView>(R.id.iv_icon), item?.skyconValue?.skyconValue)

            // Position 0 gets a fixed decoded label, and every other row shows its own date
            // formatted by DayNightUtils.
            holder.itemView.findViewById<TextView>(R.id.tv_time).text = if (position == 0) StringDecoder.decode("") else DayNightUtils.formatTime(item?.date)
            val windOrientation = holder.itemView.findViewById<TextView>(R.id.tv_wind_orientation)
            // Visibility is set on every bind, so a recycled row shows the wind fields no matter
            // how it was used before.
            windOrientation.visibility = View.VISIBLE
            windOrientation.text =  item?.windDirection?.avgDirection

            var tvWindLevel = holder.itemView.findViewById<TextView>(R.id.tv_wind_level)
            tvWindLevel.visibility = View.VISIBLE
            tvWindLevel.text =  item?.windSpeed?.avgSpeed

        }

        override fun getItemIdForPosition(position: Int): Long {
            // Row ids are just list indexes, so the same index keeps the same id even when the
            // data changes.
            return position.toLong()
        }
    }

    private fun initRecyclerView() {
        val rv = itemView.findViewById<RecyclerView>(R.id.content_recycler_view)
        // Horizontal and not reversed, so the first hour sits at the left.
        rv?.layoutManager = LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)
        rv?.adapter = mAdapter
    }

    private fun initListeners() {

    }

    fun bindData(dayList: List<Forecast24HourBean>?, sunrise: String?, sunset: String?) {

        // A null list returns early, so the hourly rows and the sunrise and sunset texts stay as
        // they were.
        if (dayList == null) {
            return
        }

        // Each call builds a fresh layout manager and attaches the adapter again.
        val rv = itemView.findViewById<RecyclerView>(R.id.content_recycler_view)
        rv?.layoutManager = LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)
        rv?.adapter = mAdapter
        // An empty list is not passed on, so the adapter keeps its earlier data.
        if (dayList.isNotEmpty()) {
            mAdapter.setData(dayList)
        }

        // A null or empty sunrise or sunset string leaves the old text on the label.
        if (!TextUtils.isEmpty(sunrise)) {
            itemView.findViewById<TextView>(R.id.tv_sunrise).text = sunrise
        }
        if (!TextUtils.isEmpty(sunset)) {
            itemView.findViewById<TextView>(R.id.tv_sunset).text = sunset
        }

    }
}
