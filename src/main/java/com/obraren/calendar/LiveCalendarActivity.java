/*
 * Shows a month calendar with a lunar-date panel, a year-month-day picker for jumping to a date,
 * and up to four banner ad slots. onCreate binds views, and bindViews then runs the rest of setup:
 * it sets today's title and bar, installs the calendar painter and change listener, starts
 * observing the view model, wires clicks, and requests ads. When the calendar's selected day
 * changes, the listener asks CalendarViewModel to load a CalendarBean and records the day. The
 * LiveData observer then redraws the title and lunar texts. The picker and the back-to-today icon
 * both move the calendar by passing a formatted date string to jumpDate, which feeds back through
 * that same listener.
 */
package com.obraren.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.model.bean.CalendarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.PickerLayoutListener;
import unnamed.StringDecoder;
import unnamed.OnCalendarChangedListener;
import unnamed.TimePickerView;
import unnamed.DebugLog;
import unnamed.TimePickerBuilder;
import unnamed.OnTimeSelectListener;
import unnamed.RxClicks;
import unnamed.LunarDayRenderer;
import unnamed.AdGate;

@Route(path = "/calendar/LiveCalendarActivity")
public class LiveCalendarActivity extends BaseLoadingActivity {

    /**
     * Set in bindViews through obtainViewModel and handed this activity with setActivity; its
     * LiveData delivers the CalendarBean shown in the lunar panel.
     */
    private CalendarViewModel viewModel;

    private ImageView backButton;
    private TextView titleText;
    private ImageView actionIcon;
    private ImageView lunarTagImage;
    /**
     * Every date change flows through this view: the picker and the today icon move it with
     * jumpDate, and its change listener updates the selection fields and asks for new panel data.
     */
    private Miui9Calendar calendarView;
    private ConstraintLayout lunarLayout;
    /**
     * In adjustStatusBarPadding it is made taller by the status bar height and padded at the top
     * by the same amount.
     */
    private ConstraintLayout actionBar;

    private TextView lunarDateText;
    private TextView weekOfYearText;
    private TextView weekDayText;
    private TextView lunarYearText;
    private TextView lunarMonthText;
    private TextView lunarDayText;

    private LinearLayout yijiLayout;
    /**
     * Four banner slots: showAds fills slots 0 to 2 when ads are on, and onStart requests slot 3.
     */
    private FrameLayout adContainer0;

    private FrameLayout adContainer1;

    private FrameLayout adContainer2;

    private FrameLayout adContainer3;

    /**
     * Forwarded to every ad request, to the statistics show event, and to both detail-screen
     * intents.
     */
    @Autowired(name = "activityId")
    public String activityId;
    @Autowired(name = "activityEntrance")
    public String activityEntrance;

    /**
     * 当前点击的年
     */
    private int selectedYear;
    /**
     * 当前点击的月
     */
    private int selectedMonth;
    /**
     * 当前点击的日
     */
    private int selectedDay;


    /**
     * A new picker is built on every showTimePicker call; its listeners call setLunarMode,
     * returnData and dismiss on this field.
     */
    private TimePickerView timePicker;

    /**
     * Starts as today in initToday, then follows picker confirmations and calendar changes; it is
     * sent to the detail screen as a Serializable.
     */
    private Date selectedDate;
    /**
     * Null until a picker toggle is tapped; the tv_solor button stores false and the tv_lunar
     * button stores true.
     */
    private Boolean solarSelected;
    /**
     * 当前时间
     */
    private String currentDateText;

    /**
     * The picker's date-change listener clears this when the scrolled date is past a millisecond
     * threshold. While it is false, the two mode toggles and the confirm button do nothing.
     */
    private boolean pickerEnabled = true;

    /**
     * Selects red or blue drawables and colors in bindViews and the picker; it starts false, so
     * the blue variants are used.
     */
    private boolean isRedTheme = false;

    /**
     * The layout must be set before bindViews, because bindViews calls findViewById for every view
     * and then runs all other setup; initExtras has an empty body.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_fragment);
        bindViews();
        initExtras();
    }

    /**
     * Runs on every start, so a banner for the fourth slot is requested each time the screen
     * becomes visible, unless AdGate reports ad-free.
     */
    @Override
    public void onStart() {
        super.onStart();
        boolean isFreeAd = Boolean.valueOf(AdGate.isAdFree());
        if (!isFreeAd && adContainer0 != null) {

            // loadBannerAd itself does nothing for a null container or an empty ad code.
            loadBannerAd(adContainer3, StringDecoder.decode(""));
        }
    }

