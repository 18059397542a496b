/*
 * A ViewPager whose pages come from a data list. Each setItems call installs a new
 * CommonViewPagerAdapter that wraps the list and the holder factory. addPageChangeListener adds a
 * listener alongside any earlier ones and replaces none.
 */
package com.obraren.weather.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import unnamed.ItemHolderFactory;

/**
 * 按数据列表翻页的 ViewPager，每页由 ItemHolderFactory 创建的 ItemHolder 绘制
 */
public class CommonViewPager extends ViewPager {

    public CommonViewPager(@NonNull Context context) {
        super(context);
    }

    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageChangeListener(@NonNull OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /**
     * A new adapter is created on every call, so the pages are rebuilt even for the same list.
     */
    public <T> void setItems(List<T> items, ItemHolderFactory holderFactory) {
        setAdapter(new CommonViewPagerAdapter<>(items, holderFactory));
    }
}
