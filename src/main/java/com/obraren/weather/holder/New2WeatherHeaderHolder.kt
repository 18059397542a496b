/*
 * Binds the header of one city's weather list: current temperature, air quality, today and
 * tomorrow forecast items, a horizontal banner of early warnings, a calendar card, an entrance
 * shown from a remote or cached flag, and a rotating reminder strip. Public setters such as
 * bindRealTimeData, setForecastItems, setBannerWarnings and setReminders push data into the views.
 * City name and code stay empty until bindRealTimeData sets them, and the navigation and speech
 * paths read them. Reminders rotate through a self-rescheduling main-thread task until
 * cancelScroll, and voice playback starts from a tap or, once per ConfigHolder2 flag,
 * automatically after page selection, with SpeechPlayer callbacks swapping the Lottie views on the
 * main thread.
 */
package com.obraren.weather.holder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.tools.view.CustomFontTextView
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.LocalWebviewActivity
import com.obraren.weather.R
import com.obraren.weather.WeatherFragment
import com.obraren.weather.dialog.CalendarTipsDialog
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.Forecast15DayBean
import com.obraren.weather.model.bean.Forecast24HourBean
import com.obraren.weather.model.bean.RealTimeBean
import com.obraren.weather.model.bean.WeatherReminderBean
import com.obraren.weather.view.WeatherHeaderItemNewLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker
import unnamed.ArouterNavigator
import unnamed.BufferPosition
import unnamed.ConfigHolder2
import unnamed.DateFormatter
import unnamed.EventTracker
import unnamed.LiveBus
import unnamed.LunarCalendar
import unnamed.ReminderDialog
import unnamed.Router
import unnamed.RxClicks
import unnamed.SpeechPlayer
import unnamed.StickyLiveDataBus
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.VoiceGuideDialog
import unnamed.WeatherApi
import unnamed.WeatherPrefs
import unnamed.WeatherRepository
import unnamed.WeatherResourceMapper

/**
 * 天气列表头部ViewHolder
 */
