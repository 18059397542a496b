/*
 * FrameLayout that inflates the title bar layout into itself when constructed. The one- and
 * two-argument constructors chain down to the three-argument one, so every way of creating it
 * inflates the layout.
 */
package com.obraren.tool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obraren.tool.databinding.CommonTitleBarBinding;

/**
 * 通用标题栏：显示布局 common_title_bar
 */
public class CommonTitleBar extends FrameLayout {

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent true adds the inflated root as a child of this layout; the binding object
        // itself is not kept.
        CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
