/*
 * Drives the location picker through one full pick and checks what it hands on. The activity is
 * set up and given time for its own background load, then the test fills the picker's private
 * address list with the parsed asset and refreshes the adapter, so every later click works on
 * known entries. Each click on the one RecyclerView moves a level down: province, then city, then
 * district, and the list's item count switches to the picked item's children. Saving posts a
 * LocationData on the default EventBus, which this class receives, and stores it in LocationCache.
 */
package com.elravo.toolpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.elravo.toolpage.bean.LocalAddressBean;
import com.elravo.toolpage.bean.LocationData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder2;
import unnamed.LocationCache;

/**
 * The province/city/district picker: the test hands it the bundled address directory the way its loader would
 * and picks a province, a city and a district.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {

    /**
     * Set by onLocationPicked when the picker posts its result; it stays null if no event arrives,
     * which the not-null assert catches.
     */
    private LocationData picked;

    @Subscribe
    public void onLocationPicked(LocationData data) {
        picked = data;
    }

    @Before
    public void setUp() {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
        // Registering here and unregistering in tearDown keeps this instance from receiving events
        // posted during other tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void settle() throws InterruptedException {
        // the address list loads on a worker thread and posts back to the main thread
        for (int i = 0; i < 10; i++) {
            // Ten rounds of 100 ms give the worker about one second, with the main looper drained
            // after each round so its post-back runs.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void clickItem(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // A fixed 1080 by 1920 frame gives the RecyclerView a size, so it binds its visible rows
        // and findViewHolderForAdapterPosition can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is shown", holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksProvinceCityAndDistrict() throws Exception {
        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        settle();

        // what loadAddressData does with the asset's JSON
        List<LocalAddressBean> directory;
        try (InputStream in = activity.getAssets().open("address.json")) {
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            directory = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8),
                    new TypeReference<ArrayList<LocalAddressBean>>() {
                    });
        }
        // The list is filled through reflection on the private addresses field, so the indexes
        // used below point at entries the test knows.
        Field field = SelectLocationActivity.class.getDeclaredField("addresses");
        field.setAccessible(true);
        ((List<LocalAddressBean>) field.get(activity)).addAll(directory);
        activity.binding.rvAddress.getAdapter().notifyDataSetChanged();

        RecyclerView list = activity.binding.rvAddress;
        LocalAddressBean province = directory.get(0);
        LocalAddressBean city = province.getArea().get(0);
        // Index 1 rather than 0 for the district, so the third click lands on a row other than the
        // first.
        LocalAddressBean district = city.getArea().get(1);

        clickItem(list, 0);
        assertEquals(province.getName(), activity.binding.tvProvince.getText().toString());
        // After the first pick the same list shows that province's cities, so its count must equal
        // the province's area list.
        assertEquals(province.getArea().size(), list.getAdapter().getItemCount());

        clickItem(list, 0);
        assertEquals(city.getName(), activity.binding.tvCity.getText().toString());
        assertEquals(city.getArea().size(), list.getAdapter().getItemCount());

        clickItem(list, 1);
        assertEquals(district.getName(), activity.binding.tvArea.getText().toString());

        // The result must reach onLocationPicked during this click, since picked is checked right
        // after it with no looper drain.
        activity.binding.btnSave.performClick();
        assertNotNull("the chosen place is handed on", picked);
        assertEquals(province.getName(), picked.getProvince());
        assertEquals(city.getName(), picked.getCity());
        assertEquals(district.getName(), picked.getDistrict());
        assertEquals(2, picked.getMode());
        // The pick is also saved as the cache's first location, read back here through the same
        // singleton.
        LocationData stored = LocationCache.getInstance(activity).loadFirstLocation();
        assertEquals(district.getName(), stored.getDistrict());
        assertTrue(activity.isFinishing());
    }
}
