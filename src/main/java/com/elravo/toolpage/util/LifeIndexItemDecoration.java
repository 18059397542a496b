/*
 * Sets each grid item's insets from its adapter position: the column decides the left and right
 * insets, and every row after the first gets a top gap.
 */
package com.elravo.toolpage.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 生活指数网格的间距：每列之间、每行之间留出相同的空隙
 */
public class LifeIndexItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int spacing;

    public LifeIndexItemDecoration(int spanCount) {
        this.spanCount = spanCount;
        // Eight times the system display density; at density 3.0 that is 24 px.
        this.spacing = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * spacing / spanCount;
        // Splits the spacing so neighbouring insets add up to it. With 3 columns and 24 px, column
        // 0 gets left 0 and right 16, and column 1 gets left 8 and right 8, so the gap between
        // them is 24. The last column's right inset is 0.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
