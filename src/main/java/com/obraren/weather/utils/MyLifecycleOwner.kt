/*
 * Gives a standalone LifecycleOwner that reaches STARTED on construction and moves between STARTED
 * and STOPPED through start and stop.
 */
package com.obraren.weather.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class MyLifecycleOwner: LifecycleOwner {
    /**
     * Lazy, but first read in init, so it always exists once construction ends.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun start() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun stop() {
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }
}
