/*
 * Runs the weather home tab against a local weather server supplied by WeatherServerRule. Each
 * test resets LocationCache and the shared prefs slot, then attaches the fragment to a bare
 * FragmentActivity and drains the main looper so its child parts exist. Fetch tests call the
 * fragment's FakeWeatherModel directly and poll until the page shows either the weather or the
 * not-supported layout, and expected values come from asking the same server object what it would
 * answer. Other tests reach into the child fragments to check curve ranges and the coin guide
 * popup, or let virtual time pass with no city known.
 */
package com.elravo.toolpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.elravo.toolpage.bean.WeatherIndexBean;
import com.elravo.toolpage.model.FakeWeatherModel;

import org.junit.Before;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weatherserver.WeatherServerRule;

/**
 * The weather home tab: its page comes up with the hourly, daily and gift parts.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeWeatherFragmentTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void startServer() throws Exception {
        // the cache is a process-wide singleton holding the previous test's application
        java.lang.reflect.Field cache = unnamed.LocationCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        // prefs names and keys are hidden (blank), so all prefs share one slot, where the Application's start
        // stores the receiver's sync time: start the page from empty prefs, so its own reads are what is tested
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    private FakeWeatherFragment showPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FakeWeatherFragment fragment = new FakeWeatherFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Drains work the fragment posted while being added, so its child fragments are in place
        // when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Fetches as the page does for a located place, and waits for the server's answer to reach the page. */
    private void fetch(FakeWeatherFragment fragment, String city, String district) throws InterruptedException {
        // Hidden first so the wait below sees only the visibility set by this fetch's answer, not
        // the state left from start-up.
        fragment.binding.weatherScrollView.setVisibility(View.GONE);
        // A ViewModelProvider on the fragment returns the fragment-scoped model, so repeated calls
        // here and in the tests get the same instance.
        new ViewModelProvider(fragment).get(FakeWeatherModel.class).fetchWeather(city, city, district, 0);
        long end = System.currentTimeMillis() + 15000;
        // Stops once either result layout is visible or 15 seconds pass; on timeout the caller's
        // asserts fail instead.
        while (fragment.binding.noSupportDistrictLayout.getVisibility() != View.VISIBLE
                && fragment.binding.weatherScrollView.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pageShowsTheServersWeatherForAPlace() throws Exception {
        FakeWeatherFragment fragment = showPage();
        fetch(fragment, "上海市", "黄浦区");

        // Asks the server object directly for its answer to the page's query, four blank-named
        // parameters matching the fetch arguments, and takes the first day's entry as today.
        JSONObject today = server.get().answer("GET", "=上海市&=上海市&=黄浦区&=0", null, System.currentTimeMillis())
                .getJSONObject("data").getJSONArray("daysWeatherInfos").getJSONObject(0);
        assertEquals(View.VISIBLE, fragment.binding.weatherScrollView.getVisibility());
        assertEquals(View.GONE, fragment.binding.noSupportDistrictLayout.getVisibility());
        assertEquals(today.getString("weather"), fragment.binding.todayForecastStateText.getText().toString());
        assertEquals(today.getString("quality"), fragment.binding.todayForecastAirQualityText.getText().toString());
    }

    @Test
    public void aColourThatDoesNotParseLeavesThePageUp() throws Exception {
        FakeWeatherFragment fragment = showPage();
        fetch(fragment, "上海市", "黄浦区");
        FakeWeatherModel model = new ViewModelProvider(fragment).get(FakeWeatherModel.class);
        WeatherIndexBean weather = model.weatherLiveData.getValue();
        // "#12345" has five hex digits, a length Color.parseColor rejects, since it takes only
        // #RRGGBB or #AARRGGBB.
        weather.getRealTimeWeatherInfo().setCentralBgImgDarkColor("#12345");
        weather.getRealTimeWeatherInfo().setCentralBgImgLightColor("#12345");

        // setValue on the main thread delivers the edited value to the page's observer at once, so
        // both bad colours are parsed before the assert.
        model.weatherLiveData.setValue(weather);

        assertEquals(View.VISIBLE, fragment.binding.weatherScrollView.getVisibility());
    }

    @Test
    public void aNewForecastListScalesTheCurvesToItsOwnRange() throws Exception {
        FakeWeatherFragment fragment = showPage();
        // The first list has day temperatures 29 and 30 and night ones 20 and 21; the second has 9
        // and 10, and 0 and 1. If the extremes carried over from the first list, dayMax would stay
        // 30 and nightMax 21, so the asserts pass only when the range is recomputed from the
        // second list alone.
        fragment.dayForecastFragment.setDays(days(30, 20));
        fragment.dayForecastFragment.setDays(days(10, 0));

        assertEquals(10, extreme(fragment.dayForecastFragment, "dayMaxTemp"));
        assertEquals(9, extreme(fragment.dayForecastFragment, "dayMinTemp"));
        assertEquals(1, extreme(fragment.dayForecastFragment, "nightMaxTemp"));
        assertEquals(0, extreme(fragment.dayForecastFragment, "nightMinTemp"));
    }

    /** Two days: day temperatures dayHigh-1 and dayHigh, night ones nightLow and nightLow+1. */
    private static java.util.List<WeatherIndexBean.DaysWeatherInfosBean> days(int dayHigh, int nightLow) {
        java.util.List<WeatherIndexBean.DaysWeatherInfosBean> days = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            WeatherIndexBean.DaysWeatherInfosBean day = new WeatherIndexBean.DaysWeatherInfosBean();
            day.setDayAirTemperature(String.valueOf(dayHigh - 1 + i));
            day.setNightAirTemperature(String.valueOf(nightLow + i));
            days.add(day);
        }
        return days;
    }

    /**
     * Reads a private int field of the curve fragment by name through reflection.
     */
    private static int extreme(DayForecastCurveFragment curves, String name) throws Exception {
        java.lang.reflect.Field field = DayForecastCurveFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(curves);
    }

    @Test
    public void aFirstCoinListShowsTheGuidePopupOnItsFirstCoin() {
        FakeWeatherFragment fragment = showPage();
        // Marks the gift part as shown to the user before the coins arrive.
        fragment.giftFragment.setUserVisibleHint(true);
        WeatherIndexBean.WeatherUserPendingCoinDtos coin = new WeatherIndexBean.WeatherUserPendingCoinDtos();
        coin.setName("coin");

        fragment.giftFragment.updateCoinList("", java.util.Collections.singletonList(coin));
        // Advances the main looper one second of virtual time, running anything posted with a
        // delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
    }

    @Test
    public void placeWithoutDataShowsThePagesNotSupportedState() throws Exception {
        FakeWeatherFragment fragment = showPage();
        // A place the server has no data for, so the page must fall back to its not-supported
        // layout.
        fetch(fragment, "无名市", "无名区");

        assertEquals(View.VISIBLE, fragment.binding.noSupportDistrictLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.weatherScrollView.getVisibility());
    }

    @Test
    public void pageComesUpAndAsksForACityWhenNoneIsKnown() {
        // Built without showPage's drain and with no fetch, so the page has only what it finds on
        // its own start.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FakeWeatherFragment fragment = new FakeWeatherFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.hourForecastFragment);
        assertNotNull(fragment.dayForecastFragment);
        assertNotNull(fragment.giftFragment);
        // no city chosen or located yet: after a moment the page asks the user to pick one
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, fragment.binding.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.tipSelectText.getVisibility());
    }
}
