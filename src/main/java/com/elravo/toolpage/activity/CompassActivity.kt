/*
 * Shows a compass: orientation sensor readings turn the dial and fill in the degree and direction
 * text, and location updates fill in latitude and longitude. initView gets the sensor manager and
 * starts location requests. onResume registers the sensor listener, and onPause and onStop
 * unregister it, so readings arrive only while the screen is in front. Each reading is negated for
 * the dial, normalized to 0–360 for display, and mapped through angle ranges to a label. The
 * router path in @Route opens this activity.
 */
package com.elravo.toolpage.activity

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.elravo.toolpage.databinding.ActivityCompassLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tool.base.activity.AbstractActivity

import unnamed.StringDecoder

/**
 * 指南针
 *
 */
@Route(path = "/fakepage/CompassPage")
class CompassActivity : AbstractActivity<ActivityCompassLayoutBinding>(), SensorEventListener {


    private var sensorManager: SensorManager? = null
    /**
     * Holds the negated heading from the last reading, which is the angle given to the dial.
     */
    private var lastAzimuth = 0f

    private var locationManager: LocationManager? = null
    /**
     * Stays null when neither provider is enabled. In that case location updates are never
     * requested.
     */
    private var provider: String? = null
    private val animationScale = 1f

    private var interpolator = AccelerateInterpolator()

    private var smoothedAngle = 0f

    private var pendingAngle = 0f

    override fun createViewBinding(inflater: LayoutInflater): ActivityCompassLayoutBinding {
        return ActivityCompassLayoutBinding.inflate(inflater)
    }

    /**
     * Tapping the title bar closes the screen and reports the click.
     */
    override fun initView() {
        binding.commonTitleBar.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //获取SensorManager对象
        sensorManager =
            getSystemService(StringDecoder.decode("")) as SensorManager
        //定位获取经纬度
        requestLocation()
    }


    /**
     * Takes the first of two provider names found among the enabled providers. If neither is
     * found, it shows a toast and returns.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        //获取LocationManager系统服务
        locationManager =
            getSystemService(StringDecoder.decode("")) as? LocationManager
        val providerList =
            locationManager!!.getProviders(true)
        if (providerList.contains(StringDecoder.decode(""))) {
            provider = StringDecoder.decode("")
        } else if (providerList.contains(StringDecoder.decode(""))) {
            provider = StringDecoder.decode("")
        } else {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Asks for updates only when the permission is granted, with 0 ms and 0 m so every update
        // is delivered. Without the permission, the text fields keep their layout values.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            locationManager?.requestLocationUpdates(
                provider!!, 0L, 0f, locationListener
            )
        }
    }


    override fun initData() {

    }

    fun onLayoutReady() {

    }

    /**
     * Stops sensor readings while the screen is not in front.
     */
    public override fun onPause() {
        if (sensorManager != null) {
            sensorManager!!.unregisterListener(
                this
            )
        }
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        //为SensorManager注册方向感应器监听器
        if (sensorManager != null) {
            // Uses the SENSOR_DELAY_GAME rate. If the device has no such sensor, getDefaultSensor
            // gives null and registration returns false.
            sensorManager!!.registerListener(
                this,
                sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    //当传感器感应到手机的旋转时，此时需要改变指南针的方向
    override fun onSensorChanged(event: SensorEvent) {
        // Only orientation events are handled, and values[0] is the heading in degrees.
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            //获取旋转的角度
            val degree = event.values[0]
            var animation = RotateAnimation(
                lastAzimuth,
                -degree,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // The stored value is negated, so the dial turns opposite to the device.
            lastAzimuth = -degree
            //设置旋转保持时间
            animation.duration = 200
            binding.compassView.setAngle(lastAzimuth)
            //将下次指南针需要旋转的角度变成画面上的角度
            val degrees = normalizeAngle(lastAzimuth * -1)
            // Worked example: a reading of 30 gives lastAzimuth -30, then normalizeAngle(30) = 750
            // % 360 = 30, shown as "30". A reading of 350.7 shows "350".
            binding.tvDegree.text = degrees.toInt().toString()
            val angle = degrees.toDouble()
            // Branches are checked in order, so a shared boundary goes to the earlier branch. For
            // example, 66.5 matches the 66.5–112 range, not the 21.5–66.5 one. Any angle outside
            // all ranges gets empty text.
            val direction: String = when {
                angle >= 66.5 && angle <= 112 -> {
                    StringDecoder.decode("")
                }
                angle >= 21.5 && angle <= 66.5 -> {
                    StringDecoder.decode("")
                }

                angle >= 247 && angle <= 292.5 -> {
                    StringDecoder.decode("")
                }

                angle>=156.5&&angle<=201.5 -> {
                    StringDecoder.decode("")
                }
                angle>=202.5&&angle<=246.5 -> {
                    StringDecoder.decode("")
                }
                angle >= 112.5 && angle <= 156 -> {
                    StringDecoder.decode("")
                }

                (angle >= 0 && angle <= 20.5) || (angle >= 336.5 && angle <= 359) -> {
                    StringDecoder.decode("")
                }

                angle >= 292.5 && angle <= 336 -> {
                    StringDecoder.decode("")
                }

                else -> ""
            }
            //方向
            binding.tvDirection.text = direction
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //当方向精度改变时的回调函数。
    }

    /**
     * Unregisters again. Calling it twice is harmless because onPause already did so.
     */
    public override fun onStop() {
        if (sensorManager != null) {
            //取消注册上下文的方向感应器监听器，即不再监听手机当前的方向传感器传过来的数据
            sensorManager?.unregisterListener(this)
        }
        super.onStop()
    }

    /**
     * Adding 720 keeps inputs down to -720 non-negative before %. For example, -30 gives 690 % 360
     * = 330.
     */
    private fun normalizeAngle(angle: Float): Float {
        return (angle + 720) % 360
    }

    // 监听定位信息
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Each update overwrites the latitude and longitude text.
            showLocation(location)
        }

        // Status and provider changes are ignored.
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * With a null location, the safe calls produce the text "null".
     */
    private fun showLocation(location: Location?) {
        //更新location界面
        binding.tvWeidu.text = location?.latitude.toString()
        binding.tvJingdu.text = location?.longitude.toString()
    }

}