    public void initExtras() {
    }

    /**
     * Keeps the bar content below the status bar. For example, a 48px bar with a 24px status bar
     * becomes 72px tall with 24px of top padding. bindViews calls it once, through initToday; each
     * extra call would add the height again.
     */
    public void adjustStatusBarPadding() {
        int statusBarHeight1 = BarUtils.getStatusBarHeight();

        ViewGroup.LayoutParams params = actionBar.getLayoutParams();
        params.height += statusBarHeight1;
        actionBar.setPadding(0, statusBarHeight1, 0, 0);
        actionBar.setLayoutParams(params);
    }

    /**
     * Builds a fresh year-month-day picker limited to 1901-01-01 through 2099-12-31, preselects
     * the current date, and shows it. Confirming scrolls the calendar to the chosen date.
     */
    public void showTimePicker() {
        //选中日期
        Calendar selectedTime = Calendar.getInstance();
        //起始日期
        Calendar startTime = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and the 11 below is December.
        startTime.set(1901, 0, 1);
        //终点日期
        Calendar endTime = Calendar.getInstance();
        endTime.set(2099, 11, 31);

        // Invoked when the confirm button calls returnData. It stores the date and then jumps the
        // calendar, whose change listener refreshes the panel.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setSelectedDate(date);
                scrollCalendarTo(formatAndSaveDate(date));
                DebugLog.log(StringDecoder.decode(""), formatAndSaveDate(date));
            }
        }).setDateSelectListener(date -> {
            //判断所选日期
            if (date.getTime() > Long.parseLong(StringDecoder.decode(""))) {
                // A date past the threshold locks the toggles and confirm until the user scrolls
                // back to an earlier date.
                setPickerEnabled(false);
                DebugLog.log(StringDecoder.decode(""), formatAndSaveDate(date));
            } else {
                setPickerEnabled(true);

            }
        }).setDate(selectedTime)//设置选中日期
                .setRangeDate(startTime, endTime)//设置选择范围
                .setLayoutRes(R.layout.layout_timepick, new PickerLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        // These ids must exist in layout_timepick, or the listener setup below
                        // fails on a null view.
                        TextView solor = (TextView) v.findViewById(R.id.tv_solor);
                        TextView lunar = (TextView) v.findViewById(R.id.tv_lunar);
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        // The confirm color and the initial toggle backgrounds follow isRedTheme:
                        // solid on the solar side and outlined on the lunar side.
                        confirm.setTextColor(isRedTheme ?
                                ContextCompat.getColor(LiveCalendarActivity.this.getApplicationContext(), R.color.red_tone_text_color) :
                                ContextCompat.getColor(LiveCalendarActivity.this.getApplicationContext(), R.color.blue_tone_text_color));
                        solor.setBackgroundResource(isRedTheme ?
                                R.drawable.corner_100_left_half_solid_ffd03f3f :
                                R.drawable.corner_100_left_half_solid_ff3a9bf6);
                        lunar.setBackgroundResource(isRedTheme ?
                                R.drawable.corner_100_right_half_stoke_ffd03f3f :
                                R.drawable.corner_100_right_half_stoke_ff3a9bf6);
                        solor.setOnClickListener(v13 -> {

                            if (isPickerEnabled()) {
                                // Switches the buttons back to the solid-solar, outlined-lunar
                                // look and puts the wheels in solar mode.
                                setSolarSelected(false);
                                solor.setBackgroundResource(isRedTheme ?
                                        R.drawable.corner_100_left_half_solid_ffd03f3f :
                                        R.drawable.corner_100_left_half_solid_ff3a9bf6);
                                lunar.setBackgroundResource(isRedTheme ?
                                        R.drawable.corner_100_right_half_stoke_ffd03f3f :
                                        R.drawable.corner_100_right_half_stoke_ff3a9bf6);
                                solor.setTextColor(Color.parseColor(StringDecoder.decode("")));
                                lunar.setTextColor(ContextCompat.getColor(LiveCalendarActivity.this.getApplicationContext(),
                                        R.color.red_tone_color));
                                timePicker.setLunarMode(false);
                            }
                            // Click tracking runs even when the picker is locked.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v13);
                        });
                        lunar.setOnClickListener(v12 -> {

                            if (isPickerEnabled()) {
                                // Mirrors the solar branch: the lunar side becomes solid, the
                                // solar side outlined, and the wheels switch to lunar dates.
                                setSolarSelected(true);
                                solor.setBackgroundResource(isRedTheme ?
                                        R.drawable.corner_100_left_half_stroke_ffd03f3f :
                                        R.drawable.corner_100_left_half_stroke_ff3a9bf6);
                                lunar.setBackgroundResource(isRedTheme ?
                                        R.drawable.corner_100_right_half_solid_ffd03f3f :
                                        R.drawable.corner_100_right_half_solid_ff3a9bf6);
                                solor.setTextColor(ContextCompat.getColor(LiveCalendarActivity.this.getApplicationContext(),
                                        R.color.red_tone_color));
                                lunar.setTextColor(Color.parseColor(StringDecoder.decode("")));
                                timePicker.setLunarMode(true);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                        });
                        cancel.setOnClickListener(view -> {
                            // Cancel closes the picker whatever pickerEnabled is and fires no
                            // selection.
                            timePicker.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        confirm.setOnClickListener(view -> {
                            if (isPickerEnabled()) {
                                // returnData runs onTimeSelect with the current wheel date before
                                // the picker closes; when locked, confirm neither selects nor
                                // closes.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor(StringDecoder.decode("")))
                .setCyclic(false)
                .setTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelable(false)
                .build();
        timePicker.show();
    }

    /**
     * Must run before initCalendar. It sets currentDateText, the value the change listener
     * compares against to decide whether to show the today icon.
     */
    private void initToday() {
        adjustStatusBarPadding();
        Date today = new Date(System.currentTimeMillis());
        currentDateText = formatAndSaveDate(today);
        selectedDate = today;
        titleText.setText(formatDate(today));
        // The title is drawn white over the bar background set next.
        titleText.setTextColor(Color.WHITE);
        actionBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),
                R.color.red_tone_color));
        applyTitleArrow();
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size first. The arrow sits to the right of the title, which opens the picker.
     */
    private void applyTitleArrow() {
        Resources resource = getResources();
        Drawable drawable = resource.getDrawable(R.drawable.ic_downopen);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawable, null);
    }

    private Boolean setSolarSelected(Boolean solar) {
        return solarSelected = solar;
    }

    private boolean isPickerEnabled() {
        return pickerEnabled;
    }

    /**
     * Returns the new value so it can be used inline; the picker's date listener ignores the
     * return value.
     */
    private boolean setPickerEnabled(boolean enabled) {
        return pickerEnabled = enabled;
    }

    /**
     * Produces the text for the title; a new formatter is made per call, so no formatter instance
     * is shared.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(date);
    }

    /**
     * Stores nothing: it logs the epoch millis and returns the date in a second pattern. The
     * callers assign or pass on the result. This string is both what jumpDate receives and what
     * the today comparison uses.
     */
    private String formatAndSaveDate(Date date) {
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    /**
     * These three setters are written only by the calendar change listener, from the callback's
     * year, month and day.
     */
    private int setSelectedYear(int selectedYear) {
        return this.selectedYear = selectedYear;
    }

    private int setSelectedMonth(int selectedMonth) {
        return this.selectedMonth = selectedMonth;
    }

    private int setSelectedDay(int selectedDay) {
        return this.selectedDay = selectedDay;
    }

    private Date setSelectedDate(Date date) {
        return this.selectedDate = date;
    }

    private Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * Recomputes today so the comparison base stays correct if the day changed after onCreate.
     * Because the jump lands on a date equal to currentDateText, the change listener then hides
     * the today icon.
     */
    private void refreshToToday() {
        Date today = new Date(System.currentTimeMillis());
        currentDateText = formatAndSaveDate(today);
        scrollCalendarTo(formatAndSaveDate(today));
    }

    /**
     * Besides finding views, it runs the whole setup in a fixed order: bar and title, calendar,
     * LiveData observer, click handlers, ads, then the show event.
     */
    public void bindViews() {
        backButton = findViewById(R.id.back_button);
        actionBar = findViewById(R.id.actionbar);
        titleText = findViewById(R.id.tv_bar_title);
        actionIcon = findViewById(R.id.iv_action);
        // Hidden at first because the initial selection is today; the change listener shows it
        // once another date is chosen.
        actionIcon.setVisibility(View.GONE);
        calendarView = findViewById(R.id.calendarLayout);
        lunarLayout = findViewById(R.id.layout_lundar);
        viewModel = obtainViewModel(this);
        viewModel.setActivity(this);
        lunarTagImage = findViewById(R.id.imageView1);
        lunarDateText = findViewById(R.id.tv_lunardate);

        // This panel follows isRedTheme, while initToday always paints the bar red.
        if (isRedTheme) {
            lunarTagImage.setImageResource(R.drawable.tag_nongli);
            lunarDateText.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.red_tone_color));
        } else {
            lunarTagImage.setImageResource(R.drawable.tag_nongli_blue);
            lunarDateText.setTextColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.blue_tone_color));
        }

        weekOfYearText = findViewById(R.id.text_weeekofyear);
        weekDayText = findViewById(R.id.text_weeek_day);
        lunarYearText = findViewById(R.id.text_nongli_year);
        lunarMonthText = findViewById(R.id.text_nongli_month);
        lunarDayText = findViewById(R.id.text_nongli_day);
        yijiLayout = findViewById(R.id.ll_yiji);

        adContainer0 = findViewById(R.id.fl_ad00_container);
        adContainer1 = findViewById(R.id.fl_ad01_container);
        adContainer2 = findViewById(R.id.fl_ad02_container);
        adContainer3 = findViewById(R.id.fl_ad03_container);


        // initToday has to come before initCalendar, so that currentDateText is set before any
        // change event is compared against it.
        initToday();
        initCalendar();
        observeViewModel();
        bindClickListeners();
        boolean isFreeAd = Boolean.valueOf(AdGate.isAdFree());
        if (!isFreeAd) {
            showAds();
        }

        // The show event is uploaded only when activityEntrance is non-empty; activityId is passed
        // as it is.
        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)) {
            StatisticsManager.getIns(this)
                    .uploadActivityShow(activityEntrance, activityId);
        }
    }

    private String currentDateText() {
        return currentDateText;
    }

    /**
     * The picker and the today icon move the calendar only through this method; the resulting
     * change event is handled by the listener installed in initCalendar.
     */
    private void scrollCalendarTo(String date) {
        calendarView.jumpDate(date);
    }

    /**
     * Slots 1 and 2 are made visible before loading, so they take space even if a load fails; slot
     * 0 keeps its layout visibility.
     */
    private void showAds() {

        String ad01 = StringDecoder.decode("");
        String ad02 = StringDecoder.decode("");
        String ad04 = StringDecoder.decode("");

        adContainer1.setVisibility(View.VISIBLE);
        adContainer2.setVisibility(View.VISIBLE);

        loadBannerAd(adContainer0, ad01);
        loadBannerAd(adContainer1, ad02);
        loadBannerAd(adContainer2, ad04);
    }

    /**
     * Each call creates its own AdWorker and listener. Nothing happens for a null container or an
     * empty code. The banner appears only after onAdLoaded, and failures are ignored.
     */
    private void loadBannerAd(ViewGroup viewGroup, String adCode) {

        if (viewGroup != null && !TextUtils.isEmpty(adCode)) {
            final AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(viewGroup);
            SceneAdRequest sceneAdRequest = new SceneAdRequest(adCode);
            // 场景化入口
            sceneAdRequest.setActivityEntrance(activityEntrance);
            // 活动ID
            sceneAdRequest.setActivitySource(activityId);

            AdWorker adWorker = new AdWorker(this, sceneAdRequest, params);
            adWorker.setAdListener(new SimpleAdListener() {

                @Override
                public void onAdLoaded() {
                    // Only the fourth slot is cleared before showing, because onStart asks for it
                    // again on every start and the earlier banner would otherwise stay.
                    if (viewGroup == adContainer3) {
                        adContainer3.removeAllViews();
                    }
                    adWorker.show(LiveCalendarActivity.this);
                }

                @Override
                public void onAdFailed(String errorCode) {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdShowFailed() {

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();
                }

            });
            // Loading returns at once; the outcome arrives through the listener set above.
            adWorker.load();
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, so beans arrive only while the activity
     * is active and stop once it is destroyed.
     */
    private void observeViewModel() {
        viewModel.getCalendarBeanLiveData().observe(this, calendarBean -> {
            bindCalendarBean(calendarBean);
        });
    }

    /**
     * The painter draws the calendar cells. The listener is the single place where a date change
     * updates the selection fields, the lunar panel and the today icon.
     */
    private void initCalendar() {

        LunarDayRenderer lunarDayRenderer = new LunarDayRenderer(this);
        calendarView.setCalendarPainter(lunarDayRenderer);

        calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int monthCurrent,
                                          LocalDate localDate, DateChangeBehavior behavior) {
                // The bean loads first; it reaches the screen later through observeViewModel and
                // bindCalendarBean.
                viewModel.loadCalendarBean(localDate);
                setSelectedDate(localDate.toDate());
                setSelectedYear(year);
                setSelectedMonth(monthCurrent);
                setSelectedDay(localDate.getDayOfMonth());

                // Compares formatted strings, so any time on today's date counts as today. For
                // example, picking today hides the icon, while picking yesterday shows it.
                if (!formatAndSaveDate(getSelectedDate()).equals(currentDateText())) {
                    actionIcon.setVisibility(View.VISIBLE);
                } else {
                    actionIcon.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * ViewModelProviders returns the same CalendarViewModel for this activity across configuration
     * changes, and the factory builds it with the Application.
     */
    public CalendarViewModel obtainViewModel(FragmentActivity fragmentActivity) {
        return ViewModelProviders
                .of(fragmentActivity, ViewModelFactory.getInstance(fragmentActivity.getApplication()))
                .get(CalendarViewModel.class);
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        backButton.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        titleText.setOnClickListener(this::onPickerClick);
        // throttleFirst lets only the first tap in each 2-second window through. Taps at 0s and
        // 1.5s open one detail screen; a tap at 2.1s opens another.
        RxClicks.clicks(yijiLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(LiveCalendarActivity.this, CalendarDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // selectedDate travels as a Serializable in a separate Bundle that is
                        // merged into the intent extras along with the two routing strings.
                        bundle.putSerializable(StringDecoder.decode(""), getSelectedDate());
                        intent.putExtra(StringDecoder.decode(""), activityId);
                        intent.putExtra(StringDecoder.decode(""), activityEntrance);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

        actionIcon.setOnClickListener((View view) -> {
            refreshToToday();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The lunar panel opens the same detail screen with the same values and the same 2-second
        // throttle as the yi-ji area.
        RxClicks.clicks(lunarLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(LiveCalendarActivity.this, CalendarDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), getSelectedDate());
                        intent.putExtra(StringDecoder.decode(""), activityEntrance);
                        intent.putExtra(StringDecoder.decode(""), activityId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    @SensorsDataInstrumented
    private void onPickerClick(View v) {
        showTimePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * UI更新
     */

    private void bindCalendarBean(CalendarBean calendarBean) {
        // The title shows the selected bean's year and month joined with string constants,
        // replacing the date text that initToday set.
        titleText.setText(calendarBean.getYear() + StringDecoder.decode("") + calendarBean.getMonth() + StringDecoder.decode(""));
        // The lunar month and day are shown side by side, and the three lines below fill the lunar
        // year and the GanZhi month and day.
        lunarDateText.setText(calendarBean.getLunarMonth() + calendarBean.getLunarDay());
        weekOfYearText.setText(StringDecoder.decode("") + calendarBean.getWeekOfYear() + StringDecoder.decode(""));
        weekDayText.setText(calendarBean.getDayWeek());

        lunarYearText.setText(calendarBean.getLunarYear());
        lunarMonthText.setText(calendarBean.getMonthInGanZhi());
        lunarDayText.setText(calendarBean.getDayInGanZhi());
    }

}
