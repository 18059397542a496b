/*
 * Adds nothing to RecyclerView.ViewHolder; the gap's size comes entirely from the view it wraps.
 */
package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表底部留白
 */
public class GapHolder extends RecyclerView.ViewHolder {

    public GapHolder(@NonNull View itemView) {
        super(itemView);
    }
}
