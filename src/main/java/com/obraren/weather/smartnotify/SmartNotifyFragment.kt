/*
 * Shows the user's saved weather-alert entries as swipeable city cards and lets the user add or
 * remove them. The view model's city-list LiveData drives the screen: each emission clears local
 * state, refills cities, switches between the empty and list layouts, moves the ViewPager2 and
 * rebuilds the indicator dots. Adding goes from the city dialog to the weather dialog, then to a
 * CacheManager insert on the IO dispatcher and viewModel.refresh(). Deleting goes from a long
 * press to dialog dismissal, an IO delete and fetchCities(true). Each card loads forecasts and
 * shows tips for the selected tab according to the entry's type.
 */
package com.obraren.weather.smartnotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ArouterNavigator
import unnamed.CacheEntry
import unnamed.CacheManager
import unnamed.CityItem
import unnamed.ClickBinder
import unnamed.DimensionUtils
import unnamed.RxClicks
import unnamed.StringDecoder
import unnamed.TabSelectListener
import unnamed.NotifyItem
import unnamed.WeatherResourceMapper
import unnamed.compareAQI
import unnamed.compareSkyCon
import unnamed.compareTemperature
import unnamed.fragmentViewModel
import unnamed.dpToPx
import java.util.concurrent.TimeUnit

@Route(path = "/smartnotify/SmartNotifyFragment")
class SmartNotifyFragment : Fragment(), View.OnClickListener {
    private lateinit var viewModel: SmartNotifyViewModel
    /**
     * Created lazily, so the dialog object exists only after the first long press on a card; later
     * long presses show this same instance.
     */
    private val deleteDialog: DialogHelper.BaseDialog by lazy {
        return@lazy DialogHelper.BaseDialog()
            .apply {
                layoutId = R.layout.layout_smart_notify_delete
            }
    }
    private val cityTipsDialog: DialogHelper.SmartNotifyTipDialog by lazy {
        return@lazy DialogHelper.SmartNotifyTipDialog()
    }
    private val selectCityDialog: DialogHelper.SmartNotifySelectCityDialog by lazy {
        return@lazy DialogHelper.SmartNotifySelectCityDialog()
    }
    private val selectWeatherDialog: DialogHelper.SmartNotifySelectWeatherDialog by lazy {
        return@lazy DialogHelper.SmartNotifySelectWeatherDialog()
    }

    /**
     * Resolved when the fragment is constructed; the dimension resource takes priority, and 6dp
     * converted to pixels is only the fallback value.
     */
    private val navDotSize: Int =
        DimensionUtils.getDimension(R.dimen.smart_notify_nav_dot_size, 6f.dpToPx()).toInt()

    /**
     * Halved because the margin is applied to both the left and right side of each dot, so
     * adjacent dots end up one full dimension apart.
     */
    private val navDotMargin: Int =
        DimensionUtils.getDimension(R.dimen.smart_notify_nav_dot_margin, 20f.dpToPx()).toInt() / 2

    /**
     * Set by the city dialog and read in selectWeatherData; resetState clears it on every list
     * emission, and a null value makes the insert a no-op.
     */
    private var currentCity: CityItem? = null
    private var currentWeather: NotifyItem? = null
    /**
     * Holds the entries the adapter displays; it is declared before mCityAdapter, so it is already
     * initialized when the adapter's apply block passes it to setData.
     */
    private var cities: ArrayList<CacheEntry> = ArrayList()
    /**
     * Kept in the same order as the pager pages, so a page position indexes directly into this
     * list in onPageSelected.
     */
    private var navDots: ArrayList<View> = ArrayList()

