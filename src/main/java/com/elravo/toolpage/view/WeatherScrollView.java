/*
 * Adds no behaviour to NestedScrollView; each constructor passes its arguments through unchanged,
 * so XML can inflate it with or without a style attribute.
 */
package com.elravo.toolpage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 天气首页的纵向滚动容器
 */
public class WeatherScrollView extends NestedScrollView {

    public WeatherScrollView(Context context) {
        super(context);
    }

    public WeatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
