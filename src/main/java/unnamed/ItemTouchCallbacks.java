/*
 * Gives fixed answers for item-touch callbacks and ignores every listener argument. Long-press
 * drag is off, swipe is on, every drop target is accepted, and swipe and move events do nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;

public final class ItemTouchCallbacks {

    public static boolean isLongPressDragEnabled(DefaultItemTouchHelperCallback.DragCallbackListener listener) {
        return false;
    }

    public static boolean isItemViewSwipeEnabled(DefaultItemTouchHelperCallback.DragCallbackListener listener) {
        return true;
    }

    /**
     * Returns true for every position, so no target is refused as a drop site.
     */
    public static boolean canDropOver(DefaultItemTouchHelperCallback.DragCallbackListener listener, int targetPosition) {
        return true;
    }

    /**
     * The swiped position is not acted on here.
     */
    public static void onSwiped(DefaultItemTouchHelperCallback.DragCallbackListener listener, int swipePosition) {
        /* no-op */
    }

    /**
     * Position and coordinate arguments are accepted but not used.
     */
    public static void onMoved(
            DefaultItemTouchHelperCallback.DragCallbackListener listener,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder source,
            int fromPosition,
            RecyclerView.ViewHolder target,
            int targetPosition,
            int x,
            int y) {
        /* no-op */
    }
}
