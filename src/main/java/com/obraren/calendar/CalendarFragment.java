/*
 * Drives a calendar home screen. lazyFetchData calls initView, which binds views and shows today's
 * date, connects the month calendar to CalendarViewModel, wires clicks and, for non-VIP users,
 * loads banner ads into several containers. Each calendar date change asks the view model for a
 * CalendarBean, and observed LiveData then fills the title and lunar text fields. Tapping the
 * title opens a year-month-day picker whose confirmation jumps the calendar to the picked date,
 * while the yiji and lunar blocks open CalendarDetailActivity. The fields selectedDate, dateString
 * and pickerEnabled carry state between these callbacks.
 */
package com.obraren.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.model.bean.CalendarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.TabPageCallback;
import unnamed.PickerLayoutListener;
import unnamed.StringDecoder;
import unnamed.OnCalendarChangedListener;
import unnamed.TimePickerView;
import unnamed.DebugLog;
import unnamed.TimePickerBuilder;
import unnamed.DateSelectListener;
import unnamed.OnTimeSelectListener;
import unnamed.RxClicks;
import unnamed.LunarDayRenderer;
import unnamed.VipManager;

/**
 * 日历首页
 */
@Route(path = "/calendar/CalendarFragment")
public class CalendarFragment extends LayoutBaseFragment implements TabPageCallback {

    private Miui9Calendar calendarView;
    private CalendarViewModel viewModel;
    /**
     * Boxed flag set only by the picker's solar and lunar tab handlers, so it stays null until one
     * of those tabs is clicked.
     */
    private Boolean lunarSelected;
    /**
     * Rebuilt on every showTimePicker call; the tab, cancel and confirm handlers act on whichever
     * picker was built last.
     */
    private TimePickerView timePicker;
    /**
     * Cleared when the picker's current date is past the decoded upper limit; while false, tab
     * switching and confirm do nothing but the click is still tracked.
     */
    private boolean pickerEnabled = true;
    /**
     * Date handed to CalendarDetailActivity. It starts as today in initTodayState and is replaced
     * by both calendar changes and picker selections.
     */
    private Date selectedDate;
    /**
     * Together with month and dayOfMonth, written on every calendar change from the listener's
     * arguments.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private TextView titleText;
    private ImageView lunarTagIcon;
    private TextView lunarDateText;
    private TextView weekOfYearText;
    private TextView dayOfWeekText;
    private TextView lunarYearText;
    private TextView lunarMonthText;
    private TextView lunarDayText;
    private LinearLayout yijiLayout;
    private FrameLayout adContainer0;
    private FrameLayout adContainer1;
    private FrameLayout adContainer2;
    private FrameLayout adContainer3;
    private ConstraintLayout lunarLayout;
    private ImageView backButton;
    private ConstraintLayout actionBar;
    private ImageView actionIcon;
    /**
     * Today's formatted date, compared with the selected date's formatted string to decide whether
     * the back-to-today icon is shown.
     */
    private String dateString;
    /**
     * Chooses the red or blue drawables and colors for the lunar tag and the picker; it starts
     * false.
     */
    private boolean redTheme = false;
    /**
     * Built in initView from entrance and attached to every ad request and to the activity-show
     * statistic.
     */
    private SceneAdPath adPath;
    /**
     * Read only when initView builds adPath, so a value from onTabSelect matters only if it
     * arrives before that.
     */
    private String entrance = "";

