package com.quavafen.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    @Test
    public void appNameComesFromResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Weather", app.getString(R.string.app_name));
    }
}
