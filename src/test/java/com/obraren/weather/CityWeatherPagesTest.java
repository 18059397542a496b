/*
 * Hosts WeatherFragment in a plain AppCompatActivity with no saved city and checks its empty
 * state: the pager holds no pages, the title is blank and the add-city prompt becomes visible. The
 * prompt is polled with waitUntil, because it may become visible only after queued work has run,
 * not right after commitNow. The test then installs a counting callback and checks that tapping
 * the prompt's button calls it exactly once.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.model.bean.MainTabBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Router;
import unnamed.VoidCallback;

/**
 * The per-city weather pages: WeatherFragment makes one page per saved city; with none it shows its add-city prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherPagesTest {

    @Before
    public void initRouter() {
        Router.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withNoSavedCityWeatherFragmentShowsNoPageAndTheAddCityPrompt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        WeatherFragment fragment = new WeatherFragment();
        // commitNow attaches the fragment synchronously, so requireView() works on the next line
        // without a looper pass.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View noCity = fragment.requireView().findViewById(R.id.ll_no_city);
        // The prompt view is captured once, and the lambda rereads its visibility on every poll.
        waitUntil(() -> noCity.getVisibility() == View.VISIBLE);
        ViewPager pager = fragment.requireView().findViewById(R.id.view_pager_city);
        // With no saved city the adapter reports zero pages rather than a placeholder page.
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals("", ((TextView) fragment.requireView().findViewById(R.id.tv_title_city)).getText().toString());

        // the prompt's button hands over to the city manager the main screen sets
        AtomicInteger opened = new AtomicInteger();
        // VoidCallback also declares onTabSelected, which is left empty because only invoke is
        // counted.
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
        // A count of exactly one shows that the click reached the callback set here, and only
        // once.
        assertEquals(1, opened.get());
    }

    /**
     * Drains the main looper and sleeps 20 ms between checks, so work finishing on other threads
     * can post back. It gives up after 15 seconds of wall time and then fails with "timed out".
     */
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
            // An interrupt becomes an AssertionError, so waitUntil need not declare
            // InterruptedException and the test fails instead of carrying on.
            throw new AssertionError(e);
        }
    }
}
