package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.LatLngBounds;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.view.CurveChartView;
import com.obraren.weather.viewmodel.CityLocationViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import unnamed.AppContextHolder2;
import unnamed.Router;
import weatherserver.WeatherServerRule;

/**
 * The radar map (route /city/CityLocationActivity) for a city, with the local weather server's radar frames.
 * The city comes from the prefs (the extras' keys are hidden). The real AMap 2D MapView runs here.
 */
@RunWith(RobolectricTestRunner.class)
public class CityLocationActivityTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Before
    public void startServer() throws Exception {
        AppContextHolder2.getInstance().bindApplication(RuntimeEnvironment.getApplication());
        Router.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The screen's view model asks the server for the city's radar frames and gets the ones the server computes;
     * an unknown city gets none.
     */
    @Test
    public void viewModelGetsTheServersRadarFrames() throws Exception {
        CityLocationViewModel viewModel = new CityLocationViewModel(RuntimeEnvironment.getApplication());
        viewModel.fetchRadarImages("110000", "", "", "");
        List<RadarImagesBean> frames = awaitValue(viewModel.getRadarLiveData());

        JSONArray expected = server.get().answer("GET", "=110000&=&=&=", null, System.currentTimeMillis()).getJSONArray("data");
        assertEquals(6, frames.size());
        assertEquals(expected.size(), frames.size());
        for (int i = 0; i < frames.size(); i++) {
            assertEquals(expected.getJSONObject(i).getString("image"), frames.get(i).image);
        }
        JSONObject direction = expected.getJSONObject(0).getJSONObject("direction");
        assertEquals(direction.getDoubleValue("southwestLatitude"), frames.get(0).direction.southwestLatitude, 1e-9);
        assertEquals(39.90 + 2, frames.get(0).direction.northeastLatitude, 1e-9);
        assertEquals(116.40 + 2, frames.get(0).direction.northeastLongitude, 1e-9);
        assertTrue(frames.get(0).image.startsWith("data:image/png;base64,"));

        viewModel.fetchRadarImages("999999", "", "", "");
        assertNull(awaitValue(viewModel.getRadarLiveData()));
    }

    /**
     * The screen's radar part on the real AMap 2D map: the server's frames are loaded off the main thread (Glide,
     * from their data: URLs) and laid over the city's area as a ground overlay, then played frame by frame.
     * (The screen's map and view model are handed in, as onCreate would, since opening stops at the play bar.)
     */
    @Test
    public void radarFramesAreLaidOverTheRealMap() throws Exception {
        ActivityController<CityLocationActivity> controller = Robolectric.buildActivity(CityLocationActivity.class);
        CityLocationActivity activity = controller.get();
        MapView mapView = new MapView(activity);
        mapView.onCreate(null);
        assertNotNull(mapView.getMap());
        set(activity, "aMap", mapView.getMap());

        CityLocationViewModel viewModel = new CityLocationViewModel(RuntimeEnvironment.getApplication());
        viewModel.fetchRadarImages("310000", "", "", "");
        List<RadarImagesBean> frames = awaitValue(viewModel.getRadarLiveData());

        Method load = CityLocationActivity.class.getDeclaredMethod("loadRadarImages", List.class);
        load.setAccessible(true);
        load.invoke(activity, frames);

        Field field = CityLocationActivity.class.getDeclaredField("radarOverlay");
        field.setAccessible(true);
        GroundOverlay overlay = (GroundOverlay) awaitSet(activity, field);
        assertNotNull("no radar overlay in time", overlay);
        LatLngBounds bounds = overlay.getBounds();
        assertEquals(31.23 - 2, bounds.southwest.latitude, 1e-6);
        assertEquals(121.47 - 2, bounds.southwest.longitude, 1e-6);
        assertEquals(31.23 + 2, bounds.northeast.latitude, 1e-6);
        assertEquals(121.47 + 2, bounds.northeast.longitude, 1e-6);

        // the frames play in a loop that never ends while the screen is open (so the main looper is run one task at
        // a time here, also above): the animator steps to the next frame every 500 ms; the play button's toggle pauses it
        Field frameIndex = CityLocationActivity.class.getDeclaredField("frameIndex");
        frameIndex.setAccessible(true);
        long startTime = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < 20000 && (int) frameIndex.get(activity) < 2; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(2, (int) frameIndex.get(activity));
        assertTrue(android.os.SystemClock.uptimeMillis() - startTime >= 1000);
        Method toggle = CityLocationActivity.class.getDeclaredMethod("toggleAnimation");
        toggle.setAccessible(true);
        toggle.invoke(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(2, (int) frameIndex.get(activity));

        // frames for a city with fewer of them than the frame reached are laid over too, from a frame they have
        field.set(activity, null);
        load.invoke(activity, frames.subList(0, 2));
        assertNotNull("no radar overlay in time", awaitSet(activity, field));
        assertEquals(0, (int) frameIndex.get(activity));
        mapView.onDestroy();
    }

    @Test
    public void theRainCurveLeavesTheCallersPointsAlone() throws Exception {
        CurveChartView chart = new CurveChartView(RuntimeEnvironment.getApplication());
        List<Double> points = new java.util.ArrayList<>(java.util.Arrays.asList(0.1, 0.4, 0.2));
        chart.setData(points);
        chart.setData(points);

        assertEquals(3, points.size());

        // an hour without rain: every point still has a place on the chart
        chart.setData(java.util.Arrays.asList(0.0, 0.0, 0.0));
        for (android.graphics.PointF point : CityLocationActivityTest.<List<android.graphics.PointF>>get(chart, "points")) {
            assertTrue(Float.isFinite(point.y));
        }
    }

    /** Runs the main looper a task at a time until the field is set, for up to 20 seconds. */
    private static Object awaitSet(Object target, Field field) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (field.get(target) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
        }
        return field.get(target);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static <T> T awaitValue(LiveData<T> liveData) throws Exception {
        Method version = LiveData.class.getDeclaredMethod("getVersion");
        version.setAccessible(true);
        int start = (int) version.invoke(liveData);
        long end = System.currentTimeMillis() + 10000;
        while ((int) version.invoke(liveData) == start && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer in time", (int) version.invoke(liveData) > start);
        return liveData.getValue();
    }
}
