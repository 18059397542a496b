/*
 * Shows a calendar reward badge with a count read from AppPreferences.intB, plus a tip and an
 * icon; its background and whether it can be clicked depend on whether that count is above zero. A
 * click opens the video dialog after resetting the shared redPacketConfig to type 1. That dialog's
 * success asks MineViewModel to load floating coins, and the resulting event rewrites the same
 * config as type 2 and opens the flow dialog. When the flow dialog finishes, unreadCount is
 * posted, which re-runs updateUi. onFinishInflate wires all of this and starts the periodic shake,
 * which stopAnimation ends.
 */
package com.obraren.main.weather.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.utils.ktx.TimePulse
import com.obraren.weather.viewmodel.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.JsonUtils
import unnamed.ResourceUtils
import unnamed.RxClicks
import unnamed.StringDecoder
import unnamed.getFragmentManager
import unnamed.getLifecycleOwner
import unnamed.getViewModel

/**
 * @desc 日历领取福利
 */
class GoldRedPacketView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var coinView: LottieAnimationView? = null
    private var countView: TextView? = null
    private var tipView: TextView? = null
    private var iconView: ImageView? = null
    private var containerView: View? = null

    /**
     * Created on first use. Both dialogs are handed the same redPacketConfig instance, so a change
     * made for one is visible to the other.
     */
    private val mRedPacketFlowDialog by lazy { DialogHelper.RedPacketFlowDialog() }
    private val mRedPacketVideoDialog by lazy { DialogHelper.RedPacketVideoDialog() }
    private var viewModel: MineViewModel? = null

    private var pending = false

    /**
     * Main-thread scope for UI work. Launched blocks are dispatched later, after the current
     * main-thread work, not run inline.
     */
    private val scope = MainScope()

    /**
     * One mutable reward object reused across rounds. Its type field is checked by the video
     * dialog's success callback: 1 means the video path and 2 the coin-flow path.
     */
    private var redPacketConfig =
            DialogHelper.RedPacketReward(StringDecoder.decode(""), AppPreferences.textA, 1)

    private var animator: ObjectAnimator? = null

    // Shakes the view periodically
    private val timePulse = TimePulse(1000L, 4000L, ::playShakeAnimation)

    private fun updateUi() {
        scope.launch {
            // The count lives in preferences, not in the LiveData, and is overwritten with
            // floatingCoinFrequency when coins arrive. For example, 3 shows the unread text,
            // colour and icon and makes the badge clickable, while 0 hides the icon and disables
            // clicks.
            val unreadCount = AppPreferences.intB
            countView?.text = unreadCount.toString() + StringDecoder.decode("")

            // containerView is the inflated root, which is this view itself, so clickability and
            // background apply to the whole badge.
            containerView?.apply {
                val unread = unreadCount > 0
                if (unread) {
                    tipView?.text = StringDecoder.decode("")
                    tipView?.setTextColor(ResourceUtils.getColor(R.color.calendar_receive_gold_normal_color))
                    iconView?.visibility = VISIBLE
                } else {
                    tipView?.text = StringDecoder.decode("")
                    tipView?.setTextColor(ResourceUtils.getColor(R.color.calendar_receive_gold_un_normal_color))
                    iconView?.visibility = GONE
                }
                isClickable = unread
                setBackgroundResource(if (unread) R.drawable.icon_calendar_red_packet else R.drawable.icon_calendar_red_packet_unclickable)
            }
        }
    }

    private fun initObserve() {
        viewModel = getViewModel(context, MineViewModel::class.java)?.apply {
            getLifecycleOwner(context)?.let { owner ->
                floatingCoinsEvent.observe(owner, Observer { bean ->
                    bean?.let {
                        scope.launch {
                            // Switches the shared config to the coin-flow path. Until the next
                            // click resets it, type 2 keeps a video success from reloading coins.
                            redPacketConfig.type = 2
                            redPacketConfig.adId = AppPreferences.textC
                            redPacketConfig.goldCounts = it.coin
                            redPacketConfig.totalGold = it.totalCoin
                            AppPreferences.intB = it.floatingCoinFrequency
                            // The dialog appears only when a FragmentManager is found from the
                            // context; otherwise the coin data is stored and nothing is shown.
                            val fm = getFragmentManager(context)
                            fm?.let { manager ->
                                mRedPacketFlowDialog.rewardItem = redPacketConfig
                                mRedPacketFlowDialog.adPath = StringDecoder.decode("")
                                mRedPacketFlowDialog.show(manager, StringDecoder.decode(""))
                            }
                        }
                    }
                })
                // The posted value is ignored. Any non-null value just triggers a redraw from
                // preferences.
                unreadCount.observe(owner, Observer {
                    it?.let { updateUi() }
                })
            }
        }
    }

    private fun playShakeAnimation() {
        // Built once and cached, so later pulses restart the same instance. It moves a float
        // property through nine keyframes, swinging to -15 and 15 twice, in 500 ms.
        val target = animator ?: kotlin.run {
            ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f).also {
                it.duration = 500L
                animator = it
            }
        }
        target.start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (context == null) return
        // Observers are registered before inflation. Any updateUi they trigger is posted through
        // the main scope, so it runs after the child views are looked up below.
        initObserve()

        val view = LayoutInflater.from(context).inflate(
                R.layout.layout_calendar_got_red_packet, this
        )?.apply {
            coinView = findViewById(R.id.cgrp_coin)
            countView = findViewById(R.id.cgrp_count)
            tipView = findViewById(R.id.cgrp_tip)
            iconView = findViewById(R.id.cgrp_icon)
            // Taps within two seconds of an accepted tap are dropped, so the video dialog is not
            // opened twice in quick succession.
            RxClicks.clicks(this).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                showRedPacketVideoDialog()
            }
        }
        containerView = view
        // Reloads coins only while the config still has type 1, meaning the video path set by
        // showRedPacketVideoDialog is current.
        mRedPacketVideoDialog.successCallback = {
            if (redPacketConfig.type == 1) {
                viewModel?.loadFloatingCoins()
            }
        }
        // Posting 1 makes the unreadCount observer refresh the badge from preferences.
        mRedPacketFlowDialog.finishCallback = {
            viewModel?.unreadCount?.postValue(1)
        }

        updateUi()
        AnalyticsTracker.track(StringDecoder.decode(""), JsonUtils.toJson(HashMap<String, Any>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))
        timePulse.start()
    }

    fun showRedPacketVideoDialog() {
        AnalyticsTracker.track(StringDecoder.decode(""), JsonUtils.toJson(HashMap<String, Any>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))
        // Clears amounts left by a previous coin-flow round and points the config back at the
        // video path before the dialog reads it.
        redPacketConfig.totalGold = 0
        redPacketConfig.goldCounts = 0
        redPacketConfig.adId = AppPreferences.textA
        redPacketConfig.type = 1
        getFragmentManager(context)?.let {
            mRedPacketVideoDialog.rewardItem = redPacketConfig
            mRedPacketVideoDialog.adPath = StringDecoder.decode("")
            mRedPacketVideoDialog.show(it, StringDecoder.decode(""))
        }
    }

    /**
     * Cancels any running shake and drops the cached animator, so playShakeAnimation builds a new
     * one if called again.
     */
    fun stopAnimation() {
        animator?.cancel()
        animator = null
        timePulse.stop()
    }
}
