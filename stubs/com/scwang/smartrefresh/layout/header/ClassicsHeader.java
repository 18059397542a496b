// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a plain header that shows the refresh state as text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Shows only a centered state title, unlike the library's ClassicsHeader, which also draws an
 * arrow, a progress spinner and the last update time.
 */
public class ClassicsHeader extends InternalAbstract {

    private final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleText.setPadding(0, padding, 0, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(titleText, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                titleText.setText("\u4e0b\u62c9\u53ef\u4ee5\u5237\u65b0");
                break;
            case ReleaseToRefresh:
                titleText.setText("\u91ca\u653e\u7acb\u5373\u5237\u65b0");
                break;
            case Refreshing:
                titleText.setText("\u6b63\u5728\u5237\u65b0...");
                break;
            case RefreshFinish:
                titleText.setText("\u5237\u65b0\u5b8c\u6210");
                break;
            default:
                break;
        }
    }
}
