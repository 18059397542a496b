/*
 * Builds a horizontal scrolling strip of day tabs, one ScrollTabView per Forecast15DayBean,
 * sharing the width equally inside a LinearLayout. setTabData creates or reuses child tabs and
 * tags each with its index; a tab click sends that index to the linked CommonViewPager. selectTab
 * recolors the old and new tabs, then half a second later scrolls so the chosen tab sits near the
 * left. Tab width is computed after layout as container width divided by the number of beans, or
 * by 15 when none are set yet.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.view.viewpager.CommonViewPager;

import java.util.List;

import unnamed.TabClickListener;

/**
 * 滚动 15 天的 Tab
 */
public class ScrollTabLayout extends HorizontalScrollView {

    private LinearLayout tabContainer;           // 用来装tab的容器
    /**
     * Zero until computeTabWidth runs after layout; every scroll offset is a multiple of it.
     */
    private int tabWidth;//每个tab的宽度
    private List<Forecast15DayBean> tabBeans;    // 15天的数据
    /**
     * Starts at 0, matching setTabData, which binds tab 0 as the selected one.
     */
    private int currentIndex;

    private CommonViewPager viewPager;           //用于页面滚动

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    public ScrollTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContainer(context);
    }

    private void initContainer(Context context) {
        tabContainer = new LinearLayout(context);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);


        // Posted so the container width is read only after it has been laid out.
        tabContainer.post(this::postComputeTabWidth);
        addView(tabContainer, layoutParams);
    }

    //创造一个日历
    private ScrollTabView createTab() {
        ScrollTabView tabView = new ScrollTabView(getContext());

        // Width 0 with weight 1 splits the container width equally among all tabs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        //添加元素
        tabContainer.addView(tabView, layoutParams);

        //为设置的日历添加点击事件
        tabView.setOnClickListener(new TabClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The tag was set to the tab's position in setTabData; the cast requires it to be
                // an Integer.
                int index = (int) v.getTag();
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return tabView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setViewPager(CommonViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void selectTab(int tabIndex) {
        int old = currentIndex;
        currentIndex = tabIndex;

        //需要改变颜色的两个日历
        if (old != tabIndex) {
            if (tabContainer.getChildAt(old) != null) {
                ScrollTabView oldTabView = (ScrollTabView) tabContainer.getChildAt(old);
                // Passing null keeps the tab's current bean and changes only its selected state.
                oldTabView.bind(null, false);
            }
        }
        ScrollTabView newTabView = null;
        if (tabContainer.getChildAt(currentIndex) != null) {
            newTabView = (ScrollTabView) tabContainer.getChildAt(currentIndex);
            newTabView.bind(null, true);
        }

        scrollToTab(old, tabIndex);
    }

    //滑动
    private void scrollToTab(final int from, final int to) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls when moving right to index 5 or beyond, and whenever moving left; equal
                // indices never scroll.
                if (from < to && to >= 5 /*大于第5天*/|| from > to) {
                    // For the last two indices, e.g. 13 or 14 of 15, scrolls to to × tabWidth,
                    // which HorizontalScrollView clamps at its maximum; otherwise leaves two tabs
                    // of margin, e.g. to = 7 scrolls to 5 × tabWidth.
                    if (to >= tabBeans.size() - 2 && to <= tabBeans.size()) {
                        scrollTo(tabWidth * to, 0);
                    } else {
                        scrollTo(tabWidth * to - tabWidth * 2, 0);
                    }
                }
            }
        }, 500);
    }


    public void setTabData(List<Forecast15DayBean> beans) {
        // A null or empty list leaves the existing tabs untouched.
        if (CollectionUtils.isEmpty(beans)) {
            return;
        }
        tabBeans = beans;
        postComputeTabWidth();

        // Existing children are reused by position; children beyond the new list's size are left
        // as they are.
        for (int i = 0; i < tabBeans.size(); i++) {
            ScrollTabView tabView = null;
            if (tabContainer.getChildAt(i) == null) {
                tabView = createTab();
            } else {
                tabView = (ScrollTabView) tabContainer.getChildAt(i);
            }
            tabView.setTag(i);
            // Only tab 0 is bound as selected; currentIndex is not changed here.
            tabView.bind(tabBeans.get(i), i == 0);
        }
    }

    private void postComputeTabWidth() {
        post(this::computeTabWidth);
    }

    private void computeTabWidth() {
        // Computed only while tabWidth is 0 or less, so the first positive result is kept
        // afterwards.
        if (tabWidth <= 0) {
            int cols = tabBeans == null ? 15 : tabBeans.size();
            tabWidth = tabContainer.getWidth() / cols;
        }
    }
}
