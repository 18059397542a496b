/*
 * Shows a weather video row in a RecyclerView. create inflates the layout, the constructor finds
 * the time label, container and JZVD player, and bindVideo fills them. An empty URL collapses the
 * row to zero height. A non-empty URL calls expand, then sets up the player with the URL and its
 * list position and loads a preview drawable as poster through Glide.
 */
package com.obraren.weather.holder;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class WeatherVideoHolder extends RecyclerView.ViewHolder {

    private TextView timeText;

    private JzvdStd videoPlayer;

    private FrameLayout videoContainer;
    private long lastLoadTime;

    public RecyclerView.LayoutParams layoutParams;

    public WeatherVideoHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * Height 0 keeps the row in the adapter but makes it take no space, so no gap shows when there
     * is no video.
     */
    private void collapse() {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = 0;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Restores wrap-content height only while the fl_video container has no child views. Otherwise
     * the current height is kept.
     */
    private void expand() {
        if (videoContainer.getChildCount() == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView attaches the row itself.
     */
    public static WeatherVideoHolder create(ViewGroup parent) {
        return new WeatherVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_holder_weather_video, parent, false));
    }

    private void initViews() {
        videoContainer = itemView.findViewById(R.id.fl_video);
        timeText = (TextView) itemView.findViewById(R.id.tv_video_time);
        videoPlayer = (JzvdStd) itemView.findViewById(R.id.nice_video_player);
    }

    public void bindVideo(String videoUrl, String time) {
        // The label is updated only for a non-empty time, so an empty time keeps whatever text the
        // label already had.
        if (!StringUtils.isEmpty(time)) {
            timeText.setText(String.format(StringDecoder.decode(""), time));
        }

        if (TextUtils.isEmpty(videoUrl)) {
            collapse();
            return;
        }
        expand();

        // Skips player setup while fewer than 60000 ms of elapsed realtime have passed since
        // lastLoadTime.
        if (SystemClock.elapsedRealtime() - lastLoadTime < 60000) {
            return;
        }

        videoPlayer.setUp(videoUrl, "", 0);

        // Records the adapter position as read at bind time.
        videoPlayer.positionInList = getAdapterPosition();

        Glide.with(itemView.getContext())
                .load(R.drawable.videopreview)
                .into(videoPlayer.posterImageView);
    }
}
