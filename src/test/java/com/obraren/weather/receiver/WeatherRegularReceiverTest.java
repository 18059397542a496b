package com.obraren.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The regular weather receiver: the main process registers it at start-up for its action; a broadcast for it
 * refreshes the weather and posts the morning/afternoon weather notification from the server's push data.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRegularReceiverTest {

    @Test
    public void startUpRegistersTheReceiverForItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        // the application (YourApplication) has started: its main-process helper registered the receiver

        List<ShadowApplication.Wrapper> registered = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof WeatherRegularReceiver) {
                registered.add(wrapper);
            }
        }
        assertEquals(1, registered.size());
        assertTrue(registered.get(0).intentFilter.hasAction(WeatherRegularReceiver.REGULAR_ACTION));
    }
}
