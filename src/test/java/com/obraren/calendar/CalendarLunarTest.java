/*
 * Checks the lunar calendar pieces against known dates, most around 2024-02-10, the first day of
 * the 2024 lunar year. Date conversion, the holiday and solar-term tables, the day's almanac
 * through CalendarDetailViewModel, the Miui9Calendar month grid drawn onto a bitmap, and the time
 * picker's lunar mode are each checked. The grid and picker run on a bare Activity; the grid's
 * painter only records which dates it is asked to draw in which style, and the listener records
 * every date change, so the asserts count and inspect those records.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.entity.CalendarDate;
import com.necer.enumeration.DateChangeBehavior;
import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.calendar.viewmodel.LunarInfo;
import com.obraren.weather.R;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AlmanacDay;
import unnamed.CalendarDateUtils;
import unnamed.DayPainter;
import unnamed.LunarHelper;
import unnamed.OnCalendarChangedListener;
import unnamed.TimePickerBuilder;
import unnamed.TimePickerView;

/** The almanac calendar: lunar date, solar term, gan-zhi, a day's almanac, the month grid and the date picker. */
@RunWith(RobolectricTestRunner.class)
public class CalendarLunarTest {

    private static Date date(int year, int month, int day) {
        // Midnight of that date in the default time zone, as a java.util.Date.
        return new LocalDate(year, month, day).toDate();
    }

    @Test
    public void lunarNewYear2024IsJiaChenFirstMonthFirstDay() {
        CalendarDate newYear = CalendarDateUtils.getCalendarDate(new LocalDate(2024, 2, 10));
        assertEquals("正月", newYear.lunar.lunarMonthStr);
        assertEquals("初一", newYear.lunar.lunarDayStr);
        assertEquals(1, newYear.lunar.lunarMonth);
        assertEquals("春节", newYear.lunarHoliday);
        assertTrue(newYear.lunar.lunarYearStr.startsWith("甲辰"));
        assertEquals("正月初一", LunarHelper.getLunarInfo(date(2024, 2, 10)).dayText());
        assertEquals("龙", LunarHelper.fromDate(date(2024, 2, 10)).getZodiac());
        // 立春 2024 falls on February 4th
        assertEquals("立春", CalendarDateUtils.getCalendarDate(new LocalDate(2024, 2, 4)).solarTerm);
        // 1949-10-01 was a 甲子 day
        assertEquals("甲子", AlmanacDay.fromDate(date(1949, 10, 1)).getDayGanZhi());
        // The holiday and work-day sets are keyed by yyyy-MM-dd strings; 2024-02-04, a Sunday, is
        // listed as a working day.
        assertTrue(CalendarDateUtils.getHolidayDates().contains("2024-02-10"));
        assertTrue(CalendarDateUtils.getWorkDates().contains("2024-02-04"));
    }

    @Test
    public void dayDetailHoldsTheAlmanacOfTheDay() {
        CalendarDetailViewModel viewModel = new CalendarDetailViewModel(RuntimeEnvironment.getApplication());
        // The LiveData is fetched once before the load and read again after the main looper is
        // drained, by which time the posted value has arrived.
        viewModel.getLunarInfoLiveData();
        viewModel.loadLunarInfo(date(2024, 2, 10));
        ShadowLooper.idleMainLooper();
        LunarInfo info = viewModel.getLunarInfoLiveData().getValue();
        assertTrue(info.getLunarYmdStr().startsWith("甲辰"));
        // A 甲 stem with a clash against 戊戌, the dog, fits 2024-02-10; the assert messages print
        // the actual strings if a prefix differs.
        assertTrue(info.getChongsha(), info.getChongsha().startsWith("冲(戊戌)狗"));
        assertTrue(info.getBaiji(), info.getBaiji().startsWith("甲不开仓"));
        // Twelve entries, one per two-hour branch from 子 to 亥.
        assertEquals(12, info.getTimeLuck().size());
        // a 甲 day's hours run 甲子, 乙丑, ... 乙亥
        assertEquals("甲子", info.getTimeLuck().get(0));
        assertEquals("乙亥", info.getTimeLuck().get(11));
        assertTrue(info.getDayyi().length() > 0);
    }

    @Test
    public void monthViewShowsTheMonthAndReportsTheJump() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Miui9Calendar calendar = new Miui9Calendar(activity, null);
        List<LocalDate> plain = new ArrayList<>();
        List<LocalDate> other = new ArrayList<>();
        calendar.setCalendarPainter(new DayPainter() {
            public void drawPlainDay(Canvas c, RectF r, LocalDate d, List<LocalDate> checked) { plain.add(d); }
            public void drawFilledDay(Canvas c, RectF r, LocalDate d, List<LocalDate> checked) { plain.add(d); }
            // Plain and filled days both go into plain and stroke-drawn days into other, so the
            // two counts split the shown month's days from the rest of the page.
            public void drawStrokeDay(Canvas c, RectF r, LocalDate d, List<LocalDate> checked) { other.add(d); }
        });
        List<Object[]> changes = new ArrayList<>();
        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                changes.add(new Object[]{year, month, localDate, behavior});
            }
        });
        // jumpDate takes a yyyy-MM-dd string; the last recorded change carries the year, the month
        // counted from 1, the date, and API as the cause.
        calendar.jumpDate("2024-02-10");
        Object[] last = changes.get(changes.size() - 1);
        assertEquals(2024, last[0]);
        assertEquals(2, last[1]);
        assertEquals(new LocalDate(2024, 2, 10), last[2]);
        assertEquals(DateChangeBehavior.API, last[3]);

        // An exact 700 by 600 size so the grid lays out and draws its cells onto the bitmap's
        // canvas.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        calendar.draw(new Canvas(Bitmap.createBitmap(700, 600, Bitmap.Config.ARGB_8888)));
        // February 2024 has 29 days. The page starts on Sunday 2024-01-28 and fills six weeks, 42
        // cells: the 29 February days, 4 January days and 9 March days, so other holds 13.
        assertEquals(29, plain.size());
        assertEquals(new LocalDate(2024, 1, 28), calendar.getPageDates().get(0));
        assertEquals(13, other.size());
    }

    @Test
    public void pickerSwitchesToLunarAndReturnsTheDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        // Calendar months count from 0, so this range runs from January 1901 to December 2099.
        start.set(1901, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2099, 11, 31);
        Calendar selected = Calendar.getInstance();
        selected.setTime(date(2024, 2, 10));
        Date[] picked = new Date[1];
        TimePickerView picker = new TimePickerBuilder(activity, (d, v) -> picked[0] = d)
                .setDate(selected)
                .setRangeDate(start, end)
                .setLayoutRes(R.layout.layout_timepick, v -> { })
                .setDecorView((ViewGroup) activity.findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        picker.show();
        assertTrue(picker.isShowing());
        // In lunar mode 2024-02-10 is the first lunar month's first day, so both the month and the
        // day wheel sit at item 0.
        picker.setLunarMode(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        WheelView month = content.findViewById(R.id.month);
        WheelView day = content.findViewById(R.id.day);
        assertEquals(0, month.getCurrentItem());
        assertEquals(0, day.getCurrentItem());
        // 2024's first lunar month is short: 二月初一 is 2024-03-10
        assertEquals(29, day.getItemsCount());
        // returnData converts the lunar selection back to the solar date handed to the callback.
        picker.returnData();
        assertEquals(new LocalDate(2024, 2, 10), LocalDate.fromDateFields(picked[0]));
        picker.dismiss();
        // Drained so the dismissal finishes before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(!picker.isShowing());
    }
}
