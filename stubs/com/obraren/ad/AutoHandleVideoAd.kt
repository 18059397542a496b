// Stand-in for the ad SDK's self-handling rewarded video ad; no ad network is served, so no ad ever fills.
package com.obraren.ad

import android.app.Activity
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest

class AutoHandleVideoAd(private val activity: Activity) {

    private var stateCallback: ((Int) -> Unit)? = null

    /** Loads the video for [request] and reports its states (1 ready, 2 shown, 4/5 failed, 6 rewarded, 7 closed). */
    fun preload(request: SceneAdRequest, onState: (Int) -> Unit) {
        stateCallback = onState
        // no ad to fill: the load fails at once
        onState(STATE_LOAD_FAILED)
    }

    fun show(activity: Activity?, request: SceneAdRequest) {
        // nothing was loaded, so nothing can be shown
        stateCallback?.invoke(STATE_SHOW_FAILED)
    }

    fun destroy() {
        stateCallback = null
    }

    companion object {
        private const val STATE_LOAD_FAILED = 4
        private const val STATE_SHOW_FAILED = 5
    }
}
