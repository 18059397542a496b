/*
 * Shows one day's lunar calendar details and lets the user step through days, jump back to today,
 * or pick a date in a picker dialog. currentDate is the shared state: the arrow, today and picker
 * handlers each replace it and then ask the view model to load lunar info for it. The LiveData
 * observer set up in onCreate renders every result through showLunarInfo. onCreate reads the date
 * and tracking extras from the intent, builds the action bar and the horizontal list, starts
 * observing (which also triggers the first load), then fills the ad containers and binds click
 * listeners. The picker's custom layout switches between solar and lunar modes, gated by a flag
 * that the picker's selection listener updates.
 */
package com.obraren.calendar

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.obraren.calendar.viewmodel.CalendarDetailViewModel
import com.obraren.calendar.viewmodel.LunarInfo
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.tools.view.CustomFontTextView
import com.obraren.weather.R
import com.obraren.weather.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmField
import org.joda.time.LocalDate
import unnamed.AdSwitch
import unnamed.DateSelectListener
import unnamed.LunarUtils
import unnamed.PickerLayoutListener
import unnamed.StringDecoder
import unnamed.TimePickerBuilder
import unnamed.TimePickerView

@Route(path = "/calendar/CalendarDetailActivity")
class CalendarDetailActivity : BaseLoadingActivity(), View.OnClickListener {

    @Autowired
    @JvmField
    var selectedIndex: Int = 0

    @Autowired
    @JvmField
    var sourceType: Int = 0

    @Autowired
    @JvmField
    var mode: Int = 0

    private var viewModel: CalendarDetailViewModel? = null

    /**
     * The day being shown; every loadLunarInfo call in this class passes this field, so it must be
     * set before any load is requested.
     */
    @Autowired
    @JvmField
    var currentDate: Date? = null

    /**
     * Formatted form of today, compared against formatDate(currentDate) to decide whether the
     * jump-to-today button is shown; setToday refreshes it.
     */
    private var todayStr: String? = null

    /**
     * Chooses the red or the blue set of colours and drawables for the arrows and the picker
     * controls.
     */
    private var isRedTone = false

    /**
     * This and the next three routing fields are overwritten in onCreate straight from intent
     * extras; activityEntrance and activityId go into the statistics call and every ad path.
     */
    @Autowired(name = "pageId")
    @JvmField
    var pageId: String? = null

    @Autowired(name = "moduleId")
    @JvmField
    var moduleId: String? = null

    @Autowired(name = "activityId")
    @JvmField
    var activityId: String? = null

    @Autowired(name = "activityEntrance")
    @JvmField
    var activityEntrance: String? = null

    /**
     * Fixed step of 86,400,000 ms used by the arrow buttons, added to or subtracted from the raw
     * timestamp rather than moving by calendar fields.
     */
    private val oneDayMillis = 24 * 60 * 60 * 1000L

    /**
     * Logs the timestamp and returns the date in the decoded pattern; SimpleDateFormat.format
     * rejects a null Date, so callers need a non-null value.
     */
    private fun formatDate(date: Date?): String {
        com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + date?.time)
        val format = SimpleDateFormat(StringDecoder.decode(""))
        return format.format(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_detail)
        // Fetched before anything that calls loadLunarInfo, since those calls go through the
        // nullable viewModel field and would do nothing while it is null.
        viewModel = getViewModel(this)

        // The launching intent must carry a Date under this key; the non-null cast fails if the
        // extra is missing.
        currentDate = intent.getSerializableExtra(StringDecoder.decode("")) as Date

        pageId = intent.getStringExtra(StringDecoder.decode(""))
        moduleId = intent.getStringExtra(StringDecoder.decode(""))
        activityId = intent.getStringExtra(StringDecoder.decode(""))
        activityEntrance = intent.getStringExtra(StringDecoder.decode(""))

