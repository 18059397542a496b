/*
 * Opens the city search screen, types a keyword that matches no city and checks the empty-result
 * state. The keyword list must be gone, a view holding the cities_search_empty text must be
 * visible inside a visible parent, and the cancel button must be shown. Setup binds the
 * application, gives the package a versionName and initialises the router. settle() lets
 * background queries post back before views are read, and tearDown deletes the database file the
 * run leaves behind.
 */
package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obraren.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import unnamed.AppContextHolder2;
import unnamed.Router;

/**
 * City search: a keyword that names no city shows the screen's own "nothing found" view.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySearchActivityTest {

    @Before
    public void setUp() {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
        // the manifest names no versionName; ARouter's start compares it
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0";
        Router.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs twenty rounds of a 100 ms real sleep followed by a main-looper drain, about two seconds
     * in all. The sleep gives the io thread time to finish, and the drain runs what it posted.
     */
    private static void settle() throws InterruptedException {
        // the city queries run on an Rx io thread and post back to the main thread
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void tearDown() {
        // the blank database path resolves to a file named after the package in the working directory
        new File(RuntimeEnvironment.getApplication().getPackageName()).delete();
    }

    /**
     * Settles once after creation so the initial loading is done, then again after setText so the
     * results for the new text have arrived.
     */
    private static CitySearchActivity search(String keyword) throws InterruptedException {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class).setup().get();
        settle();
        EditText search = activity.findViewById(R.id.edtSearch);
        search.setText(keyword);
        settle();
        return activity;
    }

    @Test
    public void mistypedCityShowsTheEmptyResult() throws Exception {
        // The keyword is a city name with extra letters after it, so it names no city.
        CitySearchActivity activity = search("广州xq");
        assertEmptyResultShown(activity);
    }

    private static void assertEmptyResultShown(CitySearchActivity activity) {
        View keywordList = activity.findViewById(R.id.recycle_keyword);
        assertEquals(View.GONE, keywordList.getVisibility());
        // The empty text is found by walking the whole window from the decor view, not by id.
        TextView empty = findText(activity.getWindow().getDecorView(),
                activity.getString(R.string.cities_search_empty));
        assertNotNull("the empty result is shown", empty);
        // The parent's visibility is checked because a visible TextView inside a hidden container
        // would not be seen.
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_cancel).getVisibility());
    }

    /**
     * Searches depth-first and returns the first TextView whose text matches character for
     * character, or null if none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
