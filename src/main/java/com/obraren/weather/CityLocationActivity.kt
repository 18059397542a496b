/*
 * Shows a city's weather on a 2D map: current conditions, a curve chart, and an animated radar
 * overlay built from downloaded frames. onCreate resolves the city (from extras or stored account
 * values), sets up views and the map, then registers view-model observers and starts three
 * fetches. Radar frames are downloaded with blocking Glide calls on a worker thread, placed as a
 * ground overlay on the UI thread, and cycled by a chain of short animators. Map clicks and
 * finished camera moves reverse-geocode a point; a district name found that way searches cities,
 * and the first match refetches the chart and current conditions.
 */
package com.obraren.weather

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.GroundOverlay
import com.amap.api.maps2d.model.GroundOverlayOptions
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.LatLngBounds
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.common.view.CommonActionBar
import com.obraren.database.bean.CityInfo
import com.obraren.location.LocationModel
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.model.bean.RadarImagesBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.view.CurveChartView
import com.obraren.weather.view.ProgressView
import com.obraren.weather.viewmodel.CityLocationViewModel

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

import kotlin.jvm.JvmField

import unnamed.ConfigHolder2
import unnamed.EventTracker
import unnamed.AmapLocationHelper
import unnamed.StringDecoder
import unnamed.activityViewModel
import unnamed.WeatherPrefs
import unnamed.WeatherResourceMapper

/**
 * Registered under a router path so it can be opened by path; the generated injector fills the
 * three annotated fields.
 */
