package com.obraren.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.AppContextHolder2;
import unnamed.UrlConfig;
import unnamed.WeatherRepository;
import weatherserver.WeatherServer;

/**
 * The 15-day page's list built from the local weather server's page: the days' pager, the living indices and a gap;
 * a city the server has no data for leaves the list empty.
 * (The page's fragment and the days' tab strip parse hidden colour strings, so neither is opened or bound here.)
 */
@RunWith(RobolectricTestRunner.class)
public class DayWeatherAdapterTest {

    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
        server = new WeatherServer(new File("stubs/weatherserver/cities.txt"));
        server.start(0);
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void serverPageGivesTheDaysPagerAndTheLivingIndices() {
        Result result = load("110000");
        assertNull(result.errorCode);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DayWeatherAdapter adapter = new DayWeatherAdapter("", "", null, activity, "北京", "110000");
        adapter.setData(result.data, 0);
        assertTrue(adapter.getItemCount() >= 3);
        assertEquals(DayWeatherAdapter.TYPE_15_INFO, adapter.getItemViewType(0));

        assertEquals(DayWeatherAdapter.TYPE_LIVING, adapter.getItemViewType(adapter.getItemCount() - 2));
        assertEquals(DayWeatherAdapter.TYPE_GAP, adapter.getItemViewType(adapter.getItemCount() - 1));
        assertEquals(15, result.data.forecast15DayWeathers.size());
    }

    @Test
    public void cityWithoutDataLeavesTheListEmpty() {
        Result result = load("999999");
        assertEquals("1001", result.errorCode);

        DayWeatherAdapter adapter = new DayWeatherAdapter("", "", null, null, "", "999999");
        adapter.setData(result.data, 0);
        assertEquals(0, adapter.getItemCount());
    }

    private static Result load(String cityCode) {
        Result result = new Result();
        WeatherRepository.getInstance().getWeatherPage(cityCode, 2, result);
        long end = System.currentTimeMillis() + 15000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the weather server", result.done);
        return result;
    }

    static class Result implements IResponse<WeatherPageDataBean> {
        WeatherPageDataBean data;
        String errorCode;
        boolean done;

        @Override
        public void onSuccess(WeatherPageDataBean bean) {
            data = bean;
            done = true;
        }

        @Override
        public void onFailure(String code, String msg) {
            errorCode = code;
            done = true;
        }
    }
}
