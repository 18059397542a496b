/*
 * Shows clothing advice for a city: a pager of per-day forecast cards kept in step with a
 * three-tab strip, a tip line for the selected day, and a feed of article cards that grows as the
 * user scrolls to the end. onCreate gets the view model and listens to a sticky city bus, and each
 * city it delivers triggers a weather request. lazyFetchData then wires the views, attaches the
 * observers and sends the first weather and feed requests, in that order. Forecast results fill
 * the pager and refresh the tip. Feed results append cards, and their codeTimes, turned into JSON,
 * is sent as the cursor when the next page loads.
 */
package com.obraren.weather.health

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.database.bean.CityInfo
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.health.bean.WearClothBean
import com.obraren.weather.health.model.WearClothViewModel
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.smartnotify.tab.SegmentTabLayout
import com.obraren.weather.smartnotify.tab.TitleBean
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AppContextHolder
import unnamed.CityParams
import unnamed.DateFormatter
import unnamed.Router
import unnamed.StickyLiveDataBus
import unnamed.StringDecoder
import unnamed.TabSelectListener
import unnamed.WeatherPrefs
import unnamed.clicks
import unnamed.fragmentViewModel
import unnamed.getName
import unnamed.parseOrNull

@Route(path = "/health/HealthWearClothFragment")
class HealthWearClothFragment : LayoutBaseFragment(), TabSelectListener {

    fun doNothing() {}

    var callback: (() -> Unit)? = null

    private lateinit var viewModel: WearClothViewModel

    private var clothBean: WearClothBean? = null

    private var forecasts: List<Forecast15DayBean>? = null
    private var currentTab = 0

