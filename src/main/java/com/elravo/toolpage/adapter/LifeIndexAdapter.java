/*
 * Fills one RecyclerView with two kinds of rows from one layout: life-index entries first, then ad
 * entries after them. getItemViewType chooses the kind by comparing the position with the
 * life-index count, and onBindViewHolder subtracts that count to index the ad list. Ad rows open
 * their jump URL when tapped unless their type is 1, and report the click to Sensors analytics. Ad
 * rows whose title contains either of two strings are relabelled and show today's lunar date
 * instead of the ad title.
 */
package com.elravo.toolpage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.necer.entity.CalendarDate;
import com.elravo.toolpage.R;
import com.elravo.toolpage.bean.LifeIndexBean;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CalendarDateUtils;
import unnamed.ArouterNavigator;
import unnamed.StringDecoder;

public class LifeIndexAdapter extends RecyclerView.Adapter<LifeIndexAdapter.ItemViewHolder> {
    /**
     * Both view types inflate the same item layout; the type only picks which list and which bind
     * branch apply.
     */
    public static final int TYPE_LIFE_INDEX = 1;
    public static final int TYPE_AD = 2;
    /**
     * Public, but setData is the path that also refreshes the view; editing these lists directly
     * needs its own notify call.
     */
    public List<LifeIndexBean> lifeIndexes = new ArrayList<>();
    public List<WeatherIndexBean.AdConfigListBean> adConfigs = new ArrayList<>();
    /**
     * Twelve month names, one per lunar month, read at index lunarMonth - 1.
     */
    public String[] lunarMonthNames = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };

    @Override
    public int getItemCount() {
        // Example: 3 life indexes and 2 ads give 5 rows.
        return lifeIndexes.size() + adConfigs.size();
    }

    /**
     * type
     * 生活指数 1
     * 广告2
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 life indexes, positions 0 to 2 are life-index rows and 3 and up are ad rows.
        return position < lifeIndexes.size() ? TYPE_LIFE_INDEX : TYPE_AD;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_LIFE_INDEX) {
            LifeIndexBean lifeIndexBean = lifeIndexes.get(position);
            holder.titleView.setText(lifeIndexBean.getTitle());
            holder.labelView.setText(lifeIndexBean.getLabel());
            holder.iconView.setImageResource(lifeIndexBean.getRes());
        } else if (holder.getItemViewType() == TYPE_AD) {
            // Position 4 with 3 life indexes maps to adConfigs.get(1).
            WeatherIndexBean.AdConfigListBean  adConfigListBean = adConfigs.get(position - lifeIndexes.size());
            holder.titleView.setText(adConfigListBean.getTitle());
            Glide.with(holder.itemView.getContext()).load(adConfigListBean.getIconUrl()).into(holder.iconView);
            holder.itemView.setOnClickListener(v -> {
                JSONObject jo = new JSONObject();
                try {
                    jo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 跳转活动页
                if (adConfigListBean.getType() != 1) {
                    ArouterNavigator.openUrl(adConfigListBean.getJumpUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Matching ad rows get a fixed label and have the title set above replaced by the
            // lunar date of today.
            if (adConfigListBean.getTitle().contains(StringDecoder.decode("")) || adConfigListBean.getTitle().contains(StringDecoder.decode(""))) {
                holder.labelView.setText(StringDecoder.decode(""));
                // Today's date comes from joda-time and is converted into a calendar date whose
                // lunar part supplies the month and day strings.
                CalendarDate calendarDate = CalendarDateUtils.getCalendarDate(LocalDate.now());
                // Only when the month string equals the tested value is a name from the table
                // placed between month and day; lunarMonth must be 1 to 12, or the table lookup
                // throws.
                if (calendarDate.lunar.lunarMonthStr.equals(StringDecoder.decode(""))) {
                    // 当前月
                    int month = calendarDate.lunar.lunarMonth;
                    holder.titleView.setText(calendarDate.lunar.lunarMonthStr + lunarMonthNames[month - 1] + calendarDate.lunar.lunarDayStr);
                } else {
                    // Otherwise the title is just the lunar month string followed by the lunar day
                    // string.
                    holder.titleView.setText(calendarDate.lunar.lunarMonthStr + calendarDate.lunar.lunarDayStr);
                }
            }
        }
    }

    /**
     * Both lists are cleared first, so a null argument leaves that section empty rather than
     * keeping old entries.
     */
    public void setData(List<LifeIndexBean> data, List<WeatherIndexBean.AdConfigListBean> adData) {
        lifeIndexes.clear();
        adConfigs.clear();
        if (data != null) {
            lifeIndexes.addAll(data);
        }
        if (adData != null) {
            adConfigs.addAll(adData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LifeIndexAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_life_index, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView labelView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            labelView = itemView.findViewById(R.id.tv_label);
        }
    }
}
