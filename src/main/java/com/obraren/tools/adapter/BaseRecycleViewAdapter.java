/*
 * Keeps a list of items and wraps RecyclerView.Adapter, so subclasses supply only ids, view types,
 * holder creation and binding, while the item count comes from the held list. The mutators change
 * the list in place, call the onDataChanged hook, then send the matching fine-grained notify so
 * RecyclerView can animate the change. Every mutator returns silently until a list has been set,
 * so setData or replaceDataAndRefresh must be called first. The list is held by reference, so
 * outside changes to it become visible without any notify.
 */
package com.obraren.tools.adapter;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * recycler view  适配器
 */

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData or replaceDataAndRefresh runs; until then getDataCount reports 0, so the
     * list shows nothing.
     */
    public List<T> items;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public long getItemId(int position) {
        return getItemIdForPosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewTypeAt(position);
    }

    /**
     * A NameNotFoundException from the subclass's bind is printed and swallowed, so the holder
     * keeps whatever binding was done before the exception instead of the list crashing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItemViewHolder(holder, position);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public abstract long getItemIdForPosition(int position);

    public abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * The default of 0 gives a single view type; override it together with createItemViewHolder to
     * use more.
     */
    public int getItemViewTypeAt(int position) {
        return 0;
    }

    public abstract void bindItemViewHolder(@NonNull RecyclerView.ViewHolder itemHolder, int position) throws PackageManager.NameNotFoundException;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Adopts the caller's list itself, not a copy, and does not call onDataChanged.
     */
    public void setData(@NonNull List<T> data) {
        items = data;
        notifyDataSetChanged();
    }

    /**
     * 更新某项的视图
     *
     * @param data 数据
     */
    public void update(T data) {
        if (data == null || items == null) {
            return;
        }
        // Matches by equals, so the first equal item is replaced with the given instance.
        int pos = items.indexOf(data);
        if (pos != -1) {
            items.set(pos, data);
        }
        notifyItemChanged(pos);
    }

    public void replaceDataAndRefresh(@NonNull List<T> data) {
        items = data;
        notifyDataSetChanged();
        notifyItemRangeChanged(0, data.size());
    }

    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    public void addItem(T item) {
        if (item == null || items == null) {
            return;
        }
        // The size is read before adding, so it is the index of the new item; with 3 items the
        // insert is reported at position 3.
        int size = items.size();
        items.add(item);
        onDataChanged(items);
        notifyItemInserted(size);
    }

    public List<T> getData() {
        return items == null ? Collections.<T>emptyList() : items;
    }

    /**
     * 移除范围里面的数据
     *
     * @param position 位置
     * @param count    个数
     */
    public void removeRange(int position, int count) {
        if (items == null) {
            return;
        }
        // A start outside the list is ignored; count may run past the end and is cut to the items
        // that exist.
        if (position < 0 || position >= getDataCount()) {
            return;
        }
        List<T> list = new ArrayList<>();
        // Example: with 5 items, position 3 and count 4 collect indices 3 and 4, so 2 items are
        // cleared and a removal of 2 is reported from position 3; a count of 0 or less removes
        // nothing.
        for (int i = position; i < position + count && i < items.size(); i++) {
            list.add(items.get(i));
        }
        items.subList(position, position + list.size()).clear();
        onDataChanged(items);
        notifyItemRangeRemoved(position, list.size());
    }

    public void clearData() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void insertItem(T data, int position) {
        if (data == null || items == null) {
            return;
        }
        // Position must be an existing index, so an empty list or a position equal to the size is
        // rejected; use addItem to append.
        if (position < 0 || position >= getDataCount()) {
            return;
        }
        items.add(position, data);
        onDataChanged(items);
        notifyItemInserted(position);
    }

    public void removeItemAt(int position) {
        if (items == null) {
            return;
        }
        if (position < 0 || position >= getDataCount()) {
            return;
        }
        items.remove(position);
        onDataChanged(items);
        notifyItemRemoved(position);
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addItemsToFront(List<T> list) {
        if (null == list || null == items || list.size() <= 0)
            return;
        // Passing the held list itself is ignored.
        if (list != items) {
            // New items go ahead of the old ones in their given order, so every old item shifts by
            // list.size().
            items.addAll(0, list);
            onDataChanged(items);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void addItemToFront(T data) {
        if (data == null || items == null) {
            return;
        }
        items.add(0, data);
        onDataChanged(items);
        notifyItemInserted(0);
    }

    public void removeItem(T data) {
        if (data == null || items == null) {
            return;
        }
        // indexOf and remove(Object) both act on the first equal element, so pos is the index that
        // is actually removed.
        if (items.contains(data)) {
            int pos = items.indexOf(data);
            items.remove(data);
            if (pos != -1) {
                onDataChanged(items);
                notifyItemRemoved(pos);
            }
        }
    }

    /**
     * 添加数据（注意：该方法仅仅是简单的引用数据）
     * DOTO 是否可以考虑拷贝一份数据？
     *
     * @param list
     */
    public void addAllItems(List<T> list) {
        if (null == list || null == items || list.size() <= 0)
            return;
        if (list != items) {
            // The old size is the first new index, so adding 2 items to 5 reports an insert of 2
            // starting at position 5.
            int size = items.size();
            items.addAll(list);
            onDataChanged(items);
            notifyItemRangeInserted(size, list.size());
        }
    }

    public void update(int position, T data) {
        if (items == null) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (data == null) {
            return;
        }
        items.set(position, data);
        onDataChanged(items);
        notifyItemChanged(position);
    }

    /**
     * Hook called after each in-place mutation and before its notify; setData,
     * replaceDataAndRefresh, clearData and update(T) do not call it.
     */
    public void onDataChanged(List<T> items) {

    }
}
