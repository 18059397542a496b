/*
 * Shows a date picker as a dimmed full-screen frame with the picker layout at its bottom, added to
 * and removed from the builder's decorView. The selected date lives in one Calendar. Each stop of
 * the year, month or day wheel rebuilds that date from the wheel positions, clamps it into the
 * start–end range, redraws every wheel from it and reports it to the date listener. In lunar mode
 * the same wheels show the lunar year, months (leap months included) and days, converted to and
 * from the solar date.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 公历/农历日期滚轮选择器，浮在 decorView 之上
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final FrameLayout container;
    private final View contentView;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar selected;
    private boolean lunarMode;
    /** 农历模式下当前年的各月（闰月为负数） */
    private List<LunarMonth> lunarMonths = new ArrayList<>();

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        container = new FrameLayout(builder.context);
        // Semi-transparent black backdrop, made clickable so touches do not fall through to the
        // page beneath.
        container.setBackgroundColor(0x60000000);
        container.setClickable(true);
        if (builder.cancelable) {
            container.setOnClickListener(v -> dismiss());
        }
        // Inflated with the container only for its layout params, then added at the bottom; making
        // it clickable keeps taps inside the picker from reaching the backdrop's dismiss.
        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, container, false);
        contentView.setClickable(true);
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Called before the wheels are looked up, so the custom code sees the bare layout.
        if (builder.layoutListener != null) {
            builder.layoutListener.customLayout(contentView);
        }

        int[] wheelIds = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        // Every wheel gets the same style, and builder.type[i] decides its visibility. Only year,
        // month and day get listeners below, so the hour, minute and second wheels are shown but
        // never read here.
        for (int i = 0; i < wheelIds.length; i++) {
            WheelView wheel = contentView.findViewById(wheelIds[i]);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextSize(builder.textSize);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setCyclic(builder.cyclic);
        }
        yearWheel = contentView.findViewById(R.id.year);
        monthWheel = contentView.findViewById(R.id.month);
        dayWheel = contentView.findViewById(R.id.day);
        WheelView.OnItemSelectedListener listener = index -> onWheelChanged();
        yearWheel.setOnItemSelectedListener(listener);
        monthWheel.setOnItemSelectedListener(listener);
        dayWheel.setOnItemSelectedListener(listener);

        // newCalendar takes a 1-based month, so (2099, 12, 31) is the last day of that year.
        startDate = builder.startDate != null ? builder.startDate : newCalendar(1901, 1, 1);
        endDate = builder.endDate != null ? builder.endDate : newCalendar(2099, 12, 31);
        // Cloned so wheel changes never alter the caller's Calendar.
        selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        refreshWheels();
    }

    public void show() {
        // Adding only when detached makes repeated show() calls harmless; with no decorView
        // nothing is shown.
        if (container.getParent() == null && builder.decorView != null) {
            builder.decorView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return container.getParent() != null;
    }

    public void dismiss() {
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    /** 把当前选中的日期交给 OnTimeSelectListener */
    public void returnData() {
        if (builder.timeSelectListener != null) {
            // Passes the current date together with the content view, so the listener can read
            // other views of the layout.
            builder.timeSelectListener.onTimeSelect(selected.getTime(), contentView);
        }
    }

    /** 切换公历/农历滚轮，保留选中的日期 */
    public void setLunarMode(boolean lunar) {
        // Choosing the mode already in use does nothing; otherwise the wheels are rebuilt from the
        // unchanged selected date.
        if (lunarMode != lunar) {
            lunarMode = lunar;
            refreshWheels();
        }
    }

    private void onWheelChanged() {
        // The year wheel lists consecutive years from the start year, so its index is an offset;
        // in lunar mode the result is a lunar year.
        int year = startDate.get(Calendar.YEAR) + yearWheel.getCurrentItem();
        Calendar date;
        if (lunarMode) {
            lunarMonths = LunarYear.fromYear(year).getMonthsInYear();
            // A year with a leap month has thirteen entries, so moving to a twelve-month year
            // clamps the index to the last month instead of running past the list.
            LunarMonth month = lunarMonths.get(Math.min(monthWheel.getCurrentItem(), lunarMonths.size() - 1));
            // The day is clamped to that month's day count. month.getMonth() keeps its leap sign
            // when passed to Lunar.fromYmd.
            int day = Math.min(dayWheel.getCurrentItem() + 1, month.getDayCount());
            Solar solar = Lunar.fromYmd(year, month.getMonth(), day).getSolar();
            date = newCalendar(solar.getYear(), solar.getMonth(), solar.getDay());
        } else {
            int month = monthWheel.getCurrentItem() + 1;
            Calendar first = newCalendar(year, month, 1);
            // Example: day 31 with the month wheel moved to a 30-day month gives day 30, and
            // February of a non-leap year gives 28.
            int day = Math.min(dayWheel.getCurrentItem() + 1, first.getActualMaximum(Calendar.DAY_OF_MONTH));
            date = newCalendar(year, month, day);
        }
        // newCalendar zeroes the time, so hour and minute are copied from the previous selection
        // and seconds stay 0.
        date.set(Calendar.HOUR_OF_DAY, selected.get(Calendar.HOUR_OF_DAY));
        date.set(Calendar.MINUTE, selected.get(Calendar.MINUTE));
        // The comparison includes the time of day. A clone is stored so that selected never shares
        // an object with startDate or endDate.
        if (date.before(startDate)) {
            date = (Calendar) startDate.clone();
        } else if (date.after(endDate)) {
            date = (Calendar) endDate.clone();
        }
        selected = date;
        // The wheels are rebuilt because the day count may have changed, and a clamped date moves
        // the wheels back into range.
        refreshWheels();
        if (builder.dateSelectListener != null) {
            builder.dateSelectListener.onDateSelected(selected.getTime());
        }
    }

    private void refreshWheels() {
        int startYear = startDate.get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        // The range is inclusive: start year 1901 and end year 2099 give 199 entries.
        for (int y = startYear; y <= endDate.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setItems(years);

        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();
        if (lunarMode) {
            Lunar lunar = Solar.fromCalendar(selected).getLunar();
            lunarMonths = LunarYear.fromYear(lunar.getYear()).getMonthsInYear();
            int monthIndex = 0;
            for (int i = 0; i < lunarMonths.size(); i++) {
                LunarMonth month = lunarMonths.get(i);
                // Names come from LunarUtil.MONTH by the absolute month number, with "闰" in front
                // for a leap month.
                months.add((month.isLeap() ? "闰" : "") + LunarUtil.MONTH[Math.abs(month.getMonth())] + "月");
                // Matches on the month number as returned, sign included; with no match, index 0
                // stays.
                if (month.getMonth() == lunar.getMonth()) {
                    monthIndex = i;
                }
            }
            for (int d = 1; d <= lunarMonths.get(monthIndex).getDayCount(); d++) {
                // LunarUtil.DAY is indexed from 1 here, with d running up to the month's day
                // count.
                days.add(LunarUtil.DAY[d]);
            }
            // This is the lunar year, not the solar one: an early-January date can still lie in
            // the previous lunar year, and the wheel shows that year.
            yearWheel.setCurrentItem(lunar.getYear() - startYear);
            monthWheel.setItems(months);
            monthWheel.setCurrentItem(monthIndex);
            dayWheel.setItems(days);
            dayWheel.setCurrentItem(lunar.getDay() - 1);
        } else {
            for (int m = 1; m <= 12; m++) {
                months.add(String.valueOf(m));
            }
            for (int d = 1; d <= selected.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                days.add(String.valueOf(d));
            }
            yearWheel.setCurrentItem(selected.get(Calendar.YEAR) - startYear);
            monthWheel.setItems(months);
            // Calendar.MONTH is 0-based and matches the wheel index directly; days are 1-based,
            // hence the minus one.
            monthWheel.setCurrentItem(selected.get(Calendar.MONTH));
            dayWheel.setItems(days);
            dayWheel.setCurrentItem(selected.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    private static Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, time included, so the result is midnight; set takes a
        // 0-based month, hence month - 1.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
