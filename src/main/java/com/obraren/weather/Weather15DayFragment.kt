/*
 * Shows a vertical list of daily weather for one area through a DayWeatherAdapter, under an action
 * bar titled with the city and, when one is stored, its district. onCreate reads city, area code,
 * source, entrance, back-button flag and selected position from the arguments and registers with
 * EventBus, which onDestroy undoes. lazyFetchData then fills any missing city data, builds the
 * views and starts the first load. loadWeather requests the page by areaCode and, on success,
 * gives the data to the adapter and applies selectedPosition. Visibility hints, onPause, a LiveBus
 * string message and BufferPosition events tell the adapter to show, hide or change its current
 * position.
 */
package com.obraren.weather

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.common.view.CommonActionBar
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.adapter.DayWeatherAdapter
import com.obraren.weather.adapter.MainSectionsPagerAdapter2
import com.obraren.weather.model.bean.WeatherPageDataBean
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsTracker
import unnamed.AnimUtils
import unnamed.BufferPosition
import unnamed.CitySelection
import unnamed.ConfigHolder2
import unnamed.DayNightUtils
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.LiveBus
import unnamed.StringDecoder
import unnamed.WeatherPrefs
import unnamed.WeatherRepository

/**
 * 15日天气详情
 */
@Route(path = "/weather/fragment/Weather15DayFragment")
public class Weather15DayFragment : LayoutBaseFragment() {
    /**
     * Passed with activitySource to DayWeatherAdapter; when non-empty, initView also reports an
     * activity show for the pair through StatisticsManager.
     */
    private var activityEntrance: String? = null
    /**
     * When true, initActionBar restyles the back button and setupListeners routes its clicks to
     * backCallback; when false, the back button is hidden.
     */
    private var showBackButton: Boolean = false
    private var isFirstLoad: Boolean = false
    private var pendingPosition: Int? = null
    /**
     * One-based selection that reaches the adapter as position minus one, except that 0 is sent as
     * 1; BufferPosition events can overwrite it.
     */
    private var selectedPosition: Int? = null
    private var pagerAdapter: MainSectionsPagerAdapter2? = null
    /**
     * cityName and areaCode start from the arguments and are later replaced by stored account
     * values or the CitySelection defaults, depending on a permission check; areaCode is the key
     * sent to WeatherRepository.
     */
    private var cityName: String? = null
    private var areaCode: String? = null
    private var activitySource: String? = null
    /**
     * Invoked by the action bar back button only when showBackButton is set.
     */
    private var backCallback: (() -> Unit)? = null
    private var unusedIndex: Int = 0
    private var dayAdapter: DayWeatherAdapter? = null
    /**
     * Follows setUserVisibleHint and is cleared in onPause; the LiveBus observer calls
     * notifyVisible only while it is true.
     */
    private var visibleToUser: Boolean = false
    /**
     * Set in onCreate so that setUserVisibleHint skips the city refresh when it is called before
     * creation.
     */
    private var created: Boolean = false
    private val logTag: String = StringDecoder.decode("")
    /**
     * Emptied on every initView call.
     */
    private var fragmentCache: LinkedHashMap<Int, Fragment> = LinkedHashMap(16)
    /**
     * Filled in loadWeather from the stored location only when that location's adCode equals
     * areaCode; the values appear only in the log line.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private var loadOnResume: Boolean = true

    /**
     * With the permission granted, only empty fields are filled from WeatherPrefs, so argument
     * values win; without it both fields are forced to the defaults. The views are built before
     * initData because loadWeather's callbacks use the adapter and refresh layout created there.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            if (areaCode.isNullOrEmpty()) {
                areaCode = WeatherPrefs.getAccountToken(context)
            }
            if (cityName.isNullOrEmpty()) {
                cityName = WeatherPrefs.getAccountName(context)
            }
        } else {
            cityName = CitySelection.DEFAULT_CITY
            areaCode = CitySelection.DEFAULT_AREA_CODE
        }
        initView()
        initPlaceholder()
        initData()
        EventTracker.trackWithPairs(StringDecoder.decode(""), *arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ConfigHolder2.CONFIG_TAG))
    }

    /**
     * Only non-null strings overwrite the fields, so a missing key keeps the earlier value. A
     * missing position key yields 0 from getInt, and loadWeather maps 0 to adapter position 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        created = true
        EventBus.getDefault().register(this)
        val arguments = arguments
        if (arguments != null) {
            val cityName = arguments.getString(ARG_CITY_NAME)
            if (cityName != null) {
                this.cityName = cityName
            }
            val areaCode = arguments.getString(ARG_AREA_CODE)
            if (areaCode != null) {
                this.areaCode = areaCode
            }
            val activitySource = arguments.getString(ARG_ACTIVITY_SOURCE)
            if (activitySource != null) {
                this.activitySource = activitySource
            }
            val entrance = arguments.getString(ARG_ACTIVITY_ENTRANCE)
            if (entrance != null) {
                activityEntrance = entrance
            }
            showBackButton = arguments.getBoolean(ARG_SHOW_BACK)
            selectedPosition = arguments.getInt(ARG_SELECTED_POSITION)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clearing visibleToUser means a later LiveBus message hides the adapter instead of showing
     * it, until a visible hint arrives.
     */
    override fun onPause() {
        super.onPause()
        val adapter = dayAdapter
        if (adapter != null) {
            adapter.notifyHidden()
        }
        visibleToUser = false
    }

