package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppContextHolder2;

/**
 * The city manager screen holds its one city manager page, also after the system recreates it.
 */
@RunWith(RobolectricTestRunner.class)
public class CityManagerActivity2Test {

    @Before
    public void setUp() {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRecreatedScreenKeepsOnePage() {
        ActivityController<CityManagerActivity2> controller = Robolectric.buildActivity(CityManagerActivity2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
