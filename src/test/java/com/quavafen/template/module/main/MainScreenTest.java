/*
 * Loads the default tab list through TabLoader, drops the tab with id 15, and asks MainViewModel
 * for one fragment per remaining tab. It then checks the fragment classes position by position, so
 * both the count and the order of pages are tested.
 */
package com.quavafen.template.module.main;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.elravo.toolpage.fragment.DaysForecastFragment;
import com.elravo.toolpage.fragment.DrinkWrapperFragment;
import com.elravo.toolpage.fragment.FakeMineFragment;
import com.elravo.toolpage.fragment.FakeWeatherFragment;
import com.obraren.calendar.CalendarFragment;
import com.obraren.weather.AirQualityFragment;
import com.obraren.weather.Weather15DayFragment;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.MainTabBean;
import com.obraren.weather.smartnotify.SmartNotifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabLoader;

/**
 * The main screen's tabs: TabLoader gives the default tabs (assets/main_tabs.json), and MainViewModel makes the
 * page of each tab id, in the tabs' order.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void eachLoadedTabGetsItsPage() {
        List<MainTabBean> tabs = new ArrayList<>();
        // load gets two lambdas that return null, and the first copies the list out. The size is
        // checked right after load returns, so the list must arrive synchronously; if it arrived
        // later, the check would see an empty list.
        new TabLoader(RuntimeEnvironment.getApplication()).load(list -> {
            tabs.addAll(list);
            return null;
        }, () -> null);
        assertEquals(10, tabs.size());

        // the news tab (15) is left aside: its fragment reads hidden (blank) colours when it is built and throws
        List<MainTabBean> built = new ArrayList<>();
        for (MainTabBean tab : tabs) {
            // Filtering by id rather than by index keeps this right if the news tab moves within
            // the tabs file.
            if (tab.id != 15) {
                built.add(tab);
            }
        }
        List<Fragment> pages = new MainViewModel(RuntimeEnvironment.getApplication()).createTabFragments(built);

        // Nine classes for ten loaded tabs minus the one left out; entry i must match the i-th
        // kept tab, so reordering the tabs file means reordering this array.
        Class<?>[] expected = {FakeWeatherFragment.class, WeatherFragment.class, Weather15DayFragment.class,
                AirQualityFragment.class, CalendarFragment.class, DrinkWrapperFragment.class, FakeMineFragment.class,
                SmartNotifyFragment.class, DaysForecastFragment.class};
        assertEquals(expected.length, pages.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], pages.get(i).getClass());
        }
    }
}
