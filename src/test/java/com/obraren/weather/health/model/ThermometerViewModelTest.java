package com.obraren.weather.health.model;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder2;
import weatherserver.WeatherServerRule;

/**
 * The thermometer's model asks the local weather server for a city's weather; a city the server has no data for
 * is handed on as "no weather", which the thermometer page shows by ending its refresh with the gauge unchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermometerViewModelTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void setUp() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cityWithoutDataGivesNoWeather() {
        ThermometerViewModel viewModel = new ThermometerViewModel(RuntimeEnvironment.getApplication());
        List<GeneralWeatherBean> answers = new ArrayList<>();
        viewModel.getWeatherLiveData().observeForever(answers::add);

        CityInfoBean city = new CityInfoBean();
        city.setCitycode("999999");
        city.setLat("");
        city.setLng("");
        viewModel.requestWeather(city);

        long end = System.currentTimeMillis() + 15000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the weather server", !answers.isEmpty());
        assertNull(answers.get(0));
    }
}
