/*
 * Drives WeatherRepository against the local weather server that WeatherServerRule starts before
 * each test. Each call gets a Result collector as its callback, then blocks in await, which drains
 * the main looper until onSuccess or onFailure has set done. The first test compares the parsed
 * page with the server's own answer for the same city. The second expects the server's error code
 * for an unknown city. The third checks that a repeated city-list request needs no new
 * NetworkDispatcher threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkDispatcher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherByCityListBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import weatherserver.WeatherServerRule;

/**
 * WeatherRepository asks the local replacement weather server for a city's weather page through HttpClient.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {

    /**
     * A fresh server on a free port is started for each test and stopped after it, so no test sees
     * another's server.
     */
    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Test
    public void weatherPageIsComputedByTheServerAndParsedIntoTheBeans() {
        Result<WeatherPageDataBean> result = new Result<>();
        WeatherRepository.getInstance().getWeatherPage("110000", 1, result);
        // await runs on the test thread because the answer is posted to the main looper, which
        // under Robolectric only advances when it is idled.
        result.await();

        assertNull(result.errorCode);
        WeatherPageDataBean page = result.data;
        assertNotNull(page);
        assertNotNull(page.realTimeWeather);
        // The beans must hold 15 daily and 24 hourly entries; a parser that drops or merges
        // entries fails here.
        assertEquals(15, page.forecast15DayWeathers.size());
        assertEquals(24, page.forecast24HourWeathers.size());
        assertNotNull(page.airQuality);
        // Both fields must hold the same AQI, so a parser that fills either one from the wrong
        // place fails here.
        assertEquals(page.realTimeWeather.aqi, page.airQuality.aqi);

        // the same city's page as the server computes it now
        JSONObject expected = server.get().answer("GET", "=110000&=1&=true", null, System.currentTimeMillis()).getJSONObject("data");
        JSONObject expectedToday = expected.getJSONArray("forecast15DayWeathers").getJSONObject(0);
        Forecast15DayBean today = page.forecast15DayWeathers.get(0);
        assertEquals(expectedToday.getString("date"), today.date);
        assertEquals(expectedToday.getJSONObject("temperature").getIntValue("max"), today.temperature.max);
        assertEquals(expectedToday.getJSONObject("temperature").getIntValue("min"), today.temperature.min);
        assertEquals(expectedToday.getString("skyconDesc"), today.skyconDesc);
        assertEquals(expectedToday.getJSONObject("aqi").getIntValue("avg"), today.aqi.avg);
        assertTrue(today.temperature.min <= today.temperature.max);
        // The keypoint text must begin with the Chinese city name the server writes for this code.
        assertTrue(page.realTimeWeather.forecastKeypoint.startsWith("北京"));
    }

    @Test
    public void unknownCityComesBackAsTheServersError() {
        Result<WeatherPageDataBean> result = new Result<>();
        WeatherRepository.getInstance().getWeatherPage("999999", 1, result);
        result.await();

        // An unknown code must end in onFailure, with the server's code passed on as a string and
        // no data delivered.
        assertEquals("1001", result.errorCode);
        assertNull(result.data);
    }

    /** The city list's weather summaries; a second refresh starts no new request threads. */
    @Test
    public void cityListRefreshesShareTheAppsRequestThreads() {
        Result<List<WeatherByCityListBean>> first = new Result<>();
        // The first request may start the request queue's dispatcher threads, so their count is
        // taken only after it has answered.
        WeatherRepository.getInstance().getWeatherByCities(Arrays.asList("110000"), first);
        first.await();
        assertEquals("110000", first.data.get(0).getCityCode());
        int dispatchers = networkDispatchers();

        Result<List<WeatherByCityListBean>> second = new Result<>();
        WeatherRepository.getInstance().getWeatherByCities(Arrays.asList("110000"), second);
        second.await();
        assertEquals(1, second.data.size());
        // Equal counts show the second call used the queue that was already running; a new Volley
        // queue per call would start more NetworkDispatcher threads and fail this.
        assertEquals(dispatchers, networkDispatchers());
    }

    /**
     * NetworkDispatcher extends Thread, so the live threads can be told apart by type;
     * getAllStackTraces is used only for its key set of live threads.
     */
    private static int networkDispatchers() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                count++;
            }
        }
        return count;
    }

    /** Collects the callback's answer; the answers arrive on the main looper. */
    public static class Result<T> implements IResponse<T> {
        public T data;
        public String errorCode;
        /**
         * Set by either callback and read by await; both run on the test thread, since the
         * callbacks run while await idles the main looper.
         */
        boolean done;

        @Override
        public void onSuccess(T t) {
            data = t;
            done = true;
        }

        @Override
        public void onFailure(String code, String msg) {
            errorCode = code;
            done = true;
        }

        public void await() {
            // Polls for up to 15 s: each pass runs what the network threads posted to the main
            // looper, then sleeps 20 ms so they can go on; an answer ready after 300 ms is seen
            // within about 15 passes.
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // Without this, a timeout would pass assertNull(errorCode) and only fail later, on a
            // null page, with a less clear message.
            assertTrue("no answer from the weather server", done);
        }
    }
}
