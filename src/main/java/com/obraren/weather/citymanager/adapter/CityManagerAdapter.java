/*
 * Lists saved cities with their names and weather summaries. Every row switches between a normal
 * mode, where a tap opens the city, and an edit mode that shows a remind checkbox, a delete button
 * and a drag handle in place of the weather. Taps and deletes go to separate listeners with the
 * adapter position. Remind toggles write straight into the row's CityInfo and set a flag that
 * isSelectAll reports afterwards.
 */
package com.obraren.weather.citymanager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The kept cities with their weather. In edit mode each row shows its remind switch, a delete button and a
 * drag handle; otherwise a tap opens the city.
 */
public class CityManagerAdapter extends RecyclerView.Adapter<CityManagerAdapter.ViewHolder> {

    public interface OnCityClickListener {
        void onClick(int position);
    }

    public interface OnCityRemoveListener {
        void onClick(int position);
    }

    /**
     * Never null, because setData substitutes an empty list; getData hands out this same list, so
     * reordering or removing through it changes the rows after a notify.
     */
    private List<CityInfo> data = new ArrayList<>();
    private boolean normalMode = true;
    private boolean remindChanged;
    private OnCityClickListener cityClickListener;
    private OnCityRemoveListener cityRemoveListener;

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.cityClickListener = listener;
    }

    public void setOnCityRemoveListener(OnCityRemoveListener listener) {
        this.cityRemoveListener = listener;
    }

    public void setData(List<CityInfo> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<CityInfo> getData() {
        return data;
    }

    /** false starts editing, true goes back to the normal list */
    public void setEditMode(boolean normalMode) {
        this.normalMode = normalMode;
        if (!normalMode) {
            // Entering edit mode clears the flag; leaving it keeps the flag, so callers can read
            // isSelectAll once editing ends.
            remindChanged = false;
        }
        notifyDataSetChanged();
    }

    /** whether a remind switch was changed in this edit */
    public boolean isSelectAll() {
        return remindChanged;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityInfo city = data.get(position);
        holder.nameText.setText(city.getName__cn());
        if (TextUtils.isEmpty(city.getWeather())) {
            holder.weatherText.setText(null);
        } else {
            // Example: weather "Sunny", getMixTemperature 18 and getMaxTemperature 26 give "Sunny
            // 18~26°"; empty weather leaves the text blank.
            holder.weatherText.setText(city.getWeather() + " " + city.getMixTemperature() + "~" + city.getMaxTemperature() + "°");
        }
        int editVisibility = normalMode ? View.GONE : View.VISIBLE;
        holder.remindBox.setVisibility(editVisibility);
        holder.deleteButton.setVisibility(editVisibility);
        holder.dragHandle.setVisibility(editVisibility);
        // The weather text shows only in normal mode, the reverse of the edit controls.
        holder.weatherText.setVisibility(normalMode ? View.VISIBLE : View.GONE);

        // The old listener is removed before setChecked, so restoring a recycled row's state
        // neither fires it nor writes into another city or sets remindChanged.
        holder.remindBox.setOnCheckedChangeListener(null);
        holder.remindBox.setChecked(city.isRemind());
        holder.remindBox.setOnCheckedChangeListener((button, checked) -> {
            // Only the in-memory CityInfo in the list changes here.
            city.setRemind(checked);
            remindChanged = true;
        });
        holder.deleteButton.setOnClickListener(v -> {
            if (cityRemoveListener != null) {
                // The button is visible only in edit mode; the position is read at tap time.
                cityRemoveListener.onClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // In edit mode row taps are ignored, so editing never opens a city.
            if (normalMode && cityClickListener != null) {
                cityClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView weatherText;
        final CheckBox remindBox;
        final ImageView deleteButton;
        final ImageView dragHandle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_city_name);
            weatherText = itemView.findViewById(R.id.tv_city_weather);
            remindBox = itemView.findViewById(R.id.cb_remind);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            dragHandle = itemView.findViewById(R.id.iv_drag);
        }
    }
}
