/*
 * Draws divider lines in onDraw for only the children currently attached. Each line sits on a
 * child's bounds, and the child's column comes from its adapter position and the grid's span
 * count.
 */
package com.elravo.toolpage.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 多日预报页生活指数网格的分隔线：每格右边和下边各一条细线（末列不画右线）
 */
public class NewLifeIndexItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    private final float lineWidth;

    public NewLifeIndexItemDecoration() {
        // Black at alpha 0x1A, roughly 10% opacity.
        paint.setColor(0x1A000000);
        // Half the system density but never under 1 px; at density 3.0 that gives 1.5 px.
        lineWidth = Math.max(1f, Resources.getSystem().getDisplayMetrics().density / 2);
        paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A layout manager that is not a grid counts as one column, so every item ends its row and
        // gets no right line.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Position 2 in a 3-column grid gives 3 % 3 == 0, the last column, so it gets no right
            // line.
            if ((position + 1) % spanCount != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
            // Lines lie on the child's edges with no item offsets, so half of each stroke falls
            // over the item.
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
