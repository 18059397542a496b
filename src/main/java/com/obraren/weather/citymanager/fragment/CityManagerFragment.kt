/*
 * Shows the user's saved cities in a draggable list and lets them open, remove, add or search
 * cities, refresh the list and see a banner ad. All setup runs from lazyFetchData: views are wired
 * first, then observeData gets the CityManagerViewModel. That view model's city list LiveData
 * fills the adapter and starts a weather load for those city codes, and several bus events and the
 * refresh button call loadAllCities again. Drag reorders stay only in the adapter's data until the
 * finish button writes positions back through the view model. The viewModel field is set only
 * inside observeData, so calls made before that find null and do nothing.
 */
package com.obraren.weather.citymanager.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.common.view.CommonActionBar
import com.obraren.database.bean.CityInfo
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.citymanager.adapter.CityManagerAdapter
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback
import com.obraren.weather.citymanager.view.ClassifyItemDecoration
import com.obraren.weather.viewmodel.CityManagerViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdGate
import unnamed.AnalyticsTracker
import unnamed.fragmentViewModel
import unnamed.BuilderProvider
import unnamed.CityDeleteEvent
import unnamed.CitySelection
import unnamed.ConfigHolder2
import unnamed.DebugLog
import unnamed.DimensionUtils
import unnamed.EventTracker
import unnamed.LiveBus
import unnamed.Router
import unnamed.RxClicks
import unnamed.StickyLiveDataBus
import unnamed.StringDecoder
import unnamed.WeatherPrefs

/**
 * @descrip: 城市管理页
 */
@Route(path = "/weather/citymanager/fragment/CityManagerFragment")
class CityManagerFragment : LayoutBaseFragment(), View.OnClickListener {

    /**
     * Created once per fragment instance in init, so it exists before any view does; its listeners
     * report adapter positions back into onCityClicked and onCityRemove.
     */
    private val adapter: CityManagerAdapter

    init {
        adapter = CityManagerAdapter()
        adapter.setOnCityClickListener {
            onCityClicked(it)
        }
        adapter.setOnCityRemoveListener {
            onCityRemove(it)
        }
    }


    /**
     * Latest non-null list from getAllCities; onCityClicked uses it only as a guard, so a null or
     * empty list turns city clicks into no-ops.
     */
    private var cityList: List<CityInfo>? = null
    private var adPath: SceneAdPath? = null
    /**
     * Null until observeData runs from lazyFetchData; every caller uses a safe call, so reload
     * requests arriving earlier, such as an EventBus delete event after onCreate, are dropped.
     */
    private var viewModel: CityManagerViewModel? = null

    /** 当前城市编辑是否发生变化  */
    private var orderChanged = false

