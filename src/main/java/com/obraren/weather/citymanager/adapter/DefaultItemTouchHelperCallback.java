/*
 * Lets ItemTouchHelper reorder a vertical list by dragging, while every decision goes to one
 * DragCallbackListener. Moves and drop checks reach the listener as adapter positions. The end of
 * a drag and any selection change reach it after the base class has run. The listener is required,
 * because every callback calls it without a null check.
 */
package com.obraren.weather.citymanager.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a vertical list (no swipe); the listener decides each move and drop.
 */
public class DefaultItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface DragCallbackListener {
        boolean onMove(int fromPosition, int targetPosition);

        boolean canDropOver(int targetPosition);

        void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder);

        void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState);
    }

    private final DragCallbackListener listener;

    public DefaultItemTouchHelperCallback(DragCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so only up and down drags start and onSwiped has nothing to do.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // ItemTouchHelper treats the move as done only when this returns true, so the listener
        // must move its own data and notify the adapter.
        return listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        return listener.canDropOver(target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super runs first so ItemTouchHelper resets the dragged view before the listener reacts
        // to the drop.
        super.clearView(recyclerView, viewHolder);
        listener.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, the state becomes ACTION_STATE_IDLE and viewHolder can be null, so the
        // listener must accept null.
        super.onSelectedChanged(viewHolder, actionState);
        listener.onSelectedChanged(viewHolder, actionState);
    }
}
