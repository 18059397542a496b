/*
 * Shows hot cities as grid cells of city names, marking a cell selected when its CityInfo says so.
 * Taps are reported to one listener with the tapped position and the city name.
 */
package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.List;

/**
 * Grid of the hot cities: the first item locates the user, the others are cities to add (marked when kept).
 */
public class CityHotAdapter extends RecyclerView.Adapter<CityHotAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String cityName);
    }

    /**
     * Null until setData runs; getItemCount then reports zero, so binding never reads it.
     */
    private List<CityInfo> data;
    private OnItemClickListener listener;

    public void setData(List<CityInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityInfo city = data.get(position);
        String name = city.getName__cn();
        holder.nameText.setText(name);
        // The cell's selected state mirrors isSeleted, giving kept cities their marked look.
        holder.nameText.setSelected(city.isSeleted());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays right after the list shifts; the
                // name is the one captured when the row was bound.
                listener.onItemClick(holder.getAdapterPosition(), name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
