/*
 * Binds reminder entries into header cards, choosing an icon by type and a look by status.
 * Statuses 1–3 show the normal tips area on a colored background, and statuses 4–6 show a warning
 * banner instead. setData replaces the list and counts the warning statuses. animateItem, once two
 * or more warnings have been seen, marks one position and rebinds every card, so onBindViewHolder
 * animates that card's banner and then clears the mark. Tapping a card opens a reminder dialog,
 * and the dialog field keeps more than one from being open at a time.
 */
package com.obraren.weather.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.WeatherReminderBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.WeatherReminderDialog;

/**
 * 顶部card
 */
public class WeatherHeaderHolderNew2Adapter extends RecyclerView.Adapter<WeatherHeaderHolderNew2Adapter.HeaderViewHolder>{

    /**
     * The adapter's own list of entries; setData clears and refills it rather than keeping the
     * caller's list object.
     */
    private List<WeatherReminderBean> reminders= new ArrayList<>();

    private Context context;

    /**
     * One-shot animation request: animateItem sets this and animatedPosition, and onBindViewHolder
     * clears both after binding that position.
     */
    private boolean animating = false;

    /**
     * Becomes true once a setData call finds two or more entries with status 4, 5 or 6;
     * animateItem does nothing until then.
     */
    private boolean hasMultipleWarnings = false;

    /**
     * Position whose warning banner should animate on its next bind; -1 means no request.
     */
    private int animatedPosition = -1;


    public WeatherHeaderHolderNew2Adapter(Context context) {
        this.context = context;
    }

    /**
     * The reminder dialog currently shown, or null when none is open; a tap only builds a new
     * dialog while this is null.
     */
    private WeatherReminderDialog dialog;

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public void setData(List<WeatherReminderBean> list) {
        this.reminders.clear();
        this.reminders.addAll(list);
        // Counts warning statuses: for example, statuses [1, 4, 6] give 2 and turn
        // hasMultipleWarnings on, while [4, 2] give 1 and leave it unchanged.
        int warningCount = 0;
        for (int i = 0; i < reminders.size(); i++){
            if(reminders.get(i).getStatus()== 4){
                warningCount++;
            }
            if(reminders.get(i).getStatus()== 5){
                warningCount++;
            }

            if(reminders.get(i).getStatus() == 6){
                warningCount++;
            }
        }

        if(warningCount >=2){
            hasMultipleWarnings = true;
        }




        // The whole list was replaced, so every card is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderViewHolder(inflater.inflate(R.layout.layout_weather_header_holder_muit_adapter, parent, false));
    }

    /**
     * Records the position and rebinds every card, so the next bind of that position takes the
     * animated branch; with fewer than two warnings the call is ignored.
     */
    public void animateItem(int position){
        if(hasMultipleWarnings) {
            animating = true;
            animatedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        // Type picks the small icon; a type other than 1, 2 or 3 sets no icon, so a recycled
        // holder keeps the icon from its previous item.
        int status = reminders.get(position).getStatus();
        int type = reminders.get(position).getType();
        if(type == 1){
            holder.warningIcon.setImageResource(R.mipmap.icon_muit_small_img);
        }else if(type == 2){
            holder.warningIcon.setImageResource(R.mipmap.icon_muit_wind_small_img);
        }else if(type == 3){
            holder.warningIcon.setImageResource(R.mipmap.icon_muit_life_small_img);
        }

        // Statuses 1 to 3 hide the warning banner and show the normal tips; they differ only in
        // the background drawable behind the icon.
        if(status == 1){
            holder.warningTipsLayout.setVisibility(View.GONE);//预警文案
            holder.norWarningTips.setVisibility(View.VISIBLE);

            //默认天气 typeText 颜色
            holder.temperatureUpDown.setTextColor(Color.parseColor(StringDecoder.decode("")));
            holder.warningImageBg.setBackgroundResource(R.drawable.shape_36a9f6_crn5);
        }else if(status == 2){
            holder.warningTipsLayout.setVisibility(View.GONE);
            holder.norWarningTips.setVisibility(View.VISIBLE);
            //默认天气 typeText 颜色
            holder.temperatureUpDown.setTextColor(Color.parseColor(StringDecoder.decode("")));

            holder.warningImageBg.setBackgroundResource(R.drawable.shape_d23c0a_crn5);

        }else if(status == 3){
            holder.warningTipsLayout.setVisibility(View.GONE);
            holder.norWarningTips.setVisibility(View.VISIBLE);

            //默认天气 typeText 颜色
            holder.temperatureUpDown.setTextColor(Color.parseColor(StringDecoder.decode("")));

            holder.warningImageBg.setBackgroundResource(R.drawable.shape_50cda5_crn5);

        } else if (status == 4) {
            // Statuses 4 to 6 hide the normal tips and show the warning banner; 4 and 6 share the
            // first banner background and 5 uses the second.
            holder.warningTips.setText(StringDecoder.decode(""));
            holder.norWarningTips.setVisibility(View.GONE);
            holder.warningTipsLayout.setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1);

            // Only the marked position animates its banner from 0 to 1, and the banner is made
            // visible when the animation starts; every other card shows the banner at once.
            if(animating && animatedPosition == position){
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.warningTipsLayout, StringDecoder.decode(""), 0, 1);
                // The animation runs for 300 ms.
                animator.setDuration(300);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.warningTipsLayout.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }else{
                holder.warningTipsLayout.setVisibility(View.VISIBLE);
            }
        } else if (status == 5) {
            holder.warningTips.setText(StringDecoder.decode(""));
            holder.norWarningTips.setVisibility(View.GONE);
            holder.warningTipsLayout.setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_2);

