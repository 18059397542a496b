/*
 * Lists pollutant entries from an AirQualityBean, one row per GasBean. Each row shows the name,
 * symbol and formatted value, plus an indicator view handed to WeatherResourceMapper with the same
 * value. setData stores the list and its size, and binding reads the entry at the row's position.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.AirQualityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class AirQualityGasAdapter extends RecyclerView.Adapter<AirQualityGasAdapter.AirQualityGasViewHolder> {

    private List<AirQualityBean.GasBean> gasList = new ArrayList<>();
    /**
     * The size is captured in setData; getItemCount never reads gasList directly, so an in-place
     * change to the list is not reflected until setData is called again.
     */
    private int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setData(List<AirQualityBean.GasBean> list) {
        // Null input is ignored and the previous rows remain.
        if (list == null) {
            return;
        }
        this.gasList = list;

        this.itemCount = list.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AirQualityGasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new AirQualityGasViewHolder(inflater.inflate(R.layout.air_quality_gas_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AirQualityGasViewHolder holder, int position) {
        holder.bind(gasList.get(position));
    }

    public static class AirQualityGasViewHolder extends RecyclerView.ViewHolder {

        private TextView infoText;
        private TextView symbolText;
        private TextView valueText;
        private View qualityView;

        public AirQualityGasViewHolder(View itemView) {
            super(itemView);

            initViews();
            initListeners();
        }

        private void initViews() {
            infoText = itemView.findViewById(R.id.tv_info);
            symbolText = itemView.findViewById(R.id.tv_title);
            valueText = itemView.findViewById(R.id.tv_gas_num);
            qualityView = itemView.findViewById(R.id.view_gas_quality);
        }

        private void initListeners() {}

        public void bind(AirQualityBean.GasBean gas) {
            infoText.setText(gas.name);
            symbolText.setText(gas.symbol);
            // Formats with Locale.CHINA so the digits and separators stay the same whatever the
            // device locale is.
            valueText.setText(String.format(Locale.CHINA, StringDecoder.decode("FFw="), gas.value));

            // The raw numeric value, not the formatted string, is what goes to setAqiBackground.
            WeatherResourceMapper.setAqiBackground(qualityView, gas.value, false);
        }
    }
}
