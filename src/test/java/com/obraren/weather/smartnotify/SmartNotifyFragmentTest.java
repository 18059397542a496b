/*
 * Checks the smart notify screen under Robolectric. SmartNotifyActivity hosts one
 * SmartNotifyFragment, found by its class-name tag, which starts in an add-a-city state. Tapping
 * add opens the city dialog as a child fragment; picking a city and pressing OK closes it and
 * opens the notice-kind dialog in its place. Helpers idle the main looper, lay out dialog lists so
 * their rows exist, and find child dialogs by type. Each test builds its own activity after the
 * @Before binds the application into AppContextHolder2.
 */
package com.obraren.weather.smartnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.dialog.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContextHolder2;

/**
 * The smart notify tab: it opens on its add-a-city state, offers its default cities, and a city's notice rule is
 * picked through the city and notice-kind dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartNotifyFragmentTest {

    /**
     * Binding first means any fragment code that reads the application through AppContextHolder2
     * finds it when the activity is built.
     */
    @Before
    public void setUp() {
        // as the Application does at start-up
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs only what is already queued on the paused main looper; it does not wait for background
     * threads.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, so the tab's background read comes back. */
    private void settle() throws InterruptedException {
        // Twenty-five rounds with 20 ms pauses give a fixed wait of about half a second, with no
        // condition checked.
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * setup() creates and resumes the activity; the fragment is looked up by its class name as
     * tag, and the test fails here if it is not found under that tag.
     */
    private SmartNotifyFragment openTab() {
        SmartNotifyActivity activity = Robolectric.buildActivity(SmartNotifyActivity.class).setup().get();
        idle();
        SmartNotifyFragment fragment = (SmartNotifyFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SmartNotifyFragment.class.getName());
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * Returns the first child fragment of the given type, or null; the tests use null to confirm a
     * dialog was dismissed.
     */
    private <T extends Fragment> T child(SmartNotifyFragment fragment, Class<T> type) {
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * A RecyclerView creates rows only during layout, so this measures it 1080 px wide and at most
     * 1920 px tall, then lays it out. Rows past that height are not attached and are missing from
     * the result. The tests also call it just for this layout before itemAt.
     */
    private static List<String> itemTexts(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, recycler.getMeasuredWidth(), recycler.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(R.id.snsc_item_tv)).getText().toString());
        }
        return texts;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so this
     * throws unless itemTexts ran first.
     */
    private static TextView itemAt(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.snsc_item_tv);
    }

    @Test
    public void aRecreatedScreenKeepsOneTab() {
        ActivityController<SmartNotifyActivity> controller = Robolectric.buildActivity(SmartNotifyActivity.class).setup();
        idle();
        // recreate destroys and rebuilds the activity along with its saved fragments, so a screen
        // that added its tab again on top of the restored one would show two.
        controller.recreate();
        idle();

        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tabOpensAndOffersItsDefaultCities() throws Exception {
        SmartNotifyFragment fragment = openTab();
        View root = fragment.requireView();

        // no rule is kept yet: the page shows its "add a city" state
        settle();
        // After the settle, no stored rule means the empty layout shows and the item layout is
        // gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_item).getVisibility());

        root.findViewById(R.id.sn_empty_tv_add_city).performClick();
        idle();

        DialogHelper.SmartNotifySelectCityDialog dialog = child(fragment, DialogHelper.SmartNotifySelectCityDialog.class);
        assertNotNull(dialog);
        RecyclerView cities = dialog.requireView().findViewById(R.id.sn_select_city_recycle);
        // The expected list is the default_city_name resource array, in its order.
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.default_city_name);
        assertEquals(names.length, cities.getAdapter().getItemCount());
        assertEquals(Arrays.asList(names), itemTexts(cities));
        // nothing picked yet: the OK button waits
        TextView ok = dialog.requireView().findViewById(R.id.smart_notify_ok);
        // A disabled OK button shows half alpha and is not clickable; after a pick it goes to full
        // alpha and becomes clickable.
        assertEquals(0.5f, ok.getAlpha(), 0.001f);
        assertEquals(false, ok.isClickable());
    }

    @Test
    public void addingACityRulePicksTheCityAndTheNoticeKind() throws Exception {
        SmartNotifyFragment fragment = openTab();
        View root = fragment.requireView();
        settle();

        root.findViewById(R.id.sn_empty_tv_add_city).performClick();
        idle();
        DialogHelper.SmartNotifySelectCityDialog cityDialog = child(fragment, DialogHelper.SmartNotifySelectCityDialog.class);
        RecyclerView cities = cityDialog.requireView().findViewById(R.id.sn_select_city_recycle);
        // Called only for its layout, so that itemAt can find row 1.
        itemTexts(cities);
        // Row 1 matches index 1 of default_city_name, which is read below as the expected search
        // text.
        itemAt(cities, 1).performClick();
        idle();

        // the picked city shows in the search line and the OK button comes alive
        String shanghai = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.default_city_name)[1];
        assertEquals(shanghai, ((TextView) cityDialog.requireView().findViewById(R.id.snsc_edtSearch)).getText().toString());
        TextView cityOk = cityDialog.requireView().findViewById(R.id.smart_notify_ok);
        assertEquals(1f, cityOk.getAlpha(), 0.001f);
        assertTrue(cityOk.isClickable());

        cityOk.performClick();
        idle();

        // the city dialog closes and the notice-kind dialog opens with the four kinds
        assertEquals(null, child(fragment, DialogHelper.SmartNotifySelectCityDialog.class));
        DialogHelper.SmartNotifySelectWeatherDialog weatherDialog =
                child(fragment, DialogHelper.SmartNotifySelectWeatherDialog.class);
        assertNotNull(weatherDialog);
        RecyclerView kinds = weatherDialog.requireView().findViewById(R.id.sn_select_weather_recycle);
        // The kind dialog has one row per entry of SmartNotifyManager's notify list, and that list
        // holds four here.
        assertEquals(SmartNotifyManager.INSTANCE.getNotifyList().size(), kinds.getAdapter().getItemCount());
        assertEquals(4, kinds.getAdapter().getItemCount());
        itemTexts(kinds);
        itemAt(kinds, 0).performClick();
        idle();
        TextView weatherOk = weatherDialog.requireView().findViewById(R.id.smart_notify_ok);
        assertTrue(weatherOk.isClickable());
        weatherOk.performClick();
        idle();
        // Null shows that OK dismissed the kind dialog once a kind had been picked.
        assertEquals(null, child(fragment, DialogHelper.SmartNotifySelectWeatherDialog.class));
    }
}
