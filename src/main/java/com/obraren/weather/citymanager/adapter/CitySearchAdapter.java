/*
 * Adapts CityInfo search results into rows of two lines, the city name and its area, and passes
 * taps to one listener. setData keeps the caller's list, not a copy, and rebinds all rows.
 * getItemCount reports 0 before any list is set.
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
 * List of the cities whose name matches the search keyword, each with its district and province.
 */
public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String cityName);
    }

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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityInfo city = data.get(position);
        holder.nameText.setText(city.getName__cn());
        // District and province are joined with a single space, so district A and province B give
        // "A B".
        holder.areaText.setText(city.getDistrict_cn() + " " + city.getProvince());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the raw city name, with none of the fallbacks that
                // CityProvAdapter.displayName applies. The position is read at tap time, so it
                // reflects later changes.
                listener.onItemClick(holder.getAdapterPosition(), city.getName__cn());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView areaText;

        /**
         * Both views are found once when the holder is made, so each bind only sets text.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_city_name);
            areaText = itemView.findViewById(R.id.tv_city_area);
        }
    }
}
