/*
 * Tests the web tab end to end under Robolectric. It writes a small HTML page into the activity's
 * files directory, hands the page's file URL to a SceneSdkWebFragment through its arguments, and
 * adds the fragment. It then checks that the fragment's WebView loaded that URL and registered two
 * bridge objects. Last, it calls launch on one bridge by reflection with text that is not JSON. It
 * checks the false result and that the error output names the doLaunchSelf method of four handler
 * classes.
 */
package com.quavafen.template.module.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

/** The H5 tab loads its page, and a call through the page's JS interface reaches the protocol handlers. */
@RunWith(RobolectricTestRunner.class)
public class H5TabTest {

    @Test
    public void h5TabLoadsPageAndPassesCallsToHandlers() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File page = new File(activity.getFilesDir(), "h5.html");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write("<html><body><script>ModuleProtocolInterface.launch('{}');</script></body></html>"
                    .getBytes(StandardCharsets.UTF_8));
        }
        String url = "file://" + page.getAbsolutePath();

        // As MainViewModel hands the tab its arguments (the keys are hidden strings, blank here).
        SceneSdkWebFragment tab = new SceneSdkWebFragment();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), url);
        tab.setArguments(args);
        // commitNow attaches the fragment before it returns, so the WebView exists; idling the
        // main looper then lets any posted work finish before the checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();

        WebView webView = activity.findViewById(R.id.sign_fuli_webview);
        assertNotNull(webView);
        // An exact match shows the fragment loaded the URL from its arguments as given.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Robolectric's WebView runs no script: call the registered interface's @JavascriptInterface method directly.
        Object bridge = shadowOf(webView).getJavascriptInterface("ModuleProtocolInterface");
        assertNotNull(bridge);
        assertNotNull(shadowOf(webView).getJavascriptInterface("CustomWebInterface"));
        // getMethod finds only public methods, so launch must be public and take one String; the
        // annotation check shows a page is allowed to call it.
        Method launch = bridge.getClass().getMethod("launch", String.class);
        assertNotNull(launch.getAnnotation(JavascriptInterface.class));

        // A call that is no JSON text is reported by each handler it reaches, and none takes it.
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        // System.err is swapped for a buffer so the handlers' output can be searched; the finally
        // restores it even when invoke throws, so later tests print normally.
        System.setErr(new PrintStream(reported, true, "UTF-8"));
        Object taken;
        try {
            taken = launch.invoke(bridge, "not json");
        } finally {
            System.setErr(err);
        }
        // invoke boxes launch's boolean result, hence the cast; false means no handler took the
        // call.
        assertFalse((Boolean) taken);
        String trace = reported.toString("UTF-8");
        // Each check needs the fully qualified method name somewhere in the captured output, so a
        // handler that never saw the call fails its line; the whole output is the failure message.
        assertTrue(trace, trace.contains("com.quavafen.web.handle.CommonWebMethodHandle.doLaunchSelf"));
        assertTrue(trace, trace.contains("com.quavafen.web.handle.LaunchOwnerJumpProtocolHandle.doLaunchSelf"));
        assertTrue(trace, trace.contains("com.quavafen.web.handle.SoftInputMethodHandle.doLaunchSelf"));
        assertTrue(trace, trace.contains("com.quavafen.web.handle.ecpm.EcpmHandle.doLaunchSelf"));
    }
}
