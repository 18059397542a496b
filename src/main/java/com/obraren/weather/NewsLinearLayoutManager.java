/*
 * Estimates the total vertical scroll distance of a linear list. After each layout it records
 * child view heights by adapter position. getScrollOffset then sums the recorded heights above the
 * first visible item and adds how far that item is scrolled past the top.
 */
package com.obraren.weather;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯布局管理器
 *
 */

public class NewsLinearLayoutManager extends LinearLayoutManager {

    /**
     * Heights are keyed by adapter position; entries persist across layouts and are overwritten
     * when a position is laid out again.
     */
    private Map<Integer, Integer> mChildHeights = new HashMap<>();

    public NewsLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        final int count = getItemCount() - 1;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                mChildHeights.put(getPosition(view), view.getHeight());
            }
        }
    }

    /**
     * 获取 recyclerview 滚动的偏移量
     * @return 滚动偏移量
     */
    public int getScrollOffset() {
        if (getChildCount() == 0) {
            return 0;
        } else {
            try {
                int firstVisiblePosition = findFirstVisibleItemPosition();

                if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                    return 0;
                }

                View cur = findViewByPosition(firstVisiblePosition);

                // getY of a partly hidden first view is negative, so negating it gives the hidden
                // part; positions with no recorded height add 0.
                int scrollOffset = -(int) cur.getY();
                for (int i = 0; i < findFirstVisibleItemPosition(); i++) {
                    scrollOffset += mChildHeights.get(i) == null ? 0 : mChildHeights.get(i);
                }

                return scrollOffset;
            } catch (Exception e) {
                // Any exception, such as no view found for the position, yields 0.
                return 0;
            }
        }
    }
}
