/*
 * Draws a one-pixel divider below every visible row of a RecyclerView. getItemOffsets reserves a
 * strip under each item, and onDraw paints exactly that strip, inset by the list's left and right
 * padding.
 */
package com.obraren.weather.citymanager.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin line under each row of the city list.
 */
public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {
    private static final int LINE_HEIGHT = 1;
    private final Paint paint = new Paint();

    public ClassifyItemDecoration() {
        paint.setColor(0xFFE6E6E6);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = LINE_HEIGHT;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For a child whose bottom is at 120, the strip spans 120 to 121, which is the pixel
            // that getItemOffsets reserved. onDraw paints before the children, so the strip lies
            // under them.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + LINE_HEIGHT, paint);
        }
    }
}