    /**
     * Tab titles for today and the next two days. Each day adds 86,400,000 ms, so the third tab
     * adds 172,800,000 ms. The times are read once, when the fragment is built.
     */
    private val titleBeans = arrayOf(
        TitleBean(StringDecoder.decode(""), DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode(""))),
        TitleBean(StringDecoder.decode(""), DateFormatter.format(System.currentTimeMillis() + 24 * 60 * 60 * 1000, StringDecoder.decode(""))),
        TitleBean(StringDecoder.decode(""), DateFormatter.format(System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 2, StringDecoder.decode(""))))

    /**
     * Pager adapter with one page per forecast day, showing the city name, the min/max
     * temperature, a dressing icon and the dressing description.
     */
    private val weatherAdapter = object : BaseRecycleViewAdapter<Forecast15DayBean>() {

        private fun openHealthPage(it: Any) {
            Router.getInstance().build(
                Uri.parse(StringDecoder.decode(""))).withString(
                StringDecoder.decode(""),
                HealthWearClothFragment::class.java.name).navigation()
        }

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return DialogHelper.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_health_wear_cloth_layout, parent, false))
        }

        override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the end of data binds nothing instead of throwing.
            val theBean = data.getOrNull(position) ?: return
            holder.itemView.findViewById<TextView>(R.id.ihwcl_tv_city_name).text = cityCacheInfo.name
            // throttleFirst ignores further taps for two seconds after the first one.
            holder.itemView.findViewById<TextView>(R.id.ihwcl_tv_city_name).clicks().throttleFirst(2, java.util.concurrent.TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { openHealthPage(it) }
            holder.itemView.findViewById<MediumTextView>(R.id.ihwcl_temperature).text = String.format(StringDecoder.decode(""), theBean.temperature.min, theBean.temperature.max)
            // If dressing or its index is null, or parseOrNull returns null, index 0 is used for
            // the icon lookup.
            holder.itemView.findViewById<ImageView>(R.id.ihwcl_wear_cloth).setImageResource(HealthManager.getIcon(theBean.dressing?.index?.parseOrNull() ?: 0))
            holder.itemView.findViewById<MediumTextView>(R.id.ihwcl_temperature_tip).text = theBean.dressing?.desc
        }

        // Item ids are simply the positions, so page 2 has id 2.
        override fun getItemIdForPosition(position: Int): Long {
            return position.toLong()
        }
    }

    private val wearClothAdapter = WearClothAdapter(R.layout.item_health_wear_cloth_layout_tip)

    private val cacheKey = WeatherPrefs.getAccountName(AppContextHolder.getInstance().context)

    /**
     * Default city, used by initData until the bus supplies one: the name is cacheKey joined with
     * the preference string stored under cacheKey, and the code is the account token.
     */
    private var cityCacheInfo: CityParams =
        CityParams(cacheKey + WeatherPrefs.getStringByName(AppContextHolder.getInstance().context, cacheKey), WeatherPrefs.getAccountToken(AppContextHolder.getInstance().context))

    /**
     * Sticky bus entry. onCreate sets it to null before observing, so the observer first gets null
     * and rebuilds the defaults instead of an earlier posted city.
     */
    private val cityLiveData: MutableLiveData<CityInfo?> =
        StickyLiveDataBus.getInstance().getOrCreateLiveData(
            StringDecoder.decode(""),
            CityInfo::class.java)

    /**
     * A non-null city requests its weather and replaces cityCacheInfo. A null city restores the
     * defaults from preferences. It calls viewModel, so it must only run after onCreate has
     * assigned it.
     */
    private val cityObserver = Observer<CityInfo?> {
        if (it != null) {
            //修改当前存储城市信息
            viewModel.getWeatherInfoByCityCode(it.cityCode)
            cityCacheInfo = CityParams(it.getName(), it.cityCode)
        } else {
            val cacheKey = cacheKey + WeatherPrefs.getStringByName(AppContextHolder.getInstance().context, cacheKey)
            cityCacheInfo = CityParams(cacheKey, WeatherPrefs.getAccountToken(AppContextHolder.getInstance().context))
        }
    }

    /**
     * The first feed page is requested with no cursor.
     */
    private fun initData() {
        viewModel.getWeatherInfoByCityCode(cityCacheInfo.cityCode)
        viewModel.loadWearClothNews()
    }

    private fun initView() {
        view?.findViewById<SegmentTabLayout>(R.id.health_tabs)?.apply {
            setTabData(titleBeans.toList())
            setOnTabSelectListener(this@HealthWearClothFragment)
        }

        view?.findViewById<ViewPager2>(R.id.health_viewpager2)?.apply {
            adapter = weatherAdapter
            // Swiping a page selects the matching tab with its callback, which runs onTabSelect
            // and updates the tip.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@HealthWearClothFragment.view!!.findViewById<SegmentTabLayout>(R.id.health_tabs).setCurrentTabWithCallback(position)
                }
            })
        }

        // Pull-to-refresh is off and load-more is on. Each load-more sends the last codeTimes as
        // JSON, or null if no feed result has arrived yet.
        view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.apply {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setOnLoadMoreListener {
                viewModel.loadWearClothNews(clothBean?.codeTimes?.let { GsonUtils.toJson(it) })
            }
        }

        view?.findViewById<RecyclerView>(R.id.health_wear_cloth_refresh_recycle)?.apply {
            this.adapter = wearClothAdapter
            this.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        }

        // The back button runs callback, at most once every two seconds. Nothing happens if
        // callback is null.
        view?.findViewById<ImageView>(R.id.tbi_back)
            ?.clicks()
            ?.throttleFirst(2, TimeUnit.SECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { callback?.invoke() }
    }

    /**
     * Does nothing until forecasts holds an entry for this position. Missing title, description or
     * index fall back to a decoded default or to 0.
     */
    private fun updateMiddleTip(position: Int) {
        forecasts?.getOrNull(position)?.let {
            view?.findViewById<TextView>(R.id.health_middle_tip)?.apply {
                text = HealthManager.getTip(titleBeans.getOrNull(position)?.title
                    ?: StringDecoder.decode(""), it.dressing?.desc ?: StringDecoder.decode(""), it.dressing?.index?.parseOrNull()
                    ?: 0)
            }
        }
    }

    private fun bindViewModel() {
        // Null results are skipped. Items are appended and never cleared, so the pages build up in
        // the list.
        viewModel.wearClothNews.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            clothBean = it.second
            clothBean?.let { c ->
                c.infoFlowList?.forEach { u ->
                    wearClothAdapter.addData(u)
                }
                // A null or empty codeTimes means there is no next page, so load-more is closed
                // for good.
                if (c.codeTimes.isNullOrEmpty()) {
                    view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.finishLoadMoreWithNoMoreData()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.finishLoadMore()
                }
            } ?: view?.findViewById<SmartRefreshLayout>(R.id.health_wear_cloth_refresh_layout)?.finishLoadMoreWithNoMoreData()
        }

        // Replaces the pager data in full, then recomputes the tip for currentTab, because a tab
        // may have been chosen before the data came.
        viewModel.forecasts.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            forecasts = it
            weatherAdapter.data = it
            weatherAdapter.notifyDataSetChanged()
            updateMiddleTip(currentTab)
        }
    }

    /**
     * Views are wired before the observers because the observers look the views up through view.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        initView()
        bindViewModel()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel must be set before the observer is registered, because the observer calls it
        // as soon as it is attached.
        viewModel = fragmentViewModel(WearClothViewModel::class.java)
        cityLiveData.value = null
        cityLiveData.observeForever(cityObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so without this removal the bus would keep a
     * reference to the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cityLiveData.removeObserver(cityObserver)
    }

    override fun getLayoutId(): Int = R.layout.healthy_wear_cloth_fragment

    /**
     * Saves the tab for later tip updates and moves the pager to the strip's current tab.
     */
    override fun onTabSelect(position: Int) {
        currentTab = position
        updateMiddleTip(position)
        view!!.findViewById<ViewPager2>(R.id.health_viewpager2).currentItem = view!!.findViewById<SegmentTabLayout>(R.id.health_tabs).currentTab
    }

    override fun onTabReselect(position: Int) {
        //ignore
    }

    companion object {
        fun create(): HealthWearClothFragment {
            return HealthWearClothFragment()
        }
    }
}
