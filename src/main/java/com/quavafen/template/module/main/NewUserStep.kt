/*
 * Drives a first-run guide for MainActivity through EventBus messages. Construction registers this
 * object, setActivity supplies the activity, and handleNewUser posts the first message.
 * onShowHomeGuide handles each message by its code, and code 2 posts code 6 in turn. Registration
 * lasts until unregister is called.
 */
package com.quavafen.template.module.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.EventMessage
import unnamed.NewUserChecker
import unnamed.StringDecoder
import unnamed.WidgetPinHelper

/**
 * 新用户引导步骤
 */
class NewUserStep {
	/**
	 * Stays null until setActivity receives a non-null activity; the handlers use safe calls,
	 * while addWidget passes it on as is.
	 */
	private var activity // 界面
 : MainActivity? = null

	init {
		EventBus.getDefault().register(this)
	}

	private fun addWidget() {
		// Waits 1.5 seconds off the main thread, then pins the widget on the main thread, reading
		// activity only after the delay.
		GlobalScope.launch {
			delay(1500)
			withContext(Dispatchers.Main) {
				WidgetPinHelper.pinWeatherWidget(activity)
			}
		}
	}

	/**
	 * Delivered on the main thread; codes other than 2, 4, 6 and 10 are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onShowHomeGuide(msg: EventMessage) {
		when (msg.`what`) {
			2 -> {
				addWidget()
				EventBus.getDefault().post(
                        EventMessage(
                            6
                        )
                    )
			}

			4 -> {
				activity?.maybeShowAd()
				AnalyticsTracker.track(StringDecoder.decode(""))
			}

			6 -> activity?.initDrawerState()
			10 -> {
				activity?.handleAdPermission()
			}
		}
	}

	/**
	 * Posts code 6 directly for new users and when isFlagL is off; otherwise posts code 2, which
	 * adds the widget and then leads to code 6.
	 */
	fun handleNewUser() {
		if (NewUserChecker.isNewUser()) {
			AnalyticsTracker.track(StringDecoder.decode(""))
			EventBus.getDefault().post(
                    EventMessage(
                        6
                    )
                )
		} else {
			if (AppPreferences.isFlagL) {
				AnalyticsTracker.track(StringDecoder.decode(""))
				EventBus.getDefault().post(
                        EventMessage(
                            2, false
                        )
                    )
			} else {
				EventBus.getDefault().post(
                        EventMessage(
                            6
                        )
                    )
				AnalyticsTracker.track(StringDecoder.decode(""))
			}
		}
	}

	fun unregister() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
	}

	/**
	 * A null argument keeps the previous activity instead of clearing it.
	 */
	fun setActivity(activity: MainActivity?) {
		if (activity == null) {
			return
		}
		this.activity = activity
	}
}
