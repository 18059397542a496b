/*
 * Renders a living-index section: a three-column grid of life indices, today's lunar date, the
 * date with weekday, the ji and yi almanac lines, and a calendar block that navigates elsewhere.
 * The constructor stores sourceId and sourceType before initViews because the grid adapter and ad
 * path are built from them there. initClickListener then needs calendarLayout, which initViews
 * found. All date text is computed once from the current time at construction, so a holder kept
 * past midnight still shows the old day. setLifeIndices is the only later input.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.adapter.WeatherLivingAdapter;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AdSdkInstance;
import unnamed.AnalyticsTracker;
import unnamed.ArouterNavigator;
import unnamed.ConfigHelper;
import unnamed.LunarHelper;
import unnamed.ActivityStackManager;
import unnamed.StringDecoder;

/**
 * 生活指数视图holder
 */
public class WeatherLivingHolder extends RecyclerView.ViewHolder {

    private RecyclerView contentRecyclerView;
    private WeatherLivingAdapter livingAdapter;

    private TextView dateText;
    private TextView dateDay;
    private ConstraintLayout calendarLayout;

    private TextView adMarquee;

    private String weekDay;
    /**
     * Created in initViews for the current moment. getWeekDay reads it, so it must be set before
     * that call.
     */
    private Calendar calendar;

    private TextView jiText;
    private TextView yiText;

    private CalendarDetailViewModel calendarViewModel;


    private long startTime;

    private String sourceId;
    private String sourceType;

    private ImageView closeIcon;

    private String extraText;
    private String label;
    private SceneAdPath adPath;

    private boolean enabled;

    public WeatherLivingHolder(View itemView, String sourceId, String sourceType) {
        super(itemView);

        this.sourceId = sourceId;
        this.sourceType = sourceType;

        initViews();
        initClickListener();

    }

    /**
     * Turns Calendar.DAY_OF_WEEK (1 to 7, Sunday first) into display text. It compares the number
     * string against seven decoded values and replaces it on the first match. With no match the
     * bare number, for example "3", is returned. The result is also kept in weekDay.
     */
    private String getWeekDay() {
        weekDay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

        if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(weekDay)) {
            weekDay = StringDecoder.decode("");
        }

        return weekDay;
    }

    private void initViews() {
        contentRecyclerView = (itemView.findViewById(R.id.content_recycler_view));
        // Three columns per row, so for example seven indices fill two full rows and one cell of a
        // third.
        contentRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        livingAdapter = new WeatherLivingAdapter(sourceId, sourceType);
        contentRecyclerView.setAdapter(livingAdapter);

        dateText = (TextView) itemView.findViewById(R.id.tv_date);
        dateDay = (TextView) itemView.findViewById(R.id.date_day);
        jiText = (TextView) itemView.findViewById(R.id.tv_ji);
        yiText = (TextView) itemView.findViewById(R.id.tv_yi);
        calendarLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_calendar);

        // 设置日期
        Date date = new Date(System.currentTimeMillis());
        // This calendar and the date above both come from the current time and drive every date
        // text set below.
        calendar = Calendar.getInstance();
        // Lunar info is looked up twice for the same date, once for the month text and once for
        // the day text, joined by a decoded separator.
        dateText.setText(LunarHelper.getLunarInfo(date).getLunarMonthText() + StringDecoder.decode("") + LunarHelper.getLunarInfo(date).getLunarDayText());
        dateDay.setText(formatDate(date) + StringDecoder.decode("") + getWeekDay());

        // The view model is built on the application taken from the ad SDK instance, not on the
        // row's context. It supplies the ji and yi texts for today's date.
        calendarViewModel = new CalendarDetailViewModel(AdSdkInstance.getInstance().getApplication());
        jiText.setText(calendarViewModel.formatJi(date));
        yiText.setText(calendarViewModel.formatYi(date));

        adPath = new SceneAdPath(
                sourceId,
                sourceType
        );

        // A different event is recorded depending on whether the current activity is the 15-day
        // weather screen. One more event follows in both cases.
        if (ActivityStackManager.getInstance().getCurrentActivity() instanceof Weather15DayActivity) {
            AnalyticsTracker.track(StringDecoder.decode(""));
        } else {
            AnalyticsTracker.track(StringDecoder.decode(""));
        }

        AnalyticsTracker.track(StringDecoder.decode(""));

        adMarquee = (TextView) itemView.findViewById(R.id.tv_ad_marquee);
        closeIcon = (ImageView) itemView.findViewById(R.id.iv_close);

    }

    private void initClickListener() {
        // The calendar block starts hidden, so this handler only fires once other code makes it
        // visible.
        calendarLayout.setVisibility(View.GONE);

        calendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A fresh path is built from sourceId and a decoded type instead of the holder's
                // sourceType. Its entrance and source are then passed as strings, with the row's
                // context, to the navigation helper.
                SceneAdPath path = new SceneAdPath(sourceId, StringDecoder.decode(""));

                ArouterNavigator.navigateWithStrings(StringDecoder.decode(""), path.getActivityEntrance(), path.getActivitySource(), itemView.getContext());

                AnalyticsTracker.track(StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 格式化日期
     * @param date 输入日期
     * @return 格式化后的数据
     */
    private String formatDate(Date date){
        // Creates a new SimpleDateFormat on every call, using the default locale and a pattern
        // decoded at call time.
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    /**
     * Replaces the grid content through the adapter created in initViews, which the constructor
     * always runs first.
     */
    public void setLifeIndices(List<LifeIndicesBean> list) {
        livingAdapter.setData(list);

        // 配置结果当前未使用
        if (Boolean.valueOf(ConfigHelper.isEnabled())) {
        }
    }
}
