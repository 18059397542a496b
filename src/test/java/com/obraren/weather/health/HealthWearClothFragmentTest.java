/*
 * Drives the what-to-wear page end to end under Robolectric while the WeatherServerRule's server
 * is running. The first test attaches the fragment to a bare activity and posts a city on the
 * sticky bus. It fetches that city's page data through WeatherApi and pushes the first three days
 * into the fragment's WearClothViewModel. It then compares the pager's first item and the middle
 * tip with the server's dressing fields. The second test reads the server's answer directly for
 * every city and checks each day's dressing desc and index against the mean of that day's max and
 * min.
 */
package com.obraren.weather.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.health.model.WearClothViewModel;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContextHolder2;
import unnamed.StickyLiveDataBus;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import weatherserver.WeatherServerRule;
import weatherserver.WeatherServer;

/**
 * What to wear: the page shows, for a chosen city, the dressing advice the weather server computed for the day.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthWearClothFragmentTest {

    /**
     * One city code is used for both the bus post and the network request, so the page's city and
     * the fetched days describe the same place.
     */
    private static final String SHANGHAI = "101020100";

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    /**
     * Binds the Robolectric application into AppContextHolder2 before each test, so code that
     * reads the application from there finds one.
     */
    @Before
    public void startServer() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls done until it holds or 15 seconds pass, then returns without failing; callers assert
     * afterwards or fail on a null lookup.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks queued on Robolectric's paused main looper; without this, callbacks
            // posted from background work never run and the loop waits out the full timeout.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pageShowsTheServersDressingAdviceForACity() throws Exception {
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed into it straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // prefs file names and keys are hidden (blank), so they all collide: the start-up's regular receiver stores
        // its sync time (a long) under the same blank key the page reads its account name (a string) from.
        // Start from an empty store so the page can read it.
        activity.getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
        HealthWearClothFragment fragment = HealthWearClothFragment.Companion.create();
        // commitNow attaches the fragment synchronously, so its view and ViewModelStore exist
        // before the city is posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // the user picks Shanghai: the page hears it on the city bus
        CityInfo city = new CityInfo();
        city.setCityCode(SHANGHAI);
        city.setName__cn("上海");
        // setValue must run on the main thread, which is the Robolectric test thread; the idle
        // that follows delivers the value to observers.
        StickyLiveDataBus.getInstance().getOrCreateLiveData(StringDecoder.decode(""), CityInfo.class).setValue(city);
        shadowOf(Looper.getMainLooper()).idle();

        // the city's days as the app's network layer receives them from the server
        AtomicReference<WeatherPageDataBean> page = new AtomicReference<>();
        // onFailure does nothing, so a failed request shows up only as the wait below timing out
        // and assertNotNull failing.
        WeatherApi.getInstance().getWeatherPageData(SHANGHAI, 0, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public void onSuccess(WeatherPageDataBean bean) {
                page.set(bean);
            }
        });
        waitFor(() -> page.get() != null);
        assertNotNull(page.get());
        // subList throws if the server sent fewer than three days; element 0 is treated as today
        // below.
        List<Forecast15DayBean> days = page.get().forecast15DayWeathers.subList(0, 3);
        assertNotNull(days.get(0).dressing);

        // Asks the fragment's own ViewModelStore, so it returns the instance the fragment already
        // keeps there, if any, and setting its forecasts reaches the page's observers.
        WearClothViewModel viewModel = new ViewModelProvider(fragment.getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(WearClothViewModel.class);
        viewModel.getForecasts().setValue(days);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = fragment.getView().findViewById(R.id.health_viewpager2);
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, so items are looked
        // up there by adapter position.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View item = list.findViewHolderForAdapterPosition(0).itemView;

        Forecast15DayBean today = days.get(0);
        assertEquals("上海", ((TextView) item.findViewById(R.id.ihwcl_tv_city_name)).getText().toString());
        assertEquals(today.dressing.desc,
                ((TextView) item.findViewById(R.id.ihwcl_temperature_tip)).getText().toString());
        // The expected tip comes from HealthManager.getTip with today's desc and the index parsed
        // as an int; parseInt throws if index is not a decimal number.
        assertEquals(HealthManager.getTip(StringDecoder.decode(""), today.dressing.desc, Integer.parseInt(today.dressing.index)),
                ((TextView) fragment.getView().findViewById(R.id.health_middle_tip)).getText().toString());
    }

    @Test
    public void serverDressingFollowsTheDaysTemperatures() {
        // One timestamp is shared by every request, so all cities are answered for the same
        // moment.
        long now = System.currentTimeMillis();
        for (WeatherServer.City city : server.get().getCities()) {
            // Calls the server object directly instead of going through the network, and reads the
            // same forecast15DayWeathers array the app's bean maps.
            com.alibaba.fastjson.JSONArray days = server.get().answer("GET", "=" + city.cityCode + "&=0&=true", null, now)
                    .getJSONObject("data").getJSONArray("forecast15DayWeathers");
            for (int d = 0; d < days.size(); d++) {
                com.alibaba.fastjson.JSONObject day = days.getJSONObject(d);
                // Mean as a double: max 30 and min 25 give 27.5, which is below 28, so no desc is
                // checked, but the index must be at most 3 because 27.5 >= 23.
                double mean = (day.getJSONObject("temperature").getIntValue("max")
                        + day.getJSONObject("temperature").getIntValue("min")) / 2.0;
                int index = Integer.parseInt(day.getJSONObject("dressing").getString("index"));
                String desc = day.getJSONObject("dressing").getString("desc");
                if (mean >= 28) {
                    assertEquals("炎热", desc);
                } else if (mean < 5) {
                    assertEquals("寒冷", desc);
                }
                // warmer days never get a colder index
                assertEquals(mean >= 23, index <= 3);
                // These are equivalences. A mean of at least 23 holds exactly when the index is at
                // most 3, and a mean below 12 exactly when it is at least 6. A mean of 15 must
                // therefore give index 4 or 5.
                assertEquals(mean < 12, index >= 6);
            }
        }
    }
}