class New2WeatherHeaderHolder(
    itemView: View,
    private val fragmentManager: FragmentManager,
    private val context: Context
) : BaseHolder(itemView) {

    /**
     * Set by bindRealTimeData and read by the route builders and by SpeechPlayer registration and
     * speak calls. Until that call they hold the empty string.
     */
    private var cityName: String = ""
    private var cityCode: String = ""
    /**
     * Passed only to the trend route together with city name and code.
     */
    private var districtName: String = ""

    /**
     * Reminders shown in the strip. bindReminder reads reminderList[currentIndex] with non-null
     * assertions, so the list must be non-null and the index in range before it runs.
     */
    private var reminderList: List<WeatherReminderBean>? = null
    /**
     * Reset to 0 by setReminders and advanced with wrap-around by the scroll task.
     */
    private var currentIndex = 0

    /**
     * The single pending rotation runnable. restartScrollTimer cancels it before posting a new
     * one, so at most one rotation is queued from this holder.
     */
    private var scrollTask: Runnable? = null
    /**
     * Non-null while a reminder dialog is open. The dismiss listener sets it back to null, which
     * blocks a second dialog from repeated taps.
     */
    private var reminderDialog: ReminderDialog? = null

    /**
     * Written by checkVoicePermission before speech starts and read in the onStart callback to
     * decide whether the low-volume hint view is shown.
     */
    private var lowVolume = false

    // 语音视图
    private var voiceDefaultView: LottieAnimationView? = null
    /**
     * Shown while speech plays. onStart makes it visible, and onStop or onComplete hide it again.
     */
    private var voicePlayingView: LottieAnimationView? = null
    /**
     * Low-volume hint. It is visible only during playback and only when lowVolume was set.
     */
    private var voiceDownView: TextView? = null

    /**
     * This init block runs before the bannerWarningAdapter property below is initialized, because
     * Kotlin initializes properties and init blocks in declaration order. Neither called method
     * may touch that adapter.
     */
    init {
        initViews()
        initClickListeners()
    }

    // ==================== 内部 Adapter ====================

    private val bannerWarningAdapter = object : BaseRecycleViewAdapter<EarlyWarningBean>() {
        // Keeps the most recently created item holder. Nothing in this adapter reads it after
        // creation returns.
        private var holder: DialogHelper.ViewHolder? = null
        // Filled only when the list given to setData is an ArrayList, because of the safe cast.
        // For any other List type it stays null, and tapping a warning then opens no dialog.
        private var warningList: ArrayList<EarlyWarningBean>? = null

        // The base class keeps the data for binding, and this copy feeds the warning dialog
        // bundle.
        override fun setData(data: List<EarlyWarningBean>) {
            super.setData(data)
            warningList = data as? ArrayList<EarlyWarningBean>
        }

        // Uses the position as the stable id, so ids shift when items are inserted or removed.
        override fun getItemIdForPosition(position: Int): Long = position.toLong()

        // Inflates one banner card per warning and wraps it in DialogHelper.ViewHolder.
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_warning_banner, parent, false)
            holder = DialogHelper.ViewHolder(view).also { holder = it }
            return holder!!
        }

        // Null data or a missing item returns without binding.
        override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val warning = data?.get(position) ?: return
            // Position 2 returns before any view is set, so that row shows whatever its layout or
            // recycled view already holds.
            if (position == 2) return

            // The background is chosen from the suffix part of the warning code and the icon from
            // the prefix part, both through WeatherResourceMapper.
            val backgroundRes = WeatherResourceMapper.getGradientCorner14(WeatherResourceMapper.getSuffixCode(warning.code))
            val iconRes = WeatherResourceMapper.getWarningIcon(WeatherResourceMapper.getPrefixCode(warning.code))

            viewHolder.itemView.findViewById<ImageView>(R.id.iv_weather_warning)
                .setImageResource(iconRes)

            // A prefix longer than 3 characters is shown alone. A shorter one gets a decoded
            // suffix appended. For example, a 4-character prefix shows as-is and a 2-character
            // prefix gets the suffix.
            val showIconLogic = WeatherResourceMapper.getPrefixCode(warning.code).length > 3
            if (showIconLogic) {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_weatherWarning)
                    .text = WeatherResourceMapper.getPrefixCode(warning.code)
            } else {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_weatherWarning)
                    .text = WeatherResourceMapper.getPrefixCode(warning.code) + StringDecoder.decode("")
            }

            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                .setBackgroundResource(backgroundRes)
            // Forces the card visible on each bind, because a recycled view could have been
            // hidden.
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning).visibility = View.VISIBLE
            // The listener captures the adapter position at bind time and opens the dialog
            // starting at that warning.
            viewHolder.itemView.findViewById<ConstraintLayout>(R.id.ll_background_warning)
                .setOnClickListener { showWarningDialog(position); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }

        // Packs the whole warning list into a Bundle and opens the routed page at the tapped
        // position. The route must resolve to a DialogFragment, or the `as` cast throws
        // ClassCastException.
        private fun showWarningDialog(position: Int) {
            warningList ?: return
            fragmentManager ?: return
            val bundle = Bundle().also {
                it.putParcelableArrayList(StringDecoder.decode(""), warningList)
            }
            (Router.getInstance().build(StringDecoder.decode(""))
                .withBundle(StringDecoder.decode(""), bundle)
                .withInt(StringDecoder.decode(""), position)
                .navigation() as DialogFragment)
                .show(fragmentManager, "")
            // The tracking call runs only after the dialog was shown, because the early returns
            // above skip it.
            AnalyticsTracker.track(StringDecoder.decode(""))
        }
    }

    // ==================== 初始化 ====================

    private fun initViews() {
        // Caches the three voice views that the speech callbacks toggle.
        voiceDefaultView = itemView.findViewById(R.id.lottie_voice_default)
        voicePlayingView = itemView.findViewById(R.id.lottie_voice_playing)
        voiceDownView = itemView.findViewById(R.id.tv_voice_down)

        // The temperature text gets the custom font and, on API 21 and above, a slightly negative
        // letter spacing. letterSpacing does not exist below Lollipop.
        itemView.findViewById<MediumTextView>(R.id.tv_temperature)?.let {
            WeatherResourceMapper.setCustomFont(itemView.context, it)
            WeatherResourceMapper.setCustomFont(itemView.context, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.letterSpacing = -0.05f
            }
        }
        // The factory builds each child view of the switcher, and each child is a single-line
        // marquee. isSelected must be true for the marquee to scroll, and a repeat limit of -1
        // keeps it scrolling without end.
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext).setFactory {
            TextView(context).apply {
                textSize = 13f
                setTextColor(Color.parseColor(StringDecoder.decode("")))
                setSingleLine(true)
                isSelected = true
                setPadding(8, 0, 0, 0)
                canScrollHorizontally(1)
                marqueeRepeatLimit = -1
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                ellipsize = TextUtils.TruncateAt.MARQUEE
            }
        }

        // Both run once at construction. The calendar reflects the date at the moment the holder
        // is created, not the moment it is rebound.
        bindCalendar(itemView)
        bindEpidemicEntrance(itemView)
    }

    /**
     * The subscriptions are not stored or disposed, so they live as long as the views emit clicks.
     */
    @SuppressLint("CheckResult")
    private fun initClickListeners() {
        // 温度区域点击
        RxClicks.clicks(itemView.findViewById<MediumTextView>(R.id.tv_temperature))
            .throttleFirst(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // throttleFirst passes only the first tap in each 2-second window. For example,
                // taps at 0 s, 1 s and 2.5 s open the page twice, at 0 s and at 2.5 s.
                openWeatherPage()
                AnalyticsTracker.track(StringDecoder.decode(""))
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }

        // 空气质量点击
        RxClicks.clicks(itemView.findViewById<ConstraintLayout>(R.id.cl_air))
            .throttleFirst(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Uses the same 2-second throttle as the temperature tap, then opens the forecast
                // route for the current city.
                navigateToForecast()
                AnalyticsTracker.track(StringDecoder.decode(""))
            }

        // Today item
        val todayView = itemView.findViewById<View>(R.id.whil_today)
        // Uses a plain listener instead of RxClicks. The view is made unclickable and re-enabled
        // after 1500 ms, so repeated taps inside that window post no extra events.
        todayView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                todayView.isClickable = false
                // Type 1 posts buffer position 1001. See postVoiceEvent.
                postVoiceEvent(1)
                AnalyticsTracker.track(StringDecoder.decode(""))
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                todayView.postDelayed({ todayView.isClickable = true }, 1500)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // Tomorrow item
        val tomorrowView = itemView.findViewById<View>(R.id.whil_tomorrow)
        // Same guard as the today item: clicks are disabled for 1500 ms after each tap.
        tomorrowView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                tomorrowView.isClickable = false
                // Type 2 posts buffer position 1002.
                postVoiceEvent(2)
                AnalyticsTracker.track(StringDecoder.decode(""))
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                tomorrowView.postDelayed({ tomorrowView.isClickable = true }, 1500)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * Opens the routed page with the current city name and code. Both are empty strings if
     * bindRealTimeData has not run yet.
     */
    private fun openWeatherPage() {
        Router.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), cityCode)
            .navigation()
    }

    /**
     * Target of the air-quality tap. It builds its route with the same two city extras.
     */
    private fun navigateToForecast() {
        Router.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), cityCode)
            .navigation()
    }

    /**
     * Unlike the other route helpers, this one adds districtName as a third string extra.
     */
    private fun navigateToTrend() {
        // Posts null to that sticky channel first, replacing whatever value it held, and only then
        // opens the route.
        StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).postValue(null)
        Router.getInstance().build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), cityName)
            .withString(StringDecoder.decode(""), cityCode)
            .withString(StringDecoder.decode(""), districtName)
            .navigation()
    }

    // ==================== 日历 ====================

    @SuppressLint("")
    private fun bindCalendar(v: View) {
        // Any exception while formatting the date or lunar text hides the whole calendar card
        // instead of showing partial text.
        try {
            v.findViewById<RelativeLayout>(R.id.fl_calendar).visibility = View.VISIBLE
            v.findViewById<CustomFontTextView>(R.id.tv_calendar_date).text = "${DateFormatter.getDayOfMonth()}"
            v.findViewById<CustomFontTextView>(R.id.tv_calendar_month).text = ("${DateFormatter.getMonthText()}")
            // One timestamp is reused for both lunar lookups, so month and day come from the same
            // instant.
            val now = Date(System.currentTimeMillis())
            v.findViewById<CustomFontTextView>(R.id.tv_calendar_lunar).text = "${LunarCalendar.getLunarInfo(now).lunarMonthText}${LunarCalendar.getLunarInfo(now).lunarDayText}"
            v.findViewById<CustomFontTextView>(R.id.tv_calendar_week).text = DateFormatter.getWeekText(System.currentTimeMillis())
        } catch (e: Exception) {
            v.findViewById<RelativeLayout>(R.id.fl_calendar).visibility = View.GONE
        }
        // The click listener is attached even when the catch hid the card. It matters only if the
        // card is shown again later.
        v.findViewById<RelativeLayout>(R.id.fl_calendar).setOnClickListener {
            showCalendarTips(v.context)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Shows a new CalendarTipsDialog on every tap. No reference is kept, so repeated taps can
     * stack dialogs.
     */
    private fun showCalendarTips(context: Context) {
        CalendarTipsDialog(context).show()
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    // ==================== 疫情 ====================

    private fun bindEpidemicEntrance(v: View) {
        // A cached true or false decides visibility immediately. Only a null cache triggers the
        // network request.
        val cache = ConfigHolder2.epidemicEntranceVisible
        if (cache != null) {
            v.findViewById<RelativeLayout>(R.id.rl_epidemic_entrance).visibility =
                if (cache) View.VISIBLE else View.GONE
        } else {
            // The request is made for id 1. The callback may arrive after the holder is gone, so
            // it first checks whether an Activity context is finishing or destroyed.
            WeatherApi.getInstance().getWeatherStringById(1, object : IResponse<String> {
                override fun onSuccess(t: String?) {
                    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
                    // Null or empty responses are ignored, because the elvis operator turns null
                    // into length 0.
                    if (t?.length ?: 0 > 0) {
                        val respone = JSON.parseObject(t)
                        val data = respone.getJSONObject(StringDecoder.decode(""))
                        val isShow = data?.getBoolean(StringDecoder.decode(""))
                        // Only an explicit true shows the entrance and is written to the cache. A
                        // false or missing flag leaves the cache null, so the next holder asks the
                        // server again.
                        if (isShow != null && isShow) {
                            v.findViewById<RelativeLayout>(R.id.rl_epidemic_entrance).visibility = View.VISIBLE
                            ConfigHolder2.epidemicEntranceVisible = true
                            // The URL stored here is read later by the entrance click in
                            // bindReminder.
                            ConfigHolder2.epidemicUrl = data!!.getString(StringDecoder.decode(""))
                        }
                    }
                }

                // Failures leave the entrance in its layout-default visibility and leave the cache
                // unset.
                override fun onFailure(code: String, msg: String?) {}
            })
        }
    }

    // ==================== 天气提醒 ====================

    private fun bindReminder() {
        // Both values use non-null assertions. A reminder with a null status or type throws
        // NullPointerException here.
        val status = reminderList?.get(currentIndex)?.status!!
        val type = reminderList?.get(currentIndex)?.type!!
        // Statuses 1 to 3 show the normal tip row with a coloured pill. Statuses 4 to 6 show the
        // warning row instead, and any other status changes neither row.
        when (status) {
            1 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(R.drawable.shape_36a9f6_crn5)
            }

            2 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(R.drawable.shape_d23c0a_crn5)
            }

            3 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg).setBackgroundResource(R.drawable.shape_50cda5_crn5)
            }

            // If the warning row is already visible, the background is cross-faded through
            // playBackgroundAnimation. Otherwise the background is set directly and the row is
            // made visible.
            4 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                val vis = (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE)
                if (vis) {
                    playBackgroundAnimation(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1)
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
                }
            }

            5 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                // For type 1 this sets a low-temperature icon. The type switch below runs
                // afterwards and replaces it with its own icon for type 1.
                if (type == 1)
                    itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                        .setBackgroundResource(R.mipmap.icon_warning_low_temperature_small)
                val vis = (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE)
                if (vis) {
                    playBackgroundAnimation(R.mipmap.icon_header_muit_warning_bg_2)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_2)
                }
            }

            6 -> {
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.GONE
                val vis = (itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility == View.VISIBLE)
                if (vis) {
                    playBackgroundAnimation(R.mipmap.icon_header_muit_warning_bg_1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_waring_tips)
                        .setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_3)
                }
                // Unlike statuses 4 and 5, this branch sets visibility after both paths, including
                // the animated one.
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.VISIBLE
            }
        }

        // Runs after the status switch, so its icon and background choices win where both switches
        // touch the same view.
        when (type) {
            1 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_high_temperature)
            }

            2 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_wind_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_wind_small)
            }

            3 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_muit_life_small_img)
                itemView.findViewById<TextView>(R.id.tv_waring_tips_img)
                    .setBackgroundResource(R.mipmap.icon_warning_high_temperature)
            }

            // Type 4 always forces the normal tip row and chooses its own colour and pill from the
            // status. For example, status 3 gives the ff7d00 pill even though the status switch
            // had set the 50cda5 one.
            4 -> {
                itemView.findViewById<ImageView>(R.id.iv_nor_waring_img)
                    .setImageResource(R.mipmap.icon_rainy_storm)
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_tips).visibility = View.VISIBLE
                var textColor: Int
                var backgroundRes: Int
                when (status) {
                    1 -> {
                        textColor = Color.parseColor(StringDecoder.decode(""))
                        backgroundRes = R.drawable.shape_50cda5_crn5
                    }

                    2 -> {
                        textColor = Color.parseColor(StringDecoder.decode(""))
                        backgroundRes = R.drawable.shape_36a9f6_crn5
                    }

                    3 -> {
                        textColor = Color.parseColor(StringDecoder.decode(""))
                        backgroundRes = R.drawable.shape_ff7d00_crn5
                    }

                    4 -> {
                        textColor = Color.parseColor(StringDecoder.decode(""))
                        backgroundRes = R.drawable.shape_50cda5_crn5
                    }

                    else -> {
                        // For an unknown status, text colour 0 is fully transparent and background
                        // resource 0 removes the background.
                        textColor = 0
                        backgroundRes = 0
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_temperature_upDown).setTextColor(textColor)
                itemView.findViewById<LinearLayout>(R.id.ll_nor_warning_img_bg)
                    .setBackgroundResource(backgroundRes)
            }
        }

        // The same weather text feeds both the warning row and the normal row, so whichever row is
        // visible shows it.
        itemView.findViewById<TextView>(R.id.tv_waring_tips_text)
            .text = reminderList?.get(currentIndex)?.weatherText
        itemView.findViewById<TextView>(R.id.tv_temperature_upDown)
            .text = reminderList?.get(currentIndex)?.weatherText
        itemView.findViewById<TextSwitcher>(R.id.tv_temperature_muit_switchtext)
            .setText(reminderList?.get(currentIndex)?.reminderText)

        // The listener is replaced on every bind, so it always reads the reminder at the current
        // index when tapped. frameText is preferred, and reminderText is the fallback.
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list).setOnClickListener {
            var text = reminderList?.get(currentIndex)?.frameText
            if (text == null) {
                text = reminderList?.get(currentIndex)?.reminderText
            }
            if (text == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it); return@setOnClickListener
            }
            // Opens at most one dialog at a time. While one is open, taps only record the click.
            if (reminderDialog == null) {
                // Status, weather text and type are asserted non-null. A reminder with a frame or
                // reminder text but a null weather text throws here.
                reminderDialog = ReminderDialog(
                    context, text,
                    reminderList?.get(currentIndex)?.status!!, reminderList?.get(currentIndex)?.weatherText!!,
                    reminderList?.get(currentIndex)?.type!!
                )
                reminderDialog?.setOnDismissListener { reminderDialog = null }
                reminderDialog?.show()
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Bound here instead of in bindEpidemicEntrance, so the entrance has no click action until
        // reminders have been set at least once.
        itemView.findViewById<RelativeLayout>(R.id.rl_epidemic_entrance).setOnClickListener {
            // Opens the in-app web page only when a URL was cached from the entrance response. The
            // tracking event is sent either way.
            if (!ConfigHolder2.epidemicUrl.isNullOrEmpty()) {
                val intent = Intent(context, LocalWebviewActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), ConfigHolder2.epidemicUrl)
                context.startActivity(intent)
            }
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // ==================== 动画 ====================

    private fun playBackgroundAnimation(drawable: Int) {
        // The first animator runs the named property from 1 to 0 on the warning row. Its end
        // listener swaps the background and starts the second animator, which runs the property
        // from 0 to 1. Each step lasts 200 ms, so one swap takes about 400 ms.
        val anim1 = ObjectAnimator.ofFloat(
            itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""), 1f, 0f
        )
        val anim2 = ObjectAnimator.ofFloat(
            itemView.findViewById<LinearLayout>(R.id.ll_waring_tips),
            StringDecoder.decode(""), 0f, 1f
        )
        anim1.setDuration(200)
        anim2.setDuration(200)
        anim1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            // The background changes at the midpoint of the two steps, when the first animator
            // ends.
            override fun onAnimationEnd(animation: Animator?) {
                itemView.findViewById<LinearLayout>(R.id.ll_waring_tips).setBackgroundResource(drawable)
                anim2.start()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        anim2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        anim1.start()
    }

    // ==================== 语音 ====================

    private fun checkVoicePermission(): Boolean {
        // Returns true when music playback is disabled, after showing a toast. The caller then
        // stops and skips its tracking event. The false return below means speech was requested.
        if (!SpeechPlayer.getInstance().isMusicEnabled) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return true
        }
        val audioManager = itemView.context
            .getSystemService(StringDecoder.decode("")) as AudioManager
        // A volume of 0 sets the low-volume hint with its own toast.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
            lowVolume = true
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) %
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) <= 3
        ) {
            ToastUtils.showShort(StringDecoder.decode(""))
            lowVolume = true
        } else {
            lowVolume = false
        }
        // The callback is registered under the city name, and that same key is passed to speak
        // below, so the callbacks follow this city's speech.
        SpeechPlayer.getInstance().registerCallback(cityName, object : SpeechPlayer.SpeechCallback {
            // SpeechPlayer callbacks may arrive off the main thread, so each one posts its view
            // changes to the main thread.
            override fun onStart() {
                ThreadUtils2.runOnMainThread(object : Runnable {
                    override fun run() {
                        // The non-null assertion on isAnimating requires the default view to have
                        // been found in the layout.
                        if (voiceDefaultView?.isAnimating!!) voiceDefaultView?.cancelAnimation()
                        if (lowVolume) voiceDownView?.visibility = View.VISIBLE
                        voiceDefaultView?.visibility = View.GONE
                        voicePlayingView?.visibility = View.VISIBLE
                        voicePlayingView?.setAnimation(StringDecoder.decode(""))
                        voicePlayingView?.playAnimation()
                    }
                })
            }

            // onStop and onComplete both restore the idle state: the playing animation is hidden
            // and stopped, the hint is hidden, and the default animation resumes.
            override fun onStop() {
                ThreadUtils2.runOnMainThread(object : Runnable {
                    override fun run() {
                        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).visibility = View.GONE
                        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).cancelAnimation()
                        itemView.findViewById<TextView>(R.id.tv_voice_down).visibility = View.GONE
                        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
                        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).visibility = View.VISIBLE
                    }
                })
            }

            override fun onComplete() {
                ThreadUtils2.runOnMainThread(object : Runnable {
                    override fun run() {
                        voicePlayingView?.visibility = View.GONE
                        voicePlayingView?.cancelAnimation()
                        voiceDownView?.visibility = View.GONE
                        voiceDefaultView?.playAnimation()
                        voiceDefaultView?.visibility = View.VISIBLE
                        // Only after a completed playback, and only while WeatherPrefs.isPushToken
                        // is false, a guide dialog is shown. Its dismissal posts to a LiveBus
                        // channel.
                        if (!WeatherPrefs.isPushToken(context)) {
                            VoiceGuideDialog(context, object : VoiceGuideDialog.DismissListener {
                                override fun onDismiss() {
                                    LiveBus.postString(StringDecoder.decode(""), "")
                                }
                            }).show()
                        }
                    }
                })
            }
        })
        // Fetches the speech text for the city code. On success the returned text is spoken as-is,
        // even if it is null.
        WeatherRepository.getInstance().getTextResult(
            cityCode, null, null,
            object : IResponse<String> {
                override fun onSuccess(t: String?) {
                    SpeechPlayer.getInstance().speak(cityName, t)
                }

                // On failure a decoded prefix plus the app name is spoken instead.
                override fun onFailure(code: String?, msg: String?) {
                    SpeechPlayer.getInstance().speak(
                        cityName,
                        StringDecoder.decode("") + itemView.context.resources.getString(
                            R.string.app_name
                        )
                    )
                }
            }
        )
        // Reached after speech was requested, whether or not the volume was low.
        return false
    }

    /**
     * The type parameter is a page index. Each call re-binds the tap listener and may start
     * automatic speech if this page is the selected one.
     */
    fun showVoiceEntry(type: Int) {
        // Calls getInstance only for its side effect and discards the result.
        SpeechPlayer.getInstance()
        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default)
            .setAnimation(StringDecoder.decode(""))
        itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
        itemView.findViewById<TextView>(R.id.tv_voice_text).setOnClickListener {
            // A true result means speech was refused. The click is still recorded, but the voice
            // tracking event is not sent.
            if (checkVoicePermission()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it); return@setOnClickListener
            }
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        onPageSelected(type)
    }

    /**
     * Only types 1 and 2 post an event. Any other type posts nothing, but navigateWithInt(84) is
     * called for every type.
     */
    private fun postVoiceEvent(type: Int) {
        if (type == 1) EventBus.getDefault().post(BufferPosition(1001))
        if (type == 2) EventBus.getDefault().post(BufferPosition(1002))
        ArouterNavigator.navigateWithInt(84)
    }

    // ==================== 公共 API ====================

    override fun bindText(t: Any?, k: String) {
        // Adds nothing to BaseHolder's behaviour.
        super.bindText(t, k)
    }

    /**
     * A null or empty list returns early and leaves the previous banner content in place. The fm
     * argument is not used; the dialog uses the constructor's FragmentManager.
     */
    fun setBannerWarnings(fm: FragmentManager?, warnings: List<EarlyWarningBean>?) {
        warnings ?: return
        if (warnings.size == 0) return
        // A new horizontal LinearLayoutManager and the shared adapter are attached on every call
        // before the data is set.
        itemView.findViewById<RecyclerView>(R.id.bannerwarning)?.let { v ->
            LinearLayoutManager(itemView.context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
                v.layoutManager = it
                v.adapter = bannerWarningAdapter
            }
        }
        bannerWarningAdapter.setData(warnings)
    }

    /**
     * At least 3 entries are required. Entry 0 is not shown, entry 1 feeds the today item and
     * entry 2 the tomorrow item. For example, a 15-day list shows only its second and third days
     * here.
     */
    fun setForecastItems(forecast: List<Forecast15DayBean>?) {
        if (forecast.isNullOrEmpty() || forecast.size < 3) return
        itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_today).run {
            bindForecast(StringDecoder.decode(""), forecast[1])
        }
        itemView.findViewById<WeatherHeaderItemNewLayout>(R.id.whil_tomorrow).run {
            bindForecast(StringDecoder.decode(""), forecast[2])
        }
    }

    /**
     * Name and code are stored before the null check, so navigation and speech get the city even
     * when no real-time data has arrived.
     */
    fun bindRealTimeData(realTime: RealTimeBean?, name: String, code: String) {
        cityName = name
        cityCode = code
        realTime ?: return
        itemView.findViewById<MediumTextView>(R.id.tv_temperature)?.text = "${realTime.temperature}"
        itemView.findViewById<TextView>(R.id.tv_weather_description)?.let {
            it.text = realTime.skycon.toString()
        }
        // The level text and the numeric AQI are joined without a separator. For example, a level
        // text plus 42 displays as that text immediately followed by 42.
        itemView.findViewById<TextView>(R.id.tv_air_quality).text =
            WeatherResourceMapper.getAqiLevelText(realTime.aqi) + "${realTime.aqi}"
        WeatherResourceMapper.setAqiBackground(
            itemView.findViewById(R.id.view_air_quality), realTime.aqi, true
        )
    }

    fun setHourlyForecast(data: List<Forecast24HourBean>?) {}

    /**
     * An empty or null list returns early and leaves any previous reminders and the rotation timer
     * running.
     */
    fun setReminders(items: List<WeatherReminderBean>?) {
        if (items.isNullOrEmpty()) return
        itemView.findViewById<LinearLayout>(R.id.rv_suit_list).visibility = View.VISIBLE
        reminderList = items
        currentIndex = 0
        // The first reminder is shown immediately, and rotation starts 5 seconds later.
        bindReminder()
        restartScrollTimer()
    }

    /**
     * Removes the pending rotation. scrollTask keeps its reference, and restartScrollTimer cancels
     * it again harmlessly before posting a new task.
     */
    fun cancelScroll() {
        ThreadUtils2.cancelMain(scrollTask)
    }

    fun restartScrollTimer() {
        // Cancels the previous task first, so calling this repeatedly never queues two rotations.
        scrollTask?.let {
            ThreadUtils2.cancelMain(it)
            scrollTask = null
        }
        if (scrollTask == null) {
            // Each run advances the index with wrap-around and re-arms the timer. For example,
            // with 3 reminders the index goes 0, 1, 2, 0, advancing every 5 seconds.
            scrollTask = object : Runnable {
                override fun run() {
                    reminderList ?: return
                    if (reminderList!!.size < 1) return
                    if (currentIndex + 1 < reminderList!!.size) currentIndex++
                    else currentIndex = 0
                    bindReminder()
                    restartScrollTimer()
                }
            }
            // A delay of 3*1000 + 2*1000 = 5000 ms between rotations.
            ThreadUtils2.postMainDelayed(scrollTask!!, 3 * 1000L + 2 * 1000L)
        }
    }

    /**
     * Acts only when the given index equals WeatherFragment.currentPageIndex at call time. The
     * speech check then runs one second later on the main thread.
     */
    private fun onPageSelected(index: Int) {
        if (index == WeatherFragment.currentPageIndex) {
            ThreadUtils2.postMainDelayed(object : Runnable {
                override fun run() {
                    try {
                        val spb = WeatherPrefs.getPushSwitch(context)
                        // Auto-speak needs the push switch's autoSpeakEnable to be exactly 1, and
                        // the global ConfigHolder2 flag to still be false.
                        if (spb != null && spb.autoSpeakEnable != null && spb.autoSpeakEnable == 1) {
                            if (!ConfigHolder2.autoSpeakTriggered) {
                                // The flag is set only after the music check passes. A disabled
                                // player leaves auto-speak eligible for a later page selection.
                                if (!SpeechPlayer.getInstance().isMusicEnabled) return
                                ConfigHolder2.autoSpeakTriggered = true
                                checkVoicePermission()
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the prefs or the speech setup is printed and
                        // swallowed, so page selection continues.
                        e.printStackTrace()
                    }
                }
            }, 1000)
        }
    }
}
