/*
 * A LinearLayout that only forwards the three standard view constructors to its superclass; it
 * adds no behaviour, so what it shows comes entirely from its attributes and children.
 */
package com.obraren.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 通用错误/加载视图（布局 business_common_error_layout 的根视图）
 */
public class CommonErrorView extends LinearLayout {

    public CommonErrorView(Context context) {
        super(context);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
