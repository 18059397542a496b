package com.elravo.toolpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The weather home tab: its page comes up with the hourly, daily and gift parts.
 */
@RunWith(RobolectricTestRunner.class)
public class FakeWeatherFragmentTest {

    @Test
    public void pageComesUpAndAsksForACityWhenNoneIsKnown() {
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