    companion object {
        fun newInstance(): SmartNotifyFragment {
            val args = Bundle()
            val fragment = SmartNotifyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * All three steps need the view and viewModel, so this is called from onActivityCreated, after
     * onViewCreated has assigned viewModel.
     */
    fun lazyFetchData() {
        initView()
        initData()
        observeViewModel()
    }

    private fun initData() {
        // The true flag travels back as the first value of the emitted pair and makes the observer
        // select page 0.
        viewModel.fetchCities(true)
    }

    private fun initView() {
        ClickBinder.bindClick(requireView().findViewById(R.id.sn_empty_tv_add_city), this)
        ClickBinder.bindClick(requireView().findViewById(R.id.sn_city_tv_add_city), this)
        // Chains the two dialogs: picking a city stores it and immediately opens the weather
        // dialog, whose result then triggers the insert.
        selectCityDialog.onCitySelected = {
            currentCity = it
            selectWeatherDialog.show(childFragmentManager, StringDecoder.decode(""))
        }
        selectWeatherDialog.onWeatherSelected = {
            selectWeatherData(it)
        }
        view?.findViewById<RoundImageView>(R.id.smsn_drink_water)?.run {
            // throttleFirst passes only the first click in each two-second window, so rapid taps
            // open the URL once.
            RxClicks.clicks(this)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    ArouterNavigator.openUrl(StringDecoder.decode(""))
                }
        }
        setupViewPager()
    }

    /**
     * Clipping is turned off on both the pager and its inner RecyclerView so neighbouring pages
     * can draw outside the pager's bounds; any exception from this is ignored, and the adapter is
     * still attached.
     */
    private fun setupViewPager() {
        view?.findViewById<ViewPager2>(R.id.smart_notify_viewpager)?.let {
            try {
                // ViewPager2 keeps its pages in an inner RecyclerView
                val childAt: View? = it.getChildAt(0)
                if (childAt is RecyclerView) {
                    childAt.clipChildren = false
                    childAt.clipToPadding = false
                }
            } catch (e: java.lang.Exception) {
            }
            it.adapter = mCityAdapter
            it.clipChildren = false
            it.clipToPadding = false
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Resets every dot, then marks the selected one; getOrNull makes this a no-op
                    // when there are no dots, as with a single city.
                    navDots.forEachIndexed { _, view ->
                        (view as? ImageView)?.setImageResource(R.drawable.smart_notify_nav_dot_normal_bg)
                    }
                    (navDots.getOrNull(position) as? ImageView)?.setImageResource(R.drawable.smart_notify_nav_dot_selected_bg)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lazyFetchData()
    }

    private fun observeViewModel() {
        // The emitted pair holds the select-first flag and the entry list; observing with
        // viewLifecycleOwner ties the subscription to the view's lifetime.
        viewModel.cityListLiveData.observe(viewLifecycleOwner, Observer {
            val isSelectFirst: Boolean = it.first
            val list = it.second
            // Clearing first keeps cities from accumulating duplicates across emissions, and it
            // also discards any half-finished city or weather choice.
            resetState()
            if (list.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.layout_empty).visibility = VISIBLE
                requireView().findViewById<View>(R.id.layout_item).visibility = GONE
            } else {
                cities.addAll(list)
                requireView().findViewById<View>(R.id.layout_item).visibility = VISIBLE
                requireView().findViewById<View>(R.id.layout_empty).visibility = GONE
                mCityAdapter.notifyDataSetChanged()
                // With three entries, true selects page 0 and false selects page 2, the last entry
                // in the list.
                val index = if (isSelectFirst) 0 else list.size - 1
                requireView().findViewById<ViewPager2>(R.id.smart_notify_viewpager)
                    .setCurrentItem(index)
                refreshNavDots(isSelectFirst, index)
            }
        })
    }

    private fun resetState() {
        cities.clear()
        currentCity = null
        currentWeather = null
    }

    /**
     * isSelectFirst is accepted but never read; only index decides which dot starts out selected.
     */
    private fun buildNavDots(isSelectFirst: Boolean, index: Int) {
        navDots.clear()
        requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout).removeAllViews()
        // With zero or one entry no dots are shown, because the layout was already emptied above.
        if (cities.size <= 1) {
            return
        }
        for (i in 0 until cities.size) {
            val imageView = ImageView(context)
            val lp = LinearLayout.LayoutParams(navDotSize, navDotSize)
            lp.setMargins(navDotMargin, 0, navDotMargin, 0)
            imageView.layoutParams = lp
            // For example, with three entries and index 2, dots 0 and 1 get the normal drawable
            // and dot 2 gets the selected one.
            imageView.setImageResource(if (i == index) R.drawable.smart_notify_nav_dot_selected_bg else R.drawable.smart_notify_nav_dot_normal_bg)
            navDots.add(imageView)
            requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout)
                .viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout)
                            .viewTreeObserver.removeOnPreDrawListener(this)
                        requireView().findViewById<LinearLayout>(R.id.smsc_ll_nav_layout)
                            .addView(imageView)
                        return true
                    }
                })
        }
    }

    private fun refreshNavDots(isSelectFirst: Boolean, index: Int) {
        buildNavDots(isSelectFirst, index)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.sn_city_tv_add_city ||
            v?.id == R.id.sn_empty_tv_add_city
        ) {
            // At most eight entries can be added: with fewer than eight the city picker opens,
            // otherwise the tips dialog is shown.
            if (cities.size < 8) {
                selectCityDialog.show(childFragmentManager, StringDecoder.decode(""))
            } else {
                cityTipsDialog.show(childFragmentManager, StringDecoder.decode(""))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.smart_notify_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onActivityCreated, because lazyFetchData reaches viewModel and an
        // unassigned lateinit property would throw.
        viewModel = fragmentViewModel(SmartNotifyViewModel::class.java)
    }

    private fun selectWeatherData(it: NotifyItem?) {
        currentWeather = it
        lifecycleScope.launch {
            // Snapshots both selections inside the coroutine; if either was cleared, for example
            // by resetState, nothing is inserted and no refresh happens.
            val currentCity = this@SmartNotifyFragment.currentCity ?: return@launch
            val currentWeather = this@SmartNotifyFragment.currentWeather ?: return@launch
            // The insert runs on the IO dispatcher, and refresh is called back on the lifecycle
            // scope's main context only after the insert has finished.
            withContext(Dispatchers.IO) {
                CacheManager.insert(
                    CacheEntry(
                        null,
                        currentCity.name,
                        currentCity.cityCode,
                        currentWeather.type
                    )
                )
            }
            viewModel.refresh()
        }
    }

    private val mCityAdapter = object : BaseRecycleViewAdapter<CacheEntry>() {
        // Shared by every card; each inflated tab layout receives the same two titles.
        private val tabTitles: Array<TitleBean> =
            arrayOf(TitleBean(StringDecoder.decode("")), TitleBean(StringDecoder.decode("")))

        override fun createItemViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.smart_notift_city_item_layout, viewGroup, false)
            view.findViewById<SegmentTabLayout>(R.id.notify_tabs).setTabData(tabTitles.toList())
            return DialogHelper.ViewHolder(view)
        }

        // Shows the tab's default text view and hides all three tip views first, so a card never
        // keeps tips from a previous type or tab while the forecast loads.
        private fun updateItemLayout(
            holder: RecyclerView.ViewHolder,
            smartEntity: CacheEntry,
            tabPosition: Int,
        ) {
            holder.itemView.findViewById<View>(R.id.smsn_tv_nice_day).visibility = VISIBLE
            holder.itemView.findViewById<View>(R.id.tv_quality_notify_air).visibility = GONE
            holder.itemView.findViewById<View>(R.id.tv_quality_notify_rain).visibility = GONE
            holder.itemView.findViewById<View>(R.id.tv_quality_notify_temperature).visibility = GONE
            viewModel.loadForecast(smartEntity, {
                it ?: return@loadForecast
                // The tab shifts the forecast index: tab 0 compares entry 1 against entry 0, and
                // tab 1 compares entry 2 against entry 1. If the needed entry is missing, the
                // defaults set above stay in place.
                val forecast15DayBean: Forecast15DayBean = it.getOrNull(tabPosition + 1) ?: return@loadForecast
                val currentDay: Forecast15DayBean = it.getOrNull(tabPosition) ?: return@loadForecast
                WeatherResourceMapper.setWeatherIcon(
                    holder.itemView.findViewById(R.id.iv_weather_icon),
                    forecast15DayBean.daytimeWeather
                )
                holder.itemView.findViewById<CustomFontTextView>(R.id.tv_weather_description).text =
                    forecast15DayBean.skyconDesc
                holder.itemView.findViewById<TextView>(R.id.tv_air_quality).text =
                    forecast15DayBean.aqi.avgDesc
                holder.itemView.findViewById<TextView>(R.id.tv_temperature).text = String.format(
                    StringDecoder.decode(""),
                    forecast15DayBean.temperature.min,
                    forecast15DayBean.temperature.max
                )
                // Type 1 checks air quality, 2 the sky condition and 3 the temperature; 4 runs all
                // three checks. Any other type leaves only the defaults.
                when (smartEntity.type) {
                    1 -> {
                        // Each compare function returns a triple of tip text, whether to show it,
                        // and a day number; the default view is shown only when no tip is.
                        val (title, show, forecastDay) = compareAQI(
                            smartEntity,
                            forecast15DayBean
                        )
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                            .bindNiceDay(!show, tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                            .bindNotifyTip(Triple(title, show, forecastDay))
                    }
                    2 -> {
                        val (title, show, forecastDay) = compareSkyCon(
                            smartEntity,
                            forecast15DayBean
                        )
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                            .bindNiceDay(!show, tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                            .bindNotifyTip(Triple(title, show, forecastDay))
                    }
                    3 -> {
                        val (title, show, forecastDay) = compareTemperature(
                            smartEntity,
                            forecast15DayBean, currentDay
                        )
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                            .bindNiceDay(!show, tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                            .bindNotifyTip(Triple(title, show, forecastDay))
                    }
                    4 -> {
                        val (air, showAir, forecastDayAir) = compareAQI(
                            smartEntity,
                            forecast15DayBean
                        )
                        val (rain, showRain, forecastDayRain) = compareSkyCon(
                            smartEntity,
                            forecast15DayBean
                        )
                        val (temp, showTemp, forecastDayTemp) = compareTemperature(
                            smartEntity,
                            forecast15DayBean,
                            currentDay
                        )
                        holder.itemView.findViewById<TextView>(R.id.smsn_tv_nice_day)
                            .bindNiceDay(!(showAir || showRain || showTemp), tabPosition)
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_air)
                            .bindNotifyTip(
                                Triple(air, showAir, forecastDayAir)
                            )
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_rain)
                            .bindNotifyTip(
                                Triple(rain, showRain, forecastDayRain)
                            )
                        holder.itemView.findViewById<TextView>(R.id.tv_quality_notify_temperature)
                            .bindNotifyTip(
                                Triple(temp, showTemp, forecastDayTemp)
                            )
                    }
                }
            })
        }

        // Text is assigned only when the tip is shown; a hidden view keeps its old text.
        private fun TextView.bindNotifyTip(it: Triple<String, Boolean, Int>) {
            it.let {
                if (it.second) {
                    text = it.first
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
        }

        // position is accepted but unused; only show controls the text and the visibility.
        private fun TextView.bindNiceDay(show: Boolean, position: Int) {
            if (show) {
                text = StringDecoder.decode("")
                this.visibility = VISIBLE
            } else {
                this.visibility = GONE
            }
        }

        override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data: CacheEntry = getData().getOrNull(position) ?: return
            // Every bind starts on tab 0's data, matching the first tab of the newly configured
            // tab layout.
            updateItemLayout(holder, data, 0)
            holder.itemView.findViewById<TextView>(R.id.sncit_tv_city_name).text = data.cityName
            holder.itemView.findViewById<SegmentTabLayout>(R.id.notify_tabs)
                .setOnTabSelectListener(object : TabSelectListener {
                    override fun onTabSelect(position: Int) {
                        updateItemLayout(holder, data, position)
                    }

                    override fun onTabReselect(position: Int) {

                    }
                })
            holder.itemView.findViewById<CardView>(R.id.card_view)
                .setOnLongClickListener {
                    deleteDialog.show(childFragmentManager, StringDecoder.decode(""))
                    // The callback is set after show and looks up the entry by the position
                    // captured at bind time, then deletes it on the IO dispatcher and refetches
                    // the list with page 0 selected.
                    deleteDialog.dismissCallback = {
                        getData().getOrNull(position)?.let {
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    CacheManager.delete(it)
                                }
                                viewModel.fetchCities(true)
                            }
                        }
                    }
                    // Returning true consumes the long press so that no ordinary click also fires.
                    return@setOnLongClickListener true
                }
        }

        // Uses the adapter position itself as the stable item id.
        override fun getItemIdForPosition(position: Int): Long {
            return position.toLong()
        }

    }.apply {
        setData(cities)
    }

    fun onReady() {

    }
}
