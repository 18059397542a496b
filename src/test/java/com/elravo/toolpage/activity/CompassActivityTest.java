/*
 * Robolectric test that the compass page shows whole-degree headings from orientation readings and
 * can draw its dial. It creates the activity without running its lifecycle, sets the view binding
 * by hand, adds a shadow orientation sensor and registers the activity as its listener. It then
 * pushes readings of 90, 225.4 and 0 degrees and checks the shown text after each one.
 */
package com.elravo.toolpage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;

import com.elravo.toolpage.databinding.ActivityCompassLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /** An orientation reading turns the dial and shows the heading in degrees. */
    @Test
    public void orientationReadingShowsTheHeading() {
        // get() alone runs no lifecycle callback, so onCreate never sets the binding and the test
        // assigns it directly.
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).get();
        activity.binding = ActivityCompassLayoutBinding.inflate(activity.getLayoutInflater());

        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // Without adding the sensor, getDefaultSensor would find none for the registration below.
        shadowOf(sensorManager).addSensor(orientation);
        // what onResume does once the page has its SensorManager
        sensorManager.registerListener(activity, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);

        // The shadow calls each registered listener before returning, so the text can be checked
        // right away.
        shadowOf(sensorManager).sendSensorEventToListeners(reading(orientation, 90f));
        assertEquals("90", activity.binding.tvDegree.getText().toString());

        shadowOf(sensorManager).sendSensorEventToListeners(reading(orientation, 225.4f));
        // The fraction is dropped from the shown heading.
        assertEquals("225", activity.binding.tvDegree.getText().toString());

        shadowOf(sensorManager).sendSensorEventToListeners(reading(orientation, 0f));
        // Zero shows as a plain "0".
        assertEquals("0", activity.binding.tvDegree.getText().toString());

        // the dial draws at the turned angle
        View dial = activity.binding.compassView;
        // An exact 280 by 280 size and a matching bitmap let the dial lay out and draw; with no
        // assertion, this part fails only if drawing throws.
        dial.measure(View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 280, 280);
        dial.draw(new Canvas(Bitmap.createBitmap(280, 280, Bitmap.Config.ARGB_8888)));
    }

    /**
     * For TYPE_ORIENTATION, values[0] is the azimuth; pitch and roll are left at 0.
     */
    private static SensorEvent reading(Sensor sensor, float azimuth) {
        return SensorEventBuilder.newBuilder()
                .setSensor(sensor)
                .setTimestamp(System.nanoTime())
                .setValues(new float[] {azimuth, 0f, 0f})
                .build();
    }
}
