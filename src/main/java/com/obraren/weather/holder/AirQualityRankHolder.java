/*
 * Shows the city's air quality rank as the ranking and the total joined by a decoded separator,
 * and makes the row tappable. Each bindRank call sets the text and installs a new click listener.
 * That listener records an analytics event, opens a route through the router and reports the click
 * to the auto-track helper.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.AirQualityBean;

import unnamed.AnalyticsTracker;
import unnamed.Router;
import unnamed.StringDecoder;

public class AirQualityRankHolder extends RecyclerView.ViewHolder {

    private TextView topText;
    private LinearLayout topLayout;

    public AirQualityRankHolder(@NonNull View itemView) {
        super(itemView);
        topLayout = itemView.findViewById(R.id.ll_top_layout);
        topText = itemView.findViewById(R.id.tv_top);
    }

    public void bindRank(AirQualityBean airQualityBean, String cityCode) {
        if (airQualityBean == null) {
            // A null bean leaves the old text and the old click listener in place.
            return;
        }

        topText.setText(airQualityBean.ranking + StringDecoder.decode("") + airQualityBean.rankTotal);
        // The listener is replaced on every bind, so a recycled holder never keeps an earlier
        // bind's handler.
        topLayout.setOnClickListener(v -> {
            AnalyticsTracker.track(StringDecoder.decode(""));
            Router.getInstance().build(StringDecoder.decode("")).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
