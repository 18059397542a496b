/*
 * A RecyclerView view holder whose tagRoot sets a decoded tag on its fl_root FrameLayout, skipping
 * that step when ads are disabled or when under a minute has passed since lastAdTime.
 */
package com.obraren.main.weather.holder

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.weather.R

import unnamed.AdStateChecker
import unnamed.StringDecoder

class AirRankCityADHolder : RecyclerView.ViewHolder {
    private var adWorker: AdWorker? = null

    constructor(itemView: View) : super(itemView)


    private var adShown = false


    private var lastAdTime = 0L
    fun tagRoot(activity: Activity) {

        if (AdStateChecker.isAdDisabled()) {
            return
        }

        // 1 * 60 * 1000 is 60000 ms, measured by elapsedRealtime, which counts from boot, so
        // wall-clock changes do not affect this check.
        if (SystemClock.elapsedRealtime() - lastAdTime < 1 * 60 * 1000) {
            return
        }

        itemView.findViewById<FrameLayout>(R.id.fl_root).tag = StringDecoder.decode("")
    }
}
