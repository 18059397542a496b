/*
 * Shows a dialog with today's ganzhi year and zodiac, month, day and weekday, the lunar date, the
 * day's yi and ji entries, and a switch for calendar notifications. onCreate first builds the
 * switch from the stored push settings. It then observes the view model's lunar LiveData through a
 * local lifecycle owner and asks for today's data. The date views are filled only when a non-null
 * value arrives. Toggling the switch saves the changed bean both through SettingViewModel and in
 * WeatherPrefs, and closing the dialog reports the switch state to EventTracker.
 */
package com.obraren.weather.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.Utils
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.calendar.viewmodel.LunarInfo
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.model.bean.PushSwitchBean
import com.obraren.weather.utils.MyLifecycleOwner
import com.obraren.weather.viewmodel.SettingViewModel
import java.util.Calendar
import java.util.Date
import unnamed.AppContextHolder
import unnamed.BaseDialog
import unnamed.CalendarHelper
import unnamed.ConfigHolder
import unnamed.DateFormatter
import unnamed.EventTracker
import unnamed.PermissionHelper2
import unnamed.Router
import unnamed.StringDecoder
import unnamed.WeatherPrefs

class CalendarTipsDialog(context: Context?) :
    BaseDialog(context, R.layout.dialog_calendar_tips) {

    /**
     * Read in setupViews. If it is null, clicks on the switch do nothing. calenderNotify 1 is
     * drawn as on and 0 as off.
     */
    private var pushSwitchBean: PushSwitchBean? = null
    private val calendarDetailViewModel: CalendarDetailViewModel by lazy {
        CalendarDetailViewModel(AppContextHolder.getInstance().application)
    }
    private val lifeCycleOwner: MyLifecycleOwner by lazy {
        MyLifecycleOwner()
    }

    /**
     * Fixed when the dialog is built, so the ganzhi and zodiac line uses this time, while
     * tv_date_2 reads the clock when the views are updated.
     */
    private val currentDate = Date()


    private fun setupViews() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { closeLunarTip() }
        pushSwitchBean = WeatherPrefs.getPushSwitch(context)
        // The switch row is hidden when calendar notifications are already on or when lunar
        // display is turned off in config.
        if (pushSwitchBean?.calenderNotify == 1 || !ConfigHolder.lunarEnabled) {
            findViewById<RelativeLayout>(R.id.rl_lunar_switch).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_lunar_switch).visibility = View.VISIBLE
            findViewById<View>(R.id.view_lunar_switch).setBackgroundResource(
                if (pushSwitchBean?.calenderNotify == 1) R.drawable.wn_btn_open else R.drawable.wn_btn_close
            )
        }
        findViewById<View>(R.id.view_lunar_switch).setOnClickListener {
            if (pushSwitchBean != null) {
                // Turning the switch on from 0 while system notifications are off only navigates
                // away, leaving the flag and drawable as they were. Turning it off never checks
                // the permission.
                if (!PermissionHelper2.isNotificationEnabled(context) &&
                    pushSwitchBean?.calenderNotify == 0
                ) {
                    Router.getInstance().build(StringDecoder.decode(""))
                        .navigation()
                    return@setOnClickListener
                } else {
                    // Any value other than 1 becomes 1, and 1 becomes 0.
                    pushSwitchBean?.calenderNotify =
                        if (pushSwitchBean?.calenderNotify == 1) 0 else 1
                }
                findViewById<View>(R.id.view_lunar_switch).setBackgroundResource(
                    if (pushSwitchBean?.calenderNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open
                )
                // The same changed bean is sent to SettingViewModel and then written to prefs, so
                // the next setupViews reads the new value.
                SettingViewModel(Utils.getApp()).updatePushSwitch(pushSwitchBean!!)
                WeatherPrefs.savePushSwitch(context, pushSwitchBean)
            }
        }
        // Tracked each time the views are set up, once per dialog creation.
        EventTracker.trackWithPairs(StringDecoder.decode(""))
    }

    private fun closeLunarTip() {
        dismiss()
        // The last argument depends on whether notifications were on when the dialog closed.
        EventTracker.trackWithPairs(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(if (pushSwitchBean?.calenderNotify == 1) "" else "")
        )
    }

    @SuppressLint("", "SimpleDateFormat")
    private fun updateDateViews(lunarInfo: LunarInfo) {
        // getCalendarInfo is called twice with the same date, once for the ganzhi year and once
        // for the zodiac.
        findViewById<CustomFontTextView>(R.id.tv_date_1).setText(
            String.format(
                StringDecoder.decode(""),
                CalendarHelper.getCalendarInfo(currentDate).yearGanzhi,
                CalendarHelper.getCalendarInfo(currentDate).zodiac
            )
        )
        findViewById<CustomFontTextView>(R.id.tv_date_2).setText(
            String.format(
                StringDecoder.decode(""),
                "${Calendar.getInstance().get(Calendar.MONTH)+1}",
                "${Calendar.getInstance().get(Calendar.DATE)}",
                DateFormatter.getWeekText(System.currentTimeMillis())
            )
        )

        findViewById<CustomFontTextView>(R.id.tv_date_3).setText(lunarInfo.lunarYmdStr)
        findViewById<CustomFontTextView>(R.id.tv_yi).setText(lunarInfo.dayyi)
        findViewById<CustomFontTextView>(R.id.tv_ji).setText(lunarInfo.dayji)
        
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither Back nor a touch outside closes the dialog. Only the close icon does, through
        // closeLunarTip.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        setupViews()
        // If the LiveData is null, no observer is registered and the date views stay unfilled.
        calendarDetailViewModel.lunarInfoLiveData?.observe(lifeCycleOwner) { lunarInfo ->
            if (lunarInfo != null) {
                updateDateViews(lunarInfo)
            }
        }
        // Loads with a fresh Date rather than currentDate.
        calendarDetailViewModel.loadLunarInfo(Date())
    }

}