    /**
     * Once created and becoming visible, this rereads city and area code and retitles the action
     * bar, reloading only when the city name changed. If the action bar is not found, the return
     * leaves the whole method, so notifyVisible is skipped as well.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            if (created) {
                val previousName = cityName
                val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar ?: return
                if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                    areaCode = WeatherPrefs.getAccountToken(context)
                    cityName = WeatherPrefs.getAccountName(context)
                    val district = WeatherPrefs.getStringByName(context, cityName)
                    if (!TextUtils.isEmpty(district)) {
                        actionBar.setTitle(cityName + " " + district)
                    } else {
                        actionBar.setTitle(cityName)
                    }
                } else {
                    cityName = CitySelection.DEFAULT_CITY
                    areaCode = CitySelection.DEFAULT_AREA_CODE
                    if (!TextUtils.isEmpty(cityName)) {
                        actionBar.setTitle(cityName)
                    }
                }
                // Only the names are compared, so a new area code that comes with the same city
                // name triggers no reload.
                if (previousName != cityName) {
                    val adapter = dayAdapter
                    if (adapter != null) {
                        adapter.setCityName(cityName)
                    }
                    val dayAdapter2 = dayAdapter
                    if (dayAdapter2 != null) {
                        dayAdapter2.setAreaCode(areaCode)
                    }
                    // The load is asynchronous: notifyDataSetChanged below redraws with the old
                    // data until onSuccess calls setData.
                    loadWeather()
                    val adapter2 = dayAdapter
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged()
                    }
                }
            }
            val adapter3 = dayAdapter
            if (adapter3 != null) {
                adapter3.notifyVisible()
            }
        } else {
            val adapter4 = dayAdapter
            if (adapter4 != null) {
                adapter4.notifyHidden()
            }
        }
    }

    /**
     * Runs on the main thread for each posted BufferPosition. Index 1001 selects 2 and index 1002
     * selects 3, while any other index keeps the current selection; the result is reapplied minus
     * one, e.g. 1002 gives 3, which becomes adapter position 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelectedPosition(bufferPosition: BufferPosition) {
        if (bufferPosition.getIndex() == 1001) {
            selectedPosition = 2
        }
        if (bufferPosition.getIndex() == 1002) {
            selectedPosition = 3
        }
        val position = selectedPosition
        if (position != null) {
            val adapter = dayAdapter
            if (adapter != null) {
                adapter.setCurrentPosition(position - 1)
            }
        }
    }

    fun applyPendingPosition(i: Int) {
        val index = pendingPosition
        if (index == null) {
            AnimUtils.playAnimation(70)
        } else {
            index.toInt()
        }
    }

    fun getBackCallback(): (() -> Unit)? = backCallback

    override fun getLayoutId(): Int = R.layout.weather_15day_fragment

    /**
     * Re-enables pull-to-refresh and hides the back bar; showHeader reverses both. Tapping the
     * back bar calls this.
     */
    fun hideHeader() {
        (view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).setEnableRefresh(true)
        AnalyticsTracker.track(StringDecoder.decode(""))
        (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).visibility = View.GONE
    }

