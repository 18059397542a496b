/*
 * Reuses the parent life-index adapter's data and binding and only changes the item layout
 * inflated for each row.
 */
package com.elravo.toolpage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elravo.toolpage.R;

/**
 * 多日预报页的生活指数列表：与首页相同的数据，条目用新样式布局
 */
public class NewLifeIndexAdapter extends LifeIndexAdapter {

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent false because the RecyclerView adds the row view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_index_new, parent, false));
    }
}
