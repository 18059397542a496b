/*
 * Shows a list of stem-branch time labels in a RecyclerView, one text row per label. It colours
 * the row whose label equals the current moment's time stem and branch from AlmanacDay. setData
 * swaps the whole list and redraws every row, and each bind reads the clock again.
 */
package com.obraren.calendar;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AlmanacDay;

/**
 * 时辰吉凶
 */
public class TimeLuckAdapter extends RecyclerView.Adapter<TimeLuckAdapter.TimeLuckViewHolder> {
    /**
     * Starts empty; setData may later store null, which getItemCount counts as zero rows.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return dataList!=null&&dataList.size()>0?dataList.size():0;
    }

    public void setData(List<String> dataList) {
        // Keeps the caller's list itself, so later edits to that list show only after another
        // notify call.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimeLuckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time_luck, parent, false);
        return new TimeLuckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLuckViewHolder holder, int position) {
        String time_str = dataList.get(position);
        holder.timeText.setText(time_str);
        // Computed on every bind, so rows already on screen keep their colour until they are
        // rebound, even after the hour changes.
        AlmanacDay almanacDay= AlmanacDay.fromDate(new Date(System.currentTimeMillis()));
        String current_str=almanacDay.getTimeGan()+almanacDay.getTimeZhi();
        // Needs an exact string match; the else branch restores the layout colours because a
        // recycled holder may still carry the highlight.
        if (current_str.equals(time_str))
            holder.timeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    R.color.blue_tone_color));
        else
            holder.timeText.setTextColor(holder.plainColors);
    }

    public class TimeLuckViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private final ColorStateList plainColors;


        public TimeLuckViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText=itemView.findViewById(R.id.tv_timeluck);
            // Read before any highlight is set, so it holds the layout's own colours for restoring
            // later.
            plainColors=timeText.getTextColors();
        }
    }
}
