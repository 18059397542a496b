/*
 * Adapts a list of CityInfo rows into grid cells that each show one name, and passes taps to one
 * listener. setData swaps in a list and rebinds every cell. Until then getItemCount reports 0, so
 * onBindViewHolder is never reached with a null list. Each cell's text comes from displayName, and
 * its selected look comes from the row's isSeleted flag.
 */
package com.obraren.weather.citymanager.adapter;

import android.text.TextUtils;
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
 * Grid of the city directory's current level: provinces, then the districts or cities of the one picked.
 */
public class CityProvAdapter extends RecyclerView.Adapter<CityProvAdapter.ViewHolder> {

    /**
     * Receives the tapped row's current position and the same text that its cell shows.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String cityName);
    }

    private List<CityInfo> data;
    private OnItemClickListener listener;

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setData(List<CityInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** A level's items carry only the name of their level: a city's name, else its district, else its province. */
    static String displayName(CityInfo city) {
        // TextUtils.isEmpty treats null and empty alike, so an empty city name still falls through
        // to the district.
        if (!TextUtils.isEmpty(city.getName__cn())) {
            return city.getName__cn();
        }
        if (!TextUtils.isEmpty(city.getDistrict_cn())) {
            return city.getDistrict_cn();
        }
        return city.getProvince();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityInfo city = data.get(position);
        // The name is fixed at bind time and captured by the click lambda, while the position is
        // read at tap time, so the position follows later moves.
        String name = displayName(city);
        holder.nameText.setText(name);
        holder.nameText.setSelected(city.isSeleted());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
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
