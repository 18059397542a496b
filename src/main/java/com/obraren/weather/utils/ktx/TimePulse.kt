/*
 * Repeats work on a timer: after an optional start delay, one coroutine calls onTick on the
 * default dispatcher and then onStart on the main thread, once per interval. start launches that
 * coroutine only when none is held; stop cancels it and clears the handle so start can run again.
 */
package com.obraren.weather.utils.ktx

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BuilderProvider
import unnamed.NetworkTypeChecker
import unnamed.StringDecoder

/**
 * 心跳
 * @param [startDelay] 开始延时
 * @param [interval] 间隔
 */

class TimePulse(private val startDelay: Long, private val interval: Long, private var onStart: BuilderProvider<Unit>? = null, private var onTick: BuilderProvider<Unit>? = null, private var immediate: Boolean = true) {
    /**
     * Gates only log output, together with NetworkTypeChecker; it does not stop the pulse.
     */
    private var enabled = false

    var isEnabled: Boolean
        get() = this.enabled
        set(enabled) {
            this.enabled = enabled;
        }

    /**
     * The scope itself is never cancelled here, so it can launch a new job after stop.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private var job: Job? = null

    var tag: String = "";

    private fun log(message: String) {
        if(NetworkTypeChecker.isEnabled() && enabled) {
            Log.e(StringDecoder.decode(""), tag + StringDecoder.decode("") + message)
        }
    }

    val isActive get() = job?.isActive ?: false

    fun start() {
        log(StringDecoder.decode(""))
        // A second start while running only logs an error.
        if (job == null) {
            job = scope.launch {
                if (startDelay > 0) {
                    delay(startDelay)
                }
                // Example: startDelay 1000, interval 5000 gives ticks near 1 s, 6 s, 11 s; with
                // immediate false the first is near 6 s.
                if(immediate) {
                    onTick?.invoke()
                    onStart?.let {
                        withContext(Dispatchers.Main) {
                            it()
                        }
                    }
                }
                while (isActive) {
                    delay(interval)
                    onTick?.invoke()
                    onStart?.let {
                        withContext(Dispatchers.Main) {
                            it()
                        }
                    }
                    log(StringDecoder.decode(""))
                }
            }
        } else {
            LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    fun stop() {
        log(StringDecoder.decode(""))
        job?.cancel()
        job = null
    }
}
