/*
 * Covers the drink counter: the drink tab recording drinks through its punch dialog, the profile
 * wizard, and the once-per-day punch count. The drink tab is built as the main screen builds it, a
 * wrapper fragment whose first child is the DrinkFragment, and each drink goes through the
 * dialog's amount button, drink choice and confirm. Results are read back both from the fragment's
 * text views and from DrinkRecordRepository and DrinkSettings.
 */
package com.lorvaria.drinkcounter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.elravo.toolpage.fragment.DrinkWrapperFragment;
import com.lorvaria.drinkcounter.DrinkSettings;
import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.bean.DrinkSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.DayUtils;
import unnamed.DrinkRecordRepository;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class DrinkCounterTest {

    /** Starts the drink tab as the main screen makes it: DrinkWrapperFragment hosting DrinkFragment. */
    private DrinkFragment startDrinkFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DrinkWrapperFragment wrapper = new DrinkWrapperFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wrapper).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The drink fragment is the wrapper's first child once the commit and the looper drain
        // have run.
        return (DrinkFragment) wrapper.getChildFragmentManager().getFragments().get(0);
    }

    /** Records one drink through the punch dialog: the amount button, the drink, confirm. */
    private void punch(DrinkFragment fragment, int amountId, int drinkId) {
        fragment.drinkPunchBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The main looper is drained after the amount click so whatever it posts is handled before
        // the drink is chosen.
        dialog.findViewById(amountId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(drinkId).performClick();
        // Confirm records the drink; the drain after it lets the fragment's text views update
        // before callers read them.
        dialog.findViewById(R.id.tv_punch_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drinkAddsToTodayAndWeekSummary() {
        DrinkFragment fragment = startDrinkFragment();
        assertEquals("0", fragment.currentMlTxt.getText().toString());

        // 200 ml of milk counts as 180 ml of water.
        punch(fragment, R.id.tv_dialog_punch_200_ml, R.id.ll_dialog_punch_milk);

        assertEquals("180", fragment.currentMlTxt.getText().toString());
        DrinkRecordRepository repository = new DrinkRecordRepository(fragment.requireContext());
        assertEquals(1, repository.getRecords().size());
        // The record keeps the amount as poured, 200 ml, while the daily total shows its water
        // equivalent, 180.
        assertEquals(200, repository.getRecords().get(0).getMl());
        List<DrinkSummary> summaries = repository.getSummaries();
        // Eight daily summaries come back; each one other than today's stays at 0, and today's
        // holds the 180 ml equivalent.
        assertEquals(8, summaries.size());
        int today = DayUtils.currentDay();
        for (DrinkSummary summary : summaries) {
            assertEquals(summary.getDay() == today ? 180 : 0, summary.getMl());
        }
    }

    @Test
    public void profileIsSaved() {
        MineInfoActivity activity = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        // The wizard starts with 60 shown as the weight.
        assertEquals("60", activity.curWeightTv.getText().toString());
        // Next is pressed five times: once to leave the opening page, once after each of the
        // gender, weight and sport choices, and once more before the activity finishes.
        activity.infoNextBtn.performClick();
        activity.maleBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.infoNextBtn.performClick();
        activity.rulerView.setValue(72);
        activity.infoNextBtn.performClick();
        activity.mediumBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.infoNextBtn.performClick();
        activity.infoNextBtn.performClick();

        assertTrue(activity.isFinishing());
        UserProfile profile = DrinkSettings.getProfile(activity);
        assertNotNull(profile);
        assertEquals(72, profile.getWeight());
        assertEquals(UserProfile.GENDER_MALE, profile.getGender());
        assertEquals(DrinkSettings.SPORTS_MEDIUM, profile.getSportsLevel());
        // A male profile of 72 kg with medium sport gets ENERGY_HIGH as its target from
        // getTargetMl.
        assertEquals(UserProfile.ENERGY_HIGH, DrinkSettings.getTargetMl(profile));
    }

    @Test
    public void punchCountsOncePerDay() {
        DrinkFragment fragment = startDrinkFragment();
        punch(fragment, R.id.tv_dialog_punch_100_ml, R.id.ll_dialog_punch_water);
        punch(fragment, R.id.tv_dialog_punch_330_ml, R.id.ll_dialog_punch_water);

        Context context = fragment.requireContext();
        // 100 ml plus 330 ml of water, counted one to one, gives 430.
        assertEquals(430, Integer.parseInt(fragment.currentMlTxt.getText().toString()));
        // Two punches on the same day count as one punch day.
        assertEquals(1, DrinkSettings.getPunchDays(context));
        assertEquals(fragment.getString(R.string.drink_days_format, 1), fragment.minePunchTimeTxt.getText().toString());

        int tomorrow = DayUtils.currentDay() + 1;
        // punch returns true only when it adds a day: the first call for tomorrow does, the repeat
        // does not, so the count rises from 1 to 2 just once.
        assertTrue(DrinkSettings.punch(context, tomorrow));
        assertFalse(DrinkSettings.punch(context, tomorrow));
        assertEquals(2, DrinkSettings.getPunchDays(context));
    }
}
