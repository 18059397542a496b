package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 触摸回调事件
 */

public interface ItemTouchCallback {

    /**
     * 滑动时触发
     */
    void onItemSwiped(RecyclerView.ViewHolder itemHolder, int layoutPosition);

    /**
     * 选中时触发
     */
    void onItemSelected(RecyclerView.ViewHolder itemHolder, int actionState);


    /**
     * 滑动时绘制
     */
    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isActive);


    /**
     * 最终都会清除该动画
     */
    void onItemClear(RecyclerView.ViewHolder viewHolder, int position);
}
