/*
 * Runs the app's main screen: a non-swipeable pager of tab fragments driven by a MainTabView, a
 * drawer panel that hosts CityManagerFragment, and an InterctionLayout overlay. onCreate injects
 * routed extras, builds the views, then initViewModel observes tabsLiveData. Each non-empty
 * emission builds the fragments and wires the adapter, while an empty one shows the error view,
 * whose retry button reloads the tabs. maybeShowAd is reached from onResume, from selecting page
 * 0, and from initDrawerState, but the first two wait for the shared drawerInitialized flag.
 * onNewIntent reselects a tab by id and can refresh every attached WeatherFragment.
 */
package com.quavafen.template.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.quavafen.template.R
import com.quavafen.template.module.main.ad.InterctionLayout
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.template.module.main.view.MainTabView
import com.quavafen.template.module.main.view.NoSlideViewPager
import com.obraren.weather.model.bean.MainTabBean
import com.obraren.weather.AirQualityFragment
import com.obraren.weather.Weather15DayFragment
import com.obraren.weather.WeatherFragment
import com.obraren.weather.citymanager.fragment.CityManagerFragment
import com.obraren.weather.viewmodel.AppViewModel

import io.reactivex.disposables.Disposable

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

import unnamed.AppPreferences
import unnamed.AdRestrictionChecker
import unnamed.BackPressAwareView
import unnamed.BackPressHandler
import unnamed.ConfigHolder2
import unnamed.DebugLog
import unnamed.EventTracker
import unnamed.LiveBus
import unnamed.NetworkTypeChecker
import unnamed.PermissionHelper2
import unnamed.PushSwitchConfigLoader
import unnamed.Router
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.VoidCallback
import unnamed.WeatherPrefs
import unnamed.WindowHelper

/**
 * 主Activity
 */
