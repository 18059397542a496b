package com.obraren.weather.appwidgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.WeatherDataEvent;

/**
 * The home-screen widget: the system makes a new provider for each broadcast, and one of them listens to weather events.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetProvider4x1Test {

    @Test
    public void broadcastsLeaveOneWeatherListener() {
        new WeatherWidgetProvider4x1();
        WeatherWidgetProvider4x1 second = new WeatherWidgetProvider4x1();

        assertTrue(EventBus.getDefault().hasSubscriberForEvent(WeatherDataEvent.class));
        assertFalse(EventBus.getDefault().isRegistered(second));
    }
}
