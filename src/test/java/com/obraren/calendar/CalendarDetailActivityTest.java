/*
 * Opens the almanac day page for a given date and compares its text views with what AlmanacDay
 * computes for the same date. Setup binds the application to AppContextHolder2 and starts Router,
 * which needs a version name the test manifest lacks. The first test checks the yi, ji, wuxing,
 * chong-sha, baiji, taishen and gan-zhi lines, then steps one day forward with the right arrow.
 * The second binds every time-slot row into one reused view holder to find the current slot, and
 * checks that only that slot gets a different text colour.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.List;

import unnamed.AlmanacDay;
import unnamed.AppContextHolder2;
import unnamed.Router;

/**
 * The almanac day page shows the chosen day's almanac. The page reads the day from an extra whose key is a hidden
 * (blank) string, so the test hands it under that blank key, as any caller built from the same code would.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDetailActivityTest {

    @Before
    public void setUp() {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
        // the manifest names no versionName; ARouter's start compares it
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0";
        Router.init(RuntimeEnvironment.getApplication());
    }

    private static String text(CalendarDetailActivity activity, int id) {
        // Every checked view is a TextView; the cast fails loudly if an id points at another kind
        // of view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChosenDaysAlmanac() {
        // 2024-02-10 is the first day of the 2024 lunar year; the page gets it as a java.util.Date
        // put into the intent as a Serializable extra.
        Date day = new LocalDate(2024, 2, 10).toDate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarDetailActivity.class)
                .putExtra("", day);
        CalendarDetailActivity activity = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AlmanacDay almanac = AlmanacDay.fromDate(day);
        assertFalse(almanac.getYi().isEmpty());
        StringBuilder yi = new StringBuilder();
        for (String item : almanac.getYi()) {
            // Each item is followed by two spaces, trailing ones included, so items A and B give
            // "A  B  ", matching the page's text exactly.
            yi.append(item).append("  ");
        }
        assertEquals(yi.toString(), text(activity, R.id.tv_yi));
        StringBuilder ji = new StringBuilder();
        for (String item : almanac.getJi()) {
            ji.append(item).append("  ");
        }
        assertEquals(ji.toString(), text(activity, R.id.tv_dayji));
        assertEquals(almanac.getWuXing(), text(activity, R.id.tv_wuxing));
        assertEquals(almanac.getChong() + " " + almanac.getSha(), text(activity, R.id.tv_chongsha));
        assertEquals(almanac.getPengZuGan() + " " + almanac.getPengZuZhi(), text(activity, R.id.tv_baiji));
        assertEquals(almanac.getTaiShen(), text(activity, R.id.tv_taishen));
        // the gan-zhi line: year, month and day pillars (their labels are hidden strings)
        String ganZhi = text(activity, R.id.tv_lunar_ymd);
        // Pillars are joined by two spaces, the year written as its stem followed by its branch.
        assertEquals(almanac.getYearGan() + almanac.getYearZhi() + "  " + almanac.getMonthGanZhi() + "  "
                + almanac.getDayGanZhi(), ganZhi);

        // the next day's almanac after the right arrow
        activity.findViewById(R.id.iv_arrow_right).performClick();
        ShadowLooper.idleMainLooper();
        // The page must recompute from 2024-02-11, so both the wuxing and the gan-zhi lines are
        // checked again.
        AlmanacDay next = AlmanacDay.fromDate(new LocalDate(2024, 2, 11).toDate());
        assertEquals(next.getWuXing(), text(activity, R.id.tv_wuxing));
        assertEquals(next.getYearGan() + next.getYearZhi() + "  " + next.getMonthGanZhi() + "  "
                + next.getDayGanZhi(), text(activity, R.id.tv_lunar_ymd));
    }

    @Test
    public void onlyTheCurrentTimeSlotIsHighlightedWhenRowsAreReused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarDetailActivity.class)
                .putExtra("", new Date());
        CalendarDetailActivity activity = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView slots = activity.findViewById(R.id.rv_shichen);
        TimeLuckAdapter adapter = (TimeLuckAdapter) slots.getAdapter();
        // One holder made by hand and rebound to every position, the way a RecyclerView reuses a
        // row.
        TimeLuckAdapter.TimeLuckViewHolder holder = adapter.createViewHolder(slots, 0);
        TextView row = (TextView) holder.itemView;
        // Read before any bind, so it is the row's colour straight from inflation.
        int plain = row.getCurrentTextColor();
        AlmanacDay now = AlmanacDay.fromDate(new Date());
        int current = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(holder, i);
            // The current slot is the row whose text equals the present hour's stem and branch.
            if (row.getText().toString().equals(now.getTimeGan() + now.getTimeZhi())) {
                current = i;
            }
        }
        assertTrue(current >= 0);

        adapter.bindViewHolder(holder, current);
        assertNotEquals(plain, row.getCurrentTextColor());
        // The modulo wraps to position 0 when the current slot is the last, e.g. 11 of 12, so the
        // next row always exists; its plain colour shows the highlight is reset on rebinding.
        adapter.bindViewHolder(holder, (current + 1) % adapter.getItemCount());
        assertEquals(plain, row.getCurrentTextColor());
    }
}
