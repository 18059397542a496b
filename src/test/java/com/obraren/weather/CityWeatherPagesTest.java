package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.obraren.weather.model.bean.MainTabBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DatabaseHolder;
import unnamed.Router;
import unnamed.VoidCallback;
import weatherserver.WeatherServerRule;

/**
 * The per-city weather pages: WeatherFragment makes one page per saved city (none can be saved while the city
 * database's name is hidden); a city page stops at the preferences' shared hidden key before asking the local
 * replacement weather server; the real-time detail screen asks, and the local server does not answer its request.
 */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherPagesTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void startServer() throws Exception {
        Router.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withTheCityDatabaseUnnamedWeatherFragmentShowsNoPageAndTheAddCityPrompt() {
        // the city database's name is a hidden string (blank): Room refuses to build it, so no city can be saved or read
        try {
            DatabaseHolder.getInstance(RuntimeEnvironment.getApplication());
            fail("the city database was built under a blank name");
        } catch (IllegalArgumentException expected) {
            // Room: a database needs a name
        }

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        WeatherFragment fragment = new WeatherFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View noCity = fragment.requireView().findViewById(R.id.ll_no_city);
        waitUntil(() -> noCity.getVisibility() == View.VISIBLE);
        ViewPager pager = fragment.requireView().findViewById(R.id.view_pager_city);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals("", ((TextView) fragment.requireView().findViewById(R.id.tv_title_city)).getText().toString());

        // the prompt's button hands over to the city manager the main screen sets
        AtomicInteger opened = new AtomicInteger();
        fragment.setRetryCallback(new VoidCallback() {
            @Override
            public void invoke() {
                opened.incrementAndGet();
            }

            @Override
            public void onTabSelected(MainTabBean mainTabBean) {
            }
        });
        fragment.requireView().findViewById(R.id.tv_add_city).performClick();
        assertEquals(1, opened.get());
    }

    @Test
    public void aCityPageStopsReadingTheSavedLocationUnderTheSharedHiddenPreferenceKey() {
        // at start-up the regular weather receiver was registered, which reset its sync time: a long under the blank
        // key of the blank-named preferences, the one entry all the hidden preference keys share
        assertEquals(Collections.singletonMap("", 0L),
                RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).getAll());

        // the arguments WeatherFragment gives each page: every key is hidden (blank), the city code is put last
        Bundle arguments = new Bundle();
        arguments.putString("", "北京");
        arguments.putInt("", 0);
        arguments.putString("", "101010100");
        CityWeatherFragment page = new CityWeatherFragment();
        page.setArguments(arguments);

        // the page (type 0, read under the blank key) first reads the saved location as a string there
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ClassCastException failure = null;
        try {
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        } catch (ClassCastException e) {
            failure = e;
        }
        assertNotNull("the page read the saved location", failure);
        StackTraceElement[] trace = failure.getStackTrace();
        int getString = 0;
        while (!"getString".equals(trace[getString].getMethodName())) {
            getString++;
        }
        assertEquals("getLocation", trace[getString + 1].getMethodName());
        assertEquals(CityWeatherFragment.class.getName(), trace[getString + 2].getClassName());
        assertEquals("loadWeatherData", trace[getString + 2].getMethodName());
    }

    @Test
    public void realTimeScreenAsksForTheCitysWeatherAndTheServerCannotTellTheRequestApart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherRealTimeActivity.class);
        // cityName and cityCode are read under the same hidden (blank) key
        intent.putExtra("", "101280101");
        ActivityController<WeatherRealTimeActivity> controller = Robolectric.buildActivity(WeatherRealTimeActivity.class, intent).setup();
        WeatherRealTimeActivity activity = controller.get();
        TextView humidity = activity.findViewById(R.id.tv_humidity);
        assertNotNull(humidity);

        // the request is the city code and two blank values (no location code, no version); the local server has
        // no real-time answer of that shape, so the screen takes the failure: the waiting dialog closes, no data
        JSONObject answer = server.get().answer("GET", "=101280101&=&=", null, System.currentTimeMillis());
        assertEquals(404, answer.getIntValue("code"));
        waitUntil(() -> !activity.isLoadingDialogShowing());
        assertEquals("", humidity.getText().toString());
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