            if(animating && animatedPosition == position){
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.warningTipsLayout, StringDecoder.decode(""), 0, 1);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.warningTipsLayout.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }else{
                holder.warningTipsLayout.setVisibility(View.VISIBLE);
            }
        } else if (status == 6) {
            holder.warningTips.setText(StringDecoder.decode(""));
            holder.norWarningTips.setVisibility(View.GONE);
            holder.warningTipsLayout.setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1);

            if(animating && animatedPosition == position){
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.warningTipsLayout, StringDecoder.decode(""), 0, 1);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        holder.warningTipsLayout.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }else{
                holder.warningTipsLayout.setVisibility(View.VISIBLE);
            }
        }

        // Weather and reminder texts are bound for every status, after the status-specific
        // styling.
        holder.temperatureUpDown.setText(reminders.get(position).getWeatherText());
        holder.temperatureMulti.setText(reminders.get(position).getReminderText());
        holder.temperatureMulti.setSelected(true);

        // The listener captures this bind's position. It tracks the click on every path, but only
        // opens a dialog when the entry has frame text, a context is set and no dialog is already
        // open.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (reminders.get(position).getFrameText() == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(context == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(dialog == null){
                    // The dialog gets the entry's frame text, status, weather text and type.
                    dialog = new WeatherReminderDialog(context, reminders.get(position).getFrameText(), reminders.get(position).getStatus(),
                            reminders.get(position).getWeatherText(), reminders.get(position).getType());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the field on dismiss lets the next tap open a new dialog;
                            // without it, every later tap would skip the dialog.
                            WeatherHeaderHolderNew2Adapter.this.dialog = null;

                        }
                    });
                    dialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Consumes the animation request after the marked card is bound, so later rebinds of that
        // card show the banner without animating again.
        if(animating && animatedPosition == position){
            animating = false;
            animatedPosition = -1;
        }
    }

    /**
     * Looks up all child views once, when the holder is created, so that binding only sets their
     * content.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout root;

        private LinearLayout norWarningTips;

        private LinearLayout warningTipsLayout;
        private ImageView warningIcon;
        private TextView warningTips;
        private LinearLayout warningImageBg;

        private TextView temperatureUpDown;

        private TextView temperatureMulti;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            warningIcon = itemView.findViewById(R.id.iv_nor_waring_img);
            warningTips = itemView.findViewById(R.id.tv_waring_tips_text);
            root = itemView.findViewById(R.id.csl_root);
            norWarningTips = itemView.findViewById(R.id.ll_nor_warning_tips);
            warningTipsLayout = itemView.findViewById(R.id.ll_waring_tips);

            temperatureUpDown = itemView.findViewById(R.id.tv_temperature_upDown);
            temperatureMulti = itemView.findViewById(R.id.tv_temperature_muit);

            warningImageBg = itemView.findViewById(R.id.ll_nor_warning_img_bg);
        }
    }
}