    /**
     * Looks views up from the fragment's root view, so it only works once that view exists;
     * lazyFetchData calls it before the other setup steps that also need the views.
     */
    private fun initView() {
        val actionBar = view?.findViewById<View>(R.id.actionbar) as? CommonActionBar
        if (actionBar != null) {
            actionBar.init()
            actionBar.setTitle(StringDecoder.decode(""))
            actionBar.setUnderLineVisibility(View.GONE)
            actionBar.setBackButtonOnClickListener {
                backCallback?.invoke()
            }
            // The clicked icon view is handed to updateCityData, so the icon itself is what spins
            // while data reloads.
            actionBar.addTextRight(DimensionUtils.getDrawable(R.drawable.icon_citymanager_update)) { v: View -> updateCityData(v) }
        }
        view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.setOnClickListener(this)
        //城市列表相关
        view?.findViewById<RecyclerView>(R.id.rv_city)?.let {
            // Vertical list with ClassifyItemDecoration; the adapter is the single instance built
            // in init, so its data survives across calls to setData.
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = RecyclerView.VERTICAL
            it.layoutManager = layoutManager
            it.addItemDecoration(ClassifyItemDecoration())
            it.isFocusableInTouchMode = false
            it.adapter = adapter
        }

        //编辑相关
        view?.findViewById<TextView>(R.id.tv_edit_city)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_add_city)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv_finish)?.setOnClickListener(this)
    }

    private var rotateAnimator: ObjectAnimator? = null

    /**
     * Starts the spin before requesting the reload; the spin is stopped only when
     * getWeatherCityList emits and updateCityList cancels it, not when the city list itself
     * arrives.
     */
    private fun updateCityData(v: View) {
        startRotation(v)
        viewModel?.loadAllCities()
        // 点击刷新按钮
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Kept in a field so onDestroy can destroy the worker created by loadAd; loadAd2 keeps its
     * worker in a local instead.
     */
    private var adWorker: AdWorker? = null

    /**
     * Returns early when the container is null, the position id is null or empty, or the fragment
     * has no activity. Once loaded, old children are removed only when the container is
     * fl_ad_container, so just the new banner is left; once shown, fl_ad_container is made visible
     * and a show is reported with adPath's entrance and source.
     */
    private fun loadAd(container: ViewGroup?, positionId: String?) {
        if (container == null || TextUtils.isEmpty(positionId)) {
            return
        }
        val activity: FragmentActivity = activity ?: return
        val sceneAdRequest = SceneAdRequest(positionId, adPath)
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(container)
        // Each call replaces the field, so only the most recent worker is destroyed in onDestroy.
        adWorker = AdWorker(activity, sceneAdRequest, adWorkerParams)
        adWorker?.setAdListener(object : SimpleAdListener() {

            override fun onAdLoaded() {
                if (container == view?.findViewById<View>(R.id.fl_ad_container)) {
                    view?.findViewById<FrameLayout>(R.id.fl_ad_container)?.removeAllViews()
                }
                adWorker?.show(activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                view?.findViewById<FrameLayout>(R.id.fl_ad_container)?.visibility = View.VISIBLE
                StatisticsManager.getIns(context).uploadActivityShow(adPath?.activityEntrance,
                        adPath?.activitySource)
            }
        })
        adWorker?.load()
    }

    /**
     * Same load, clear and show flow as loadAd, but the worker lives only in this call. adPath is
     * read with !! when a show is reported, so it must already be set, as lazyFetchData does
     * first.
     */
    private fun loadAd2(container: ViewGroup?, positionId: String?) {
        if (container == null || TextUtils.isEmpty(positionId)) {
            return
        }
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.setBannerContainer(container)
        val sceneAdRequest = SceneAdRequest(positionId, adPath)
        val activity: FragmentActivity = activity ?: return
        val adWorker = AdWorker(activity, sceneAdRequest, adWorkerParams)
        adWorker.setAdListener(object : SimpleAdListener() {

            override fun onAdLoaded() {
                if (container == view?.findViewById<View>(R.id.fl_ad_container)) {
                    view?.findViewById<FrameLayout>(R.id.fl_ad_container)?.removeAllViews()
                }
                adWorker.show(activity)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                view?.findViewById<FrameLayout>(R.id.fl_ad_container)?.visibility = View.VISIBLE
                StatisticsManager.getIns(context).uploadActivityShow(adPath!!.activityEntrance,
                        adPath!!.activitySource)
            }

            override fun onAdFailed(msg: String) {
            }

            override fun onAdShowFailed() {
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }
        })

        adWorker.load()
    }

    /**
     * Attaches drag handling to rv_city, with position 0 pinned in place. For example, dragging
     * from 3 to 2 swaps entries 3 and 2 in adapter.data and sets orderChanged, while dragging from
     * 2 to 0 returns false and nothing moves. Swaps change only the adapter's list; nothing is
     * saved until finish is tapped.
     */
    private fun setupItemTouch() {
        val itemTouchHelper = ItemTouchHelper(DefaultItemTouchHelperCallback(object :
                DefaultItemTouchHelperCallback.DragCallbackListener {
            override fun onMove(fromPosition: Int, targetPosition: Int): Boolean {
                //拖动的起止位置都不是第一条数据时，交换两条数据的位置
                if (fromPosition != 0 && targetPosition != 0) {
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + fromPosition + StringDecoder.decode("") + targetPosition)
                    orderChanged = true
                    Collections.swap(adapter.data, fromPosition, targetPosition)
                    adapter.notifyItemMoved(fromPosition, targetPosition)
                    return true
                } else {
                    return false
                }
            }

            // The target equal to data size is the row after the last city. With 4 cities, targets
            // 1 to 3 are allowed and target 4 is refused.
            override fun canDropOver(targetPosition: Int): Boolean {
                //不允许拖动到"添加"一列
                return targetPosition != adapter.data.size
            }

            // Runs when a drag ends and resets the background to transparent, undoing the shadow
            // background set in onSelectedChanged.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.itemView?.let { itemView ->
                        itemView.setBackgroundResource(R.drawable.shadowcolor_ffe6e6e6_solid_ffffffff)
                    }

                }
            }
        }))
        itemTouchHelper.attachToRecyclerView(view?.findViewById(R.id.rv_city))
    }

    /**
     * The edit and finish buttons swap two layouts: edit hides group_edit and the search bar and
     * shows finish, and finish reverses that and then saves selection and order.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_edit_city -> {
                adapter.setEditMode(false)
                view?.findViewById<Group>(R.id.group_edit)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_finish)?.visibility = View.VISIBLE
                //点击编辑按钮
                AnalyticsTracker.track(StringDecoder.decode(""))
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }
            R.id.tv_finish -> {
                view?.findViewById<TextView>(R.id.tv_finish)?.visibility = View.GONE
                view?.findViewById<Group>(R.id.group_edit)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.visibility = View.VISIBLE
                adapter.setEditMode(true)
                // This is the adapter's live list, so it already reflects every drag swap made
                // since editing began.
                val cityInfos = adapter.data

                //保存城市选定控制权限的有序性
                if (adapter.isSelectAll) {
                    // The flag is first set to true and is cleared only when the city at index 0
                    // has isRemind set. Every city's isRemind is then passed to selectCity. A null
                    // or empty list gives the range 0..-1, so the loop does nothing.
                    WeatherPrefs.saveLoggedInFlag(context, true)
                    for (index in 0..(cityInfos?.size ?: 0) - 1) {
                        val cityInfo = cityInfos?.get(index)
                        val cityCode = cityInfo?.cityCode
                        var isSelect = cityInfo?.isRemind == true
                        if (index == 0 && isSelect) {
                            WeatherPrefs.saveLoggedInFlag(context, false)
                        }
                        viewModel?.selectCity(cityCode, isSelect)
                    }
                }
                //保存城市显示顺序
                if (orderChanged && cityInfos != null && cityInfos.size > 0) {
                    // Positions are saved 1-based: the city at index 0 gets position 1, and index
                    // 2 gets 3. Afterwards a null value is posted on a sticky bus key, and
                    // orderChanged is reset so a later finish without dragging skips this block.
                    for (index in 0..cityInfos.size - 1) {
                        val cityCode = cityInfos[index].cityCode
                        viewModel?.updateCityPosition((index + 1), cityCode)
                    }
                    adapter.notifyDataSetChanged()
                    StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).postValue(null)
                    orderChanged = false
                }
            }
        }
    }

    /** 点击城市项  */
    private fun onCityClicked(pos: Int) {
        // Returns if no list has loaded. Otherwise it stores the tapped city's code and name in
        // CitySelection, and only when the code is non-empty does it post the code and call
        // backCallback; the click event is tracked in every case that passes the guard.
        if (cityList == null || cityList!!.isEmpty()) {
            return
        }
        val currCity = adapter.data[pos]
        val currCityCode = currCity.cityCode

        val cityLatitude = currCity.latitude
        val cityLongitude = currCity.longitude
        //回显数据保存
        CitySelection.cityCode = currCityCode
        CitySelection.cityName = currCity.name__cn
        if (!TextUtils.isEmpty(currCityCode)) {
            LiveBus.postString(StringDecoder.decode(""), currCityCode)
            backCallback?.invoke()
        }
        //点击城市
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }


    /** 删除城市项  */
    private fun onCityRemove(pos: Int) {
        // getOrNull makes a stale or out-of-range position yield null, and a null or empty code
        // skips the removal.
        val cityCode = adapter.data.getOrNull(pos)?.cityCode
        if (!cityCode.isNullOrEmpty()) {
            viewModel?.removeCity(cityCode!!)
        }
    }

    /**
     * Main-thread EventBus subscriber, registered in onCreate and unregistered in onDestroy; any
     * CityDeleteEvent, even null, triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteCityData(cdp: CityDeleteEvent?) {
        viewModel?.loadAllCities()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_citysmanager
    }

    /**
     * Supplied by the host; it is invoked on the back button and after a city with a non-empty
     * code is chosen, and while it is null those actions do nothing more.
     */
    private var backCallback: BuilderProvider<Unit>? = null

    fun setBackCallback(backCallback: BuilderProvider<Unit>?) {
        this.backCallback = backCallback
    }
    /**
     * Makes the city-count event fire only once per fragment instance, at the first non-null city
     * list.
     */
    private var statsReported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Destroys the ad worker, then cancels and drops the animator so it stops holding the icon
     * view, and unregisters from EventBus to match onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        adWorker?.destroy()
        rotateAnimator?.cancel()
        rotateAnimator = null
        EventBus.getDefault().unregister(this)
    }

    override fun onPrepare() {
    }

    /**
     * Order matters here: adPath is set first so ad requests and show reports can read it, view
     * wiring comes next, and observeData assigns viewModel before the click bindings can lead to
     * reloads.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        adPath = SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""))
        initView()
        observeData()
        setupItemTouch()
        bindClicks()
        checkAdConfig()
        EventTracker.trackWithPairs(StringDecoder.decode("") //埋点：展示城市管理
                , StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ConfigHolder2.configValue)
    }

    /**
     * 数据监听
     */
    private fun observeData() {
        // Every observer uses the fragment as lifecycle owner. The view model is stored and
        // loadAllCities is called only after all three observers are attached, so the first result
        // is not missed.
        fragmentViewModel(CityManagerViewModel::class.java).let { viewModel ->
            viewModel.getAllCities().observe(this, Observer {
                // Each non-null list is stored, pushed to the adapter, and then weather is
                // requested for every city code in list order; a null emission is ignored.
                it?.let {
                    cityList = it
                    adapter.setData(cityList)
                    // 天气请求
                    val cityCodeLis = mutableListOf<String>()
                    for (city in cityList!!) {
                        cityCodeLis.add(city.cityCode)
                    }
                    viewModel.loadWeatherByCities(cityCodeLis)
                    if (!statsReported) {
                        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), "" + cityCodeLis.size)
                        statsReported = true
                    }
                }
            })
            // Any update result triggers a full reload through refreshModel, whatever its content.
            viewModel.getCityUpdateResult().observe(this, Observer {
                // perform update operations here
                refreshModel(viewModel, it)
            })
            // The weather-enriched list replaces the adapter's data and also stops the refresh
            // spin.
            viewModel.getWeatherCityList().observe(this, Observer {
                updateCityList(it)
            })
            this.viewModel = viewModel
            viewModel.loadAllCities()
        }

        // Both bus observers reload only for non-null values.
        StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).observe(this, Observer {
            refreshOnEvent(this, it)
        })

        LiveBus.observeString(StringDecoder.decode(""), this, Observer {
            refreshOnString(this, it)
        })
    }

    /** metadata改变同步更新城市列表  */
    private fun updateCityList(cityList: List<CityInfo>?) {
        // cancel leaves rotateAnimator in place, so the next startRotation restarts this same
        // animator.
        rotateAnimator?.cancel()
        adapter.setData(cityList)
    }


    fun checkAdConfig() {
        if (!AdGate.isAllowed()) {
            return
        }
    }

    /**
     * Search and add-city taps pass only the first click in each 2-second window and are delivered
     * on the main thread.
     */
    fun bindClicks() {
        view?.findViewById<LinearLayout>(R.id.bg_ic_search)?.let { it ->
            RxClicks.clicks(it)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { v -> onSearchClick(v) }
        }

        view?.findViewById<TextView>(R.id.tv_add_city)?.let { it ->
            RxClicks.clicks(it)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { v -> onAddCityClick(v) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CityManagerFragment {
            return CityManagerFragment()
        }

        /**
         * Companion helpers have no instance, so the fragment is passed in; a null value means no
         * reload.
         */
        private fun refreshOnEvent(fragment: CityManagerFragment, any: Any?) {
            any?.let {
                fragment.viewModel?.loadAllCities()
            }
        }

        /**
         * Navigates via Router to a URI route, then records two tracking events; the argument is
         * not used.
         */
        private fun onAddCityClick(any: Any?) {
            Router.getInstance().withUri(Uri.parse(StringDecoder.decode(""))).navigation()

            AnalyticsTracker.track(StringDecoder.decode(""))
            //添加城市
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }

        private fun onSearchClick(any: Any?) {
            Router.getInstance().withUri(Uri.parse(StringDecoder.decode(""))).navigation()

            AnalyticsTracker.track(StringDecoder.decode(""))
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }

        private fun refreshOnString(fragment: CityManagerFragment, string: String?) {
            string?.let {
                fragment.viewModel?.loadAllCities()
            }
        }

        /**
         * The result list is ignored; any update simply reloads every city.
         */
        private fun refreshModel(model: CityManagerViewModel, e: List<*>?) {
            model.loadAllCities()
        }

    }

    /**
     * The first call builds an endless 0 to 360 animation lasting 1500 ms on v and caches it.
     * Later calls restart the cached animator on its original view, whatever v is passed.
     */
    private fun startRotation(v: View) {
        rotateAnimator?.also {
            it.start()
        } ?: ObjectAnimator.ofFloat(v, StringDecoder.decode(""), 0f, 360f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            rotateAnimator = this
        }.start()
    }
}
