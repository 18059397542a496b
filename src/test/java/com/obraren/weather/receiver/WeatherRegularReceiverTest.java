package com.obraren.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The regular weather receiver: the main process registers it at start-up; a broadcast for it would refresh the
 * weather and post the morning/afternoon weather notification from the server's push data. Every preference key it
 * reads and writes is a hidden string (blank), so all share one entry: the sync time that registering resets (a long)
 * is what the quiet-mode check then reads as a boolean, and the receiver stops there, before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRegularReceiverTest {

    @Test
    public void startUpRegistersTheReceiverWhichStopsAtTheSharedHiddenPreferenceKey() throws Exception {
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
        // registering resets the sync time, stored under the blank key of the blank-named preferences
        assertEquals(Collections.singletonMap("", 0L), app.getSharedPreferences("", Context.MODE_PRIVATE).getAll());

        app.sendBroadcast(new Intent(WeatherRegularReceiver.REGULAR_ACTION));
        ClassCastException failure = null;
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ClassCastException e) {
            failure = e;
        }
        assertNotNull("the receiver read the quiet-mode flag", failure);
        StackTraceElement[] trace = failure.getStackTrace();
        int getBoolean = 0;
        while (!"getBoolean".equals(trace[getBoolean].getMethodName())) {
            getBoolean++;
        }
        assertEquals("unnamed.WeatherPrefs", trace[getBoolean + 1].getClassName());
        assertEquals("isQuietMode", trace[getBoolean + 1].getMethodName());
        assertEquals(WeatherRegularReceiver.class.getName(), trace[getBoolean + 2].getClassName());
        assertEquals("onReceive", trace[getBoolean + 2].getMethodName());

        // so no weather notification is posted
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notificationManager).getAllNotifications().size());
    }
}
