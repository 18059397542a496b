/*
 * A RecyclerView view holder that fills one row with a date's lunar month and day, a formatted
 * Gregorian date with weekday text, and the day's ji and yi entries from CalendarDetailViewModel.
 * Everything is driven by bind(date): it first stores the date in the calendar field, which
 * getWeekName reads, so the weekday text matches the current date only because that assignment
 * comes first. It then sends analytics events and calls reloadAd unless AdStateChecker reports ads
 * disabled. The constructor hides the rl_ad_rect_marquee view once, when the holder is created.
 */
package com.obraren.main.weather.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.Weather15DayActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import unnamed.ActivityStack
import unnamed.AdStateChecker
import unnamed.AnalyticsTracker
import unnamed.AppContextHolder2
import unnamed.LunarHelper
import unnamed.StringDecoder

class AirLunarHolder : RecyclerView.ViewHolder {

    private var adLoaded = false
    private var lastUpdateTime: Long = 0
    private var adPath: SceneAdPath? = null
    private var calendar: Calendar? = null
    private lateinit var weekText: String


    private fun formatDate(date: Date): String? {
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(""))
        return simpleDateFormat.format(date)
    }

    // Maps the Calendar.DAY_OF_WEEK number to its display text
    private fun getWeekName(): String {
        // DAY_OF_WEEK gives 1 to 7, with SUNDAY as 1, and the number is compared as text against
        // each decoded key; if no branch matches, the numeric text itself is returned, and a null
        // calendar yields the text "null".
        weekText = calendar?.get(Calendar.DAY_OF_WEEK).toString()
        if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")

        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")

        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")
        } else if (StringDecoder.decode("") == weekText) {
            weekText = StringDecoder.decode("")

        }

        return weekText
    }


    fun bind(date: Date) {

        // A fresh Calendar on each bind means getWeekName reads this date, never one left over
        // from a previously bound row.
        calendar = Calendar.getInstance()
        calendar?.time = date
        // 日期
        itemView.findViewById<CustomFontTextView>(R.id.tv_date).text =
            LunarHelper.fromDate(date)
                .lunarMonthText() + "" + LunarHelper.fromDate(
                date
            ).lunarDayText()
        // Joins the formatDate result, a decoded separator and the weekday text; formatDate builds
        // a new SimpleDateFormat on each call, using the default locale.
        itemView.findViewById<TextView>(R.id.date_day).text =
            formatDate(date) + StringDecoder.decode("") + getWeekName()
        //  宜忌
        val calendarDetailViewModel = CalendarDetailViewModel(
            AppContextHolder2.getInstance().getApplication()
        )
        // The view model is built anew on each bind from the application held by
        // AppContextHolder2, and both ji and yi are formatted from the same date.
        itemView.findViewById<TextView>(R.id.tv_ji).text = calendarDetailViewModel.formatJi(date)
        itemView.findViewById<TextView>(R.id.tv_yi).text = calendarDetailViewModel.formatYi(date)

        adPath = SceneAdPath(activityEntrance, activityId)
        // Only one of these two events is sent, chosen by whether the top activity is a
        // Weather15DayActivity; the event on the following line is sent in both cases.
        if (ActivityStack.getInstance().getTopActivity() is Weather15DayActivity) {
            AnalyticsTracker.track(StringDecoder.decode(""))
        } else {
            AnalyticsTracker.track(StringDecoder.decode(""))
        }
        AnalyticsTracker.track(StringDecoder.decode(""))

        if (AdStateChecker.isAdDisabled()) {
            return
        } else {
            reloadAd()
        }
    }

    /**
     * Set only in the constructor, then passed to SceneAdPath on every bind.
     */
    val activityEntrance: String
    val activityId: String

    constructor(itemView: View, activityEntrance: String, activityId: String,) : super(itemView) {
        this.activityEntrance = activityEntrance
        this.activityId = activityId
        itemView.findViewById<View>(R.id.rl_ad_rect_marquee).visibility = View.GONE
    }

    private fun reloadAd() {
        AdStateChecker.isAdDisabled()

    }
}
