/*
 * Binds a horizontal list of forecast days, each showing weekday, shortened date and a weather
 * icon, with one day highlighted. Selection is kept as a flag on each day bean rather than in the
 * adapter, so the beans own the state and every bind reads it. A tap calls selectDay, then the
 * registered listener with the tapped position, then reports the click to Sensors analytics.
 * setDays, selectDay and setColors each end with notifyDataSetChanged so every visible row is
 * rebound.
 */
package com.elravo.toolpage.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ItemViewHolder> {
    /**
     * The adapter's own list: setDays copies the caller's elements into it, so later adds or
     * removes on the caller's list do not change what is shown.
     */
    private List<WeatherIndexBean.DaysWeatherInfosBean> days = new ArrayList<>();
    /**
     * Both colours are parsed when the adapter is built and stay in use until setColors replaces
     * them.
     */
    private int selectedColor = Color.parseColor(StringDecoder.decode(""));
    private int unselectedColor = Color.parseColor(StringDecoder.decode(""));
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * A null list is ignored and the old days stay; an empty list clears the rows.
     */
    public void setDays(List<WeatherIndexBean.DaysWeatherInfosBean> days) {
        if (days != null) {
            this.days.clear();
            this.days.addAll(days);
            notifyDataSetChanged();
        }
    }

    /**
     * All flags are cleared before one is set, so at most one day is selected; a position outside
     * the list throws after the others have already been cleared.
     */
    public void selectDay(int position) {
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setSelected(false);
        }
        days.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void setColors(int selected, int unselected) {
        this.selectedColor = selected;
        this.unselectedColor = unselected;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_days_forecast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        WeatherIndexBean.DaysWeatherInfosBean daysWeatherInfosBean = days.get(position);
        // The weekday is shown after a fixed prefix string.
        ItemViewHolder.getWeekdayView(holder).setText(StringDecoder.decode("") + daysWeatherInfosBean.getWeek());
        // A null or empty date becomes "", which skips the reformatting below and shows a blank
        // date.
        String dateStr = TextUtils.isEmpty(daysWeatherInfosBean.getDate()) ? "" : daysWeatherInfosBean.getDate();
        // 判断日期长度是8
        if (dateStr.length() == 8) {
            dateStr = dateStr.substring(4, daysWeatherInfosBean.getDate().length());
            dateStr = dateStr.substring(0,2) + StringDecoder.decode("") + dateStr.substring(2,4);
        }
        ItemViewHolder.getDateView(holder).setText(dateStr);
        // The selected flag drives the selected state, bold typeface and background colour
        // together, and each is set both ways so recycled rows lose an earlier highlight.
        ItemViewHolder.getDateView(holder).setSelected(daysWeatherInfosBean.isSelected());
        ItemViewHolder.getWeekdayView(holder).setSelected(daysWeatherInfosBean.isSelected());
        ItemViewHolder.getDateView(holder).setTypeface(daysWeatherInfosBean.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ItemViewHolder.getWeekdayView(holder).setTypeface(daysWeatherInfosBean.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setBackgroundColor(daysWeatherInfosBean.isSelected() ? selectedColor : unselectedColor);
        // If the icon URL fails to load, Glide falls back to the bundled cloud drawable.
        Glide.with(holder.itemView.getContext()).load(daysWeatherInfosBean.getIconUrl()).error(R.drawable.main_cloud_icon).into(ItemViewHolder.getIconView(holder));
        // The lambda keeps the position from bind time; because every change ends in
        // notifyDataSetChanged, rows are rebound and the listener is set again with the current
        // position.
        holder.itemView.setOnClickListener(v -> {
            selectDay(position);
            if (listener != null) {
                listener.onItemClick(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Looks up the three views once per inflated row so each bind reuses them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView weekdayView;
        private TextView dateView;
        private ImageView iconView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            weekdayView = itemView.findViewById(R.id.tv_weekday);
            dateView = itemView.findViewById(R.id.tv_date);
        }

        public static TextView getDateView(ItemViewHolder holder) {
            return holder.dateView;
        }

        public static TextView getWeekdayView(ItemViewHolder holder) {
            return holder.weekdayView;
        }

        public static ImageView getIconView(ItemViewHolder holder) {
            return holder.iconView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
