/*
 * Shows cities ranked by air quality index. onCreate binds views and listeners, then requests the
 * rank list from the weather repository behind a loading dialog. On success the list is sorted in
 * place, each row gets a rank number and the row matching locationCityCode is flagged, the extreme
 * cities fill the header, and the adapter receives the list. The sort icon flips the direction and
 * runs the same pass over the adapter's current list, so the adapter's list and the descending
 * flag are state shared by both paths.
 */
package com.obraren.weather;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityTopAdapter;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.StringDecoder;
import unnamed.WeatherRepository;

/**
 * 空气质量排行页面
 *
 */

@Route(path = "/weather/AirQualityTopActivity")
public class AirQualityTopActivity extends BaseLoadingActivity {

    private CommonActionBar actionBar;
    private TextView menuText;
    private TextView maxCityName;
    private TextView maxCityAqi;
    private TextView minCityName;
    private TextView minCityAqi;
    private ImageView sortIcon;

    private RecyclerView recyclerView;

    /**
     * Filled from intent extras by the matching Autowired injector and compared against each
     * city's code to find the user's own city.
     */
    @Autowired
    public String locationCityCode;
    @Autowired
    public String cityName;

    private AirQualityTopAdapter adapter;
    /**
     * false means ascending by AQI; the sort icon toggles it, and it is passed into every sort.
     */
    private boolean descending = false;
    /**
     * Index of the location city in the last sorted list; it is only written when a match is
     * found, so otherwise it keeps its previous value.
     */
    private int locationPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_top_activity);
        bindViews();

        bindListeners();

        loadAirQualityRank();
    }

    /**
     * 请求排行数据
     */
    private void loadAirQualityRank() {
        showLoadingDialog();
        WeatherRepository.getInstance().getAqiRank(new IResponse<List<AqiRankBean>>() {
            @Override
            public void onSuccess(List<AqiRankBean> data) {
                hideLoadingDialog();
                updateList(data, descending);
            }

            @Override
            public void onFailure(String errcode, String errmsg) {
                // On failure the dialog is closed and the list is left as it was.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 根据排序规则，更新数据UI
     */
    private void updateList(List<AqiRankBean> list, boolean descending) {
        // A null or empty list leaves the header and list untouched, which also happens when the
        // order is toggled before any data has arrived.
        if (list == null || list.isEmpty()) {
            return;
        }
        sortAndMarkCities(list, descending);

        showMaxMinCities(list, descending);

        adapter.setData(list);

        // Scrolls so that one row stays above the location city when possible: index 5 scrolls to
        // 4, while index 0 or 1 scrolls to 0.
        recyclerView.scrollToPosition(locationPosition > 1 ? (locationPosition - 1) : 0);
    }

    /**
     * 显示城市最大和最小值污染的位置
     */
    private void showMaxMinCities(List<AqiRankBean> list, boolean descending) {
        // After sorting, the highest AQI is at index 0 when descending and at the last index when
        // ascending; the lowest is at the opposite end.
        final AqiRankBean maxCityData = list.get(descending ? 0 : (list.size() - 1));
        maxCityName.setText(maxCityData.city);
        maxCityAqi.setText(String.format(StringDecoder.decode(""), maxCityData.aqi));

        final AqiRankBean minCityData = list.get(descending ? (list.size() - 1) : 0);
        minCityName.setText(minCityData.city);
        minCityAqi.setText(String.format(StringDecoder.decode(""), minCityData.aqi));
    }

    /**
     * 根据降序还是升序，进行排行标记和sort值修改
     * @param descending 是否是降序
     */
    private void sortAndMarkCities(List<AqiRankBean> list, final boolean descending) {
        Collections.sort(list, new Comparator<AqiRankBean>() {
            @Override
            public int compare(AqiRankBean a, AqiRankBean b) {
                // Compares by plain difference of AQI values; equal values keep their relative
                // order because Collections.sort is stable.
                return descending ? (b.aqi - a.aqi) : (a.aqi - b.aqi);
            }
        });
        boolean equals;
        final int count = list.size();
        for (int i=0; i<count; i++) {
            AqiRankBean cityRank = list.get(i);
            // Rank numbers follow ascending AQI in both directions. For AQIs 30, 60, 90, ascending
            // gives 1, 2, 3, and descending (90, 60, 30) gives 3, 2, 1, so a city keeps its number
            // when the order flips.
            cityRank.sort = descending ? (count - i) : (i+1);

            // A null locationCityCode matches no city.
            equals = cityRank.cityCode.equals(locationCityCode);
            cityRank.isLocationCity = equals;

            if (equals) {
                locationPosition = i;
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSortClicked(View view) {
        descending = !descending;
        sortIcon.animate()
                .rotation(descending ? 180 : 0)
                .start();

        // Re-sorts the list the adapter already holds, so no new request is made.
        updateList(adapter.getRankList(), descending);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindListeners() {
        actionBar.setBackButtonOnClickListener(this::onBackClicked);

        sortIcon.setOnClickListener(this::onSortClicked);
    }

    private void bindViews() {
        actionBar = findViewById(R.id.actionbar);
        maxCityName = findViewById(R.id.tv_max_city_name);
        maxCityAqi = findViewById(R.id.tv_max_city_aqi);
        minCityName = findViewById(R.id.tv_min_city_name);
        minCityAqi = findViewById(R.id.tv_min_city_aqi);
        sortIcon = findViewById(R.id.iv_sort);

        recyclerView = findViewById(R.id.content_recycler_view);

        initRecyclerView();
        initActionBar();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AirQualityTopAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initActionBar() {
        actionBar.applyDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        menuText = actionBar.getMenu();
        menuText.setVisibility(View.VISIBLE);
        menuText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        menuText.setText(String.format(StringDecoder.decode(""), DateFormatter.today()));
        menuText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }
}
