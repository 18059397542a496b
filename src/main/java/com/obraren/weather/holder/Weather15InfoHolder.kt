/*
 * Shows a multi-day forecast as a tab strip over a swipeable pager. Each page is built by a
 * ViewImageHolder, which inflates a day layout and fills in temperature, description, icon, air
 * text and a grid of six detail cells. bindData ties the tab strip and pager together in both
 * directions: the tab layout is handed the pager, and a page-change listener moves the tab
 * selection to match. The pager is given its items only after that wiring is in place.
 */
package com.obraren.weather.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.textview.RegularTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.AirQualityInfoBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.view.ScrollTabLayout
import com.obraren.weather.view.viewpager.CommonViewPager

import java.util.Locale

import unnamed.ImageHolder
import unnamed.WeatherResourceMapper
import unnamed.u1402

class Weather15InfoHolder(itemView: View) : BaseHolder(itemView, ) {

    companion object {
        /**
         * Returns a new ViewImageHolder on every call, so each page gets its own cached views and
         * its own adapter.
         */
        private fun createImageHolder(): ImageHolder<Forecast15DayBean> = ViewImageHolder()
    }

    private var count = 0

    private val fragments = LinkedHashMap <Int, androidx.fragment.app.Fragment>(16)

    init {
        init()
    }

    /**
     * A null list returns before any view is touched, so earlier tabs and pages stay as they were.
     * The listener and tab link are set up before the pager gets its items.
     */
    fun bindData(list: List<Forecast15DayBean>?) {
        list ?: return
        itemView.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setTabData(list)
        val pager = itemView.findViewById<CommonViewPager>(R.id.fragment_container_viewpager)
        pager.addPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Swiping the pager moves the tab highlight to the same index.
            override fun onPageSelected(position: Int) {
                itemView?.findViewById<ScrollTabLayout>(R.id.tab_layout)?.selectTab(position)
            }
        })
        // Gives the tab layout the pager, which covers the tab-to-page direction.
        itemView?.findViewById<ScrollTabLayout>(R.id.tab_layout)?.setViewPager(pager)

        // The trailing lambda supplies the holder for each item.
        pager.setItems(list) {
            createImageHolder()
        }
    }

    /**
     * Takes a zero-based page index and assigns it to the pager's currentItem.
     */
    fun selectPage(id: Int) {
        itemView?.findViewById<CommonViewPager>(R.id.fragment_container_viewpager)?.currentItem = id
    }

    private fun init() {
    }

    /**
     * View references are captured in createView and read in bind. Safe calls in bind mean a
     * holder bound before createView updates nothing.
     */
    class ViewImageHolder(): ImageHolder<Forecast15DayBean> {
        private var descriptionView: TextView? = null
        private var temperatureView: TextView? = null
        private var iconView: ImageView? = null
        private var airDescView: TextView? = null

        private var airList: RecyclerView? = null
        
        /**
         * Fills each grid cell with an icon background, a value and a title, all taken from one
         * AirQualityInfoBean.
         */
        private val mAirAdapter = object : BaseRecycleViewAdapter<AirQualityInfoBean>() {
            // Holds only the most recently created view holder.
            private var holder:DialogHelper.ViewHolder? = null
            override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                holder = DialogHelper.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.weather_air_detailinfo_item_layout, parent, false))
                return holder!!
            }

            override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // If the adapter has no data list, or the item at this position is null, the cell
                // keeps whatever it showed before.
                val data = getData()?.get(position)?: return
                holder.itemView.findViewById<View>(R.id.view_wendu).setBackgroundResource(data.resId)
                holder.itemView.findViewById<RegularTextView>(R.id.tv_air_qua).text = data.value
                holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text = data.title
            }

            // the position itself serves as the item's id
            override fun getItemIdForPosition(position: Int): Long {
                return position.toLong()
            }

        }

        /**
         * The layout is inflated with no parent, so the root's XML layout params are not applied
         * until the pager attaches the view.
         */
        override fun createView(context: Context?): View {
            val view: View = LayoutInflater.from(context).inflate(R.layout.weather_15_info_item_layout, null)

            temperatureView = view.findViewById<TextView>(R.id.tv_temperature)
            descriptionView = view.findViewById<TextView>(R.id.tv_weather_description)
            airDescView = view.findViewById<TextView>(R.id.tv_weather_air_description)
            iconView = view.findViewById<ImageView>(R.id.iv_weather_icon)
            airList = view.findViewById<RecyclerView>(R.id.rv_list)

            return view
        }

        /**
         * The header texts and the icon are written even when data is null; the early return
         * further down only skips refilling the grid.
         */
        override fun bind(context: Context?, position: Int, data: Forecast15DayBean?) {
            temperatureView?.run {
                text = String.format(u1402.ᗴ(""), data?.temperature?.min, data?.temperature?.max) + u1402.ᗴ("")
            }

            descriptionView?.run {
                text = data?.weatherChangeDesc
            }

            WeatherResourceMapper.setWeatherIcon(iconView, data?.daytimeWeather)

            airDescView?.run {
                text = "${u1402.ᗴ("")}${data?.aqi?.avg} ${data?.aqi?.avgDesc}"
            }

            // Layout manager and adapter are assigned again on every bind. With 3 columns, the six
            // cells built below fill two rows of three.
            airList?.run {
                layoutManager = GridLayoutManager(context, 3)
                adapter = mAirAdapter
            }

            data ?: return
            // Cell order is fixed: temperature, ultraviolet, humidity, visibility, pressure, wind.
            // The first three form the top row.
            mAirAdapter.setData(ArrayList<AirQualityInfoBean>().apply {
                this.add(
                    AirQualityInfoBean(
                        R.drawable.icon_info_wendu,
                        String.format(Locale.CHINA, u1402.ᗴ("") , data.temperature.avg),
                        u1402.ᗴ("")
                    )
                )
                this.add(
                    AirQualityInfoBean(
                        R.drawable.icon_info_ziwaixian,
                        data.ultraviolet.desc,
                        u1402.ᗴ("")
                    )
                )
                this.add(
                    AirQualityInfoBean(
                        R.drawable.icon_info_shidu,
                        data.humidity.avg,
                        u1402.ᗴ("")
                    )
                )
                this.add(
                    AirQualityInfoBean(
                        R.drawable.icon_info_nengjiandu,
                        String.format(Locale.CHINA, u1402.ᗴ(""), data.visibility.avg),
                        u1402.ᗴ("")
                    )
                )

                this.add(
                    AirQualityInfoBean(
                        R.drawable.icon_info_qiya,
                        data.pressure.avg,
                        u1402.ᗴ("")
                    )
                )
                // Unlike the other cells, the wind cell's title comes from the data as the average
                // wind direction, not from a fixed label.
                this.add(
                    AirQualityInfoBean(
                        R.drawable.icon_info_fengli,
                        String.format(u1402.ᗴ(""), data.windSpeed.avgSpeed),
                        data.windDirection.avgDirection
                    )
                )
            })
        }
    }
}
