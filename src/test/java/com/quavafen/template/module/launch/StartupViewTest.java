package com.quavafen.template.module.launch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quavafen.template.module.launch.widgets.StartupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

/** The launch screen's ad view: when no ad comes during its progress, it finishes once, so the main screen opens once. */
@RunWith(RobolectricTestRunner.class)
public class StartupViewTest {

    @Test
    public void anAdThatFailsFinishesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartupView startupView = new StartupView(activity);
        AtomicInteger finished = new AtomicInteger();
        startupView.setFinishCallback(finished::incrementAndGet);

        startupView.requestShow();
        ShadowLooper.idleMainLooper();

        assertEquals(1, finished.get());
    }
}
