/*
 * Drives the debug unlock screen under Robolectric. Each test builds the activity, types a
 * password and presses confirm. It then checks which views are shown and whether debug logging was
 * switched on. The helper turns logging off first, so a passing isDebugEnabled check comes from
 * the click itself.
 */
package com.obraren.tools.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tools.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AppInfo;
import unnamed.DebugLog;
import unnamed.DeviceInfo4;

@RunWith(RobolectricTestRunner.class)
public class TestDebugActivityTest {

    /**
     * DebugLog's flag is set through a static call, so it outlives any one activity and is reset
     * here. setup() runs create, start and resume, so the views exist before the text is set and
     * confirm is clicked.
     */
    private TestDebugActivity confirm(String password) {
        DebugLog.setEnabled(false);
        TestDebugActivity activity = Robolectric.buildActivity(TestDebugActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    /** The password is a hidden (blank) string: confirming with nothing typed unlocks the page. */
    @Test
    public void blankPasswordUnlocksDebugMode() {
        TestDebugActivity activity = confirm("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_jump_demo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_test).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_jump_debug).getVisibility());
        assertTrue(DebugLog.isDebugEnabled());

        // a moment later the page lists the device and app details
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // This is read after idleFor advanced the paused main looper by 1500 ms, so work the
        // unlock queued for later has run. The text must contain both descriptions, in either
        // order.
        String details = ((TextView) activity.findViewById(R.id.tv_test)).getText().toString();
        assertTrue(details.contains(AppInfo.describe(activity)));
        assertTrue(details.contains(DeviceInfo4.describe(activity)));
    }

    @Test
    public void wrongPasswordIsRefused() {
        // A mismatched entry keeps the demo button and the details view gone, and logging stays
        // off as confirm reset it.
        TestDebugActivity activity = confirm("wrong");
        assertEquals(View.GONE, activity.findViewById(R.id.btn_jump_demo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_test).getVisibility());
        assertFalse(DebugLog.isDebugEnabled());
    }
}
