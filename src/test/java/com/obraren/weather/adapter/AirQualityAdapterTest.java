package com.obraren.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder2;
import unnamed.WeatherRepository;
import unnamed.WeatherRepositoryTest.Result;
import weatherserver.WeatherServerRule;

/**
 * The air quality page's list (rank and 15-day AQI rows) filled from the local weather server's page for a city;
 * a city the server has no data for leaves the rank empty.
 * (The page's dial, AqDialPlateView, parses a hidden colour string when it is made, so the page itself is not opened.)
 */
@RunWith(RobolectricTestRunner.class)
public class AirQualityAdapterTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void setUp() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serverPageFillsTheRankAndTheFifteenDays() {
        Result<WeatherPageDataBean> result = load("110000");
        assertNull(result.errorCode);
        WeatherPageDataBean page = result.data;

        AirQualityAdapter adapter = new AirQualityAdapter("", null);
        adapter.setAirQualityData(page.airQuality, "北京");
        adapter.setForecastList(page.forecast15DayWeathers);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerView.ViewHolder rank = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_RANK);
        adapter.onBindViewHolder(rank, 1);
        TextView top = rank.itemView.findViewById(R.id.tv_top);
        assertEquals(page.airQuality.ranking + "" + page.airQuality.rankTotal, top.getText().toString());
        assertTrue(page.airQuality.ranking >= 1 && page.airQuality.ranking <= page.airQuality.rankTotal);

        RecyclerView.ViewHolder days = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_DAY15);
        adapter.onBindViewHolder(days, 2);
        RecyclerView list = days.itemView.findViewById(R.id.forecast_recycler_view);
        assertEquals(15, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder day = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(day, 0);
        TextView aqi = day.itemView.findViewById(R.id.tv_aq_num);
        assertEquals(String.valueOf(page.forecast15DayWeathers.get(0).aqi.avg), aqi.getText().toString());
    }

    @Test
    public void cityWithoutDataLeavesTheRankEmpty() {
        Result<WeatherPageDataBean> result = load("999999");
        assertEquals("1001", result.errorCode);
        assertNull(result.data);

        AirQualityAdapter adapter = new AirQualityAdapter("", null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder rank = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_RANK);
        adapter.onBindViewHolder(rank, 1);
        TextView top = rank.itemView.findViewById(R.id.tv_top);
        assertNotNull(top);
        assertEquals("", top.getText().toString());
    }

    private static Result<WeatherPageDataBean> load(String cityCode) {
        Result<WeatherPageDataBean> result = new Result<>();
        WeatherRepository.getInstance().getWeatherPage(cityCode, 3, result);
        result.await();
        return result;
    }
}