        // Computed before showLunarInfo can first run, because that method compares against
        // todayStr to decide the today button's visibility.
        todayStr = formatDate(Date(System.currentTimeMillis()))
        initActionBar()

        initTimeLuckView()

        // Registers the observer and then requests the first load, so the screen fills in from the
        // intent's date.
        observeViewModel()

        val adId = StringDecoder.decode("");
        val adId2 = StringDecoder.decode("");
        val adId3 = StringDecoder.decode("");
        val adId4 = StringDecoder.decode("");
        val adId5 = StringDecoder.decode("");

        // Four ids for the children of ll_ad_layout; the fifth is used separately for
        // fl_ad05_container.
        val ids = ArrayList<String>().apply {
            add(adId)
            add(adId2)
            add(adId3)
            add(adId4)
        }
        if (!AdSwitch.isAdDisabled() && ids.size > 0) {
            val count = findViewById<LinearLayout>(R.id.ll_ad_layout).childCount
            var index = 0

            // The loop reads ids[index] for each child, so the layout may hold at most four
            // children; with three children, ids 0 to 2 are used and the fourth id is skipped.
            if (count > 0){
                // each child of the ad layout hosts the ad with the same index
                findViewById<LinearLayout>(R.id.ll_ad_layout).run {
                    do {
                        this.getChildAt(index).also { view ->
                            loadAd(view as ViewGroup, ids[index])
                        }
                    }while (++index < count)
                }
            }
            // The fifth container is loaded whenever ads are enabled, independent of how many
            // children ll_ad_layout has.
            loadAd(findViewById<FrameLayout>(R.id.fl_ad05_container), adId5)
        }

        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)) {
            StatisticsManager.getIns(this)
                .uploadActivityShow(activityEntrance, activityId)
        }

        // Bound last, after the views and the view model exist, so a click can always reach
        // loadLunarInfo.
        bindClickListeners()
    }

    /**
     * Sets up the horizontal list fed from lunarInfo.timeLuck and tints both arrow icons with the
     * tone chosen by isRedTone.
     */
    private fun initTimeLuckView() {
        timeLuckAdapter = TimeLuckAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_shichen).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_shichen).adapter = timeLuckAdapter

        if (isRedTone) {
            findViewById<ImageView>(R.id.iv_arrow_left).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.red_tone_color
                )
            )
            findViewById<ImageView>(R.id.iv_arrow_right).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.red_tone_color
                )
            )
        } else {
            findViewById<ImageView>(R.id.iv_arrow_left).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue_tone_color
                )
            )
            findViewById<ImageView>(R.id.iv_arrow_right).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.blue_tone_color
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initActionBar() {
        // Applied before the title is set; it enlarges the action bar by the status bar height.
        applyStatusBarInset()
        (findViewById<TextView>(R.id.tv_bar_title)).text = formatTitleDate(currentDate)
        (findViewById<TextView>(R.id.tv_bar_title)).setTextColor(Color.WHITE)

        findViewById<ImageView>(R.id.back_button).visibility = View.VISIBLE

        findViewById<View>(R.id.actionbar)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.red_tone_color))

        (findViewById<TextView>(R.id.tv_bar_title)).setOnClickListener {
            // Tapping the title opens the date picker; the drawable set below marks the title as a
            // drop-down.
            showDatePicker()
        }
        setTitleDrawable()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.iv_arrow_left).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_arrow_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_button).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_action).setOnClickListener(this)
    }

    /**
     * Created in initTimeLuckView, which onCreate calls before observeViewModel, so the adapter
     * exists by the time showLunarInfo passes it data.
     */
    private var timeLuckAdapter: TimeLuckAdapter? = null

    /**
     * Renders one LunarInfo result into the screen's text views and list, and shows the today
     * button only when currentDate does not format the same as todayStr.
     */
    private fun showLunarInfo(lunarInfo: LunarInfo) {

        if (formatDate(currentDate) != todayStr) {
            findViewById<ImageView>(R.id.iv_action).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_action).visibility = View.GONE
        }

        timeLuckAdapter?.setData(lunarInfo.timeLuck)

        findViewById<TextView>(R.id.tv_wuxing).text = lunarInfo.wuxing
        findViewById<TextView>(R.id.tv_chongsha).text = lunarInfo.chongsha
        findViewById<TextView>(R.id.tv_tianshen).text = lunarInfo.tianShen
        findViewById<TextView>(R.id.tv_zhixing).text = lunarInfo.zhishen
        findViewById<TextView>(R.id.tv_jishen).text = lunarInfo.jishen
        findViewById<TextView>(R.id.tv_xiongshen).text = lunarInfo.xiongshen
        findViewById<TextView>(R.id.tv_taishen).text = lunarInfo.taishen
        findViewById<TextView>(R.id.tv_ershibaxingxiu).text = lunarInfo.xingxiu
        findViewById<TextView>(R.id.tv_baiji).text = lunarInfo.baiji
        findViewById<TextView>(R.id.tv_dayji).text = lunarInfo.dayji
        findViewById<TextView>(R.id.tv_yi).text = lunarInfo.dayyi

        // The title is rewritten on every result, so it follows currentDate after arrow, today and
        // picker changes.
        findViewById<TextView>(R.id.tv_bar_title).text = formatTitleDate(currentDate)
        findViewById<TextView>(R.id.tv_lunar_ymd).text = lunarInfo.lunarYmdStr

        LocalDate(currentDate)

        // Builds the large date text from the lunar year text and the lunar day text of
        // currentDate, joined by the appended string.
        val sb = StringBuilder()
        sb.append(LunarUtils.lunarOf(currentDate).yearText())
        sb.append("")
        sb.append(LunarUtils.lunarOf(currentDate).dayText())

        findViewById<CustomFontTextView>(R.id.tv_date).text = sb.toString()
    }

    /**
     * Every click updates currentDate if needed and then falls through to the single load call
     * after the when, so the back button also issues one load before the activity closes.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.iv_arrow_left -> {
                currentDate = shiftDate(-oneDayMillis)
            }
            v.id == R.id.iv_arrow_right -> {
                currentDate = shiftDate(oneDayMillis)
            }
            v.id == R.id.back_button -> {
                finish()
            }
            v.id == R.id.iv_action -> {
                setToday()
            }
        }
        viewModel?.loadLunarInfo(currentDate)
    }

    /**
     * Returns a new Date moved by delta milliseconds, leaving the object currentDate held
     * untouched; with no current date it falls back to now. Example: 1,000,000,000,000 ms with
     * delta -86,400,000 gives 999,913,600,000.
     */
    private fun shiftDate(delta: Long): Date {
        val date = currentDate?.run{
            Date(this.time).apply {
                this.time += delta
            }
        }
        return date ?: Date()
    }

    private fun observeViewModel() {
        // Null values from the LiveData are ignored, so only real results reach showLunarInfo.
        viewModel?.lunarInfoLiveData?.observe(this, Observer { lunarInfo ->
            lunarInfo?.run{
                showLunarInfo(this)
            }
        })

        viewModel?.loadLunarInfo(currentDate)
    }

    /**
     * Refreshes todayStr as well as currentDate, so the next result compares equal and hides the
     * today button.
     */
    private fun setToday() {
        val date: Date = Date(System.currentTimeMillis())
        this.todayStr = formatDate(date)
        currentDate = date
        viewModel?.loadLunarInfo(currentDate)
    }

    /**
     * Formats the action bar title with the decoded pattern; like formatDate it needs a non-null
     * date.
     */
    private fun formatTitleDate(date: Date?): String {
        return SimpleDateFormat(StringDecoder.decode("")).format(date)
    }

    private fun setTitleDrawable(){
        val downOpen = resources.getDrawable(R.drawable.ic_downopen)
        // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to the
        // minimum size first or the icon would not be drawn at a size.
        downOpen.setBounds(0, 0, downOpen.minimumWidth, downOpen.minimumHeight)
        findViewById<TextView>(R.id.tv_bar_title).setCompoundDrawables(null, null, downOpen, null)
    }

    /**
     * Written by the picker's selection listener; while false, the solar and lunar tabs and the
     * confirm button do nothing.
     */
    private var dateChangeEnabled = true

    /**
     * Kept so the tab, cancel and confirm handlers, created inside customLayout before build
     * returns, can reach the picker later when clicked.
     */
    private var pickerView: TimePickerView? = null

    /**
     * Adds the status bar height to the action bar's height and the same amount as top padding, so
     * its content sits below the status bar; each call adds the height again.
     */
    fun applyStatusBarInset() {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        var layoutParams = findViewById<View>(R.id.actionbar).layoutParams
        layoutParams.height = layoutParams.height + statusBarHeight
        findViewById<View>(R.id.actionbar)
            .setPadding(0, statusBarHeight, 0, 0)
        findViewById<View>(R.id.actionbar)
            .layoutParams = layoutParams
    }

    /**
     * Opens the date picker at currentDate, limited to 1 January 1901 through 31 December 2099
     * (Calendar months count from 0, so 11 is December), on top of the activity's content view.
     */
    fun showDatePicker() {
        val selectedDate = Calendar.getInstance()
        selectedDate.time = currentDate

        val startDate = Calendar.getInstance()
        startDate.set(1901, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.set(2099, 11, 31)
        // The callback passed to the builder hands the chosen date to onDateSelected; the
        // selection listener below only updates dateChangeEnabled.
        val builder = TimePickerBuilder(
            this,
            { date, v -> onDateSelected(this@CalendarDetailActivity, date, v) })
            .setDateSelectListener(object : DateSelectListener{
                override fun onDateSelected(date: Date) {
                    // dates past the limit lock the mode tabs and the confirm button
                    if (date.time > StringDecoder.decode("").toLong()) {
                        dateChangeEnabled = false
                        com.blankj.utilcode.util.LogUtils.d(StringDecoder.decode(""), formatDate(date))
                    } else {
                        dateChangeEnabled = true
                    }
                }
            })
            .setDate(selectedDate)
            .setRangeDate(startDate, endDate)
            .setLayoutRes(R.layout.layout_timepick, object : PickerLayoutListener {
                // Wires the custom picker layout: solar starts as the solid tab and lunar as the
                // outlined one, and each control forwards to the handlers below.
                override fun customLayout(v: View) {
                    val tvSolar = v.findViewById<TextView>(R.id.tv_solor)
                    val tvLunar = v.findViewById<TextView>(R.id.tv_lunar)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)

                    if (isRedTone) {
                        tvConfirm.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.red_tone_text_color
                            )
                        )
                    } else {
                        tvConfirm.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.blue_tone_text_color
                            )
                        )
                    }

                    if (isRedTone){
                        tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_solid_ffd03f3f)
                    } else{
                        tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6)
                    }

                    if (isRedTone){
                        tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ffd03f3f)
                    } else{
                        tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6)
                    }

                    tvSolar.setOnClickListener {
                        onSolarTabClick(tvSolar, tvLunar)
                    }

                    tvLunar.setOnClickListener {
                        onLunarTabClick(tvSolar, tvLunar)
                    }

                    tvCancel.setOnClickListener {
                        onPickerCancelClick()
                    }

                    tvConfirm.setOnClickListener {
                        onPickerConfirmClick()
                    }
                }
            })

        val pickView = builder.setDecorView(this@CalendarDetailActivity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .setLineSpacingMultiplier(1.8f)
            .setDividerColor(Color.parseColor(StringDecoder.decode("")))
            .setCyclic(false)
            .setTextSize(20)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelable(false)
            .build()

        // Assigned before show, so the handlers wired in customLayout find the picker when tapped.
        pickerView = pickView
        pickView?.show()
    }

    /**
     * Takes the activity explicitly; it stores the chosen date as currentDate and loads lunar info
     * for it, which updates the title and details through the observer.
     */
    private fun onDateSelected(
        calendarDetailActivity: CalendarDetailActivity,
        date: Date,
        v: View
    ) {
        calendarDetailActivity.currentDate = date
        calendarDetailActivity.viewModel?.loadLunarInfo(currentDate)
        LogUtils.d(StringDecoder.decode(""), calendarDetailActivity.formatDate(date))
    }

    /**
     * Marks solar as the active tab with the solid left shape and the outlined right shape, then
     * switches the picker out of lunar mode; nothing changes while dateChangeEnabled is false.
     */
    private fun onSolarTabClick(tvSolar: TextView, tvLunar: TextView) {
        if (dateChangeEnabled) {
            if (isRedTone){
                tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_solid_ffd03f3f)
            } else{
                tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6)
            }

            if (isRedTone){
                tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ffd03f3f)
            } else{
                tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6)
            }

            tvSolar.setTextColor(Color.parseColor(StringDecoder.decode("")))
            tvLunar.setTextColor(ContextCompat.getColor(applicationContext, R.color.red_tone_color))
            pickerView?.setLunarMode(false)
        }
    }

    /**
     * Mirror of onSolarTabClick: outlined left, solid right, swapped text colours, and the picker
     * switched into lunar mode.
     */
    private fun onLunarTabClick(tvSolar: TextView, tvLunar: TextView) {
        if (dateChangeEnabled) {
            if (isRedTone){
                tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_stroke_ffd03f3f)
            } else{
                tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_stroke_ff3a9bf6)
            }

            if (isRedTone){
                tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_solid_ffd03f3f)
            } else{
                tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_solid_ff3a9bf6)
            }

            tvSolar.setTextColor(ContextCompat.getColor(applicationContext,R.color.red_tone_color))
            tvLunar.setTextColor(Color.parseColor(StringDecoder.decode("")))

            pickerView?.setLunarMode(true)
        }
    }

    private fun onPickerCancelClick() {
        pickerView?.dismiss()
    }

    /**
     * Hands the picked value back through returnData and closes the picker, but only while
     * dateChangeEnabled is true; otherwise the dialog stays open.
     */
    private fun onPickerConfirmClick() {
        if (dateChangeEnabled) {
            pickerView?.returnData()
            pickerView?.dismiss()
        }
    }

    /**
     * Loads one ad into the given container and shows it as soon as it loads; a null container or
     * an empty id skips the request entirely.
     */
    private fun loadAd(
        view: ViewGroup?,
        id: String
    ) {
        if (view == null || TextUtils.isEmpty(id)) return

        val params = AdWorkerParams();
        params.setBannerContainer(view)

        // Each ad request carries the same entrance and activity ids that onCreate read from the
        // intent.
        val path: SceneAdPath = SceneAdPath(activityEntrance, activityId);
        val request: SceneAdRequest = SceneAdRequest(id, path);

        val worker: AdWorker = AdWorker(this, request, params);
        worker.setAdListener(object : SimpleAdListener(){

            override fun onAdClicked() {

            }

            override fun onAdFailed(msg: String) {
            }


            override fun onAdLoaded() {
                worker.show(this@CalendarDetailActivity);
            }

            override fun onAdShowFailed() {
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
            }
        });

        // Loading starts only after the listener is attached, so onAdLoaded can call show on this
        // activity.
        worker.load();
    }

    companion object {
        private val logTag: String? = null
        private val timeZoneId: String? = null

        /**
         * Returns the activity-scoped view model built by the application-wide factory, so
         * repeated calls for the same activity get the same instance.
         */
        fun getViewModel(activity: FragmentActivity): CalendarDetailViewModel {
            return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.application))
                .get(CalendarDetailViewModel::class.java)
        }
    }
}