@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    /**
     * Filled from the launching Intent by Router.getInstance().inject in onCreate; this and the
     * other routed fields below keep their defaults when the extra is absent.
     */
    @Autowired(name = "tabId")
    @JvmField
    var tabId = -1

    @Autowired(name = "fromNotify")
    @JvmField
    var fromNotify = -1

    @Autowired(name = "jumpTabId")
    @JvmField
    var jumpTabId = -1

    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = -1

    @Autowired(name = "pushEvent")
    @JvmField
    var pushEvent = ""

    @Autowired(name = "push_text")
    @JvmField
    var pushText = ""

    @Autowired
    @JvmField
    var fromPush = false

    @Autowired(name = "fromPage")
    @JvmField
    var fromPage = ""


    private var drawerLayout: DrawerLayout? = null

    /**
     * Set only by initDrawerState; while false, neither onResume nor selecting page 0 tries to
     * show the overlay.
     */
    private var drawerInitialized = false
    private var interactionLayout: InterctionLayout? = null
    private var backPressHandler: BackPressAwareView? = null
    private var disposable: Disposable? = null
    private var viewModel: MainViewModel? = null

    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null
    private var newUserStep: NewUserStep? = null
    private var cityManagerFragment: CityManagerFragment? = null


    /**
     * Index of the last page selected, used to pick the matching fragment out of fragments.
     */
    private var currentPosition = 0
    private var tabBeans: List<MainTabBean>? = null
    /**
     * Starts as an empty list in initViews and is replaced by createTabFragments on each non-empty
     * tab load, so pager index n maps to fragments[n] and tabBeans[n].
     */
    private var fragments: List<Fragment>? = null
    /**
     * Reports false when the drawer or the fragment_container panel view is absent, so
     * onBackPressed falls through to its normal back handling.
     */
    private fun isDrawerOpen(): Boolean {
        if (drawerLayout == null || findViewById<FrameLayout>(R.id.fragment_container) == null) {
            return false
        }
        return drawerLayout?.isDrawerOpen(findViewById<FrameLayout>(R.id.fragment_container))
            ?: false
    }

    /**
     * The drawer's panel is the fragment_container view, the same container CityManagerFragment is
     * added to; with either view missing this is a no-op.
     */
    private fun setDrawerOpen(isOpen: Boolean) {
        if (drawerLayout == null || findViewById<FrameLayout>(R.id.fragment_container) == null) {
            return
        }
        if (isOpen) {
            drawerLayout?.openDrawer(findViewById<FrameLayout>(R.id.fragment_container))
        } else {
            drawerLayout?.closeDrawer(findViewById<FrameLayout>(R.id.fragment_container))
        }

    }

    /**
     * Shared by MainTabView and by WeatherFragment as its retry callback: invoke opens the drawer,
     * and onTabSelected unlocks the drawer only for tabs whose url contains the decoded marker,
     * keeping it locked closed on every other tab.
     */
    private val tabCallback = object : VoidCallback() {

        override fun invoke() {
            setDrawerOpen(true)
        }


        override fun onTabSelected(mainTabBean: MainTabBean) {
            if (drawerLayout == null) {
                return
            }
            if (mainTabBean.url.contains(StringDecoder.decode(""))) {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
            } else {
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }

    }


    /**
     * 初始化view
     */
    private fun initViews() {
        findViewById<View>(R.id.error_view).visibility = View.GONE
        // The loading view stays visible until tabsLiveData emits, which then shows either the
        // pager or the error view.
        findViewById<View>(R.id.loading_view).visibility = View.VISIBLE

        fragments = ArrayList()
        // The tab view is bound to the pager before the page listener is added, so tab taps and
        // page changes stay in step.
        findViewById<MainTabView>(R.id.tab_view).setupWithViewPager(findViewById(R.id.view_pager))
        findViewById<MainTabView>(R.id.tab_view).callBack = tabCallback

        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the tab strip in sync, records currentPosition, and hands tabCallback to a
            // WeatherFragment. Once drawerInitialized is true, landing on page 0 also retries the
            // overlay through maybeShowAd.
            override fun onPageSelected(position: Int) {
                if (findViewById<MainTabView>(R.id.tab_view) == null) {
                    return
                }
                findViewById<MainTabView>(R.id.tab_view).setCurrentTab(position)
                currentPosition = position
                val list = fragments ?: return
                val fragment = list[currentPosition]
                if (fragment is WeatherFragment) {
                    fragment.setRetryCallback(tabCallback)
                }
                if (drawerInitialized) {
                    if (position == 0) {
                        maybeShowAd()
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The retry button reloads the tabs; viewModel is only created later in initViewModel,
        // hence the null check.
        findViewById<View>(R.id.error_view).findViewById<View>(R.id.no_network_retry_view)
            .setOnClickListener { v: View? ->
                if (viewModel != null) {
                    viewModel!!.loadTabs()
                }
            }
        interactionLayout = InterctionLayout()
        backPressHandler = BackPressHandler(this)
        // NewUserStep is given the activity before handleNewUser runs, and is unregistered again
        // in onDestroy.
        newUserStep = NewUserStep()
        newUserStep?.setActivity(this)
        newUserStep?.handleNewUser()
    }

    /**
     * 初始化ViewModel并加载Tab数据
     */
    private fun initViewModel() {
        ConfigHolder2.flag = false
        viewModel = MainViewModel(applicationContext)
        //展示页面
        viewModel!!.tabsLiveData.observe(this) { mainTabBeans: List<MainTabBean> ->
            if (mainTabBeans.isEmpty()) {
                findViewById<View>(R.id.error_view).visibility = View.VISIBLE
                findViewById<View>(R.id.loading_view).visibility = View.GONE
            } else {
                tabBeans = mainTabBeans
                findViewById<View>(R.id.error_view).visibility = View.GONE
                findViewById<View>(R.id.loading_view).visibility = View.GONE
                findViewById<MainTabView>(R.id.tab_view).setTabs(mainTabBeans)
                fragments = viewModel!!.createTabFragments(mainTabBeans)
                sectionsPagerAdapter = MainSectionsPagerAdapter(supportFragmentManager)
                // On every page change this posts a page tag chosen by fragment type to LiveBus
                // (home weather, 15-day forecast, air quality, or a default tag) and tracks an
                // event carrying the title of the tab at the same index.
                findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageSelected(position: Int) {
                        val list = fragments
                        if (list != null) {
                            val fragment = list[position]
                            var tag = StringDecoder.decode("")
                            // 天气首页
                            if (fragment is WeatherFragment) {
                                tag = StringDecoder.decode("")
                            }
                            // 未来15天
                            else if (fragment is Weather15DayFragment) {
                                tag = StringDecoder.decode("")
                            }
                            // 每日空气质量
                            else if (fragment is AirQualityFragment) {
                                tag = StringDecoder.decode("")
                            }
                            LiveBus.postString(StringDecoder.decode(""), tag)

                            EventTracker.trackWithPairs(
                                StringDecoder.decode(""), *arrayOf<String>(
                                    StringDecoder.decode(""),
                                    mainTabBeans[position].title
                                )
                            )
                        }
                    }
                })
                // The adapter receives the fragments before it is set on the tab view and the
                // pager. offscreenPageLimit equals the fragment count, so with 4 tabs all 4
                // fragments stay alive rather than being destroyed when off screen.
                fragments?.let {
                    sectionsPagerAdapter?.setFragments(it)
                    findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(
                        sectionsPagerAdapter
                    )
                    findViewById<NoSlideViewPager>(R.id.view_pager).adapter = sectionsPagerAdapter
                    findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit = it.size
                    sectionsPagerAdapter?.notifyDataSetChanged()
                    findViewById<MainTabView>(R.id.tab_view).updateTabs(mainTabBeans)
                }

            }
        }
        viewModel!!.loadTabs()
    }


    /**
     * 初始化城市管理
     */
    private fun initCityManager() {
        if (cityManagerFragment == null) {
            // Reuses a CityManagerFragment that the FragmentManager already holds under its
            // class-name tag, for example after recreation; otherwise a new one is created. Its
            // back callback closes the drawer.
            cityManagerFragment =
                (supportFragmentManager.findFragmentByTag(CityManagerFragment::class.java.name) as? CityManagerFragment
                    ?: CityManagerFragment.newInstance()).apply {
                    setBackCallback {
                        setDrawerOpen(false)
                    }
                }
        }
        // Added only when not already added. commitAllowingStateLoss lets the transaction go
        // through even if the activity state was already saved.
        cityManagerFragment?.takeIf { !it.isAdded }?.let { fragment ->
            supportFragmentManager?.beginTransaction()?.apply {
                add(com.tools.base.R.id.fragment_container, fragment, CityManagerFragment::class.java.name)
                commitAllowingStateLoss()
            }
        }
    }

    private fun showInteraction() {
        // The condition is true when isIdle is true or when interactionLayout is null. In the null
        // case the event is still tracked, but attach is skipped by the safe call.
        if (interactionLayout?.isIdle != false) {
            AnalyticsTracker.track(StringDecoder.decode(""))
            interactionLayout?.attach(this)
        }
    }

    /**
     * An open drawer consumes the back press and is closed; otherwise back handling goes to
     * backPressHandler, with finish as its listener.
     */
    override fun onBackPressed() {
        //先判断菜单是否打开
        if (isDrawerOpen()) {
            setDrawerOpen(false)
            return
        }

        backPressHandler?.setOnBackPressedListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window and bar setup runs before setContentView. inject must precede initViews and
        // initViewModel so that pushEvent, pushText and fromPage are set when the report calls
        // below read them.
        WindowHelper.applyImmersive(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        BarUtils.setNavBarVisibility(this, false)
        BarUtils.setStatusBarVisibility(this, true)
        setContentView(R.layout.activity_main)
        Router.getInstance().inject(this)
        initViews()
        initViewModel()
        PushSwitchConfigLoader.getInstance()
            .fetchPushSwitches(applicationContext)
        viewModel?.reportTimedEvent(pushEvent, pushText)
        viewModel?.reportEvent(fromPage, pushText)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens here even though nothing in this class registers with EventBus.
        EventBus.getDefault().unregister(this)
        newUserStep?.unregister()
        backPressHandler?.destroy()
        if (interactionLayout != null) {
            interactionLayout?.destroy()
            interactionLayout = null
        }


    }

    /**
     * Reads its extras straight from the new intent rather than through injection. The elvis
     * returns trigger only for a null intent, since getIntExtra itself falls back to -1.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        backPressHandler?.destroy()

        val tabId = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: return

        val launchCode = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: return

        val refreshWeather = intent?.getBooleanExtra(StringDecoder.decode(""), false) ?: false

        // Example: tabId 3, launch code 1, refresh flag true selects the tab with id 3 and tracks
        // the launch, then tracks the refresh and refreshes every WeatherFragment attached to
        // supportFragmentManager.
        if (tabId > 0) {
            selectTabById(tabId)

            if (launchCode > 0) {
                EventTracker.trackPairs(
                    StringDecoder.decode("")
                )

            }
        }

        if (launchCode > 0) {
            if (refreshWeather) {
                EventTracker.trackWithPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                supportFragmentManager.fragments?.forEach {
                    if (it is WeatherFragment) {
                        it.refreshCityWeather()
                    }
                }


            } else {
                EventTracker.trackWithPairs(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

            }
        }


    }

    override fun onPause() {
        super.onPause()

        // The message is posted only when ads are neither blocked nor restricted, which mirrors
        // the first two gates in maybeShowAd.
        if (!AdRestrictionChecker.isBlocked() && !AdRestrictionChecker.isRestricted()) {
            LiveBus.postString(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    override fun onResume() {
        super.onResume()

        if (drawerInitialized) {
            //恢复时展示广告
            maybeShowAd()
        }


    }

    /**
     * Restores the same window and bar setup as onCreate whenever the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            WindowHelper.applyImmersive(this)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            BarUtils.setNavBarVisibility(this, false)
            BarUtils.setStatusBarVisibility(this, true)
        }
    }

    /**
     * Runs gates in order: restricted, blocked, AppPreferences.intF below 2, and too little time
     * since first run. Each gate that fails tracks an event and stops; passing all of them leads
     * to showInteraction.
     */
    fun maybeShowAd() {
        if (AdRestrictionChecker.isRestricted()) {
            AnalyticsTracker.track(StringDecoder.decode(""))
            return
        }
        if (AdRestrictionChecker.isBlocked()) {
            AnalyticsTracker.track(StringDecoder.decode(""))
            return
        }
        //开机次数叠加到第二次及以上
        val bootCount = AppPreferences.intF
        if (bootCount < 2) {
            DebugLog.log(
                StringDecoder.decode(""), StringDecoder.decode("") + bootCount
            )
            AnalyticsTracker.track(StringDecoder.decode(""))
            return
        }
        //记录的第一次开机时间
        val number: Number = WeatherPrefs.getFirstRunTime(this)
        val firstRunTime = number.toLong()
        //当前开机时长
        val currentTime = System.currentTimeMillis() - firstRunTime

        //大于开机五分钟,走弹广告流程
        val f2 =
            if (NetworkTypeChecker.isEnabled()) 30000L else 300000L
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + firstRunTime)
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + currentTime)
        // The threshold f2 is 30000 ms when NetworkTypeChecker.isEnabled(), otherwise 300000 ms.
        // Example: first run at 100000 and now 160000 gives 60000 elapsed, which shows the overlay
        // in the first case but only tracks in the second.
        if (currentTime >= f2) {
            showInteraction()
        } else {
            AnalyticsTracker.track(StringDecoder.decode(""))
        }

    }

    /**
     * With notifications enabled, only an event is tracked. Otherwise AppPreferences.isFlagF is
     * set to true if it is not already true.
     */
    fun handleAdPermission() {
        if (PermissionHelper2.isNotificationEnabled(this)) {
            AnalyticsTracker.track(StringDecoder.decode(""))
        } else if (!AppPreferences.isFlagF) {
            AppPreferences.isFlagF = true
        }
    }

    /**
     * The body runs only on the first call. It shows the overlay through maybeShowAd unless
     * isFlagG is set, in which case the flag is consumed by resetting it to false, and then sets
     * drawerInitialized. AppViewModel(application).refresh() runs on every call.
     */
    fun initDrawerState() {
        if (!drawerInitialized) {
            AnalyticsTracker.track(StringDecoder.decode(""))
            if (!AppPreferences.isFlagG) {
                maybeShowAd()
            } else {
                AppPreferences.isFlagG = false
            }
            drawerInitialized = true
        }
        AppViewModel(application).refresh()


    }

    /**
     * Linear search for the first tab whose id equals i, which moves the pager there without
     * animation. Example: ids [10, 20, 30] with i = 20 selects index 1. No match leaves the page
     * unchanged. jumpTabId is zeroed whenever a non-empty tab list exists.
     */
    fun selectTabById(i: Int) {
        val list = tabBeans ?: return
        if (list.isEmpty()) {
            return
        }
        jumpTabId = 0
        // size holds the last valid index, so the loop stops once next passes it.
        val size: Int = list.size - 1
        if (size >= 0) {
            var index = 0
            while (true) {
                val next = index + 1
                if (list[index].id == i) {
                    findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(index, false)
                    return
                }
                if (next > size) {
                    return
                }
                index = next
            }
        }
    }

    fun onLoaded() {

    }


}