    public void initView() {
        adPath = new SceneAdPath(entrance, "");
        StatisticsManager.getIns(getContext()).uploadActivityShow(adPath.getActivityEntrance(), adPath.getActivitySource());
        backButton = rootView.findViewById(R.id.back_button);
        backButton.setVisibility(View.GONE);
        actionBar = rootView.findViewById(R.id.actionbar);
        titleText = (TextView) rootView.findViewById(R.id.tv_bar_title);
        actionIcon = (ImageView) rootView.findViewById(R.id.iv_action);
        actionIcon.setVisibility(View.GONE);
        calendarView = (Miui9Calendar) rootView.findViewById(R.id.calendarLayout);
        lunarLayout = rootView.findViewById(R.id.layout_lundar);

        // requireNonNull throws if the fragment is not attached to an activity at this point.
        viewModel = createViewModel((FragmentActivity) Objects.requireNonNull(getActivity()));
        viewModel.setActivity(getActivity());
        lunarTagIcon = rootView.findViewById(R.id.imageView1);
        lunarDateText = rootView.findViewById(R.id.tv_lunardate);
        if (redTheme) {
            lunarTagIcon.setImageResource(R.drawable.tag_nongli);
            lunarDateText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_tone_color));
        } else {
            lunarTagIcon.setImageResource(R.drawable.tag_nongli_blue);
            lunarDateText.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_tone_color));
        }
        weekOfYearText = (TextView) rootView.findViewById(R.id.text_weeekofyear);
        dayOfWeekText = (TextView) rootView.findViewById(R.id.text_weeek_day);
        lunarYearText = (TextView) rootView.findViewById(R.id.text_nongli_year);
        lunarMonthText = (TextView) rootView.findViewById(R.id.text_nongli_month);
        lunarDayText = (TextView) rootView.findViewById(R.id.text_nongli_day);
        yijiLayout = (LinearLayout) rootView.findViewById(R.id.ll_yiji);
        adContainer0 = (FrameLayout) rootView.findViewById(R.id.fl_ad00_container);
        adContainer1 = (FrameLayout) rootView.findViewById(R.id.fl_ad01_container);
        adContainer2 = (FrameLayout) rootView.findViewById(R.id.fl_ad02_container);
        adContainer3 = (FrameLayout) rootView.findViewById(R.id.fl_ad03_container);

        // The order matters: initTodayState needs titleText and actionBar found above, and it sets
        // dateString before the calendar listener starts comparing against it.
        initTodayState();
        setupCalendar();
        observeBeans();
        setupClicks();
        boolean isVip = VipManager.isVip();
        // VIP users get no banner ads here; onVisible applies the same check for the fourth
        // container.
        if (!isVip) {
            showAds();
        }

    }

    public void initData() {
    }

    /**
     * All view setup runs from this lazy hook rather than at creation; initData has no body.
     */
    @Override
    public void lazyFetchData() {
        initView();
        initData();
    }

    @Override
    public void onTabSelect(SceneAdPath path, boolean isHidden) {
        // Logs the hidden flag and the path, substituting nothing when the path is null.
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + isHidden + StringDecoder.decode("") + (path != null ? path.toString() : ""));
        if (path != null && path.getActivityEntrance() != StringDecoder.decode("")) {
            entrance = path.getActivityEntrance();
        }
    }

    /**
     * On each visibility for a non-VIP user, this loads an ad into the fourth container. A
     * non-null first container is the sign that initView has already bound the views.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        boolean isVip = VipManager.isVip();
        if (!isVip && adContainer0 != null) {
            String adCodeStr = StringDecoder.decode("");
            loadAd(adContainer3, adCodeStr);
        }
    }

    /**
     * Scoped to the activity through ViewModelProviders.of(activity), so other fragments of the
     * same activity receive the same CalendarViewModel instance.
     */
    public CalendarViewModel createViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(CalendarViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_fragment;
    }

    /**
     * 设置日历绘制器与日期切换监听
     */
    private void setupCalendar() {
        calendarView.setCalendarPainter(new LunarDayRenderer(getActivity()));
        calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // The load result is not returned here; it arrives through the LiveData that
                // observeBeans observes.
                viewModel.loadCalendarBean(localDate);
                selectedDate = localDate.toDate();
                CalendarFragment.this.year = year;
                CalendarFragment.this.month = month;
                CalendarFragment.this.dayOfMonth = localDate.getDayOfMonth();
                // Both strings come from recordAndFormat, so they match when the two dates format
                // the same under the decoded pattern. In that case the icon hides; any other
                // selected day shows it.
                String dateStr = recordAndFormat(selectedDate);
                if (!dateStr.equals(dateString)) {
                    actionIcon.setVisibility(View.VISIBLE);
                } else {
                    actionIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onDateClick(View v) {
        showTimePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Recomputes today from the clock, so dateString follows a day rollover before the calendar
     * jumps back.
     */
    private void refreshToday() {
        Date today = new Date(System.currentTimeMillis());
        dateString = recordAndFormat(today);
        showCalendarDate(recordAndFormat(today));
    }

    /**
     * The calendar receives a formatted string, so recordAndFormat's pattern is the input that
     * jumpDate gets.
     */
    private void showCalendarDate(String date) {
        calendarView.jumpDate(date);
    }

    /**
     * Creates a new SimpleDateFormat on every call, using the default locale and time zone, so no
     * formatter instance is shared between calls.
     */
    private String formatDate(Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(date);
    }

    @SuppressLint("CheckResult")
    private void setupClicks() {
        titleText.setOnClickListener(this::onDateClick);

        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap opens only one detail screen.
        RxClicks.clicks(yijiLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                // java.util.Date is Serializable, which lets the selected date travel in the
                // bundle under the decoded key.
                bundle.putSerializable(StringDecoder.decode(""), CalendarFragment.this.selectedDate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Jumps back to today, and the calendar listener then re-evaluates the icon's
                // visibility.
                refreshToday();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Applies the same throttled navigation as the yiji block, passing the same selected date.
        RxClicks.clicks(lunarLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(""), CalendarFragment.this.selectedDate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void loadAd(ViewGroup adContainer, String adCodeStr) {
        // Returns silently when there is no container or the decoded ad code is empty, so no
        // AdWorker is created in those cases.
        if (adContainer == null || TextUtils.isEmpty(adCodeStr)) {
            return;
        }

        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(adContainer);
        SceneAdRequest adRequest = new SceneAdRequest(adCodeStr, adPath);
        // A new AdWorker is created per call, with the banner container and adPath passed through
        // the params and the request.
        final AdWorker adWorker = new AdWorker(getActivity(), adRequest, params);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // Only the fourth container is emptied before showing, because onVisible may load
                // into it many times and the banners would otherwise pile up.
                if (adContainer == adContainer3) {
                    adContainer3.removeAllViews();
                }
                // Showing waits for the load callback, because load below is asynchronous.
                adWorker.show(getActivity());
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdClicked() {
            }
        });
        adWorker.load();
    }

    /**
     * Adds the status bar height to the action bar's current height and uses the same amount as
     * top padding, keeping its content below the status bar. For example, a 48 px bar with a 24 px
     * status bar becomes 72 px tall with 24 px of top padding. It adds to the existing height
     * rather than setting it.
     */
    public void applyStatusBarPadding() {
        final int barHeight = BarUtils.getStatusBarHeight();
        final ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        layoutParams.height += barHeight;
        actionBar.setPadding(0, barHeight, 0, 0);
        actionBar.setLayoutParams(layoutParams);
    }

    /**
     * Sets the state used before any calendar change. selectedDate is already today, so the detail
     * screen opens with a date even if the listener never fires.
     */
    private void initTodayState() {
        applyStatusBarPadding();
        Date today = new Date(System.currentTimeMillis());
        dateString = recordAndFormat(today);
        selectedDate = today;
        titleText.setText(formatDate(today));
        titleText.setTextColor(0xFFFFFFFF);
        // The action bar is always red here, whatever redTheme says.
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
        applyTitleArrow();
    }

    private void applyTitleArrow() {
        Drawable nav_down = getResources().getDrawable(R.drawable.ic_downopen);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
        // drawable's minimum size first.
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, nav_down, null);
    }

    /**
     * Only containers 1 and 2 are made visible here. Container 0 is loaded without a visibility
     * change, and container 3 is handled by onVisible.
     */
    private void showAds() {
        adContainer1.setVisibility(View.VISIBLE);
        adContainer2.setVisibility(View.VISIBLE);

        String adCodeStr0 = StringDecoder.decode("");
        String adCodeStr1 = StringDecoder.decode("");
        String adCodeStr2 = StringDecoder.decode("");

        loadAd(adContainer0, adCodeStr0);
        loadAd(adContainer1, adCodeStr1);
        loadAd(adContainer2, adCodeStr2);
    }

    private void observeBeans() {
        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started.
        viewModel.getCalendarBeanLiveData().observe(this, new Observer<CalendarBean>() {
            @Override
            public void onChanged(CalendarBean calendarBean) {
                bindCalendarInfo(calendarBean);
            }
        });
    }

    private void bindCalendarInfo(CalendarBean bean) {
        // Replaces the date text set by initTodayState with the bean's year and month, joined by
        // decoded text.
        titleText.setText(bean.getYear() + StringDecoder.decode("") + bean.getMonth() + StringDecoder.decode(""));
        lunarDateText.setText(bean.getLunarMonth() + bean.getLunarDay());
        weekOfYearText.setText(StringDecoder.decode("") + bean.getWeekOfYear() + StringDecoder.decode(""));
        dayOfWeekText.setText(bean.getDayWeek());
        lunarYearText.setText(bean.getLunarYear());
        lunarMonthText.setText(bean.getMonthInGanZhi());
        lunarDayText.setText(bean.getDayInGanZhi());
    }

    /**
     * Builds a new picker on each call. It shows only the year, month and day columns and opens at
     * the current date, not at selectedDate.
     */
    public void showTimePicker() {

        //时间选择器
        final Calendar today = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 below is December, giving a
        // range from 1901-01-01 to 2099-12-31.
        startDate.set(1901, 0, 1);
        final Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Called after confirm. The picked date becomes selectedDate, and the calendar
                // jumps to it, which in turn drives the listener.
                selectedDate = date;
                showCalendarDate(recordAndFormat(date));
                DebugLog.log(StringDecoder.decode(""), recordAndFormat(date));
            }
        }).setDateSelectListener(new DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // 超出上限的日期禁用切换与确认
                if (date.getTime() > Long.parseLong(StringDecoder.decode(""))) {
                    pickerEnabled = false;
                    DebugLog.log(StringDecoder.decode(""), recordAndFormat(date));
                } else {
                    pickerEnabled = true;
                }
            }
        }).setDate(today)
                .setRangeDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepick, new PickerLayoutListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSolor = v.findViewById(R.id.tv_solor);
                        final TextView tvLunar = v.findViewById(R.id.tv_lunar);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvConfirm = v.findViewById(R.id.tv_confirm);

                        // Themes the confirm text and the default state, in which the solar tab is
                        // solid and the lunar tab outlined.
                        tvConfirm.setTextColor(redTheme ? ContextCompat.getColor(CalendarFragment.this.getContext(), R.color.red_tone_text_color) : ContextCompat.getColor(CalendarFragment.this.getContext(), R.color.blue_tone_text_color));
                        tvSolor.setBackgroundResource(redTheme ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
                        tvLunar.setBackgroundResource(redTheme ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);

                        tvSolor.setOnClickListener(view -> onSolarTabClick(tvSolor, tvLunar, view));

                        tvLunar.setOnClickListener(view -> onLunarTabClick(tvSolor, tvLunar, view));

                        tvCancel.setOnClickListener(view -> onCancelClick(view));

                        tvConfirm.setOnClickListener(view -> onConfirmClick(view));

                    }
                })
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor(StringDecoder.decode("")))
                .setCyclic(false)
                .setTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelable(false)
                .build();
        timePicker.show();

    }

    @SensorsDataInstrumented
    private void onSolarTabClick(TextView tvSolor, TextView tvLunar, View v) {
        if (pickerEnabled) {
            CalendarFragment.this.lunarSelected = false;
            tvSolor.setBackgroundResource(redTheme ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
            tvLunar.setBackgroundResource(redTheme ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);
            tvSolor.setTextColor(Color.parseColor(StringDecoder.decode("")));
            tvLunar.setTextColor(ContextCompat.getColor(CalendarFragment.this.getContext(), R.color.red_tone_color));
            timePicker.setLunarMode(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLunarTabClick(TextView tvSolor, TextView tvLunar, View view) {
        if (pickerEnabled) {
            CalendarFragment.this.lunarSelected = true;
            tvSolor.setBackgroundResource(redTheme ? R.drawable.corner_100_left_half_stroke_ffd03f3f : R.drawable.corner_100_left_half_stroke_ff3a9bf6);
            tvLunar.setBackgroundResource(redTheme ? R.drawable.corner_100_right_half_solid_ffd03f3f : R.drawable.corner_100_right_half_solid_ff3a9bf6);
            tvSolor.setTextColor(ContextCompat.getColor(CalendarFragment.this.getContext(), R.color.red_tone_color));
            tvLunar.setTextColor(Color.parseColor(StringDecoder.decode("")));
            timePicker.setLunarMode(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        timePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        if (pickerEnabled) {
            // returnData hands the currently shown date to the OnTimeSelectListener above, and
            // only then is the picker dismissed.
            timePicker.returnData();
            timePicker.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Logs the date's epoch milliseconds, then formats the date with the decoded pattern. Its
     * output is used both for the today comparison and as the string passed to jumpDate.
     */
    private String recordAndFormat(Date date) {
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(date);
    }
}
