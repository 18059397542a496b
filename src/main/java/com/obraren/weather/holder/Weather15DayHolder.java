/*
 * Shows a horizontal strip of daily forecasts for a city, with a link to a detail page. The
 * constructor finds the views and attaches a horizontal adapter and a scroll listener. Each
 * setForecastData call passes the list, city code and label to the adapter. It also installs a
 * click listener on the detail text that routes to a page with those city values plus fixed
 * extras. Reporting happens in two places. When a scroll comes to rest, an error code and a
 * tracking event are sent. A tap on the detail text sends a tracking event and the auto-track
 * click.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AdRestrictionChecker;
import unnamed.ErrorCodeReporter;
import unnamed.EventTracker;
import unnamed.Router;
import unnamed.StringDecoder;

public class Weather15DayHolder extends RecyclerView.ViewHolder {

    private boolean isInitAnalysis;

    private RecyclerView contentRecyclerView;
    private TextView marqueeText;
    private TextView goDetailText;
    private ImageView closeImageView;
    private Weather15DayAdapter adapter;
    private long lastRefreshTime;
    private String cityId;

    public Weather15DayHolder(View itemView) {
        super(itemView);
        initRecyclerView();
        initAnalysis();
    }

    private void initRecyclerView() {
        contentRecyclerView = itemView.findViewById(R.id.content_recycler_view);
        marqueeText = itemView.findViewById(R.id.tv_ad_marquee);
        closeImageView = itemView.findViewById(R.id.iv_close);
        goDetailText = itemView.findViewById(R.id.tv_go_detail);

        contentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new Weather15DayAdapter();
        contentRecyclerView.setAdapter(adapter);

        // Attached once in the constructor, so recycling the holder does not stack listeners.
        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state reports, so a drag or fling sends one report when it settles
                // rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ErrorCodeReporter.reportErrorCode(10444, StringDecoder.decode(""));
                    EventTracker.trackWithPairs(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
                }
            }
        });
    }

    private void initAnalysis() {
    }

    public void bindSpeaker(GeneralWeatherBean.SpeakerBean speaker) {
        if (AdRestrictionChecker.isRestricted()) {
        }
    }

    public void setForecastData(List<Forecast15DayBean> forecastDayBeans, String cityCode, String cityLabel) {
        // A null list changes nothing. The adapter keeps its data and the earlier click listener
        // stays, along with the earlier city values.
        if (forecastDayBeans == null) {
            return;
        }
        adapter.setForecastData(forecastDayBeans, cityCode, cityLabel);
        // The lambda captures this call's cityCode and cityLabel, so the listener is installed
        // again on every bind to carry the current city.
        goDetailText.setOnClickListener(v -> {
            // The route receives the city code and label, two fixed decoded string extras and an
            // int extra of 1.
            Router.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), cityCode)
                    .withString(StringDecoder.decode(""), cityLabel)
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), 1)
                    .navigation();
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
