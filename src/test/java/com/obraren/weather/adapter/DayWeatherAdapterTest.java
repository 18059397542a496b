/*
 * Fetches a city's page from the local server through WeatherRepository and checks how
 * DayWeatherAdapter orders its rows. The days' pager comes first, the living indices second to
 * last and a gap last; an unknown city gives no rows at all. A third test rewrites every forecast
 * temperature below zero. It then reads the private maxTemp of the 15-day and 24-hour adapters by
 * reflection, to check that both keep the highest value even when every value is negative.
 */
package com.obraren.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContextHolder2;
import unnamed.WeatherRepository;
import unnamed.WeatherRepositoryTest.Result;
import weatherserver.WeatherServerRule;

/**
 * The 15-day page's list built from the local weather server's page: the days' pager, the living indices and a gap;
 * a city the server has no data for leaves the list empty.
 * (The page's fragment and the days' tab strip parse hidden colour strings, so neither is opened or bound here.)
 */
@RunWith(RobolectricTestRunner.class)
public class DayWeatherAdapterTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void setUp() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serverPageGivesTheDaysPagerAndTheLivingIndices() {
        Result<WeatherPageDataBean> result = load("110000");
        assertNull(result.errorCode);
        // A started activity is passed to the adapter here, while the unknown-city test passes
        // null and still expects an empty list.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DayWeatherAdapter adapter = new DayWeatherAdapter("", "", null, activity, "北京", "110000");
        adapter.setData(result.data, 0);
        // There are at least three rows: pager, living indices and gap. Any rows between the first
        // and the last two are not checked.
        assertTrue(adapter.getItemCount() >= 3);
        assertEquals(DayWeatherAdapter.TYPE_15_INFO, adapter.getItemViewType(0));

        assertEquals(DayWeatherAdapter.TYPE_LIVING, adapter.getItemViewType(adapter.getItemCount() - 2));
        assertEquals(DayWeatherAdapter.TYPE_GAP, adapter.getItemViewType(adapter.getItemCount() - 1));
        assertEquals(15, result.data.forecast15DayWeathers.size());
    }

    @Test
    public void cityWithoutDataLeavesTheListEmpty() {
        Result<WeatherPageDataBean> result = load("999999");
        assertEquals("1001", result.errorCode);

        DayWeatherAdapter adapter = new DayWeatherAdapter("", "", null, null, "", "999999");
        // result.data is null for this city, so setData must accept null and leave zero rows.
        adapter.setData(result.data, 0);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void temperatureLinesScaleToTheHighestMaximumWhenAllAreBelowZero() throws Exception {
        Result<WeatherPageDataBean> result = load("110000");
        for (int i = 0; i < result.data.forecast15DayWeathers.size(); i++) {
            // Day i gets a max of -5-i and a min of -20-i: maxima run -5, -6, … -19, so the
            // highest is -5 from the first day. The expected -5 holds only if the maximum comes
            // from the data and is not floored at zero.
            result.data.forecast15DayWeathers.get(i).temperature.max = -5 - i;
            result.data.forecast15DayWeathers.get(i).temperature.min = -20 - i;
        }
        Weather15DayAdapter days = new Weather15DayAdapter();
        days.setForecastData(result.data.forecast15DayWeathers, "北京", "110000");
        assertEquals(-5, maxTemp(days));

        for (int i = 0; i < result.data.forecast24HourWeathers.size(); i++) {
            // Hour i gets -3-i, so values run -3, -4, … and the highest is -3 from the first hour.
            result.data.forecast24HourWeathers.get(i).temperature.value = -3 - i;
        }
        Weather24HourAdapter hours = new Weather24HourAdapter();
        hours.setData(result.data.forecast24HourWeathers);
        assertEquals(-3, maxTemp(hours));
    }

    /**
     * Reads the private int maxTemp by reflection. getDeclaredField finds it only if it is
     * declared on the exact class passed in, not on a superclass.
     */
    private static int maxTemp(Object adapter) throws Exception {
        java.lang.reflect.Field maxTemp = adapter.getClass().getDeclaredField("maxTemp");
        maxTemp.setAccessible(true);
        return maxTemp.getInt(adapter);
    }

    private static Result<WeatherPageDataBean> load(String cityCode) {
        Result<WeatherPageDataBean> result = new Result<>();
        // Blocks in await until the repository answers; errorCode stays null when the server had
        // the city.
        WeatherRepository.getInstance().getWeatherPage(cityCode, 2, result);
        result.await();
        return result;
    }
}
