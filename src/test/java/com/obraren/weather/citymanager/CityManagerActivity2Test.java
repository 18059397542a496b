/*
 * Runs the city manager activity under Robolectric to check two things. Recreating it must leave
 * one fragment in its manager, not a second copy. A row tap after the rows are reordered must
 * select the city now at that position. The second test reaches the page's view model through the
 * page's own ViewModelStore and pushes three cities into its LiveData. It then swaps two rows and
 * lays out the RecyclerView by hand, so there are holders to click.
 */
package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextHolder2;
import unnamed.CitySelection;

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
        // Idling before recreate lets any fragment transaction posted during creation finish
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // One fragment means the restored page was not joined by a freshly added one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aTapAfterTheWeatherRefreshAndADragOpensTheCityShown() {
        ActivityController<CityManagerActivity2> controller = Robolectric.buildActivity(CityManagerActivity2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = controller.get().getSupportFragmentManager().getFragments().get(0);
        // Using the page's own store returns the same view model instance the page observes, not a
        // new one.
        CityManagerViewModel viewModel = new ViewModelProvider(page.getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication())).get(CityManagerViewModel.class);
        // setValue on the test's main thread delivers to the page's observers at once.
        viewModel.getAllCities().setValue(cities());
        viewModel.getWeatherCityList().setValue(cities());
        RecyclerView list = page.getView().findViewById(R.id.rv_city);
        CityManagerAdapter adapter = (CityManagerAdapter) list.getAdapter();
        // Swaps the adapter's data directly, as a drag would, giving the order 101, 103, 102.
        Collections.swap(adapter.getData(), 1, 2);
        adapter.notifyItemMoved(1, 2);
        // Measuring and laying out at 1080x1920 makes the RecyclerView create and place holders.
        // Without it, findViewHolderForAdapterPosition would have nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Position 1 now holds 103, so the tap must use the adapter's current order, not the order
        // first set.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("103", CitySelection.cityCode);
    }

    /**
     * Builds three CityInfo objects with only a city code set. Each call returns a new list, so
     * the two LiveData never share one.
     */
    private static List<CityInfo> cities() {
        List<CityInfo> cities = new ArrayList<>();
        for (String code : new String[]{"101", "102", "103"}) {
            CityInfo city = new CityInfo();
            city.setCityCode(code);
            cities.add(city);
        }
        return cities;
    }
}
