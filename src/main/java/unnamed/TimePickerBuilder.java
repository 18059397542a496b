/*
 * Collects picker settings in package-private fields that TimePickerView reads directly, and each
 * setter returns this for chaining. The view copies most settings in its constructor. decorView
 * and dateSelectListener are read again later, in show() and on every wheel change, so setting
 * them after build() still takes effect.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * 时间选择器的构建参数
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener timeSelectListener;
    DateSelectListener dateSelectListener;
    /**
     * Null means the view starts at the current time.
     */
    Calendar date;
    /**
     * A null start or end falls back to the view's built-in range, and each bound may be left null
     * on its own.
     */
    Calendar startDate;
    Calendar endDate;
    /**
     * Required: the view inflates this layout, and the layout must hold all six wheel ids or the
     * view's setup fails.
     */
    int layoutRes;
    PickerLayoutListener layoutListener;
    ViewGroup decorView;
    float lineSpacingMultiplier = 1.6f;
    /**
     * Opaque light gray in ARGB.
     */
    int dividerColor = 0xFFD5D5D5;
    boolean cyclic = false;
    int textSize = 18;
    /**
     * One flag per wheel in the order year, month, day, hour, minute, second; the view indexes 0
     * to 5, so the array needs at least six entries.
     */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Only when this is true does a tap on the dimmed backdrop dismiss the view.
     */
    boolean cancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /** 滚动中每次停下都回调当前日期 */
    public TimePickerBuilder setDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** 自定义布局，布局内含 year/month/day/hour/min/second 滚轮 */
    public TimePickerBuilder setLayoutRes(int layoutRes, PickerLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.layoutListener = listener;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /** 年、月、日、时、分、秒 各滚轮是否显示 */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored without copying, so later edits to the caller's array are seen by a
        // view built afterwards.
        this.type = type;
        return this;
    }

    /** 点击外部是否关闭 */
    public TimePickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Each call makes a new view with its own container.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
