/*
 * Shows one day tab: inflates scroll_tab_view and displays a weekday and a date taken from its
 * bean, with text colors that depend on whether the tab is selected. bind replaces the bean only
 * when given a non-null one. This lets the tab strip change selection with bind(null, ...) while
 * the tab keeps showing the same day.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.DayNightUtils;
import unnamed.StringDecoder;

/**
 * 15天数据日历
 */
public class ScrollTabView extends FrameLayout {

    private Forecast15DayBean bean;
    /**
     * Starts false and is overwritten by every bind call.
     */
    private boolean selected = false;

    private LinearLayout container;
    private TextView weekView;
    private TextView dateView;

    public ScrollTabView(Context context) {
        super(context);
        initView(context);
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.scroll_tab_view, this, true);
        container = findViewById(R.id.ll_layout);
        weekView = findViewById(R.id.tv_week);
        dateView = findViewById(R.id.tv_date);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    //获取指定日期的  bean
    public Forecast15DayBean getTabBean() {
        return bean;
    }

    /**
     * Also rewrites both texts from bean.date, so an earlier bind with a non-null bean is
     * required, or this throws NullPointerException.
     */
    private void updateColors() {
        if (selected) {
            weekView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            dateView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            weekView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            dateView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        weekView.setText(DayNightUtils.getWeekText(bean.date));
        dateView.setText(DayNightUtils.getDateText(bean.date));
    }

    public void bind(Forecast15DayBean b, boolean isSelected) {
        // A null argument keeps the current bean, so only the selection colors change.
        if (b != null) {
            this.bean = b;
        }
        this.selected = isSelected;
        updateColors();
    }
}
