package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import weatherserver.WeatherServerRule;

/**
 * Push registration as YourLaunchServiceImpl.startSdk calls it (IPushService.registerPush).
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceImplTest {

    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @After
    public void stopServer() {
        DebugLog.setEnabled(false);
    }

    @Test
    public void registerPushAsksThePushSwitchAndFallsBackToTheDefaultChannel() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingPushService service = new RecordingPushService();
        service.init(app);

        // no vendor ROM is found on the host, and the Heytap stand-in answers that push is unsupported
        assertEquals(DeviceInfoUtils.ROM_TYPE_DEFAULT, DeviceInfoUtils.getRomType());
        assertFalse(HeytapPushManager.isSupportPush());

        service.registerPush(app);
        // the channel's switch is asked of the push server; on this host (default ROM, no Heytap push) the answer
        // leads to the default channel
        long end = System.currentTimeMillis() + 15000;
        while (service.channels.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(1, service.channels.size());
        assertEquals(1, (int) service.channels.get(0));
        // the default channel hands the app's service classes to the Getui stand-in
        assertEquals(1, service.getuiStarts);
    }

    @Test
    public void vivoChannelIsAnsweredUnsupportedAndReportsNoRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        PushServiceImpl service = new PushServiceImpl();
        service.init(app);
        DebugLog.setEnabled(true);
        ShadowLog.clear();

        service.pushWithChannel(app, 6);

        // the vivo stand-in's callback came back with a failure state: the failure branch logged its (hidden, blank)
        // line and no registration id was reported
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.DEBUG && "".equals(item.tag)) {
                messages.add(item.msg);
            }
        }
        assertEquals(2, messages.size());
        assertEquals("6", messages.get(0));
        assertEquals("", messages.get(1));
        assertNull(PushClient.getInstance(app).getRegId());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The program's push service, recording the channels it picks and the Getui starts. */
    static class RecordingPushService extends PushServiceImpl {
        final List<Integer> channels = new ArrayList<>();
        int getuiStarts;

        @Override
        public void pushWithChannel(Context context, int type) {
            channels.add(type);
            super.pushWithChannel(context, type);
        }

        @Override
        public void initGetui() {
            getuiStarts++;
            super.initGetui();
        }
    }
}
