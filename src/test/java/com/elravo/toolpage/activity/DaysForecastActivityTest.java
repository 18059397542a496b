package com.elravo.toolpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.elravo.toolpage.R;
import com.elravo.toolpage.fragment.DaysForecastFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The multi-day forecast page: it opens with its forecast fragment in its content area, asked to show its back
 * button. The fragment's view is not built here: its day list adapter (DaysAdapter) parses its two colours from
 * hidden (blank) strings, which Color.parseColor refuses, so the page stops when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DaysForecastActivityTest {

    @Before
    public void resetLocationCache() throws Exception {
        // the cache is a process-wide singleton holding the previous test's application
        java.lang.reflect.Field cache = unnamed.LocationCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @Test
    public void opensWithItsForecastFragment() {
        DaysForecastActivity activity = Robolectric.buildActivity(DaysForecastActivity.class).create().get();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        assertTrue(fragment instanceof DaysForecastFragment);
        assertTrue(fragment.isAdded());
        assertTrue(fragment.getArguments().getBoolean(DaysForecastFragment.ARG_VISIBLE));
        // opening again (e.g. after a configuration change) keeps the one fragment
        activity.initView();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
