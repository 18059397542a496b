/*
 * Loads a city's page from the local server through WeatherRepository, then feeds it to
 * AirQualityAdapter. View holders are created and bound by hand, with no RecyclerView layout, to
 * check the rank text and the nested 15-day list. Further tests bind the health-advice grid and
 * remove a range from AirQualityInfoAdapter. They also check that an ad row attached to the window
 * queues main-looper work that detaching clears. The application is bound to AppContextHolder2
 * before each test, and the server rule runs around each one.
 */
package com.obraren.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.AirQualityInfoAdapter;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.AirQualityInfoBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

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

    /**
     * The rule keeps the local server up for each test, and load() depends on it.
     */
    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void setUp() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serverPageFillsTheRankAndTheFifteenDays() {
        // load() returns only after await, so errorCode and data are final here.
        Result<WeatherPageDataBean> result = load("110000");
        assertNull(result.errorCode);
        WeatherPageDataBean page = result.data;

        AirQualityAdapter adapter = new AirQualityAdapter("", null);
        adapter.setAirQualityData(page.airQuality, "北京");
        adapter.setForecastList(page.forecast15DayWeathers);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Holders are created and bound directly, so the test pairs each view type with a position
        // instead of asking getItemViewType.
        RecyclerView.ViewHolder rank = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_RANK);
        adapter.onBindViewHolder(rank, 1);
        TextView top = rank.itemView.findViewById(R.id.tv_top);
        // The expected text is built from the page's ranking and rankTotal, and the bound tv_top
        // must match it exactly.
        assertEquals(page.airQuality.ranking + "" + page.airQuality.rankTotal, top.getText().toString());
        // This also guards the server data: a ranking of 0 or above the total could still pass the
        // text check but fails here.
        assertTrue(page.airQuality.ranking >= 1 && page.airQuality.ranking <= page.airQuality.rankTotal);

        RecyclerView.ViewHolder days = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_DAY15);
        adapter.onBindViewHolder(days, 2);
        RecyclerView list = days.itemView.findViewById(R.id.forecast_recycler_view);
        // The nested list's adapter holds one row per forecast day, 15 for this page.
        assertEquals(15, list.getAdapter().getItemCount());

        // The row is created with view type 0 and bound at position 0 without asking the row
        // adapter for its type; its AQI text must equal the first day's avg.
        RecyclerView.ViewHolder day = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(day, 0);
        TextView aqi = day.itemView.findViewById(R.id.tv_aq_num);
        assertEquals(String.valueOf(page.forecast15DayWeathers.get(0).aqi.avg), aqi.getText().toString());
    }

    @Test
    public void cityWithoutDataLeavesTheRankEmpty() {
        // An errorCode of "1001" with null data is how the repository answers for a city the
        // server does not know.
        Result<WeatherPageDataBean> result = load("999999");
        assertEquals("1001", result.errorCode);
        assertNull(result.data);

        AirQualityAdapter adapter = new AirQualityAdapter("", null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // No air quality data was set, yet the rank row still binds and leaves tv_top empty.
        RecyclerView.ViewHolder rank = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_RANK);
        adapter.onBindViewHolder(rank, 1);
        TextView top = rank.itemView.findViewById(R.id.tv_top);
        assertNotNull(top);
        assertEquals("", top.getText().toString());
    }

    @Test
    public void removingARangeKeepsEqualRowsOutsideIt() {
        AirQualityInfoAdapter adapter = new AirQualityInfoAdapter();
        // The first and third beans have equal fields but are separate objects.
        AirQualityInfoBean same = new AirQualityInfoBean(R.drawable.icon_info_wendu, "35", "PM2.5");
        AirQualityInfoBean other = new AirQualityInfoBean(R.drawable.icon_info_wendu, "12", "SO2");
        adapter.setData(new ArrayList<>(Arrays.asList(same, other, new AirQualityInfoBean(R.drawable.icon_info_wendu, "35", "PM2.5"))));

        // With these arguments only index 0 is removed, and the equal row at the end must remain.
        adapter.removeRange(0, 1);

        assertEquals(Arrays.asList(other, same), adapter.getData());
    }

    @Test
    public void healthAdviceDividersFollowTheRowBeingBound() {
        AirQualityAdapter adapter = new AirQualityAdapter("", null);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The health holder is bound at position 4 with no page data set, and its inner grid still
        // gets four advice rows.
        RecyclerView.ViewHolder health = adapter.onCreateViewHolder(parent, AirQualityAdapter.TYPE_HEALTH);
        adapter.onBindViewHolder(health, 4);
        RecyclerView advice = health.itemView.findViewById(R.id.content_recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = advice.getAdapter();
        assertEquals(4, rows.getItemCount());

        // Two holders are bound at positions 0 and 3, the last one last. Each divider must
        // therefore follow the position passed to bindViewHolder, not whichever row was bound
        // before.
        RecyclerView.ViewHolder lastRow = rows.createViewHolder(advice, 0);
        RecyclerView.ViewHolder firstRow = rows.createViewHolder(advice, 0);
        rows.bindViewHolder(firstRow, 0);
        rows.bindViewHolder(lastRow, 3);

        // the last line of the grid has no bottom divider, the first has one
        assertEquals(View.GONE, lastRow.itemView.findViewById(R.id.view_bottom_line).getVisibility());
        assertEquals(View.VISIBLE, firstRow.itemView.findViewById(R.id.view_bottom_line).getVisibility());
    }

    @Test
    public void anAdRowLeavingTheScreenStopsItsRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AirQualityAdapter adapter = new AirQualityAdapter("", null);
        // onCreateViewHolder returns the base type. TYPE_AD must yield a HomeInsertADHolder, or
        // this cast throws ClassCastException.
        HomeInsertADHolder ad = (HomeInsertADHolder) adapter.onCreateViewHolder(new FrameLayout(activity), AirQualityAdapter.TYPE_AD);
        ADModuleBean module = new ADModuleBean();
        module.adPosition = "1";
        ad.bindAd(module, "");
        // Drains whatever bindAd queued, so the looper is idle before the attach.
        shadowOf(Looper.getMainLooper()).idle();

        adapter.onViewAttachedToWindow(ad);
        // Attaching must leave work queued on the main looper.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        adapter.onViewDetachedFromWindow(ad);

        // Detaching must remove that queued work, leaving the looper idle again.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Blocks in await until the repository answers, so callers read a completed Result.
     */
    private static Result<WeatherPageDataBean> load(String cityCode) {
        Result<WeatherPageDataBean> result = new Result<>();
        WeatherRepository.getInstance().getWeatherPage(cityCode, 3, result);
        result.await();
        return result;
    }
}
