/*
 * Shows a city's hour-by-hour forecast in a horizontal list with its sunrise and sunset times, and
 * works out whether it is currently night there. The constructor finds the views, attaches the
 * adapter and a scroll listener, then wires the map entrance click. bindData later fills the
 * adapter and the text views and stores the day or night flag in a shared map keyed by city id.
 * The city fields written by bindData are what the map page receives on a tap, so a tap before any
 * bind passes empty strings.
 */
package com.obraren.weather.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather24HourAdapter;
import com.obraren.weather.model.bean.Forecast24HourBean;

import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ConfigHolder2;
import unnamed.DebugLog;
import unnamed.EventTracker;
import unnamed.Router;
import unnamed.SceneAdSdk;
import unnamed.StickyLiveDataBus;
import unnamed.StringDecoder;

/**
 * 24小时数据
 */
public class Weather24HourHolder  extends RecyclerView.ViewHolder {


    private RecyclerView recyclerView;
    private LinearLayout mapEntrance;
    private TextView sunriseView;
    private TextView sunsetView;

    private String cityName = "";
    private String cityId = "";
    private String cityCode = "";
    private Weather24HourAdapter adapter;

    public Weather24HourHolder(@NonNull View itemView) {
        super(itemView);
        initViews();
        initListeners();
    }

    private void initViews() {
        mapEntrance = itemView.findViewById(R.id.ll_map_entrance);
        sunsetView = itemView.findViewById(R.id.tv_sunset);
        sunriseView = itemView.findViewById(R.id.tv_sunrise);
        recyclerView = itemView.findViewById(R.id.content_recycler_view);
        // The false reverseLayout flag puts the first forecast entry at the start edge, so hours
        // run forward from left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new Weather24HourAdapter();
        recyclerView.setAdapter(adapter);

        // Reports only when scrolling settles to idle, so one fling yields a single report instead
        // of one per frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    SceneAdSdk.reportErrorCode(10443, StringDecoder.decode(""));

                    EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        });
    }

    private void initListeners() {

        // findViewById returns null when the inflated layout lacks this id, and this check lets
        // such layouts bind without a click target.
        if (mapEntrance != null) {
            mapEntrance.setOnClickListener(view -> {
                onEntranceClick(view);
            });
        }

    }

    /**
     * The annotation and the trackViewOnClick call at the end hook this handler into the click
     * tracking library; the view is recorded after navigation has been started.
     */
    @SensorsDataInstrumented
    private void onEntranceClick(View view) {
        openMapPage();
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openMapPage() {
        // Posts null to the keyed live data before routing, replacing whatever value was last
        // posted under that key.
        StickyLiveDataBus.getInstance().getLiveData(StringDecoder.decode("")).postValue(null);

        // cityCode is filled from cityId in bindData, so the last two extras carry the same value.
        Router.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityId)
                .withString(StringDecoder.decode(""), cityCode)
                .navigation();
    }

    public void bindData(String cityId, String cityName, List<Forecast24HourBean> Forecast24HourBean, String sunriseStr, String sunsetStr) {
        this.cityId = cityId;
        this.cityCode = cityId;
        this.cityName = cityName;


        // A null or empty list leaves the adapter untouched, so it keeps whatever data it had
        // before.
        if (Forecast24HourBean != null && Forecast24HourBean.size() > 0) {
            adapter.setData(Forecast24HourBean);
        }

        // All three calendars start at the current moment. Only hour and minute are overwritten
        // below, so the date stays today, and a time string that is empty or does not split into
        // two parts leaves its calendar at now.
        Calendar currentCalendar = Calendar.getInstance();
        Calendar sunriseCalendar = Calendar.getInstance();
        Calendar sunsetCalendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(sunriseStr)) {
            sunriseView.setText(sunriseStr);
            String[] split = sunriseStr.split(StringDecoder.decode(""));
            if (split.length == 2) {
                // Integer.parseInt throws NumberFormatException if either part is not a plain
                // integer.
                int sunriseHour = Integer.parseInt(split[0]);
                int sunriseMinutes = Integer.parseInt(split[1]);
                sunriseCalendar.set(Calendar.HOUR_OF_DAY, sunriseHour);
                sunriseCalendar.set(Calendar.MINUTE, sunriseMinutes);
            }
        }

        if (!TextUtils.isEmpty(sunsetStr)) {
            sunsetView.setText(sunsetStr);
            String[] split = sunsetStr.split(StringDecoder.decode(""));
            if (split.length == 2) {
                int sunriseHour = Integer.parseInt(split[0]);
                int sunriseMinutes = Integer.parseInt(split[1]);
                sunsetCalendar.set(Calendar.HOUR_OF_DAY, sunriseHour);
                sunsetCalendar.set(Calendar.MINUTE, sunriseMinutes);

                // Day is stretched ten minutes past the listed sunset: "18:30" becomes 18:40, so
                // at 18:35 it still counts as day.
                sunsetCalendar.add(Calendar.MINUTE, 10);
            }
        }

        //如果当前时间在日出后，日落前为白天
        boolean isAfterSunrise = currentCalendar.after(sunriseCalendar);
        boolean isBeforeSunset = currentCalendar.before(sunsetCalendar);

        // Example: sunrise 06:00 and sunset 18:30 give a day window from 06:00 to 18:40; at 20:00
        // isAfterSunrise is true and isBeforeSunset is false, so isNight is true. With no sunrise,
        // sunriseCalendar was read no earlier than currentCalendar, so isAfterSunrise is false and
        // the city counts as night.
        boolean isNight = !(isAfterSunrise && isBeforeSunset);

        // The map is static and keyed by city id, so each bind for the same city overwrites the
        // earlier flag.
        ConfigHolder2.nightMap.put(this.cityId, isNight);

        // Logs both computed calendar times and the resulting flag.
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + sunriseCalendar.getTime().toString() + StringDecoder.decode("") + sunsetCalendar.getTime().toString() + StringDecoder.decode("") + isNight);

    }
}