    fun setBackCallback(backCallback: (() -> Unit)?) {
        this.backCallback = backCallback
    }

    fun showHeader() {
        (view?.findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout).setEnableRefresh(false)
        (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).visibility = View.VISIBLE
    }

    fun unusedHook() {
    }

    /**
     * Shows the loading dialog, which either loadWeather callback hides.
     */
    private fun initData() {
        showLoadingDialog()
        loadWeather()
    }

    private fun initPlaceholder() {
    }

    /**
     * Must run once the view exists, because the action bar, refresh layout and RecyclerView are
     * all looked up from it. The adapter takes the city and code current at this moment; later
     * changes reach it through setCityName and setAreaCode in setUserVisibleHint.
     */
    private fun initView() {
        initActionBar()
        clearFragmentCache()
        setupListeners()
        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)) {
            val sceneAdPath = SceneAdPath(activityEntrance, activitySource)
            StatisticsManager.getIns(context).uploadActivityShow(sceneAdPath.getActivityEntrance(), sceneAdPath.getActivitySource())
        }
        val recyclerView = view?.findViewById<RecyclerView>(R.id.content_recycler_view)
        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(recyclerView.context)
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            recyclerView.setLayoutManager(layoutManager)
            // Created only when the RecyclerView is found; otherwise dayAdapter stays null and
            // every adapter call in this class is skipped.
            dayAdapter = DayWeatherAdapter(activityEntrance, activitySource, childFragmentManager, activity, cityName, areaCode)
            recyclerView.setAdapter(dayAdapter)
        }
    }

    /**
     * Load-more is turned off, and a pull-down refetches through loadWeather, whose callbacks end
     * the refresh.
     */
    private fun setupListeners() {
        if (showBackButton) {
            val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
            actionBar?.setBackButtonOnClickListener { _ ->
                getBackCallback()?.invoke()
            }
        }
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let { refreshLayout ->
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { _ ->
                loadWeather()
            }
        }
        // The observer is bound to this fragment's lifecycle. A matching message while visible
        // shows the adapter; any other message, or the matching one while hidden, hides it.
        LiveBus.observeString(StringDecoder.decode(""), this) { str ->
            if (StringDecoder.decode("") == str && visibleToUser) {
                dayAdapter?.notifyVisible()
            } else {
                dayAdapter?.notifyHidden()
            }
        }
    }

    /**
     * Requests with areaCode and the fixed argument 2. Both callbacks end the refresh and hide the
     * loading dialog, and only onSuccess touches the adapter. Each callback looks up the view
     * again, so if it is gone the refresh step is skipped.
     */
    private fun loadWeather() {
        DebugLog.log(logTag, Weather15DayFragment::class.java.getSimpleName() + StringDecoder.decode("") + areaCode + StringDecoder.decode("") + cityName)
        // Coordinates are looked up only while latitude is empty, so once set they are kept even
        // if areaCode later changes.
        if (TextUtils.isEmpty(latitude)) {
            val location = WeatherPrefs.getLocation(requireContext())
            if (location != null && areaCode.equals(location.getAdCode())) {
                latitude = location.getLatitude()
                longitude = location.getLongitude()
            }
        }
        DebugLog.log(logTag, Weather15DayFragment::class.java.getSimpleName() + StringDecoder.decode("") + areaCode + StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude)
        WeatherRepository.getInstance().getWeatherPage(areaCode, 2, object : IResponse<WeatherPageDataBean> {
            override fun onFailure(errorCode: String?, message: String?) {
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh()
                }
                hideLoadingDialog()
            }

            override fun onSuccess(bean: WeatherPageDataBean?) {
                val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh()
                }
                hideLoadingDialog()
                val adapter = dayAdapter
                if (adapter != null) {
                    // The data is set before the position so that the position applies to the new
                    // contents.
                    adapter.setData(bean, 0)
                }
                // Selection 0 and selection 2 both become adapter position 1, and any other n
                // becomes n - 1, e.g. 3 gives 2 and 1 gives 0.
                val pos = selectedPosition
                if (pos != null && pos == 0) {
                    val adapter2 = dayAdapter
                    adapter2?.setCurrentPosition(1)
                } else {
                    val selectedPositionInt = selectedPosition
                    if (selectedPositionInt != null) {
                        val selPos = selectedPositionInt.toInt()
                        val adapter3 = dayAdapter
                        adapter3?.setCurrentPosition(selPos - 1)
                    }
                }
            }
        })
    }

    private fun clearFragmentCache() {
        fragmentCache.clear()
    }

    /**
     * Titles the bar with the city plus a space and the district stored for that city when
     * present, otherwise with the city alone. The 8 passed for the underline equals View.GONE.
     */
    private fun initActionBar() {
        val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar ?: return
        actionBar.reset()
        val district = WeatherPrefs.getStringByName(context, cityName)
        if (!TextUtils.isEmpty(district)) {
            actionBar.setTitle(cityName + " " + district)
        } else {
            actionBar.setTitle(cityName)
        }
        actionBar.setUnderLineVisibility(8)
        actionBar.setTitleColor(StringDecoder.decode(""))
        actionBar.setActionBarBackgroundColor(StringDecoder.decode(""))
        actionBar.setActionBarBackgroundResource(R.drawable.bg_blue_weather_info)
        // When shown, the back button loses its padding and gets 10 px left and bottom margins.
        // The params object is changed in place, and setting it again makes the new margins take
        // effect.
        val backButton = actionBar.getBackButton()
        if (backButton != null) {
            if (showBackButton) {
                backButton.setPadding(0, 0, 0, 0)
                backButton.setImageResource(R.drawable.ic_arrow_white)
                val layoutParams = backButton.getLayoutParams()
                val lp = layoutParams as? RelativeLayout.LayoutParams
                if (lp != null) {
                    lp.leftMargin = 10
                    lp.bottomMargin = 10
                }
                backButton.setLayoutParams(backButton.getLayoutParams())
            } else {
                backButton.visibility = View.GONE
            }
        }
        // Extend the back bar under the status bar and tint it for day or night mode
        (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).post {
            // Posted so that it runs after the view is attached. Each run adds the status bar
            // height to the bar's current height, e.g. 48 + 24 = 72 px, and the colour choice
            // follows DayNightUtils.isNight.
            val statusBarHeight = BarUtils.getStatusBarHeight()
            val backLayoutParams = (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).getLayoutParams()
            backLayoutParams.height += statusBarHeight
            val isDarkMode = DayNightUtils.isNight()
            (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).setBackgroundColor(Color.parseColor(StringDecoder.decode(if (isDarkMode) "" else "")))
            (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).setLayoutParams(backLayoutParams)
        }
        (view?.findViewById<View>(R.id.rl_back) as RelativeLayout).setOnClickListener { _ ->
            hideHeader()
        }
    }

    /**
     * Returns null until pagerAdapter is set; otherwise delegates to it.
     */
    private fun getPageFragment(position: Int): Fragment? {
        val adapter = pagerAdapter ?: return null
        return adapter.getFragment(position)
    }

    /**
     * Keys that onCreate reads from the arguments. newInstance decodes its own key strings rather
     * than using these constants, so both must decode to the same values for the arguments to be
     * found.
     */
    companion object {
        private val ARG_CITY_NAME = StringDecoder.decode("")
        private val ARG_AREA_CODE = StringDecoder.decode("")
        private val ARG_ACTIVITY_SOURCE = StringDecoder.decode("")
        private val ARG_ACTIVITY_ENTRANCE = StringDecoder.decode("")
        private val ARG_SHOW_BACK = StringDecoder.decode("")
        private val ARG_SELECTED_POSITION = StringDecoder.decode("")

        /**
         * JvmOverloads gives Java callers overloads for the trailing defaults. Null source and
         * entrance are stored as nulls, which onCreate ignores, and the default position 0 becomes
         * adapter position 1 after a load.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(cityName: String, areaCode: String, activitySource: String? = null, activityEntrance: String? = null, showBack: Boolean = false, selectedPosition: Int = 0): Weather15DayFragment =
            Weather15DayFragment().apply {
                val args = Bundle()
                args.putString(StringDecoder.decode(""), cityName)
                args.putString(StringDecoder.decode(""), areaCode)
                args.putString(StringDecoder.decode(""), activitySource)
                args.putString(StringDecoder.decode(""), activityEntrance)
                args.putBoolean(StringDecoder.decode(""), showBack)
                args.putInt(StringDecoder.decode(""), selectedPosition)
                arguments = args
            }
    }
}
