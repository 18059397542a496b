/*
 * Shows the apparent temperature, humidity, pressure and UV description for one district on a
 * thermometer view. onCreate falls back to saved account values when cityCode or district was not
 * passed in, then builds the screen and starts the first load. refreshData sends the city code and
 * district to the view model. Each weatherLiveData emission stops the pull-to-refresh animation
 * and, when it is non-null, updates the thermometer. viewModel and actionBar are lateinit, so they
 * must be assigned before the steps that read them.
 */
package com.obraren.weather.health

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.common.view.CommonActionBar
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.health.model.ThermometerViewModel
import com.obraren.weather.health.view.ThermometerView2
import com.obraren.weather.model.bean.CityInfoBean
import com.obraren.weather.model.bean.RealTimeBean
import unnamed.StringDecoder
import unnamed.activityViewModel
import unnamed.WeatherPrefs

/**
 * 体温界面
 */
@Route(path = "/health/ThermometerActivity")
class ThermometerActivity : BaseLoadingActivity() {

    /**
     * Assigned in initActionBar before adjustStatusBarHeight reads it.
     */
    private lateinit var actionBar: CommonActionBar
    /**
     * Filled by route injection, or replaced in onCreate when it is null or empty; it is used both
     * as the location label and as the name key passed to WeatherPrefs.getStringByName.
     */
    @Autowired
    @JvmField
    var district: String? = null
    @Autowired
    @JvmField
    var cityCode: String? = null

    private lateinit var viewModel: ThermometerViewModel

    //更新地址
    @SuppressLint("")
    private fun updateLocation() {
        // With district "Haidian" and a stored value "Beijing", the label reads "Haidian Beijing".
        // With an empty stored value, it shows the district alone.
        val azone = WeatherPrefs.getStringByName(this,district)
        if (!TextUtils.isEmpty(azone)) {
            findViewById<TextView>(R.id.tv_location).text = "$district $azone"
        } else {
            findViewById<TextView>(R.id.tv_location).text = district
        }

    }


    private fun initActionBar() {
        actionBar = findViewById(R.id.actionbar)
        val title = findViewById<TextView>(R.id.title)
        val back_button = findViewById<ImageView>(R.id.back_button)
        // Must follow the assignment above, because the lateinit actionBar is read inside.
        adjustStatusBarHeight()
        title.text = StringDecoder.decode("")
        title.setTextColor(Color.WHITE)

        back_button.visibility = View.VISIBLE
        actionBar.setUnderLineVisibility(View.GONE)

        actionBar.setTitleColor(StringDecoder.decode(""))
        back_button.setPadding(0, 0, 0, 0)
        back_button.setImageResource(R.drawable.ic_arrow_black)
        // This cast only works while the back button's parent is a RelativeLayout. The margins
        // below are in pixels.
        val layoutParams = back_button.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 20
        layoutParams.bottomMargin = 10
        back_button.layoutParams = layoutParams
        actionBar.setBackgroundColor(ContextCompat.getColor(this@ThermometerActivity, R.color.white))
        actionBar.setBackButtonOnClickListener {
            finish()
        }
    }

    private fun observeViewModel() {
        // The observer is tied to this activity's lifecycle. The refresh animation ends on every
        // emission, including a null one, but the view is only updated for non-null data.
        viewModel.weatherLiveData.observe(this) { weather ->
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            weather?.let { updateRealTimeWeather(weather.realTimeWeather) }
        }
    }

    /**
     * 设置标题栏距顶高度
     */
    private fun adjustStatusBarHeight() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val params = actionBar!!.layoutParams
        // This grows the bar by the status bar height and pads its top by the same amount, so the
        // content sits below the status bar. For example, a 48 px bar with a 24 px status bar
        // becomes 72 px with 24 px of top padding. It is called once, from initActionBar.
        params.height += statusBarHeight
        actionBar!!.setPadding(0, statusBarHeight, 0, 0)
        actionBar!!.layoutParams = params
    }

    private fun updateRealTimeWeather(realTimeBean: RealTimeBean?) {
        if (realTimeBean != null) {
            findViewById<ThermometerView2>(R.id.thermometer_view).setValueAndStartAnim(realTimeBean.apparentTemperature.toInt())
            findViewById<ThermometerView2>(R.id.thermometer_view).setWeatherText(realTimeBean.humidity, realTimeBean.pressure, realTimeBean.ultravioletDesc)
        }
    }

    private fun refreshData() {
        val infoBean = CityInfoBean()
        infoBean.setCitycode(cityCode)
        infoBean.setDistrictcn(district)
        // The request carries empty coordinates, so only the city code and district name describe
        // the location.
        infoBean.setLat("")
        infoBean.setLng("")
        viewModel.requestWeather(infoBean)

        //是否隐藏底部标题
        val cacheTimeout = WeatherPrefs.isCacheTimeout(this@ThermometerActivity)
        findViewById<ThermometerView2>(R.id.thermometer_view).hideBottomTitle(cacheTimeout);
    }

    private fun initRefresh() {
        // A pull clears the notify flag and requests again. The observer's finishRefresh ends the
        // animation.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            WeatherPrefs.saveNotifyFlag(this@ThermometerActivity,false)
            refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thermometer)
        // When nothing was injected, the saved account token and name serve as city code and
        // district.
        if (cityCode == null || TextUtils.isEmpty(cityCode)) {
            cityCode = WeatherPrefs.getAccountToken(this)
        }
        if (district == null || TextUtils.isEmpty(district)) {
            district = WeatherPrefs.getAccountName(this)
        }
        // This must come before observeViewModel and refreshData, which both use the lateinit
        // viewModel.
        viewModel = activityViewModel(ThermometerViewModel::class.java)
        initActionBar()
        updateLocation()
        observeViewModel()
        refreshData()
        initRefresh()
    }
}