@Route(path = "/city/CityLocationActivity")
class CityLocationActivity : BaseLoadingActivity(), AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
    }

    override fun deactivate() {
    }

    /**
     * Filled from the intent when an extra is present; onCreate replaces a null or empty value
     * with the stored account name.
     */
    @JvmField
    @Autowired
    var cityName: String? = null

    /**
     * Passed to every fetch in observeViewModel; onCreate falls back to the stored account token
     * when it is null or empty.
     */
    @JvmField
    @Autowired
    var cityCode: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    /**
     * Null until the map reports a first location fix; moveToMyLocation does nothing while it is
     * null.
     */
    private var myLocation: LatLng? = null
    private var aMap: AMap? = null
    private lateinit var viewModel: CityLocationViewModel

    /**
     * Created once the radar frames are ready; the frame animator swaps its image on each step,
     * and onDestroy removes it.
     */
    private var radarOverlay: GroundOverlay? = null
    private var mapView: MapView? = null
    private var curveChartView: CurveChartView? = null
    private var actionBar: CommonActionBar? = null
    private var titleView: TextView? = null
    /**
     * Read through getActivity, which lets loadDrawables skip work when the activity is no longer
     * reachable.
     */
    private val activityRef: WeakReference<CityLocationActivity>? = WeakReference(this)
    /**
     * Index of the radar frame on screen, always wrapped modulo the frame count before use.
     */
    private var frameIndex = 0
    private var isPlaying = true
    private var timer: Timer? = null
    /**
     * Holds the animator for the current frame only, since each frame creates a new one; pausing,
     * resuming and cancelling act on this reference.
     */
    private var animator: ValueAnimator? = null
    private var displayMode = 0
    /**
     * Only one tap marker is kept; onMapClick removes the previous one before adding another.
     */
    private var clickMarker: Marker? = null
    private var geocodeSearch: GeocodeSearch? = null

    /**
     * Frames are started on the UI thread because this is called from an animator callback and
     * from the radar-building path.
     */
    private fun startRadarAnimation(list: List<Bitmap>) {
        runOnUiThread {
            startFrameAnimator(this, list)
        }
    }

    /**
     * A null or empty list, or a first item without a direction, leaves the map without a radar
     * overlay.
     */
    private fun loadRadarImages(list: List<RadarImagesBean>?) {
        if (list == null || list.size <= 0) {
            return
        }

        val play = list[0]
        val direction = play.direction ?: return

        // Only the first item's corners are used, so every frame is stretched over the same box.
        val southwest = LatLng(direction.southwestLatitude, direction.southwestLongitude)
        val northeast = LatLng(direction.northeastLatitude, direction.northeastLongitude)

        val latLngBounds = LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build()

        // Glide 的 get() 是阻塞的，必须放到非 UI 线程，避免主线程卡死
        Executors.newCachedThreadPool().execute {
            buildRadarOverlay(this, list, latLngBounds)
        }
    }

    private fun setTitleText() {
        titleView?.text = title
    }

    /**
     * The inflated view is turned into a bitmap descriptor and stretched to the bounds, centered,
     * at transparency 0.1; each call adds a new overlay and replaces the stored reference.
     */
    private fun addOverlay(layoutMap: View, latLngBounds: LatLngBounds) {
        radarOverlay = aMap?.addGroundOverlay(GroundOverlayOptions()
                .anchor(0.5f, 0.5f)
                .transparency(0.1f)
                .image(BitmapDescriptorFactory.fromView(layoutMap))
                .positionFromBounds(latLngBounds))
    }

    /**
     * Sets up the location dot, hides the built-in controls, and wires the map's click, location
     * and camera listeners to this activity.
     */
    private fun initLocationStyle() {
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.isMyLocationEnabled = true
        myLocationStyle.myLocationType(1)
        aMap?.uiSettings?.isMyLocationButtonEnabled = false // 设置默认定位按钮是否显示，非必需设置。
        aMap?.uiSettings?.setScaleControlsEnabled(false) // 隐藏比例尺
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point)) // 设置自定义定位蓝点图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0f) // 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置圆形的填充颜色
        // The style is applied a second time here so the map gets the icon and the fully
        // transparent circle that were set after the first call.
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.setOnMapClickListener(this)
        aMap?.uiSettings?.setZoomControlsEnabled(false)
        aMap?.setOnMyLocationChangeListener(this)
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {}
            // When the camera stops, its center is reverse-geocoded within 1000; geocodeSearch is
            // only created by reverseGeocode, so camera moves before the first map tap send no
            // query.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                val resultLatLng = cameraPosition.target
                val query = RegeocodeQuery(
                        LatLonPoint(resultLatLng.latitude, resultLatLng.longitude), 1000f, StringDecoder.decode(""))
                geocodeSearch?.getFromLocationAsyn(query)
            }
        })
    }

    private fun getActivity(): CityLocationActivity? {
        return activityRef?.get()
    }

    /**
     * Observers are registered before the fetches start. The city-list observer feeds
     * onCityListChanged, which refetches points and real-time data but not radar images.
     */
    private fun observeViewModel() {
        viewModel.pointsLiveData?.observe(this, Observer<List<Double>> { points: List<Double>? ->
            onCurveDataChanged(this, points)
        })
        viewModel.realTimeLiveData?.observe(this, Observer<RealTimeBean> { r: RealTimeBean? ->
            onRealTimeChanged(this, r)
        })
        viewModel.cityListLiveData?.observe(this, Observer<List<CityInfo>> { c: List<CityInfo>? ->
            onCityListChanged(this, c)
        })
        viewModel.radarLiveData?.observe(this, Observer<List<RadarImagesBean>> { l: List<RadarImagesBean>? ->
            onRadarImagesChanged(this, l)
        })
        viewModel.fetchRadarImages(cityCode, "", "", StringDecoder.decode(""))
        viewModel.fetchPoints(cityCode, "", "")
        viewModel.fetchRealTime(cityCode, "", "")
    }

    private fun initActionBar() {
        actionBar = findViewById(R.id.actionbar)
        actionBar = findViewById(R.id.actionbar)
        actionBar?.initStyle()
        // A non-empty stored value for the city name is appended after a space, e.g. a name plus
        // its state; otherwise the title is the name alone.
        val state = WeatherPrefs.getStringByName(this, cityName)
        if (!TextUtils.isEmpty(state)) {
            actionBar?.setTitle(cityName + " " + state)
        } else {
            actionBar?.setTitle(cityName)
        }
        actionBar?.setUnderLineVisibility(View.GONE)

        //返回事件点击
        actionBar?.setBackButtonOnClickListener { view -> onBackClick(this, view) }
    }

    private fun initViews3() {
        curveChartView = findViewById(R.id.curveChartView)
        titleView = findViewById(R.id.text_title)
        val progressView = findViewById<ProgressView>(R.id.progressview)
        // The progress view starts from the wall-clock time at which the screen opens.
        progressView?.setCurrenTime(System.currentTimeMillis())
    }

    private fun initListeners() {
        val progressView = findViewById<ProgressView>(R.id.progressview)
        //暂停按钮
        progressView?.setButtonOnclick { onProgressButtonClick(this) }
        findViewById<LinearLayout>(R.id.ll_location)?.setOnClickListener { view -> moveToMyLocation(this, view) }
    }

    /**
     * Must run off the UI thread because each future.get() blocks. Items whose load fails, or that
     * are reached after the activity is gone, are left out, so the result can be shorter than the
     * input and its positions may not match.
     */
    private fun loadDrawables(list: List<RadarImagesBean>): List<Drawable> {
        val drawables: MutableList<Drawable> = ArrayList()
        for (i in 0 until list.size) {
            val activity = getActivity()
                    ?: // 拿不到 Activity 就跳过
                    continue

            // Memory cache is skipped so frames don't fill it; decoded resources are cached on
            // disk, and a quarter-size thumbnail is requested first.
            val future = Glide.with(activity)
                    .asDrawable()
                    .load(list[i].image)
                    .skipMemoryCache(true)              // 不写内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 读写磁盘缓存
                    .thumbnail(0.25f)                   // 先加载缩略图
                    .submit()

            try {
                drawables.add(future.get()) // 阻塞等待，不进 onResourceReady
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        return drawables
    }

    /**
     * Same blocking download as loadDrawables but producing Bitmaps and using this activity
     * directly. A failed frame is dropped, so with 5 inputs and 1 failure the list has 4 frames.
     */
    private fun loadBitmaps(list: List<RadarImagesBean>): List<Bitmap> {
        val bitmaps: MutableList<Bitmap> = ArrayList()
        for (i in 0 until list.size) {
            val future = Glide.with(this)
                    .asBitmap()
                    .load(list[i].image)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 读写磁盘缓存
                    .thumbnail(0.25f)
                    .submit()

            try {
                bitmaps.add(future.get())
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        return bitmaps
    }

    /**
     * Values are turned into text by string concatenation; wind direction and speed are joined
     * with no separator, and the air line is the AQI level text, a space, then the number.
     */
    private fun updateRealTimeViews(realTime: RealTimeBean) {
        titleView?.text = realTime.forecastKeypoint
        findViewById<TextView>(R.id.tv_temperature)?.text = realTime.temperature.toString() + ""
        findViewById<TextView>(R.id.tv_weather)?.text = realTime.skycon + ""
        findViewById<TextView>(R.id.tv_wind_grade)?.text = (realTime.windDirection
                + realTime.windSpeed)
        findViewById<TextView>(R.id.tv_locationair)?.text = (WeatherResourceMapper.getAqiLevelText(realTime.aqi) + " "
                + realTime.aqi)
        findViewById<TextView>(R.id.tv_humidity)?.text = StringDecoder.decode("") + realTime.humidity
        // The AQI value chooses the background of the air-quality view, and the sky condition type
        // chooses the weather icon.
        WeatherResourceMapper.setAqiBackground(findViewById<View>(R.id.view_air_quality), realTime.aqi, true)
        WeatherResourceMapper.setWeatherIcon(findViewById<ImageView>(R.id.iv_weather),
                realTime.skyconType)
    }

    /**
     * Order matters here: the view model must exist before observeViewModel, the city fallbacks
     * must run before the fetches that use cityCode, and initMapView must set aMap before
     * initLocationStyle configures it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_citylocation)
        viewModel = activityViewModel(CityLocationViewModel::class.java)
        if (cityCode == null || TextUtils.isEmpty(cityCode)) {
            cityCode = WeatherPrefs.getAccountToken(this)
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = WeatherPrefs.getAccountName(this)
        }

        // The helper's callbacks are empty; the position used by the screen comes from the map's
        // own location listener instead.
        AmapLocationHelper.getInstance(this).requestLocation(object : AmapLocationHelper.LocationCallback {
            override fun onSuccess(locationModel: LocationModel?) {
            }

            override fun onError(errorMsg: String?) {
            }

            override fun onFailed() {
            }
        })
        initActionBar()
        initViews3()

        initMapView(savedInstanceState)
        initLocationStyle()

        observeViewModel()
        setTitleText()
        initListeners()
        EventTracker.trackWithPairs(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                ConfigHolder2.EVENT_PROPERTY)
    }

    /**
     * The helpers take the activity as a parameter and reach its private members directly.
     */
    companion object {
        /**
         * Each frame is a 500 ms animator from 0 to 1. When it ends, the index moves forward with
         * wrap-around, the overlay image is swapped, and a fresh animator starts. With 3 frames
         * the index goes 0, 1, 2, 0, so the loop runs at two frames per second.
         */
        private fun startFrameAnimator(activity: CityLocationActivity, list: List<Bitmap>) {
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            activity.animator = valueAnimator
            valueAnimator?.interpolator = LinearInterpolator()
            valueAnimator?.duration = 500
            valueAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    activity.frameIndex++
                    activity.frameIndex = activity.frameIndex % list.size

                    activity.radarOverlay?.setImage(
                            BitmapDescriptorFactory.fromBitmap(list[activity.frameIndex])
                    )

                    // 播放下一帧
                    activity.startRadarAnimation(list)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            valueAnimator?.start()
        }

        /**
         * Runs on the worker thread: it blocks for all frames, returns with no overlay if none
         * loaded, and then builds the overlay and starts the animation on the UI thread.
         */
        private fun buildRadarOverlay(activity: CityLocationActivity, list: List<RadarImagesBean>, latLngBounds: LatLngBounds) {
            // 这是在非 UI 线程，阻塞拿到数据
            val bitmaps = activity.loadBitmaps(list)
            if (bitmaps.isEmpty()) return

            activity.runOnUiThread {
                // Wraps an index left from an earlier frame list, e.g. index 5 with 4 new frames
                // becomes 1.
                activity.frameIndex %= bitmaps.size
                val layoutMap = LayoutInflater.from(activity.getActivity())
                        .inflate(R.layout.layout_image, null, false)
                layoutMap.background = BitmapDrawable(activity.resources, bitmaps[activity.frameIndex])
                activity.addOverlay(layoutMap, latLngBounds)
                activity.startRadarAnimation(bitmaps)
            }
        }

        @SensorsDataInstrumented
        private fun moveToMyLocation(activity: CityLocationActivity, view: View) {
            // The camera only moves when a fix is known; when the move finishes, the camera
            // listener may trigger a reverse-geocode of the new center.
            if (activity.aMap != null && activity.myLocation != null && activity.aMap != null) {
                activity.aMap?.moveCamera(
                        CameraUpdateFactory.changeLatLng(activity.myLocation))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Pauses or resumes the current animator and flips the progress view's play state on the
         * same tap.
         */
        private fun onProgressButtonClick(activity: CityLocationActivity) {
            activity.toggleAnimation()
            val progressView = activity.findViewById<ProgressView>(R.id.progressview)
            progressView?.togglePlay()
        }

        private fun onRadarImagesChanged(activity: CityLocationActivity, l: List<RadarImagesBean>?) {
            activity.loadRadarImages(l)
        }

        private fun onRealTimeChanged(activity: CityLocationActivity, r: RealTimeBean?) {
            if (r != null) activity.updateRealTimeViews(r)
        }

        @SensorsDataInstrumented
        private fun onBackClick(activity: CityLocationActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onCityListChanged(activity: CityLocationActivity, c: List<CityInfo>?) {
            if (c != null) {
                // The first matching city's code replaces the original one for the chart and
                // current conditions; radar images are not refetched.
                val cityCode = c[0].cityCode
                activity.viewModel.fetchPoints(cityCode, "", "")
                activity.viewModel.fetchRealTime(cityCode, "", "")
            }
        }

        private fun onCurveDataChanged(activity: CityLocationActivity, points: List<Double>?) {
            // The chart is only updated with a non-empty list, so a null or empty result keeps the
            // previous curve.
            if (points != null && points.size > 0 && activity.curveChartView != null) activity.curveChartView?.setData(points)
        }
    }

    private fun initMapView(savedInstanceState: Bundle?) {
//获取地图控件引用
        mapView = findViewById<View>(R.id.map) as MapView
        // The map view receives the saved state so it can restore itself; aMap is taken from it
        // only if not already set.
        mapView?.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mapView?.map
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel because cancel would otherwise fire onAnimationEnd
        // and start another frame.
        animator?.apply {
            removeAllListeners()
            cancel()
        }
        radarOverlay?.remove()
        radarOverlay = null
        mapView?.onDestroy()
    }

    /**
     * Logs the tapped coordinates, swaps the single marker to the tapped point, and
     * reverse-geocodes it.
     */
    override fun onMapClick(latLng: LatLng) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + latLng.latitude + StringDecoder.decode("") + latLng.longitude)
        if (clickMarker != null) {
            clickMarker?.remove()
        }
        clickMarker = aMap?.addMarker(MarkerOptions().position(latLng))
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        reverseGeocode(latLng)
    }

    private fun reverseGeocode(latLng: LatLng) {
        // The search object is created on the first tap and reused afterwards; from then on,
        // camera-finish queries also reach onRegeocodeSearched.
        if (geocodeSearch == null) {
            geocodeSearch = GeocodeSearch(this)
        }
        geocodeSearch?.setOnGeocodeSearchListener(this)
        val query = RegeocodeQuery(
                LatLonPoint(latLng.latitude, latLng.longitude), 1000f, StringDecoder.decode(""))
        geocodeSearch?.getFromLocationAsyn(query)
    }


    override fun onMyLocationChange(location: Location) {
        val lat = location.latitude
        val lon = location.longitude
        // Kept only for the recenter button; nothing else reads it.
        myLocation = LatLng(lat, lon)
    }

    fun onLocationIdle() {
    }

    /**
     * rCode is not checked. Only a non-empty district is acted on: it starts a city search
     * (answered by onCityListChanged) and sets the title to the district, two spaces, and the
     * township.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, rCode: Int) {
        val regeocodeAddress = regeocodeResult.regeocodeAddress
        val province = regeocodeAddress.province
        val cityId = regeocodeAddress.city
        val countryName = regeocodeAddress.district
        val townShip = regeocodeAddress.township
        val addressName = regeocodeAddress.formatAddress
        val cityInfoName: String? = if (countryName != null && !TextUtils.isEmpty(countryName)) {
            countryName
        } else {
            null
        }
        if (cityInfoName != null) {
            viewModel.searchCities(cityInfoName)
            actionBar?.setTitle(countryName + "  " + townShip)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，保存地图当前的状态
        mapView?.onSaveInstanceState(outState)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Radar frames already skip Glide's memory cache; this also clears whatever other images
        // are held when the system asks to trim memory.
        Glide.get(this).clearMemory()
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}

    fun getDisplayMode(): Int {
        return displayMode
    }

    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    /**
     * Does nothing until the first animator exists. Pausing the current animator also stops the
     * chain, because the next frame only starts from onAnimationEnd.
     */
    private fun toggleAnimation() {
        val animator = animator ?: return
        isPlaying = !isPlaying
        if (isPlaying) {
            animator.resume()
        } else {
            animator.pause()
        }
    }
}
